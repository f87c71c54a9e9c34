/*
 * Unchecked exception with a message, so callers need not declare or catch it.
 */
package com.i2c.chauth.exceptions;

public class RequestPatternExcep extends RuntimeException
{
	public RequestPatternExcep(String message)
	{
		super(message);
	}
}
