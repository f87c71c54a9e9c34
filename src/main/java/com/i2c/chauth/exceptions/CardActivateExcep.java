/*
 * Checked exception that carries only a message, with no cause.
 */
package com.i2c.chauth.exceptions;

public class CardActivateExcep extends Exception
{
	public CardActivateExcep(String message)
	{
		super(message);
	}
}
