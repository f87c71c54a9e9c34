/*
 * Checked exception taking an error code and a message.
 */
package com.i2c.chauth.exceptions;

public class InvalidFieldValueExcep extends Exception
{
	public InvalidFieldValueExcep(int errorCode, String message)
	{
		super(message);
	}
}
