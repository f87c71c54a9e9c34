package com.i2c.chauth.fileParsers;

import com.i2c.auth.MessageInfoObj;

import java.sql.Connection;
import java.util.ArrayList;

/**
 * Base class to define all the functionality which will 
 * be responsible to parsers various types of files like..
 * CSV, VIS..etc
 */
public class FileParser 
{
	protected String filePath = null;
	protected Connection conn = null;

	public FileParser(String filePath, Connection conn) 
	{
		this.filePath = filePath;
		this.conn = conn;
	}

	/*
	 * Iterates on the file list
	 */
	public boolean isNext() throws Exception 
	{
		return true;
	}

	public String getLineMsg() throws Exception 
	{
		return null;
	}

	/*
	 * Parse File and get normalize Data from it.
	 */

	public void parseFile() throws Exception 
	{

	}

	/**
	 * This method is responsible to get next record from the file.
	 */
	public boolean getNextRecord(MessageInfoObj obj) throws Exception 
	{
		return true;
	}

	public ArrayList getColumnList() throws Exception 
	{
		return null;
	}

	public void close() 
	{

	}
}//end of class
