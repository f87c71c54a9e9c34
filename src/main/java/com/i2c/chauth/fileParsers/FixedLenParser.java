/*
 * Reads a file line by line, turning each non-blank line into a message object. parseFile must run
 * first to open the reader; isNext stores each read line in a shared field that getLineMsg and
 * getNextRecord then use.
 */
package com.i2c.chauth.fileParsers;

import com.i2c.auth.MessageInfoObj;
import com.i2c.chauth.jobs.RequestMsgBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.util.ArrayList;

public class FixedLenParser extends FileParser
{

	ArrayList entriesList=new ArrayList();
	private BufferedReader reader=null;
	private String line=null;

	/**
	 * Constructor
	 */
	public FixedLenParser(String filePath, Connection conn)
	{
		super(filePath, conn);
	}

	public boolean isNext() throws Exception 
	{
		if((line=reader.readLine())!=null)
		{	
			return true;
		}
		else
			return false;

	}

	public String getLineMsg() throws Exception 
	{
		return line;
	}


	public void parseFile() throws Exception 
	{
		File f = new File(filePath);
		reader=new BufferedReader(new InputStreamReader(new FileInputStream(f)));
	}


	public boolean getNextRecord(MessageInfoObj obj) throws Exception 
	{
		// Returns false after building a message from the line; returns true, building nothing,
		// for a null or empty line.
		if(line!=null&&!line.equals(""))
		{
			RequestMsgBuilder.buildMsgFromPORecord(obj,conn,line);
			return false;
		}
		else
			return true;
	}


	public void close()
	{
		try
		{
			if(reader!=null)
			{
				reader.close();
			}
		}
		catch(Exception exp)
		{

		}
	}
}
