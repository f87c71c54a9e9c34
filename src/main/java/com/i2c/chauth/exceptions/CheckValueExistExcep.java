/*
 * Checked exception thrown by CardsBaseHome.checkValueExist when its count query fails.
 */
package com.i2c.chauth.exceptions;

public class CheckValueExistExcep extends Exception
{
	public CheckValueExistExcep(int errorCode, String message)
	{
		super(message);
	}
}
