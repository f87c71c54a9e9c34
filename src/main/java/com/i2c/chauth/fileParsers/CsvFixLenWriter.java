/*
 * Writes each processed input record to an output file with a comment added to it, so that every
 * row of a batch has a matching result line. initialize must be called first: it creates the
 * directory if needed and opens a buffered writer. setResponse and appendBlankLine then write
 * lines, and clean closes the stream. For action type "01" records that carry a card number, the
 * card number is put into the record first: comma-separated lines get it in the fourth field, and
 * other lines get it at character offset 21. Write and close errors are logged, not thrown.
 */
package com.i2c.chauth.fileParsers;

import com.i2c.auth.MessageInfoObj;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class CsvFixLenWriter implements ResultWriter 
{
	private String filePath=null;
	private String fileName=null;
	private File outputFile=null;
	private String separator=null;
	private int lineNumber=0;
	private BufferedWriter csvFixLenWriter=null;

	/**
	 * Only stores the settings; no file or directory is touched until initialize runs.
	 */
	public CsvFixLenWriter(String filePath,String fileName,String separator)
	{
		this.filePath=filePath;
		this.fileName=fileName;
		this.separator=separator;

	}

	public void initialize() throws IOException 
	{
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"Initializing Files ");
		File dirPath=new File(filePath);

		if(dirPath.exists())
		{
			// The path is formed by plain concatenation, so filePath must end with a separator for
			// the file to be created inside that directory.
			outputFile=new File(filePath+fileName);		

		}
		else
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"Path does not exist ");
			// mkdirs also creates any missing parent directories.
			dirPath.mkdirs();
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"Path Created successfully ");
			outputFile=new File(filePath+fileName);		
		}
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"File is Sucessfuly opened at "+outputFile.getPath());
		// FileOutputStream truncates any existing file of the same name, and OutputStreamWriter
		// without a charset uses the platform default encoding.
		csvFixLenWriter=new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outputFile)));
	}

	/**
	 * This method will append the dr card number 
	 * against the record in file. 
	 */
	private String appendCardinCSV(String cardValue,String line)
	{
		StringBuffer messageBuffer=new StringBuffer();

		// split treats the separator as a regular expression, and the limit -1 keeps trailing
		// empty fields, so "a,b,," yields four tokens rather than two.
		String[] msgTokens=line.split(separator,-1);

		int cardCounter=0;
		String msgToken=null;
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINER),"Append Card Number in CSV in case of Action Type 01");
		while(cardCounter<msgTokens.length)
		{
			msgToken=msgTokens[cardCounter];
			if(cardCounter>0)
				messageBuffer.append(separator);
			// Index 3 is the fourth field. For example, "A,B,C,OLD,E" with card 1234 becomes
			// "A,B,C,1234,E". A line with fewer than four fields is rebuilt unchanged.
			if(cardCounter==3)
				messageBuffer.append(cardValue);
			else
				messageBuffer.append(msgToken);
			cardCounter++;
		}
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"Card Number appended in the record of "+cardCounter+" fields");
		return messageBuffer.toString();
	}


	public void setResponse(int rowNumber,String lineMessage,MessageInfoObj messageInfoObj, String comments) 
	{

		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"setResponse in CSV/Fixed Format Files with comments--->  "+comments);
		if(messageInfoObj!=null&&messageInfoObj.getDrCardNo()!=null&&!messageInfoObj.getDrCardNo().equals("")
				&&messageInfoObj.getActionType()!=null&&messageInfoObj.getActionType().equals("01"))
		{
			// Only a comma separator takes the CSV path; any other separator, including null, is
			// handled as fixed width.
			if(separator!=null&&separator.equals(","))
				lineMessage=appendCardinCSV(messageInfoObj.getDrCardNo(),lineMessage);
			else
			{
				StringBuffer messageBuffer=new 	StringBuffer();
				// The card overwrites the record in place and the line length stays the same. For
				// example, a 16-digit card replaces characters 21 through 36. The line must be at
				// least 21 plus the card length long, or substring throws
				// StringIndexOutOfBoundsException.
				String linePart=lineMessage.substring(0,21);
				messageBuffer.append(linePart);
				int cardLength=messageInfoObj.getDrCardNo().length();
				messageBuffer.append(messageInfoObj.getDrCardNo());
				linePart=lineMessage.substring(21+cardLength,lineMessage.length());
				messageBuffer.append(linePart);
				lineMessage=messageBuffer.toString();
			}
		}

		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"Appending Comments in row --->  "+rowNumber);

		StringBuffer messageBuffer=new StringBuffer();
		messageBuffer.append(lineMessage);

		// In CSV mode the comment becomes one more double-quoted field. In fixed-width mode it is
		// appended directly, with no separator.
		if(separator!=null&&separator.equals(","))
		{
			messageBuffer.append(separator);
			messageBuffer.append("\""+comments+"\"");
		}
		else
			messageBuffer.append(comments);

		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"Final Messgage wrote in file for row --->  "+rowNumber);
		try
		{

			csvFixLenWriter.write(messageBuffer.toString());
			// newLine writes the platform line separator, not a fixed "\n".
			csvFixLenWriter.newLine();
		}
		catch(IOException exp)
		{
			// The row is lost silently as far as the caller knows; the failure only appears in the
			// log.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Exception while writing it out ---> "+exp.getMessage());
		}
	}

	public void appendBlankLine()
	{

		try
		{
			csvFixLenWriter.newLine();
		}
		catch(IOException exp)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Exception while Append a Blank Line --- "+exp.getMessage());
		}
	}


	public void setHeaderList(ArrayList columnList) 
	{

	}

	/**
	 * This method will be responsible to flush the streams
	 * and cleaning the files.
	 *
	 */
	public void clean()
	{
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"Closing File Writer --- ");
		try
		{
			// The null check lets clean run even if initialize never opened the writer. close also
			// flushes any buffered lines.
			if(csvFixLenWriter!=null)
				csvFixLenWriter.close();
		}
		catch(IOException exp)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Unable to Close Error File ---> "+exp.getMessage());
		}	

	}

	public int getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(int lineNumber) 
	{
		this.lineNumber = lineNumber;
	}

}
