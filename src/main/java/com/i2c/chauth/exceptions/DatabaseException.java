/*
 * Checked exception carrying only a message, with no cause attached.
 */
package com.i2c.chauth.exceptions;

public class DatabaseException extends Exception
{
	public DatabaseException(String message)
	{
		super(message);
	}
}
