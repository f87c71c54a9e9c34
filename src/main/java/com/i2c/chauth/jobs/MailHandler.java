/*
 * Loads a mail template row from the emails table, copies it into an EmailConfiguration with a
 * caller-supplied message placed between body and footer, and formats an error list as text for
 * such a message. getMailInfo is meant to run first; updateEmailConf then uses its result, and its
 * emailMsg argument can come from buildErrorRecordMessage. All three methods are static and share
 * no state.
 */
package com.i2c.chauth.jobs;

import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;
import com.i2c.chauth.vo.MailInfoObj;
import com.i2c.utils.emailing.EmailConfiguration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class MailHandler {

	/**
	 * Returns a non-null MailInfoObj even when no row matches or the query fails; in those cases
	 * its fields keep whatever defaults MailInfoObj sets. Only the first matching row is read.
	 */
	public static MailInfoObj getMailInfo(Connection dbConn, String mailID){
		MailInfoObj mailObj = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		StringBuffer query = new StringBuffer();
		try{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " CommonUtilities --- getMailInfo--- Argument List --- Mail ID--->" + mailID);	
			mailObj = new MailInfoObj();
			query.append("select * from emails where email_id = ? ");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " CommonUtilities --- getMailInfo ---  Query for getting Email Info --->" + query);
			pstmt = dbConn.prepareStatement(query.toString());
			pstmt.setString(1,mailID);
			rs = pstmt.executeQuery();
			if (rs.next()) {
				String emailFrom = rs.getString("email_add_from");
				// Null or whitespace-only columns are skipped, so the object's default stays
				// instead of being replaced by an empty value.
				if(emailFrom!=null && emailFrom.trim().length() > 0 ){
					mailObj.setEmailFrom(emailFrom);	
				}
				String emailTo = rs.getString("email_address");
				if(emailTo!=null && emailTo.trim().length() > 0 ){
					mailObj.setEmailTo(emailTo);	
				}				
				String emailCC = rs.getString("email_add_cc");
				if(emailCC!=null && emailCC.trim().length() > 0 ){
					mailObj.setEmailCC(emailCC);	
				}			
				String emailSubject = rs.getString("email_subject");
				if(emailSubject!=null && emailSubject.trim().length() > 0 ){
					mailObj.setEmailSubject(emailSubject);	
				}				
				String emailHdr = rs.getString("email_msg_hd1");
				if(emailHdr!=null && emailHdr.trim().length() > 0 ){
					mailObj.setEmailHeader(emailHdr);	
				}				
				String emailBdy = rs.getString("email_msg_hd2");
				if(emailBdy!=null && emailBdy.trim().length() > 0 ){
					mailObj.setEmailBody(emailBdy);	
				}				
				String emailFtr = rs.getString("email_msg_hd3");
				if(emailFtr!=null && emailFtr.trim().length() > 0 ){
					mailObj.setEmailFooter(emailFtr);	
				}					
				String isEnabled = rs.getString("is_enabled");
				if(isEnabled!=null && isEnabled.trim().length() > 0 ){					
					// Only an exact "Y" enables the mail; "y", "N" or any other non-blank text
					// disables it, while a null or blank column leaves the default untouched.
					if(isEnabled.equals("Y")){
						mailObj.setEnabled(true);	
					}else{
						mailObj.setEnabled(false);
					}
				}					
			}		
		}catch(Exception ex){
			// The exception is logged and swallowed, so a caller cannot tell a failed lookup from
			// a missing row.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), " CommonUtilities --- getMailInfo ---  Exception in getting mail info from Database--->"+ ex);
		}finally{
			// Close failures are ignored, and dbConn itself is never closed here, so the
			// connection stays open after the call.
			try{
				if(rs!=null){
					rs.close();
				}				
				if(pstmt!=null){
					pstmt.close();
				}
			}catch(Exception e){				
			}			
		}		
		return mailObj;
	}	
	
	/**
	 * Overwrites sender, recipients, subject and message on the given configuration in place.
	 */
	public static void updateEmailConf(EmailConfiguration emailConf, MailInfoObj mailObj,String emailMsg){
		emailConf.senderEmail = mailObj.getEmailFrom();
		emailConf.recipientsTO = EmailConfiguration.convertToArray(mailObj.getEmailTo());
		emailConf.recipientsCC = EmailConfiguration.convertToArray(mailObj.getEmailCC());		
		emailConf.subject = mailObj.getEmailSubject();		
		// Parts are joined with no separators, in the order header, body, emailMsg, footer; any
		// null part is appended as the literal text "null" by StringBuffer.
		StringBuffer messageBody = new StringBuffer();
		messageBody.append(mailObj.getEmailHeader());
		messageBody.append(mailObj.getEmailBody());
		messageBody.append(emailMsg);
		messageBody.append(mailObj.getEmailFooter());
		emailConf.message = messageBody.toString();
	}	
	
	/**
	 * An empty list yields an empty string. Otherwise the text is a count line, a blank line, a
	 * star rule, each entry on its own line, and a closing rule; for entries "a" and "b" the count
	 * reads 2 and the lines a and b sit between the rules.
	 */
	public static String buildErrorRecordMessage(ArrayList errorList){
		StringBuffer errorMessage = new StringBuffer();
		if(errorList.size()>0){
			errorMessage.append("Total Errors/Warning/Exception Found :   "+errorList.size());
			errorMessage.append("\n\n");			
			errorMessage.append("***********************\n");
			for(int i = 0 ; i<errorList.size(); i++){
				// Each element is cast to String, so a list holding any other type throws
				// ClassCastException here.
				errorMessage.append((String)errorList.get(i));
				errorMessage.append("\n");
			}
			errorMessage.append("***********************\n");
		}
		return errorMessage.toString();
	}
	
}
