/*
 * Holds one transaction type mapping entry as four text fields: the type description, the map
 * serial, the device type and the type. Each field is read and written through a plain getter and
 * setter. Every field starts as null, and a setter stores whatever is passed, null included, with
 * no validation.
 */
package com.i2c.chauth.transactioninfoloader;

/** This object would contain the Transaction Map Object keys
 * 
 */

public class TransMapObj 
{
	private String transTypeDesc=null;
	private String transTypeMapSer=null;
	private String deviceType=null;
	private String transType=null;
	
	public String getDeviceType()
	{
		return deviceType;
	}
	public String getTransType()
	{
		return transType;
	}
	public String getTransTypeDesc()
	{
		return transTypeDesc;
	}
	public String getTransTypeMapSer()
	{
		return transTypeMapSer;
	}
	
	public void setDeviceType(String deviceType)
	{
		this.deviceType = deviceType;
	}
	public void setTransType(String transType)
	{
		this.transType = transType;
	}
	public void setTransTypeDesc(String transTypeDesc)
	{
		this.transTypeDesc = transTypeDesc;
	}
	public void setTransTypeMapSer(String transTypeMapSer)
	{
		this.transTypeMapSer = transTypeMapSer;
	}
	
}
