/*
 * Command-line driver that builds a JDBC connection from five arguments, runs
 * ChAuthManager.processChInfoFromDB with the given user id and log path, and prints the record
 * counts from the returned BatchInfoObj. Failures are printed instead of rethrown, and the
 * connection is closed in finally.
 */
package com.i2c.chauth.test;

import com.i2c.chauth.mgr.ChAuthManager;
import com.i2c.chauth.vo.BatchInfoObj;

import java.sql.Connection;
import java.sql.DriverManager;

public class TestChAuth
{

	public static void main(String[] args) 
	{
		// Exits with status 1 when fewer than five arguments are given; extra arguments are
		// ignored.
		if(args.length < 5)
		{
			System.out.println("Usage: serverId username password mcpuserid logPath");
			System.exit(1);
		}
		String serverId = args[0];
		String userId = args[1];
		String password = args[2];
		String mcpUserId = args[3];
		String logPath = args[4];
		
		// Prints a fixed mask in place of the password argument.
		System.out.println("Parameters:\n Server Id -- > " + serverId + "\n" +
				"User ID -- > " + userId + "\n" +
				"Password -- > " + "****" + "\n" + 
				"MCP User ID -- > " + mcpUserId + "\n" + 
				"Log Path -- > " + logPath);
		
		Connection con = null;
		try
		{
			con = getConnection(serverId, userId, password);
			System.out.println("Starting process......");
			BatchInfoObj obj = ChAuthManager.processChInfoFromDB(con, mcpUserId, logPath);
			System.out.println("Process completed......");
			System.out.println("---------------------------------Record Summary--------------------------");
			System.out.println("Total Records: " + obj.getTotalRecords());
			System.out.println("Records successfully processed: " + obj.getProcessedRecords());
			System.out.println("Bad AVS Records: " + obj.getBadAvsRecords());
			System.out.println("Good AVS Records: " + obj.getGoodAvsRecords());
			System.out.println("Bad OFAC Records: " + obj.getBadOfacRecords());
			System.out.println("Good OFAC Records: " + obj.getGoodOfacRecords());
			System.out.println("Error Records: " + obj.getErrorRecords());
			System.out.println("-------------------------------------------------------------------------");
		}
		catch(Exception exp)
		{
			// Connection and processing failures only print their message, so main still returns
			// normally.
			System.out.println("Exception in main -- > " + exp.getMessage());
		}
		finally
		{
			// A failure while closing is swallowed so it cannot replace the earlier output.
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
	 * Loads the Informix JDBC driver and picks a URL from the trimmed serverId "41", "9" or "199";
	 * any other id leaves the URL null.
	 */
	public static Connection getConnection(String serverId, String userId, String password) throws Exception
	{
		try
		{
			Class.forName("com.informix.jdbc.IfxDriver");
			String connectionString = null;
			if(serverId.trim().equalsIgnoreCase("41"))
				connectionString = "jdbc:informix-sqli://192.168.0.226:8002:informixserver=ids_net_mcp;database=cards;";	
			else if(serverId.trim().equalsIgnoreCase("9"))
				connectionString = "jdbc:informix-sqli://192.168.0.9:8004/cards:informixserver=ids_mcpqa";
			else if(serverId.trim().equalsIgnoreCase("199"))
				connectionString = "jdbc:informix-sqli://203.0.113.199:8004:informixserver=ids_net_mcp01;database=cards;";
		
			// A chauth.db.url system property overrides the chosen URL; if there is neither a
			// match nor the property, DriverManager gets a null URL and throws SQLException.
			connectionString = System.getProperty("chauth.db.url", connectionString);
			System.out.println("Before making the connection.......");
			System.out.println("Connection String -- > " + connectionString);
			// The caller owns the returned connection and must close it.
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
