/*
 * Holds the parts of one e-mail (sender, recipients, copy list, subject, header, body and footer)
 * plus an enabled flag, as plain get and set pairs with no checks.
 */
package com.i2c.chauth.vo;

/**
 * An e-mail as the emails table describes it.
 */
public class MailInfoObj
{
	/**
	 * Every text field starts as an empty string rather than null, so a part that is never set
	 * reads back as empty.
	 */
	private String emailFrom = "";
	private String emailTo = "";
	private String emailCC = "";
	private String emailSubject = "";
	private String emailHeader = "";
	private String emailBody = "";
	private String emailFooter = "";
	/**
	 * Starts false, so a mail counts as disabled until setEnabled(true) is called.
	 */
	private boolean enabled = false;

	public String getEmailFrom() {
		return emailFrom;
	}
	public void setEmailFrom(String emailFrom) {
		this.emailFrom = emailFrom;
	}
	public String getEmailTo() {
		return emailTo;
	}
	public void setEmailTo(String emailTo) {
		this.emailTo = emailTo;
	}
	public String getEmailCC() {
		return emailCC;
	}
	public void setEmailCC(String emailCC) {
		this.emailCC = emailCC;
	}
	public String getEmailSubject() {
		return emailSubject;
	}
	public void setEmailSubject(String emailSubject) {
		this.emailSubject = emailSubject;
	}
	public String getEmailHeader() {
		return emailHeader;
	}
	public void setEmailHeader(String emailHeader) {
		this.emailHeader = emailHeader;
	}
	public String getEmailBody() {
		return emailBody;
	}
	public void setEmailBody(String emailBody) {
		this.emailBody = emailBody;
	}
	public String getEmailFooter() {
		return emailFooter;
	}
	public void setEmailFooter(String emailFooter) {
		this.emailFooter = emailFooter;
	}
	public boolean IsEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
