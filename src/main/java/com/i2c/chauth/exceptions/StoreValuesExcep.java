/*
 * Checked exception thrown by CardsBaseHome.storeValues when its update fails.
 */
package com.i2c.chauth.exceptions;

public class StoreValuesExcep extends Exception
{
	public StoreValuesExcep(int errorCode, String message)
	{
		super(message);
	}
}
