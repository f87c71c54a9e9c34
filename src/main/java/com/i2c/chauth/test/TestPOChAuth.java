/*
 * Fixed-input driver that connects with server id "41", runs ChAuthManager.processChInfo on one
 * hard-coded file path with a fixed user id and log directory, and prints the record counts from
 * the result. Failures are printed and the connection is closed in finally.
 */
package com.i2c.chauth.test;

import com.i2c.chauth.mgr.ChAuthManager;
import com.i2c.chauth.vo.BatchInfoObj;

import java.sql.Connection;
import java.sql.DriverManager;

public class TestPOChAuth
{

	public static void main(String[] args) 
	{
		Connection con = null;
		try
		{
			con = getConnection("41", "root", "<password>");
			// The fourth argument is the log path, the same as AuthProcessMgr passes.
			BatchInfoObj infoObj = ChAuthManager.processChInfo(con, "c:\\test.txt", "root", "c:\\mcp\\ofac");
			System.out.println("-----Process Summary -----------");
			System.out.println("Total Records: " + infoObj.getTotalRecords());
			System.out.println("Processed Records: " + infoObj.getProcessedRecords());
			System.out.println("Bad AVS Records: " + infoObj.getBadAvsRecords());
			System.out.println("Good AVS Records: " + infoObj.getGoodAvsRecords());
			System.out.println("Bad OFAC Records: " + infoObj.getBadOfacRecords());
			System.out.println("Good OFAC Records: " + infoObj.getGoodOfacRecords());
			
			System.out.println("-------------------------------------------------------------------------");
		}
		catch(Exception exp)
		{
			// Any failure is only printed; nothing is rethrown.
			System.out.println("Exception --  > " + exp.getMessage());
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
	 * Works like TestChAuth.getConnection but knows only ids "41" and "9", with its own URL for
	 * "41"; chauth.db.url still overrides.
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
				connectionString = "jdbc:informix-sqli://192.168.0.9:8004/cards:informixserver=ids_mcpqa";
		
			connectionString = System.getProperty("chauth.db.url", connectionString);
			System.out.println("Before making the connection.......");
			System.out.println("Connection String -- > " + connectionString);
			// The returned connection belongs to the caller, which closes it in main's finally
			// block.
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
