/*
 * Holds three strings set by the constructor and prints each with a label on its own line.
 */
package com.i2c.chauth.test;

class TestReq 
{

	/**
	 * These package-private fields are read directly by printvalues.
	 */
	String startTime;
	String remainingTime;
	String percentProd;
	
	public TestReq(String startTime, String remainingTime, String percentProd) 
	{
		this.startTime = startTime;
		this.remainingTime = remainingTime;
		this.percentProd = percentProd;
	}
	
	public void printvalues()
	{
		System.out.println("Start Time --> " + this.startTime);
		System.out.println("Remaining Time --> " + this.remainingTime);
		System.out.println("End Time -> "+ this.percentProd);
	}


}
