/*
 * Checked exception constructed from an error code and a message.
 */
package com.i2c.chauth.exceptions;

public class InvalidCardRangeExcep extends Exception
{
	public InvalidCardRangeExcep(int errorCode, String message)
	{
		super(message);
	}
}
