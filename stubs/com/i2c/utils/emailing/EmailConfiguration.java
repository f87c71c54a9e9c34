/*
 * Stand-in for the e-mail settings of the i2c e-mail utility (com.i2c.utils.emailing).
 */
package com.i2c.utils.emailing;

import java.util.logging.Logger;

public class EmailConfiguration
{
	public static Logger lgr = null;
	public String smtpServer = null;
	public String senderEmail = null;
	public String[] recipientsTO = null;
	public String[] recipientsCC = null;
	public String subject = null;
	public String message = null;

	/**
	 * Splits a list of addresses separated by commas or semicolons.
	 */
	public static String[] convertToArray(String addresses)
	{
		if(addresses == null || addresses.trim().equals(""))
			return new String[0];
		return addresses.trim().split("\\s*[,;]\\s*");
	}
}
