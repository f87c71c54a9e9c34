/*
 * Stand-in for the i2c e-mail utility (com.i2c.utils.emailing): hands the mail on to the
 * project's own ServiceMail, which sends it through the SMTP server of the configuration.
 */
package com.i2c.utils.emailing;

import com.i2c.chauth.vo.ServiceMail;

public class I2cEmailer
{
	public static void sendEmail(EmailConfiguration conf)
	{
		ServiceMail mail = new ServiceMail();
		mail.setSMTPServer(conf.smtpServer);
		mail.setFrom(conf.senderEmail);
		mail.setRecipientsTO(conf.recipientsTO);
		mail.setRecipientsCC(conf.recipientsCC);
		mail.setSubject(conf.subject);
		mail.setMessage(conf.message);
		mail.start();
	}
}
