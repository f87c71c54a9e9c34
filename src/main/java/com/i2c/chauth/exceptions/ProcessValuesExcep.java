/*
 * Checked exception constructed from an error code and a message.
 */
package com.i2c.chauth.exceptions;

public class ProcessValuesExcep extends Exception
{
	public ProcessValuesExcep(int errorCode, String message)
	{
		super(message);
	}
}
