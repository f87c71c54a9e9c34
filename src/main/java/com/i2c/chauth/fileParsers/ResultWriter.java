/*
 * Declares a writer of processing results that takes each processed row with its line text,
 * message object and comments, and tracks a current line number.
 */
package com.i2c.chauth.fileParsers;

import com.i2c.auth.MessageInfoObj;

import java.io.IOException;
import java.util.ArrayList;

public interface ResultWriter 
{
	public void initialize() throws IOException;
	public void setResponse(int rowNumber,String lineMessage, MessageInfoObj messageInfoObj,String comments);
	public void appendBlankLine();
	public void setLineNumber(int lineNumber);
	public int getLineNumber();
	public void setHeaderList(ArrayList columnList);
	public void clean();
}
