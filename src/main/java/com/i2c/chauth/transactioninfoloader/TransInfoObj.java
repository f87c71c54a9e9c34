/*
 * Holds one loaded transaction record as eighteen text fields, each read and written through its
 * own getter and setter pair. Every field starts as null, so a getter returns null until its
 * setter has run. A setter stores whatever it is given, null included, and replaces the earlier
 * value.
 */
package com.i2c.chauth.transactioninfoloader;

/** This object would contain the Trans information that is loaded
 * 
 */

public class TransInfoObj 
{
	private String transType=null;
	private String batchNo=null;
	private String transID=null;
	/**
	 * The amount is kept as text, not as a number, so no rounding or parsing happens here. A
	 * caller that needs arithmetic must convert it and handle text that does not parse.
	 */
	private String amount=null;
	private String transTypeID=null;
	/**
	 * The date is kept as text, and this class enforces no date format.
	 */
	private String transDate=null;
	private String accountNum=null;
	private String instProgID=null;
	private String pan=null;
	private String mccDesc=null;
	private String instProg=null;
	private String mcc=null;
	private String transDesc=null;
	private String transSerialNum=null;
	private String mti=null;
	private String lineNum=null;
	private String processCode=null;
	private String currency=null;
	
	public String getTransType()
	{
		return transType;
	}
	public void setTransType(String transType)
	{
		this.transType = transType;
	}
	
	public String getTransID()
	{
		return transID;
	}
	public void setTransID(String transID)
	{
		this.transID = transID;
	}
	
	public String getAmount()
	{
		return amount;
	}
	/**
	 * Accepts empty or non-numeric text without complaint, since the value is stored as it is.
	 */
	public void setAmount(String amount)
	{
		this.amount = amount;
	}
	
	public String getTransTypeID()
	{
		return transTypeID;
	}
	public void setTransTypeID(String transTypeID)
	{
		this.transTypeID = transTypeID;
	}
	
	public String getTransDate()
	{
		return transDate;
	}
	public void setTransDate(String transDate)
	{
		this.transDate = transDate;
	}
	
	public String getAccountNum()
	{
		return accountNum;
	}
	public void setAccountNum(String accountNum)
	{
		this.accountNum = accountNum;
	}
	
	public String getInstProgID()
	{
		return instProgID;
	}
	public void setInstProgID(String instProgID)
	{
		this.instProgID = instProgID;
	}
	
	public String getPan()
	{
		return pan;
	}
	public void setPan(String pan)
	{
		this.pan = pan;
	}
	
	public String getMccDesc()
	{
		return mccDesc;
	}
	public void setMccDesc(String mccDesc)
	{
		this.mccDesc = mccDesc;
	}
	
	public String getInstProg()
	{
		return instProg;
	}
	public void setInstProg(String instProg)
	{
		this.instProg = instProg;
	}
	
	public String getMcc()
	{
		return mcc;
	}
	public void setMcc(String mcc)
	{
		this.mcc = mcc;
	}
	
	public String getTransDesc()
	{
		return transDesc;
	}
	public void setTransDesc(String transDesc)
	{
		this.transDesc = transDesc;
	}
	
	public String getBatchNo()
	{
		return batchNo;
	}
	public void setBatchNo(String batchNo)
	{
		this.batchNo = batchNo;
	}
	
	public String getTransSerialNum()
	{
		return transSerialNum;
	}
	public void setTransSerialNum(String transSerialNum)
	{
		this.transSerialNum = transSerialNum;
	}
	
	public String getMti()
	{
		return mti;
	}
	public void setMti(String mti)
	{
		this.mti = mti;
	}
	
	public String getLineNum()
	{
		return lineNum;
	}
	/**
	 * The line number is also text, so values like "10" and "9" sort as strings, with "10" before
	 * "9", unless they are converted first.
	 */
	public void setLineNum(String lineNum)
	{
		this.lineNum = lineNum;
	}
	
	public String getProcessCode()
	{
		return processCode;
	}
	public void setProcessCode(String processCode)
	{
		this.processCode = processCode;
	}
	
	public String getCurrency()
	{
		return currency;
	}
	/**
	 * The currency is stored exactly as passed, with no check against any code list.
	 */
	public void setCurrency(String currency)
	{
		this.currency = currency;
	}
}
