/*
 * Checked exception whose only content is its message.
 */
package com.i2c.chauth.exceptions;

public class MandatoryFieldException extends Exception
{
	public MandatoryFieldException(String message)
	{
		super(message);
	}
}
