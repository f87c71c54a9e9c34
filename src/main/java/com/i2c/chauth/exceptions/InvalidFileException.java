/*
 * Checked exception holding only a message, with no cause.
 */
package com.i2c.chauth.exceptions;

public class InvalidFileException extends Exception
{
	public InvalidFileException(String message)
	{
		super(message);
	}
}
