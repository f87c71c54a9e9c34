/*
 * Stand-in for the answer of the i2c HSM service (com.i2c.api.hsm).
 */
package com.i2c.api.hsm;

public class HSMResponse
{
	private String offset;

	public HSMResponse(String offset)
	{
		this.offset = offset;
	}

	public String getOffset()
	{
		return offset;
	}
}
