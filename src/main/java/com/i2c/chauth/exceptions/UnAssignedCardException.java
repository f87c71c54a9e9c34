/*
 * Checked exception carrying just a message string.
 */
package com.i2c.chauth.exceptions;

public class UnAssignedCardException extends Exception
{
	public UnAssignedCardException(String message)
	{
		super(message);
	}
}
