/*
 * Holds one card program's settings as mutable strings: its id, a host name, address, user and
 * password, an active flag, and the applyAVS and applyOFAC flags. No accessor checks or converts
 * values, so callers may set and read fields in any order.
 */
package com.i2c.chauth.vo;

public class CardProgramInfoObj
{
	/**
	 * Each field starts non-null, so a new instance returns empty strings or default flags until a
	 * setter is given null.
	 */
	private String	cardPrgId			= "";
	private String	chAuthHost			= "";
	private String	chAuthHostAddress	= "";
	private String	chAuthHostUser		= "";
	private String	chAuthHostPwd		= "";
	/**
	 * Defaults to the string "N", so callers compare text, not booleans.
	 */
	private String	isActive			= "N";
	/**
	 * Both flags default to "0", unlike isActive's "N", so checks must use each field's own
	 * values.
	 */
	private String applyAVS             = "0";
	private String applyOFAC            = "0";
	
	public String getApplyAVS() {
		return applyAVS;
	}

	public void setApplyAVS(String applyAVS) {
		this.applyAVS = applyAVS;
	}

	public String getApplyOFAC() {
		return applyOFAC;
	}

	public void setApplyOFAC(String applyOFAC) {
		this.applyOFAC = applyOFAC;
	}

	public String getCardPrgId()
	{
		return cardPrgId;
	}
	
	public void setCardPrgId(String cardPrgId)
	{
		this.cardPrgId = cardPrgId;
	}
	
	public String getChAuthHost()
	{
		return chAuthHost;
	}
	
	public void setChAuthHost(String chAuthHost)
	{
		this.chAuthHost = chAuthHost;
	}
	
	public String getChAuthHostAddress()
	{
		return chAuthHostAddress;
	}
	
	public void setChAuthHostAddress(String chAuthHostAddress)
	{
		this.chAuthHostAddress = chAuthHostAddress;
	}
	
	public String getChAuthHostPwd()
	{
		return chAuthHostPwd;
	}
	
	public void setChAuthHostPwd(String chAuthHostPwd)
	{
		this.chAuthHostPwd = chAuthHostPwd;
	}
	
	public String getChAuthHostUser()
	{
		return chAuthHostUser;
	}
	
	public void setChAuthHostUser(String chAuthHostUser)
	{
		this.chAuthHostUser = chAuthHostUser;
	}
	
	public String getIsActive()
	{
		return isActive;
	}
	
	public void setIsActive(String isActive)
	{
		this.isActive = isActive;
	}
}
