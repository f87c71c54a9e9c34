/*
 * Builds one e-mail from values stored through the setters and sends it through the SMTP host
 * given by setSMTPServer, either on a new thread via start() or synchronously via postMail(). The
 * setters must be called before start(), because run() reads the fields only when it sends.
 * postMail() builds a MIME multipart message: each listed file becomes an attachment part, named
 * with a report title prefix and the file's base name from getFileTitle(), and the body text is
 * added as the final part. Any failure while building or sending becomes a MessagingException,
 * which run() only prints.
 */
package com.i2c.chauth.vo;

import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends an e-mail, with optional file attachments, on its own thread.
 *
 */
public class ServiceMail extends Thread
{
	private  String smtpServer ="";
	/**
	 * Required: a null array fails in postMail and ends as a MessagingException, while an empty
	 * array yields a message with no TO addresses.
	 */
	private  String recipientsTO[];
	private  String recipientsCC[];
	private  String recipientsBCC[];
	private  String subject ="";
	private  String message ="";
	private  String from ="";
	private String titleFile =null;
	/**
	 * Each entry is a file path to attach; null means the mail carries only the body text.
	 */
	private String []fileName;

	public void setFileTitle(String fileTitle)
	{
		this.titleFile=fileTitle;
	}

	public void setSMTPServer(String server)
	{
		smtpServer=server;
	}

	public void setRecipientsTO(String []toRecipients)
	{
		recipientsTO=toRecipients;
	}

	public void setRecipientsCC(String []ccRecipients)
	{
		recipientsCC=ccRecipients;
	}
	public void setRecipientsBCC(String []bccRecipients)
	{
		recipientsBCC=bccRecipients;
	}

	public void setSubject(String subjectText)
	{
		subject=subjectText;
	}

	public void setFrom(String sender)
	{
		from=sender;
	}

