/*
 * Builds a card-generation request for a fixed test program and hands it with a database
 * connection to CardGenerator. main fills the program, card type and effective date first, then
 * connects. It calls generateCard only when a connection was returned, and the connection is
 * closed in finally.
 */
package com.i2c.chauth.test;

import com.i2c.chauth.jobs.CardGenerator;
import com.i2c.chauth.vo.CardGenerateInfoObj;

import java.sql.Connection;
import java.sql.DriverManager;

public class TestRequiredData
{

	public static void main(String[] args) 
	{
		Connection con = null;
		try
		{
			CardGenerateInfoObj generateInfo = new CardGenerateInfoObj();
			generateInfo.setCardProgram("TestCardProgram123");
			generateInfo.setTypeOfCard("P");
			generateInfo.setCardEffectiveDate("03-17-2005");
			con = getConnection("9", "mcp", "<password>");
			if(con != null)
			{
				// The generator is given a working directory path before generateCard is called.
				CardGenerator generator = new CardGenerator("c:\\mcp\\CH_AUTH");
				generator.generateCard(con, generateInfo);
			}
		}
		catch(Exception exp)
		{
			System.out.println("Exception -- > " + exp.getMessage());
		}
		finally
		{
			try
			{
				if(con != null)
					con.close();
			}
			catch(Exception e)
			{
			}
		}
	}
	
	/**
	 * Same lookup as TestDBChAuth's getConnection, but it knows a third id, "199", and its URLs
	 * differ; an unknown id still yields null unless chauth.db.url is set.
	 */
	public static Connection getConnection(String serverId, String userId, String password) throws Exception
	{
		try
		{
			Class.forName("com.informix.jdbc.IfxDriver");
			String connectionString = null;
			if(serverId.trim().equalsIgnoreCase("41"))
				connectionString = "jdbc:informix-sqli://192.168.0.226:9001/cards:informixserver=ids_net_mcp10";	
			else if(serverId.trim().equalsIgnoreCase("9"))
				connectionString = "jdbc:informix-sqli://192.168.0.116:8004/cards:informixserver=ids_net_mcpqa";
			else if(serverId.trim().equalsIgnoreCase("199"))
				connectionString = "jdbc:informix-sqli://203.0.113.199:8004:informixserver=ids_net_mcp01;database=cards;";
		
			// A set chauth.db.url overrides whichever URL the id selected.
			connectionString = System.getProperty("chauth.db.url", connectionString);
			System.out.println("Before making the connection.......");
			System.out.println("Connection String -- > " + connectionString);
			Connection testCon = DriverManager.getConnection(connectionString, userId, password);		
			System.out.println("Connection established with server......");
			return testCon;
		}
		catch(Exception ex)
		{
			System.out.println("Exception --  > " + ex.getMessage());
			throw ex;
		}
	}
	
}
