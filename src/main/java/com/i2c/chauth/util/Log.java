/*
 * Keeps one shared java.util.logging logger writing to a file named from Constants. getLogObj
 * compares the stored path and name with the current Constants values. When either differs, or no
 * Log exists yet, it builds a new Log that moves the same named logger onto the new file.
 */
package com.i2c.chauth.util;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * The application's logger, writing to Constants.LOG_FILE_NAME.log in Constants.LOG_FILE_PATH;
 * opened again when a start changes the path or the name.
 */
public class Log
{
	private static Log logObj = null;
	private Logger logger = null;
	private String logPath = null;
	private String logName = null;

	private Log(String logFile) throws IOException
	{
		new File(logFile).getParentFile().mkdirs();
		logger = Logger.getLogger("com.i2c.chauth");
		// Logger.getLogger returns the same logger on each call, so the earlier file's handlers
		// are removed and closed before the new one opens.
		for(Handler handler : logger.getHandlers())
		{
			logger.removeHandler(handler);
			handler.close();
		}
		FileHandler handler = new FileHandler(logFile, Constants.LOG_FILE_SIZE, 1, true);
		handler.setFormatter(new SimpleFormatter());
		logger.addHandler(handler);
		// Stops records from also going to parent handlers.
		logger.setUseParentHandlers(false);
		logger.setLevel(LogLevel.getLevel(Constants.LOG_DEBUG_LEVEL));
		this.logPath = Constants.LOG_FILE_PATH;
		this.logName = Constants.LOG_FILE_NAME;
	}

	public static synchronized Log getLogObj() throws IOException
	{
		if(logObj == null || !Objects.equals(Constants.LOG_FILE_PATH, logObj.logPath) || !Objects.equals(Constants.LOG_FILE_NAME, logObj.logName))
		{
			logObj = new Log(new File(Constants.LOG_FILE_PATH, Constants.LOG_FILE_NAME + ".log").getAbsolutePath());
		}
		return logObj;
	}

	public Logger getLogger()
	{
		return logger;
	}
}
