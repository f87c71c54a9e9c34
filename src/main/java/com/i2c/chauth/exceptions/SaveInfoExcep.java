/*
 * Checked exception built from an error code plus message.
 */
package com.i2c.chauth.exceptions;

public class SaveInfoExcep extends Exception
{
	public SaveInfoExcep(int errorCode, String message)
	{
		super(message);
	}
}
