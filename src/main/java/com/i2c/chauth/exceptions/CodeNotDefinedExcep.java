/*
 * Checked exception built from a message string alone.
 */
package com.i2c.chauth.exceptions;

public class CodeNotDefinedExcep extends Exception
{
	public CodeNotDefinedExcep(String message)
	{
		super(message);
	}
}