	public void setMessage(String messageText)
	{
		message=messageText;
	}
	public void setFileName(String []attachments)
	{
		fileName=attachments;
	}
	/**
	 * Errors are printed and then dropped, so code that calls start() cannot learn whether the
	 * mail was sent.
	 */
	public void run()
	{
		try
		{
			System.out.println("ServiceMail --- run --- run method for sending email...");
			postMail();
		}
		catch(MessagingException msgEx)
		{
			System.out.println("ServiceMail --- run --- Messageing exception in sending email--->"+msgEx);	
		}
		catch(Exception ex)
		{
			System.out.println("ServiceMail --- run --- Exception in sending email--->"+ex);	
		}
	}
	/**
	 * Any exception in the try block, including a bad address, a date parse failure or a send
	 * failure, is rethrown as a MessagingException whose text embeds the original exception.
	 */
	public void postMail() throws MessagingException
	{
		InternetAddress[] addressTo=null;
		try
		{
			boolean debug = false;

			//Set the host smtp address
			Properties props = new Properties();
			props.put("mail.smtp.host", smtpServer );
			System.out.println("SMTP Server --->"+smtpServer);

			// create some properties and get the default Session
			Session session = Session.getDefaultInstance(props, null);
			session.setDebug(debug);

			// create a message
			Message msg = new MimeMessage(session);

			// set the from and to address
			InternetAddress addressFrom = new InternetAddress(from);
			msg.setFrom(addressFrom);
			System.out.println("From Address : "+addressFrom);

			addressTo = new InternetAddress[recipientsTO.length];
			for (int i = 0; i < recipientsTO.length; i++)
			{
				addressTo[i] = new InternetAddress(recipientsTO[i]);
				System.out.println("To addresse# + "+i+"  : "+addressTo[i]);
			}


			// CC and BCC are optional; a null or empty array leaves that header unset.
			if(recipientsCC!=null && recipientsCC.length >0 )
			{
				// Set the address of CC recpients
				InternetAddress[] addressCC = new InternetAddress[recipientsCC.length];
				for (int i = 0; i < recipientsCC.length; i++)
				{
					addressCC[i] = new InternetAddress(recipientsCC[i]);
					System.out.println("CC addresse# + "+i+"  : "+addressCC[i]);
				}

				msg.setRecipients(Message.RecipientType.CC, addressCC);
			}
			if(recipientsBCC!=null && recipientsBCC.length >0 )
			{
				// Set the address of BCC recpients
				InternetAddress[] addressBCC = new InternetAddress[recipientsBCC.length];
				for (int i = 0; i < recipientsBCC.length; i++)
				{
					addressBCC[i] = new InternetAddress(recipientsBCC[i]);
					System.out.println("BCC addresse# + "+i+"  : "+addressBCC[i]);
				}

				msg.setRecipients(Message.RecipientType.BCC, addressBCC);
			}

			// Set the TO recipients
			msg.setRecipients(Message.RecipientType.TO, addressTo);

			msg.addHeader("MyHeaderName", "myHeaderValue");

			// set the subject
			msg.setSubject(subject);
			@SuppressWarnings("static-access")
			DateFormat df = new SimpleDateFormat(Constants.DATE_FORMAT);
			// The current date is formatted with DATE_FORMAT and parsed back, so the sent date
			// keeps only the fields that pattern holds; a pattern without seconds gives a time
			// with zero seconds.
			msg.setSentDate(df.parse(CommonUtilities.getCurrentFormatDate(Constants.DATE_FORMAT)));
			System.out.println("Subject : "+subject);

			// set the content
			msg.setContent(message, "text/plain");
			System.out.println("Message : "+message);
			String titleFileName ="";
			String fullFileName ="";
			// Attachments are added inside the loop and the text part only after it, so the body
			// is always the last part.
			Multipart multipart = new MimeMultipart();

			if(fileName != null)
			{
				System.out.println("File Name Array : "+fileName.length);
				for(int i=0;i<fileName.length;i++)
				{
					fullFileName =fileName[i];
					// With "/" as separator, "/reports/daily.csv" gives REPORT_FILE_TITLE followed
					// by a space and "daily.csv".
					titleFileName=Constants.REPORT_FILE_TITLE+" "+getFileTitle(fullFileName);
					System.out.println("Title File Name -->"+titleFileName);			
					// Creating the File does not check that the path exists, so a bad path is not
					// detected at this step.
					File fileData=new File(fullFileName);
					MimeBodyPart attachmentPart = new MimeBodyPart();
					FileDataSource fds = new FileDataSource(fileData);
					DataHandler dh = new DataHandler(fds);
					attachmentPart.setFileName(titleFileName);
					attachmentPart.setDescription("Attached File:"+fullFileName);
					attachmentPart.setDisposition(Part.ATTACHMENT);
					attachmentPart.setDataHandler(dh);
					multipart.addBodyPart(attachmentPart);
				}	
			}

			MimeBodyPart textPart = new MimeBodyPart();
			textPart.setText(message);
			multipart.addBodyPart(textPart);
			// This multipart replaces the plain-text content set earlier, so the message is sent
			// as the attachments plus the text part.
			msg.setContent(multipart);

			// send the message
			Transport.send(msg);
			System.out.println("Mail sent");
		}
		catch(Exception e)
		{
			System.out.println("Error in Mail class :"+e.toString());
			throw new MessagingException("Error in sending Email -->"+e);
		}
	}
	/**
	 * Returns the text after the last File.separator; a null value or one without a separator
	 * comes back unchanged, for example "out/r.pdf" gives "r.pdf" when the separator is "/".
	 */
	public String getFileTitle(String value)
	{
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					" File Title to be get --->"+value);	

			if(value!= null && value.indexOf(File.separator) > -1)
				value =  value.substring(value.lastIndexOf(File.separator)+1,value.length());

			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"Final File Title --->"+value);	
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
					" Exception in Getting File Title -->"+value);
		}
		// If logging throws, the value is returned as far as it was trimmed before the failure.
		return value;
	}
}
