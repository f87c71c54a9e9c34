/*
 * Stand-in for the ResponseInfoObj of the i2c card-holder authentication client
 * (com.i2c.auth): the result codes the verification host answers for one record.
 */
package com.i2c.auth;

public class ResponseInfoObj
{
	private String addressVerificationCode;
	private String addressVerificationMsg;
	private String ofacValidationResult;
	private String ssnVerificationCode;
	private String dobVerificationCode;
	private String phoneVerificationCode;
	private String dlVerificationCode;

	public String getAddressVerificationCode()
	{
		return addressVerificationCode;
	}

	public String getAddressVerificationMsg()
	{
		return addressVerificationMsg;
	}

	public void setAddressVerification(String code, String msg)
	{
		this.addressVerificationCode = code;
		this.addressVerificationMsg = msg;
	}

	public String getOfacValidationResult()
	{
		return ofacValidationResult;
	}

	public void setOfacValidationResult(String ofacValidationResult)
	{
		this.ofacValidationResult = ofacValidationResult;
	}

	public String getSsnVerificationCode()
	{
		return ssnVerificationCode;
	}

	public void setSsnVerificationCode(String ssnVerificationCode)
	{
		this.ssnVerificationCode = ssnVerificationCode;
	}

	public String getDobVerificationCode()
	{
		return dobVerificationCode;
	}

	public void setDobVerificationCode(String dobVerificationCode)
	{
		this.dobVerificationCode = dobVerificationCode;
	}

	public String getPhoneVerificationCode()
	{
		return phoneVerificationCode;
	}

	public void setPhoneVerificationCode(String phoneVerificationCode)
	{
		this.phoneVerificationCode = phoneVerificationCode;
	}

	public String getDlVerificationCode()
	{
		return dlVerificationCode;
	}

	public void setDlVerificationCode(String dlVerificationCode)
	{
		this.dlVerificationCode = dlVerificationCode;
	}
}
