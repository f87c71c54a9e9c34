package com.i2c.chauth.util;

import com.i2c.chauth.exceptions.FileWriteException;

import java.io.FileWriter;
import java.io.IOException;

public class FileUtil
{
	/**
	 * Writes the text as one line to the file, appending to it or replacing it.
	 */
	public static void writeStringToFile(String filePath, String text, boolean append) throws FileWriteException
	{
		try(FileWriter writer = new FileWriter(filePath, append))
		{
			writer.write(text + System.lineSeparator());
		}
		catch(IOException exp)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Unable to write to file -- > " + filePath + " : " + exp.getMessage());
			throw new FileWriteException("Unable to write to file " + filePath + ": " + exp.getMessage());
		}
	}
}
