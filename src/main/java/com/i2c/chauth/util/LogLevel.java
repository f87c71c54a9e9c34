/*
 * Turns a numeric level from Constants into a java.util.logging Level; any value that matches none
 * of the six cases falls back to INFO.
 */
package com.i2c.chauth.util;

import java.util.logging.Level;

/**
 * Maps the numeric log levels of Constants to java.util.logging levels.
 */
public class LogLevel
{
	public static Level getLevel(int level)
	{
		switch(level)
		{
			case Constants.LOG_SEVERE:
				return Level.SEVERE;
			case Constants.LOG_WARNING:
				return Level.WARNING;
			case Constants.LOG_CONFIG:
				return Level.CONFIG;
			case Constants.LOG_FINE:
				return Level.FINE;
			case Constants.LOG_FINER:
				return Level.FINER;
			case Constants.LOG_FINEST:
				return Level.FINEST;
			default:
				return Level.INFO;
		}
	}
}
