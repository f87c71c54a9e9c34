/*
 * Stand-in for the response of the i2c card services API (com.i2c.services).
 */
package com.i2c.services;

public class ServicesResponseObj
{
	private String respCode;
	private String respDesc;
	private boolean isCardAssigned = false;

	public ServicesResponseObj(String respCode, String respDesc)
	{
		this.respCode = respCode;
		this.respDesc = respDesc;
		this.isCardAssigned = "00".equals(respCode);
	}

	public String getRespCode()
	{
		return respCode;
	}

	public String getRespDesc()
	{
		return respDesc;
	}

	public boolean isIsCardAssigned()
	{
		return isCardAssigned;
	}
}
