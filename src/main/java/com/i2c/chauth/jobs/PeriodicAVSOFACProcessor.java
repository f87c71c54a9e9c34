/*
 * Rechecks cardholder address verification (AVS) and OFAC screening for the cards of each
 * configured card program, deactivates cards that fail, and mails a summary and an error report.
 * process reads the card programs and checks each one's settings with validateCardPrgInfo, then
 * processAuthentication loads that program's cards, runs each through ChAuthManager, records the
 * outcome through BatchDAO and calls setCardStatus on failures. Outcomes build up in instance
 * lists and a running card count, which buildEmailContents and the error mail read after the loop.
 * The lists are never cleared, so a second process call on the same instance would report the
 * first run's entries again.
 */
package com.i2c.chauth.jobs;

import com.i2c.auth.MessageInfoObj;
import com.i2c.chauth.dao.BatchDAO;
import com.i2c.chauth.dao.ConfigDAO;
import com.i2c.chauth.exceptions.InvalidInfoExcep;
import com.i2c.chauth.exceptions.MandatoryFieldException;
import com.i2c.chauth.mgr.ChAuthManager;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;
import com.i2c.chauth.vo.CardProgramInfoObj;
import com.i2c.chauth.vo.MailInfoObj;
import com.i2c.chauth.vo.RecordAuthInfoObj;
import com.i2c.services.ServicesHandler;
import com.i2c.services.ServicesRequestObj;
import com.i2c.services.ServicesResponseObj;
import com.i2c.utils.emailing.EmailConfiguration;
import com.i2c.utils.emailing.I2cEmailer;

