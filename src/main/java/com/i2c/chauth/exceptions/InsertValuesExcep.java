/*
 * Checked exception created from an error code and a message.
 */
package com.i2c.chauth.exceptions;

public class InsertValuesExcep extends Exception
{
	public InsertValuesExcep(int errorCode, String message)
	{
		super(message);
	}
}
