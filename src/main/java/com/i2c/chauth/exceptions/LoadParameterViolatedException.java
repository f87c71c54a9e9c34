/*
 * Checked exception carrying a message and nothing more.
 */
package com.i2c.chauth.exceptions;

public class LoadParameterViolatedException extends Exception
{
	public LoadParameterViolatedException(String message)
	{
		super(message);
	}
}