import java.sql.Connection;
import java.sql.DriverManager;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PeriodicAVSOFACProcessor {
    //getting the connection object
    private Connection conn = null;
    /**
     * Cards of the program currently being processed; replaced by each processAuthentication call.
     */
    private ArrayList cardsList = null;
    //cards of every card program processed
    private int totalCards = 0;
    //bad ofac cards list
    private ArrayList badOfacList = new ArrayList();
    //bad Avs card list
    private ArrayList badAvsList = new ArrayList();
    /**
     * Cards that failed AVS but were force-accepted, and whose documentary proof expires today or
     * earlier; entries are "Card No:" strings.
     */
    private ArrayList docExpList = new ArrayList();
    //list of errorneous records with current problem
    private ArrayList errorList = new ArrayList();
    /**
     * Shared by the summary mail and the error mail; updateEmailConf rewrites it before each send.
     */
    private EmailConfiguration emailConf = new EmailConfiguration();

    /**
     * Getting Method For Bad Avs List
     * @return
     */
    public ArrayList getBadAvsList() {
        return badAvsList;
    }

    /**
     * Setting Method For Bad Avs List
     * @param badAvsList
     */
    public void setBadAvsList(ArrayList badAvsList) {
        this.badAvsList = badAvsList;
    }

    /**
     * Getting Method For Bad OFAC List
     * @return
     */
    public ArrayList getBadOfacList() {
        return badOfacList;
    }

    /**
     * Setting Method For Bad OFAC List
     * @param badOfacList
     */
    public void setBadOfacList(ArrayList badOfacList) {
        this.badOfacList = badOfacList;
    }

    /**
     * Getting Method For Document Proof List
     * @return
     */
    public ArrayList getDocExpList() {
        return docExpList;
    }

    /**
     * Setting Method For Document Proof List
     * @param docExpList
     */
    public void setDocExpList(ArrayList docExpList) {
        this.docExpList = docExpList;
    }

    /**
     * Writes the log file name and path into static Constants fields, which later logger calls and
     * the ChAuthManager and ServicesHandler calls read, so creating another processor changes them
     * for every user of Constants.
     */
    public PeriodicAVSOFACProcessor(Connection conn,String logFilePath,String mailServer) {
        this.conn = conn;
        Constants.LOG_FILE_NAME="chauth-periodic";//for periodic AVS/OFAC
        Constants.LOG_FILE_PATH=logFilePath;
        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
        		   "Setting the email configurations to SMTP Server:"+mailServer);
        emailConf.smtpServer=mailServer;
        // Hands the emailer's static logger the same logger, so mail sending logs to this job's
        // file.
        EmailConfiguration.lgr=CommonUtilities.getLogger();
    }

    /**
     * A failure in one program is caught inside the loop and the next program still runs; the
     * outer catch covers a failure of getCardPrgsInfo itself. Both mail steps run after either
     * catch, and exceptions from mail lookup or sending propagate to the caller.
     */
    public void process() throws Exception {
        ConfigDAO configDAO = new ConfigDAO(conn);
        BatchDAO batchDAO = new BatchDAO(conn);
        CardProgramInfoObj obj=null;
        try {
        	 CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Getting Program's List");
        	 ArrayList cardPrgList = configDAO.getCardPrgsInfo();
             for (int i = 0; i < cardPrgList.size(); i++) {
              obj = (CardProgramInfoObj) cardPrgList.
                     get(i);
                     try{
                     	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Validation Card Program ID :"+obj.getCardPrgId());
                     	// Throws InvalidInfoExcep for a program with bad AVS, OFAC or host
                     	// settings; the catch below records the reason and that program's cards
                     	// are not processed at all.
                     	validateCardPrgInfo(obj);
                         CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Processing Card Program ID:"+obj.getCardPrgId());
                         processAuthentication(obj.getCardPrgId(), batchDAO);
                     	
                     }catch(Exception exp){
                     	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Error in:"+obj.getCardPrgId()
                     							+" Reason -->"+exp.getMessage());	
                     	errorList.add("OFAC/AVS for Card Program-->"+obj.getCardPrgId()+" Reason -->"+exp.getMessage());
                     }
             }
        }catch(Exception exp){
        	// obj is still null if the failure came before the first program was read, hence the
        	// guard.
        	errorList.add("Exception in performing OFAC/Avs for Card Program -->"+(obj != null ? obj.getCardPrgId() : null)+"Reason :-->"+exp.getMessage());
        	}
        	MailInfoObj infoObj = MailHandler.getMailInfo(conn, Constants.EMAIL_ID);
            // The summary goes out only when the mail settings stored under EMAIL_ID are enabled.
            if (infoObj.IsEnabled()) {
               String emailMessage = buildEmailContents();
               //updating the email contents according to the mail object
               MailHandler.updateEmailConf(emailConf,infoObj, emailMessage);
               //sending the email to the respective person
               I2cEmailer.sendEmail(emailConf);
            }
            
            //sending the Errors Records List
            String errorMsg=MailHandler.buildErrorRecordMessage(errorList);
            // Sent whenever buildErrorRecordMessage returns non-empty text; unlike the summary,
            // this send does not consult IsEnabled on the error mail settings.
            if(errorMsg!=null && !errorMsg.equals("")){
           	 infoObj = MailHandler.getMailInfo(conn, Constants.ERROR_EMAIL_ID);
           	 MailHandler.updateEmailConf(emailConf, infoObj, errorMsg);
		  	 I2cEmailer.sendEmail(emailConf);
            }
            	 
    }

    /**
     * Runs the recheck for every card of one program and routes each into one outcome: check
     * error, OFAC failure, AVS failure, expired documentary proof, still-valid proof, or pass.
     * Each card has its own try block, so one card's exception is logged to errorList and the loop
     * moves on.
     */
    private void processAuthentication(String cardPrgId,
                                       BatchDAO dbObj) throws Exception {
        try {
        	cardsList = dbObj.getCardsList(cardPrgId);
        	// Counted before any card is checked; if getCardsList throws, the count is left
        	// unchanged.
        	totalCards += cardsList.size();
            for (int i = 0; i < cardsList.size(); i++) {
                MessageInfoObj obj = (MessageInfoObj) cardsList.get(i);
                // Start as "F" and become "G" only when the response flags pass; they are stored
                // by updateReAuthData along with the raw response codes.
                String ofacStatus="F";
                String avsStatus="F";
                try{
                    
                    RecordAuthInfoObj respObj = ChAuthManager.processChInfo(obj, conn, Constants.LOG_FILE_PATH);
                   
                	if(respObj.isAvsTrue())
                    	avsStatus="G";
                    if(respObj.isOfacTrue())
                    	ofacStatus="G";
                    
                    
                    CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Check OFAC AVS for Each Card No:"
            						+obj.getDrCardNo());
                    // A response code of "F" means the check itself failed, so the card is only
                    // reported, with no database update and no status change. The AVS code is
                    // examined only when the OFAC code is non-null: OFAC "F" leads here, while a
                    // null OFAC code falls through to the flag checks whatever the AVS code is.
                    if(
                    	(respObj.getOfacRespCode()!=null &&
                    	(respObj.getOfacRespCode().equals("F") || respObj.getAvsRespCode().equals("F")))){
                    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), 
                    			"Error in diong OFAC/AVS for Card --->"+obj.getDrCardNo()+
                    			"Reason : -->"+respObj.getOfacDescription());
                    		errorList.add("Error in diong OFAC/AVS for Card --->"+obj.getDrCardNo()+
                    			"Reason : -->"+respObj.getOfacDescription());
                    	
                    }else{
                    	// OFAC failure takes priority: the card is stored, listed as bad OFAC and
                    	// deactivated without AVS being looked at.
                    	if (!respObj.isOfacTrue()) {
	                        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
	                        			"Failed OFAC for Card No:"+obj.getDrCardNo());
	                        dbObj.updateReAuthData(obj, respObj.getAvsRespCode(), respObj.getOfacRespCode(), avsStatus, ofacStatus);
	                        badOfacList.add("Card No:"+obj.getDrCardNo());
	                        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
	                        			"Adding in Bad OFAC List the Card No:"+obj.getDrCardNo());
	                        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
	                    				"Setting Card Status :"+obj.getDrCardNo());
	                        // If the status service rejects the change, the card is already stored
	                        // and listed, and the thrown exception also adds an errorList entry
	                        // for the same card.
	                        setCardStatus(obj);
	                    }
	                    else {
	                        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
	                        		"Checking AVS for Card No:"+obj.getDrCardNo());
	                    	if (!respObj.isAvsTrue()) {
		                        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
		                    				"Failed AVS for Card No:"+obj.getDrCardNo());
		                        // Forced acceptance counts only when the trimmed flag is exactly
		                        // "Y"; anything else, including null, takes the bad AVS branch
		                        // below.
		                        if (obj.getIsCardAccepted() != null && 
		                        		obj.getIsCardAccepted().trim().equals("Y")) {
									CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
		                            		"Checking is Card Accepted forcefully for Card No:"+obj.getDrCardNo());
									if (obj.getAuthDocExpDate() != null && !obj.getAuthDocExpDate().trim().equals("")) {
										CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
		                            				"Checking Documentatory Proof for card No:"+obj.getDrCardNo());
										// Today's date is formatted and parsed back with the same
										// pattern, so both dates carry the same precision and
										// equals can match a proof that expires today. A parse
										// failure throws and lands in the per-card catch.
										DateFormat dateFormat = new SimpleDateFormat(Constants.DATE_FORMAT);
		                                Date docExpDate = dateFormat.parse(obj.getAuthDocExpDate());
		                                Date today = dateFormat.parse(CommonUtilities.getCurrentFormatDate(Constants.DATE_FORMAT));
		                                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
		                            			"Checking Documentatry Proof validity for Card No:"+obj.getDrCardNo());
		                                if (docExpDate.before(today) || docExpDate.equals(today)) {
		                                    CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
		                                    		"Documentary Proof is invalid for Card No:"+obj.getDrCardNo());
													CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
			                                    			"Adding in Document Expiry List the Card No:"+obj.getDrCardNo());
													// An expired proof refreshes only the reauth date
													// rather than storing the AVS and OFAC statuses,
													// then the card is listed and deactivated.
													dbObj.updateReAuthDate(obj);
													docExpList.add("Card No:"+obj.getDrCardNo());
			                                    CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
				                                				"Setting Card Status :"+obj.getDrCardNo());
		                                    setCardStatus(obj);
												
		                                }else{
	                                    	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
	                                    			"Documentary Proof is still valid for Card No:"+obj.getDrCardNo());
		                                    	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
		                                    			"Only Updating Reauth Date for Card No:"+obj.getDrCardNo());
		                                		// A proof still valid keeps the card active; only
		                                		// its reauth date moves forward.
		                                		dbObj.updateReAuthDate(obj);	
		    								}
		    						}
		    						else {
		                                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
		                                		"AVS Documentory Acceptance Proof is not present for Card No:"+obj.getDrCardNo());
		                                // With no proof date the forced acceptance is ignored and
		                                // the card is handled as a plain AVS failure.
		                                dbObj.updateReAuthData(obj, respObj.getAvsRespCode(), respObj.getOfacRespCode(),avsStatus, ofacStatus);
										CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
		                            		"Adding in Bad AVS List the Card No:"+obj.getDrCardNo());
										badAvsList.add("Card No:"+obj.getDrCardNo());
										CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
		                            		"Setting Card Status :"+obj.getDrCardNo());
										setCardStatus(obj);
									}
								}
							else {
	                            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
	                            		"AVS is not forcefully accepted for Card No:"+obj.getDrCardNo());
	                            // Same handling as a missing proof: store statuses, list as bad
	                            // AVS, deactivate.
	                            dbObj.updateReAuthData(obj, respObj.getAvsRespCode(), respObj.getOfacRespCode(),avsStatus, ofacStatus);
	                            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
	                        		"Adding in Bad AVS List the Card No:"+obj.getDrCardNo());
								badAvsList.add("Card No:"+obj.getDrCardNo());
								CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
	                        		"Setting Card Status :"+obj.getDrCardNo());
								setCardStatus(obj);
							}
                    	}else {
                            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
	                        			"True OFAC AVS So only Update Card No:"+obj.getDrCardNo()+
	                        			"Reauth Date");
                            // Both checks passed, so the card keeps its status and only its reauth
                            // date is updated.
                            dbObj.updateReAuthDate(obj);
                    	}
                    }
                    }
                    
                	
                }catch(Exception exp){
                	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), 
                			"Error in diong OFAC/AVS for Card --->"+obj.getDrCardNo()+
                			"Reason : -->"+exp.getMessage());
                	errorList.add("Error in diong OFAC/AVS for Card --->"+obj.getDrCardNo()+
                			"Reason : -->"+exp.getMessage());
                }
            }
        }catch(Exception ex){
        	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), 
        			"Error in diong OFAC/AVS : -->"+ex.getMessage());
        	// Reached when the card lookup or some other step outside the per-card try fails; the
        	// program's remaining cards are skipped.
        	errorList.add("Error in getting cards for Card Program --> "+cardPrgId+
        			" Reason : --->"+ex.getMessage());
        }
        
    }

    /**
     * Lists counts first, then one section per non-empty list; a section header is written only
     * when its list has entries. The document expiry list has no count line, and its entries are
     * separated by single rather than double newlines. For example, 10 cards with one bad AVS and
     * no bad OFAC give "Total Card(s) Processed: 10", sizes 0 and 1, then a Bad AVS section with
     * one card line and no Bad OFAC header.
     */
    private String buildEmailContents() {
          StringBuffer msg = new StringBuffer();
          msg.append("\nTotal Card(s) Processed: " + totalCards);
          msg.append("\n\n");
          msg.append("Bad OFAC Card(s) List Size: " + badOfacList.size());
		  msg.append("\n\n");
          msg.append("Bad AVS Card(s) List Size:: " + badAvsList.size());
		    msg.append("\n\n");
        msg.append("**********************\n");
        msg.append("Inactive Card(s) List");
		msg.append("\n\n");      
        msg.append("++++++++++++++++++++++\n");
        
        if(badAvsList.size()>0){
        	msg.append("Bad AVS");
		      msg.append("\n\n");
		    msg.append("**********\n");
        }
        for (int i = 0; i < badAvsList.size(); i++) {
          msg.append((String) badAvsList.get(i));
          msg.append("\n\n");
        }

        if(badOfacList.size()>0){
          msg.append("Bad OFAC");
		    msg.append("\n\n");
          msg.append("**********\n");
        }
        for (int i = 0; i < badOfacList.size(); i++) {
          msg.append((String) badOfacList.get(i));
          msg.append("\n\n");
        }

        if(docExpList.size()>0){
          msg.append("Expiry of Documentary Proof(s):");
		    msg.append("\n\n");
          msg.append("**********\n");
        }
        for (int i = 0; i < docExpList.size(); i++) {
          msg.append((String) docExpList.get(i));
          msg.append("\n");
        }

        msg.append("++++++++++++++++++++++\n");
        return msg.toString();
    }

    /**
     * Asks the services layer to set the card to the inactive status. A null response code is
     * treated as success; any other code that differs from API_SUCCESS_CODE throws
     * MandatoryFieldException carrying the service's description, which the caller's per-card
     * catch records.
     */
    private void setCardStatus(MessageInfoObj obj) throws Exception {
        ServicesRequestObj reqObj = new ServicesRequestObj();
        reqObj.setCardNo(obj.getDrCardNo());
        reqObj.setCardStatus(Constants.CARD_STATUS_INACTIVE);
        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINE), 
				"Setting Card No."+obj.getDrCardNo()+"Status to:"+
				Constants.CARD_STATUS_INACTIVE);
        ServicesResponseObj respObj = ServicesHandler.
            getInstance(conn,Constants.LOG_FILE_PATH).
            setCardStatus(reqObj);
        if (respObj.getRespCode() != null && !respObj.getRespCode().trim().equals(Constants.API_SUCCESS_CODE)) {
        	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
							"Card Status cannot be changed");
            throw new MandatoryFieldException("Card Status cannot be changed due to " +
                                              respObj.getRespDesc());
        }
    }

    

    /**
     * Checks run in a fixed order and the first failure throws. A null ApplyAVS or ApplyOFAC
     * passes, but any other value must trim to "1"; host, address, user and password must be
     * non-blank; and IsActive must be set and not "N". For example, ApplyAVS "0" is rejected with
     * the AVS message even when every host field is empty.
     */
    private void validateCardPrgInfo(CardProgramInfoObj obj) throws InvalidInfoExcep {
        if (obj.getApplyAVS() != null && !obj.getApplyAVS().trim().equals("1"))
            throw new InvalidInfoExcep(1,"Apply AVS is not enabled for Card Program [" + obj.getCardPrgId() + "]");
        else if (obj.getApplyOFAC() != null && !obj.getApplyOFAC().trim().equals("1"))
            throw new InvalidInfoExcep(1,"Apply OFAC is not enabled for Card Program[" + obj.getCardPrgId() + "]");
        else if (obj.getChAuthHost() != null && !obj.getChAuthHost().trim().equals("")) {
            if (obj.getChAuthHostAddress() != null && !obj.getChAuthHostAddress().trim().equals("")) {
                if (obj.getChAuthHostUser() != null && !obj.getChAuthHostUser().trim().equals("")) {
                    if (obj.getChAuthHostPwd() != null && !obj.getChAuthHostPwd().trim().equals("")) {
                        // A null IsActive is rejected just like "N", so the flag must be set
                        // explicitly.
                        if (obj.getIsActive() == null || obj.getIsActive().trim().equals("N")) {
                            throw new InvalidInfoExcep(1,"Card Holder Auth Host is InActive[" + obj.getCardPrgId() + "]");
                        }
                    }
                    else {
                        throw new InvalidInfoExcep(1,"Card Holder Auth Host Password not defined for card program[" +
                                                   obj.getCardPrgId() + "]");
                    }
                }
                else {
                    throw new InvalidInfoExcep(1,"Card Holder Auth Host User not defined for card program[" +
                                               obj.getCardPrgId() + "]");
                }
            }
            else {
                throw new InvalidInfoExcep(1,"Card Holder Auth Host Address not defined for card program[" +
                                           obj.getCardPrgId() + "]");
            }
        }
        else {
            throw new InvalidInfoExcep(1,"Card Holder Auth Host not defined for card program[" + obj.getCardPrgId() + "]");
        }
    }
       /**
        * Runs the job once: loads the JDBC driver, connects with the URL from the chauth.db.url
        * system property or its default, and processes all programs. The finally block closes the
        * connection whether or not process throws, and the catch passes the exception on
        * unchanged.
        */
       public static void main(String[] args) throws Exception {
           Connection con=null;
           try{
             Class.forName("com.informix.jdbc.IfxDriver");
             con=DriverManager.getConnection(System.getProperty("chauth.db.url", "jdbc:informix-sqli://192.168.0.16:9001/cards:informixserver=ids_mcp"),"dbuser","<password>");
             PeriodicAVSOFACProcessor p = new PeriodicAVSOFACProcessor(con,"D:\\logs\\periodicOFACAVS\\","mail.example");
             p.process();
           }catch(Exception e){
             throw e;
           }finally{
             if(con!=null)
               con.close();
           }
       }
}
