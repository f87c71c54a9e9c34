/*
 * Checked exception carrying a single message and nothing else.
 */
package com.i2c.chauth.exceptions;

public class CardLoadExcep extends Exception
{
	public CardLoadExcep(String message)
	{
		super(message);
	}
}
