/*
 * Checked exception that ConfigDAO and ChAuthManager throw for undefined programs, switches or
 * records.
 */
package com.i2c.chauth.exceptions;

public class InvalidInfoExcep extends Exception
{
	public InvalidInfoExcep(int errorCode, String message)
	{
		super(message);
	}
}
