/*
 * Checked exception FileUtil.writeStringToFile throws when writing its file fails.
 */
package com.i2c.chauth.exceptions;

public class FileWriteException extends Exception
{
	public FileWriteException(String message)
	{
		super(message);
	}
}
