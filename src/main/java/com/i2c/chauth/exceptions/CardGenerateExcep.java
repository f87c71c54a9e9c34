/*
 * Checked exception that wraps a cause and reuses its message as its own.
 */
package com.i2c.chauth.exceptions;

public class CardGenerateExcep extends Exception
{
	public CardGenerateExcep(Throwable cause)
	{
		super(cause.getMessage(), cause);
	}
}
