/*
 * Checked exception holding just a message passed to Exception.
 */
package com.i2c.chauth.exceptions;

public class CardUpdateExcep extends Exception
{
	public CardUpdateExcep(String message)
	{
		super(message);
	}
}
