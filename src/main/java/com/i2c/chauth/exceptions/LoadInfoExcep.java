/*
 * Checked exception built either from a code and message, or by wrapping a cause.
 */
package com.i2c.chauth.exceptions;

public class LoadInfoExcep extends Exception
{
	public LoadInfoExcep(int errorCode, String message)
	{
		super(message);
	}

	public LoadInfoExcep(Throwable cause)
	{
		super(cause.getMessage(), cause);
	}
}
