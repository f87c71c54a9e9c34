/*
 * Loads a tab-separated cardholder file into the card database as one batch and returns a text
 * report of what happened. loadCardsInfo reads the file line by line and skips the header. It
 * turns each line into a CardInfoObj with parseCardsInfo and stamps it with the batch number and a
 * date taken from the file name. It then hands the object to saveCardsInformation, which filters
 * by card program, stores the card through CardInfoHome and sends unassigned cards to an
 * assignment step. All writes on mcpDBConn run in one transaction that is committed only after the
 * whole file is read; a missing file, too many bad lines or any other failure rolls it back and
 * marks the batch failed. The counter fields are shared by every step, including the CardInfoHome
 * and AssignCardHome objects that receive this handler, and buildResultObject turns them into the
 * returned report.
 */
package com.i2c.chauth.CardInfoLoader;

import com.i2c.chauth.exceptions.InvalidInfoExcep;
import com.i2c.chauth.exceptions.LoadInfoExcep;
import com.i2c.chauth.exceptions.SaveInfoExcep;
import com.i2c.chauth.exceptions.StoreValuesExcep;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;

import java.io.File;
import java.io.RandomAccessFile;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

public class CardInfoHandler {

	/**
	 * Running totals for one load. They start at zero only when the handler is built, and
	 * loadCardsInfo never resets them except for zeroing totalCards on failure, so a second call
	 * on the same handler would add to the first run's counts.
	 */
	long totalCards = 0;
	/**
	 * Counts every physical line read, the header included, so the numbers kept in errorLine match
	 * 1-based line positions in the file.
	 */
	long lineNumber = 0;
	long badLines =0;
	long badCards =0;
	long instCards =0;	
	long updateCards =0;
	int newStatusType =0;
	int missingStatusType =0;
	int newCardPrograms =0;
	int invalidCardPrg =0;
	
	/**
	 * Card assignment totals; unSucAssigns is not counted directly but set from unAssignedCards
	 * minus successfulCardsAssign in loadCardsInfo.
	 */
	long unAssignedCards =0;
	long alreadyAssignedCards =0;
	long successfulCardsAssign =0;
	long unSucAssigns =0;
	
	/**
	 * Counters for cards whose employer ID is blank; this class increments only fcAssignedCards
	 * and fcNoAccess, and the fields have package visibility and are read by buildResultObject for
	 * the report.
	 */
	long fcAssignedCards =0;
	long fcSuccessfulAssign =0;
	long fcNoAccess =0;
	long fcNoMerchantInfo =0;
	long fcNoSaleNodeFound =0;
	
	long mAssignedCards =0;
	long mNoSaleNodeFound =0;
		
	long cAssignedCards =0;
	long cNoInfoFound =0;
	long cNoSaleNodeFound =0;
	
	/**
	 * Comma-separated list of the line numbers that failed, such as "5,9,12", built by
	 * handleErrorCondition and put into both the batch remarks and the report.
	 */
	StringBuffer errorLine = new StringBuffer();
	
	public long batchNumber = -1;	
	/**
	 * batchStatus stays null until loadCardsInfo reaches its success step (STATUS_DONE) or its
	 * rollback step (STATUS_FAILED).
	 */
	String batchDate = null;
	String batchTime = null;
	String batchStatus = null;
	String fileName = null;
	String userID = null;

	/**
	 * mcpDBConn carries the load transaction, and its auto-commit state doubles as the marker that
	 * tells the finally block whether the load finished.
	 */
	Connection mcpDBConn = null;
	Connection fcDBConn = null;
	
	/**
	 * Set in the finally block of loadCardsInfo, so it holds the report even when that method ends
	 * by throwing.
	 */
	private Vector resultVec = null;

	/**
	 * Constructor for initializing the objects and values.
	 *
	 * @param _cardInfoFile - Complete path of the file containing Card HOlders Information
	 * @param _logFilePath - Path of the directory for logging
	 * @param _userID - User Identifier
	 * @param _batchDate - Batch Date
	 * @param _batchTime - Batch Time
	 * @param _batchNumber - Batch Number
	 * @param _mcpDBConn - MCP (Card Processor) Database Connection
	 * @param _fcDBConn - FastCash Database Connection
	 */
	public CardInfoHandler(String _cardInfoFile, String _logFilePath, String _userID, String _batchDate, String _batchTime,  long _batchNumber, Connection _mcpDBConn, Connection _fcDBConn) {

		// Apart from the log directory, this only records the arguments; no file or database work
		// happens until loadCardsInfo is called.
		fileName = _cardInfoFile;
		// The log directory is written into the static Constants.LOG_FILE_PATH, so it changes for
		// all code that reads that field, not only for this handler.
		Constants.LOG_FILE_PATH = _logFilePath;
		batchNumber = _batchNumber;
		userID = _userID;
		batchDate = _batchDate;
		batchTime = _batchTime;
		mcpDBConn = _mcpDBConn;		
		fcDBConn = _fcDBConn;
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "CardInfoHandler --- Constructor ---"	+ "  LogFilePath ---> " +  
				                         Constants.LOG_FILE_PATH + "<---" + "MCPDBConn---> "+ mcpDBConn +  "<---" + " FastCashDBConn---> "+ fcDBConn + 
				                         "<--- File Name to be Loaded --->" + fileName + "<--- BatchNumber--->" + batchNumber  +  "<--- User ID--->" + userID);

	}
	
	/**
	 * Loads the Card Information after receiving the file of Cards Infomration 
	 *
	 * @return Vector - A collection of result object
	 * @throws LoadInfoExcep - Exception in loading Card Holders Information
	 */
	public Vector loadCardsInfo() throws LoadInfoExcep {
		
		// skipFlag starts true so that the first line read, the header, is not parsed.
		RandomAccessFile infoFile = null;
		boolean skipFlag = true;
		String info = null;
		CardInfoObj infoObj = null;
		// Both helpers get this handler and are created before the try block, so the finally block
		// can still use homeObj to record a failed batch.
		CardInfoHome homeObj = new CardInfoHome(this);
		AssignCardHome assignCard = new AssignCardHome(this, fcDBConn);
		
		StringBuffer remarks = new StringBuffer();
		long unsuccessfulAssign = 0;
		String fileDate = null;
		
		try{					

			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "CardInfoHandler --- loadCardsInfo --- Calling loadNewCardProgFlag --- Passing parameters --- DBConn---> " + mcpDBConn);
		
			// The new-program flag and the valid program list are read once per file, before
			// auto-commit is turned off, and are reused for every card.
			boolean newCardPrgFlag = homeObj.loadNewCardProgFlag(mcpDBConn);
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Loaded New Card Program Parameter Flag -->" + newCardPrgFlag);
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "CardInfoHandler --- loadValidCardProgInfo --- Calling loadNewCardProgFlag --- Passing parameters --- DBConn---> " + mcpDBConn + " Valid Card Program Column Name--->" + Constants.VALID_CARD_PRG_COLUMN_CL);
			
			Vector validCardPrgList = homeObj.loadValidCardProgInfo(mcpDBConn, Constants.VALID_CARD_PRG_COLUMN_CL);
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Loaded Valid Card Programs Information -->" + validCardPrgList.size());
		
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " CardInfoHandler --- loadCardsInfo --- Begin Transaction--- Setting AUTO_COMMIT Flag to FALSE");

			// From here on every write on mcpDBConn belongs to one transaction; leaving
			// auto-commit off also signals to the finally block that the load has not finished.
			mcpDBConn.setAutoCommit(false);
			
			File transFile = new File(fileName);
			
			if(transFile.exists()){

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " File to be Read -->" + fileName);

					infoFile = new RandomAccessFile(fileName, "r");
					info = "";
					
					// The file date is cut from the file name and moved one day back by
					// changeDateFormat; if no date can be cut out, fileDate ends up null and every
					// card is stamped with null.
					String fileDateFormat = Constants.PO_DATE_FORMAT_DOB;				
					String extractedFileDate = extractFileDate(fileName);				
					fileDate = changeDateFormat(fileDateFormat, extractedFileDate, Constants.DATE_FORMAT) ;

				// RandomAccessFile.readLine turns each byte into one char, so multi-byte
				// characters in the file are not decoded as such.
				while( (info = infoFile.readLine()) != null){
				
					lineNumber++;	
					
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Line Number -->" + lineNumber + "<--"
																							+"String Read from the File -->" 
																							+ "[" + info.length() + " characters]" +" Skip Flag---> "+ skipFlag);
				// Errors are handled per line here, so one bad line is recorded and the loop moves
				// on to the next line, up to the error limit.
				try{
				
					// the first line of the file is a header and is skipped
					if (!skipFlag) {
				
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Calling parseCardsInfo --- Passing parameters ---- line " + lineNumber);
				
						infoObj = parseCardsInfo(info);
				
					} else {
						skipFlag = false;
						infoObj = null;
					}
				
					// infoObj is null only for the header line; every later line, even a blank
					// one, yields an object and is passed on to saveCardsInformation.
					if (infoObj != null) {		
					
						// The batch number and file date are stamped onto each record before it is
						// saved, because the parsed line does not carry them.
						infoObj.setBatchNo(String.valueOf(batchNumber));			
		
						infoObj.setFileDate(fileDate);
						
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Getting the assigned Batch Number----> " 
																								+ infoObj.getBatchNo()
																								+"<---File Date Extracted from File Name--->" 
																								+ infoObj.getFileDate());
						
						
						
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Calling saveCardsInformation --- Passing parameters ---- "
																					+ "infoObj---> " + infoObj + " homeObj---> "+ homeObj
																					+ " DBConn---> "+ mcpDBConn + " assignCard---> "+ assignCard
																					+ " newCardPrgFlag---> " + newCardPrgFlag + 
																					" validCardPrgList--->" + validCardPrgList);
						
						saveCardsInformation(infoObj, homeObj, assignCard, newCardPrgFlag, validCardPrgList);
					}
				
				}catch(InvalidInfoExcep inex){
					// A parse failure and a save failure both end in handleErrorCondition. When
					// the error limit is reached, that method throws from inside this catch, the
					// exception leaves the loop, and the outer catch turns it into LoadInfoExcep,
					// so the finally block rolls back the whole file. For example, with a limit of
					// 3, the third bad line aborts every card already loaded.
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Caught Invalid Info Exception --->" + inex);
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "----Calling Handle Error Condition----");
					handleErrorCondition();
					
				}catch(Exception e ){
					// Any other per-line failure, including the StoreValuesExcep thrown by
					// saveCardsInformation, is counted against the same error limit.
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in Processing of Card Information --->" + e);
					handleErrorCondition();
				}				
				}								
			}
			else
				throw new LoadInfoExcep(-1, "Card file not found -->" + fileName);
			
			// lineNumber > 1 means the file had at least one line after the header; if none of
			// those lines were counted as a card, the load is aborted. A file that is empty or
			// holds only a header passes this check and is committed as done with zero cards.
			if(totalCards < 1 && lineNumber > 1) {
				throw new LoadInfoExcep(-1, "Unable to load cards");
			}
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " CardInfoHandler --- loadCardsInfo --- Setting AUTOCOMMIT Flag to TRUE");
			
			// Under JDBC, switching auto-commit back on during a transaction commits it, so this
			// is the commit point for every card in the file. It also stops the finally block from
			// treating the run as failed.
			mcpDBConn.setAutoCommit(true);
			
			// Unsuccessful assignments are derived here rather than counted, e.g. 10 cards found
			// without assignment and 7 assigned gives 3.
			unsuccessfulAssign = calUnsuccessfulAssigns(unAssignedCards, successfulCardsAssign);
			unSucAssigns = unsuccessfulAssign;
			homeObj.buildRemarks(remarks, errorLine.toString(), badCards, newStatusType, missingStatusType, newCardPrograms ,invalidCardPrg, unsuccessfulAssign);

			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " CardInfoHandler --- loadCardsInfo --- Calling method to update batch status");		
			
			 batchStatus = Constants.STATUS_DONE;
			 // The batch is marked done only after the commit, so it runs under auto-commit and
			 // takes effect on its own.
			 homeObj.updateBatchInfo(mcpDBConn, batchNumber, badCards, totalCards, instCards, updateCards, Constants.STATUS_DONE, remarks.toString()); 
			
			 
			
		}catch(Exception e){
			// Every failure, including the missing-file and no-cards cases thrown inside this try,
			// is wrapped again as LoadInfoExcep.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in Loading Transaction Information --->" + e);
			// totalCards is zeroed before the finally block runs, so both the failed-batch record
			// and the report show 0 cards for a failed load.
			totalCards = 0;
			throw new LoadInfoExcep(e);
			
		}finally{
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Batch Number -->" + batchNumber);
			
			try{
				 // Closing errors are ignored so they cannot hide the outcome of the load.
				 if(infoFile != null) infoFile.close();
			}catch(Exception ex){}
			
			try{
				// auto commit still off means the load did not complete: roll back and mark the batch as failed
				if(mcpDBConn != null && !mcpDBConn.getAutoCommit()){					
					// The rollback discards every card written in this run. Auto-commit is then
					// restored before the batch is marked failed, so that status update is
					// committed on its own and is not undone with the cards.
					mcpDBConn.rollback();
					mcpDBConn.setAutoCommit(true);
					
					unsuccessfulAssign = calUnsuccessfulAssigns(unAssignedCards, successfulCardsAssign);
					unSucAssigns = unsuccessfulAssign;
					
					homeObj.buildRemarks(remarks, errorLine.toString(), badCards, newStatusType, missingStatusType, newCardPrograms ,invalidCardPrg, unsuccessfulAssign);
					
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " CardInfoHandler --- loadCardsInfo --- Calling method to update batch status");
					
					batchStatus = Constants.STATUS_FAILED;
					try{
						 homeObj.updateBatchInfo(mcpDBConn, batchNumber, badCards, totalCards, instCards, updateCards, Constants.STATUS_FAILED, remarks.toString()); 
					}catch(SaveInfoExcep ex1){
						// A failure to record the failed status is only logged, so the original
						// exception still reaches the caller.
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " CardInfoHandler --- loadCardsInfo --- Exception in Update Batch status method-->" + ex1);
					}
				}
			}catch(Exception ex){
				// Problems on the connection during cleanup are logged and do not replace the
				// exception already in flight.
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " CardInfoHandler --- loadCardsInfo --- Exception in Finally Block -- Connection problem -->" + ex);
			}
			
			// The report is built on both paths from the counters as they stand after cleanup, but
			// on failure the method throws and the report is kept only in resultVec.
			resultVec = buildResultObject();
		}
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Final Batch Number -->" + batchNumber + "<---- Total cards -->" + totalCards);
		
		return resultVec;
	}
	
	/**
	 * Validates the provided Card Program ID with available list of Programs 
	 *
	 *  @param cardPrgID - Card Program Identifier
	 *  @param validCardPrgList - Collection of Available lists of Card Programs
	 *  @return boolean - true if the list is not empty and does not contain the Card Program ID
	 */
	
	public boolean checkInValidProgInformation(String cardPrgID, Vector validCardPrgList){
		
		// Returns true only when the list has entries and none of them matches the trimmed program
		// ID, ignoring case. For example, with the list ["P1","P2"], " p2 " matches "P2" and gives
		// false. An empty list gives false, so every program is accepted. A null ID or a null list
		// throws inside the try, which is caught, so the method falls through to false.
		boolean flag = false;
		
		try{ 
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Method for checking the Invalid Card Program Information "+
					                       "ID-->" + cardPrgID + "<-- Valid List Size --->" + validCardPrgList.size());
			
			if(validCardPrgList.size() > 0){				
				for(int i=0; i<validCardPrgList.size(); i++){
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Passed Card Prog ID -->" + cardPrgID
                                                     + "<--- Valid value got -->" + validCardPrgList.elementAt(i));					
					
					// Only the passed ID is trimmed; each list entry is compared through
					// toString() as it stands.
					if(validCardPrgList.elementAt(i).toString().equalsIgnoreCase(cardPrgID.trim())){
						return false;
					}
				}
				return true;
			}
		}catch(Exception e){
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in checking InValid Card Information -->" + e);
		}	

	return flag;	
	}
	
	/**
	 * Saves the Card Holders information in the database and assigns the card
	 *
	 * @param infoObj -  Passed Object to be saved
	 * @param newCardPrgFlag - Flag indicating processing of new Cards for unknow Card Programs
	 * @param validCardPrgList -  Collection of available Card Programs
	 * @throws StoreValuesExcep - Exception in storing values 
	 */
	private void saveCardsInformation(CardInfoObj infoObj, CardInfoHome homeObj, AssignCardHome assignCard, boolean newCardPrgFlag, Vector validCardPrgList) throws StoreValuesExcep {
	
		// Runs the per-card decisions in order: reject the card if its program is invalid, store
		// it, then count it as already assigned or route it to one of two assignment paths. Any
		// exception is wrapped as StoreValuesExcep so that loadCardsInfo counts the line as bad.
		try{					
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n CardInfoHandler ----" +
					" saveCardsInformation --- Information to be parsed -->" + infoObj+"<--newCardPrgFlag->"+
					newCardPrgFlag+"<-- Valid card Program List -->"+validCardPrgList.size());
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n Simple infoObj.getPan() -->" + maskValue(infoObj.getPan())+"<--->");
			
			// The trim calls in these log lines need PAN, batch number and account number to be
			// non-null; parseCardsInfo ensures this for PAN and account only on non-blank lines.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getPan() -->" + maskValue(infoObj.getPan().trim())+"<--->");			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getBatchNumber() -->" + infoObj.getBatchNo().trim()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getAccountNum() -->" + maskValue(infoObj.getAccountNum().trim())+"<--->");			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getBillingCity() -->" + infoObj.getBillingCity()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getBillingState() -->" + infoObj.getBillingState()+"<--->");			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getBillingStreet1() -->" + infoObj.getBillingStreet1()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getBillingStreet2() -->" + infoObj.getBillingStreet2()+"<--->");			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getBillingZip() -->" + infoObj.getBillingZip()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getCardStatus() -->" + infoObj.getCardStatus()+"<--->");			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getDateActivated() -->" + infoObj.getDateActivated()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getDateClosed() -->" + infoObj.getDateClosed()+"<--->");			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getDateIssued() -->" + infoObj.getDateIssued()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getDateRegistered() -->" + infoObj.getDateRegistered()+"<--->");			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getDob() -->" + maskValue(infoObj.getDob())+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getEmail() -->" + infoObj.getEmail()+"<--->");			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getEmployerID() -->" + infoObj.getEmployerID()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getExpDate() -->" + infoObj.getExpDate()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getInstProgID() -->" + infoObj.getInstProgID()+"<--->");			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getInstProgName() -->" + infoObj.getInstProgName()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getMailCity() -->" + infoObj.getMailCity()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getMailState() -->" + infoObj.getMailState()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getMailStreet1() -->" + infoObj.getMailStreet1()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getMailStreet2() -->" + infoObj.getMailStreet2()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getMailZip() -->" + infoObj.getMailZip()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getMemberID() -->" + infoObj.getMemberID()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getName() -->" + infoObj.getName()+"<--->");					
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getPan() -->" + maskValue(infoObj.getPan())+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getPromoCode() -->" + infoObj.getPromoCode()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getSex() -->" + infoObj.getSex()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getSponsorDob() -->" + maskValue(infoObj.getSponsorDob())+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getSponsorMailCity() -->" + infoObj.getSponsorMailCity()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getSponsorMailState() -->" + infoObj.getSponsorMailState()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getSponsorMailStreet1() -->" + infoObj.getSponsorMailStreet1()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getSponsorMailStreet2() -->" + infoObj.getSponsorMailStreet2()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getSponsorMailZip() -->" + infoObj.getSponsorMailZip()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getSponsorName() -->" + infoObj.getSponsorName()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getSponsorPhone() -->" + infoObj.getSponsorPhone()+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getSponsorSsn() -->" + maskValue(infoObj.getSponsorSsn())+"<--->");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "\n infoObj.getSsn() -->" + maskValue(infoObj.getSsn())+"<--->");
				
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Calling method for checkInValidProgInformation --  parameters passed --- CardProgramID--->" +infoObj.getInstProgID() + " validCardProgramList--->"+ validCardPrgList.size());
			
			// A card whose program fails the check is counted in invalidCardPrg and is not stored
			// at all.
			if(checkInValidProgInformation(infoObj.getInstProgID(), validCardPrgList)){
	
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " InValid Card Program ");
				
				invalidCardPrg++;
			
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " InValid Card Program Counter--->" + invalidCardPrg +
																					     "<---Invalid Card Program ID-->" + infoObj.getInstProgID());
				
				// Returning here still counts the line in totalCards, since parseCardsInfo already
				// counted it.
				return;
			}
		
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Storing the Cards Information in the database" +
					                        " --- Arguments passed --- InfoObj---> " + infoObj + 
					                        " mcpDbConn---> "+ mcpDBConn + " newCardPrgFlag--->" + newCardPrgFlag);		
			
			// Only when storeCardsInfo reports true is the card checked for an existing
			// assignment; when it returns false, nothing is counted here.
			if(homeObj.storeCardsInfo(infoObj, mcpDBConn, newCardPrgFlag)){
				
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Checking Card Assignment Information --->" );
				
				if( !homeObj.checkAssignedCard(infoObj.getPan(),mcpDBConn)){

					unAssignedCards++;
					
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Card Assignment Infomration Not Exist for"+
							                                        " this card --- Total Unassigned Cards Counter--->" + unAssignedCards);
					
					// A non-blank employer ID means the assignment is linked from the card record
					// itself; otherwise the assignment goes through AssignCardHome on the second
					// connection.
					if(infoObj.getEmployerID() != null && infoObj.getEmployerID().trim().length() > 0){
						
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Insert Card Information "+
								"Condition Assign New Cards -->" + maskValue(infoObj.getPan()) );
						
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " checking Employer Id Information  -->" + infoObj.getEmployerID() );
						
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Doing Card Assignment for card no -->" + maskValue(infoObj.getPan()));
						
						homeObj.linkCardAssignmentInfo(mcpDBConn, infoObj);
						
					}else{
						
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Assigning the card stake holder information from FastCash --- Fast Cash DB connection --->" + fcDBConn);
					
						fcAssignedCards++;
						
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Total card with Employer id null, Employer ID to be "+
                                                        "fetched form FASTCASH---->" + fcAssignedCards);	
					    
						// The external assignment runs only if the second connection exists and
						// both database checks on mcpDBConn allow it; each of the three refusals
						// adds one to fcNoAccess.
						if(fcDBConn != null){
							
							if(homeObj.checkUseFCFlag(mcpDBConn)){
								
								if(homeObj.checkExtCardAssignment(mcpDBConn)){
									
									// The PAN is trimmed before it is passed to the assignment
									// step.
									assignCard.assignCards(infoObj.getPan().trim(), mcpDBConn);
								
								}else{									
									CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), " Use of External Card Assignment is not allowed");
									
									fcNoAccess++;
									
									CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), " Total Cards with FastCash "+
                                                                     "Access problem--->" + fcNoAccess );
								}							
							}else{								
								CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), " Use of FastCash DB Connection is not allowed");
								
								fcNoAccess++;
								
								CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), " Total Cards with FastCash Access"+
                                                                 " problem--->" + fcNoAccess );
							}
								
						}else{
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), " FastCash DB Connection is not available");
							fcNoAccess++;
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), " Total Cards with FastCash Access problem--->" + fcNoAccess );
						}
					}
				
				}else{
					// A card that already has an assignment is only counted and is left unchanged.
					alreadyAssignedCards++;
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Card Already Assigned --- Already Assigned Counter--->" + alreadyAssignedCards);
				}
			}
	
		}catch(Exception e){	
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception in Saving Cards Information --->" + e);
			throw new StoreValuesExcep(-1, "Exception in saving Card Information ->" + e);
		}	
	}
	
	/**
	 * Handles the error occured during the parsing operations.
	 * 
	 */
	public void handleErrorCondition() throws InvalidInfoExcep {
		
		// Counts the bad line and adds its number to errorLine, without a leading comma for the
		// first entry. It throws once badLines reaches Constants.RAW_DATA_FILE_NO_OF_ERRORS;
		// because loadCardsInfo calls it from inside its catch blocks, that exception aborts the
		// whole file.
		badLines++;		
		
		if (errorLine.toString().trim().length() < 1) {
			errorLine.append(lineNumber);
		} else {
			errorLine.append("," + lineNumber);
		}
	
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Error Condition Bad Lines -->" + badLines +		
																				 "<--- lineNumber --->" + lineNumber );	
		if(badLines >= Constants.RAW_DATA_FILE_NO_OF_ERRORS) {
			throw new InvalidInfoExcep(-1, "Maximum  Number Of Errors Limit Reached");
		}					
	}
	
	/**
	 * Parses the provided string information and populates the data to Card Information Bean
	 * 
	 * @param info -  Information string to be parsed 
	 * @return CardInfoObj - Card Information Object
	 * @throws InvalidInfoExcep - Invalid Information Faced
	 */
	private CardInfoObj parseCardsInfo(String info) throws InvalidInfoExcep {
		
		// Maps a tab-separated line to up to 37 fields by position, using the tab tokens
		// themselves to detect empty fields. It rejects a non-blank line that lacks PAN, account
		// number or card status, and counts each accepted non-blank line in totalCards. Any
		// failure, including its own rejection, is rethrown as InvalidInfoExcep.
		CardInfoObj infoObj = null;
		StringTokenizer st = null;
		String value = null;		
		
		try{						
		
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Information to be parsed --> [" + info.length() + " characters]");		

			// With returnDelims set to true, each tab comes back as a token of its own, which is
			// what lets the loop tell an empty field from a separator.
			st = new StringTokenizer(info, "\t", true);			
			
			int tokenNumber = 1;
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Total Tokens: "+ st.countTokens());
			
			// a tab directly after another tab marks an empty field and advances the field number
			boolean incrementCounter = true;	
			
			infoObj = new CardInfoObj();

			// Trace for "A\t\tC": "A" fills field 1 and blocks the count, the first tab only
			// unblocks it, the second tab advances to field 3, and "C" fills field 3. A tab at the
			// very start of a line advances straight to field 2.
			while(st.hasMoreTokens()){
				
				value = st.nextToken();

				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Token # " + tokenNumber + " Value---> " + (isSensitiveField(tokenNumber) && !value.equals("\t") ? maskValue(value) : value));
			
				// A token made only of spaces is ignored entirely: it neither fills a field nor
				// affects the count. A field holding only spaces is therefore treated as empty.
				if(value != null && (value.trim().length() > 0 || value.equalsIgnoreCase("\t"))){	
																								
					if(!value.equalsIgnoreCase("\t")){
						
						// Each field is trimmed and passed through filterSpecialCharacters before
						// it is set. Fields past position 37 are ignored, although tokenNumber
						// keeps growing.
						if(tokenNumber == 1){
							infoObj.setName(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 2){
							infoObj.setSex(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 3){
							infoObj.setDob(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 4){
							infoObj.setDateRegistered(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 5){
							infoObj.setEmail(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 6){
							infoObj.setMailStreet1(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 7){
							infoObj.setMailStreet2(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 8){
							infoObj.setMailCity(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 9){
							infoObj.setMailState(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 10){
							infoObj.setMailZip(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 11){
							infoObj.setPan(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 12){
							infoObj.setExpDate(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 13){
							infoObj.setDateIssued(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 14){
							infoObj.setDateActivated(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 15){
							infoObj.setDateClosed(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 16){
							infoObj.setCardStatus(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 17){
							infoObj.setBillingStreet1(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 18){
							infoObj.setBillingStreet2(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 19){
							infoObj.setBillingCity(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 20){
							infoObj.setBillingState(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 21){
							infoObj.setBillingZip(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 22){
							infoObj.setMemberID(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 23){
							infoObj.setSsn(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 24){
							infoObj.setInstProgID(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 25){
							infoObj.setInstProgName(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 26){
							infoObj.setAccountNum(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 27){
							infoObj.setPromoCode(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 28){
							infoObj.setEmployerID(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 29){
							infoObj.setSponsorName(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 30){
							infoObj.setSponsorMailStreet1(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 31){
							infoObj.setSponsorMailStreet2(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 32){
							infoObj.setSponsorMailCity(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 33){
							infoObj.setSponsorMailState(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 34){
							infoObj.setSponsorMailZip(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 35){
							infoObj.setSponsorPhone(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 36){
							infoObj.setSponsorSsn(CommonUtilities.filterSpecialCharacters(value.trim()));
						}else if(tokenNumber == 37){
							infoObj.setSponsorDob(CommonUtilities.filterSpecialCharacters(value.trim()));
						}
						
						tokenNumber++;
						// Blocking the count here keeps the tab that ends this field from also
						// counting as an empty field.
						incrementCounter = false;
					}else{					
						if(incrementCounter){
							tokenNumber++;
						} else{
							incrementCounter = true;
						}
					}																					
				}else {					
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "  Space Conidtion :)");
				}
			}
			
		// The check relies on the getters returning null for fields never set. A blank line skips
		// the check and returns an object with no fields filled in.
		if(!(infoObj.getPan() != null && 				
			 infoObj.getAccountNum() != null && 
			 infoObj.getCardStatus() != null) && info.trim().length() > 0){
					
			throw new InvalidInfoExcep(-1, "PAN, Account Number or Card Status, Mandatory Values are missing ");
		
		}
		
		// Only non-blank lines are counted as cards, so totalCards includes cards that are later
		// rejected for an invalid program or fail to save.
		if(info.trim().length() > 0){
			totalCards++;
		}
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Total Cards -->" + totalCards);		
			
		}catch(Exception e){
			// Rewrapping keeps the method's single exception type, so loadCardsInfo can tell parse
			// failures from other errors.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in Parse Card Information --->" + e);
			throw new InvalidInfoExcep(-1, "Invalid Card Information faced while parsing -->" + e );			
		}
		
		return infoObj;		
	}

	/**
	 * Builds the collection of result object.
	 *
	 * @return Vector - Collection of result object
	 */
	private Vector buildResultObject() {		
		// Builds eight report strings in a fixed order: batch details, card totals, blank employer
		// ID totals, totals for employer IDs starting with 'M', totals for card numbers used as
		// employer ID, status totals, program totals and line totals. Callers that read the vector
		// by position depend on this order.
		Vector result = new Vector();
		
		StringBuffer batchInfo = new StringBuffer();
		StringBuffer cardGenInfo = new StringBuffer();
		StringBuffer fcCardInfo = new StringBuffer();
		StringBuffer mCardInfo = new StringBuffer();
		StringBuffer cCardInfo = new StringBuffer();
		StringBuffer cardStatusInfo = new StringBuffer();
		StringBuffer cardPrgInfo = new StringBuffer();
		StringBuffer lineInfo = new StringBuffer();
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " CardInfoHandler ---- In buildResultObject Method ---- ");
		
		batchInfo.append("Batch No-->" + batchNumber);
		batchInfo.append("\n\nBatch Date-->" + batchDate);
		batchInfo.append("\n\nBatch Time-->" + batchTime);
		batchInfo.append("\n\nBatch Status-->" + batchStatus);
		batchInfo.append("\n\nFile Name-->" + fileName);
		batchInfo.append("\n\nUser ID-->" + userID);
		
		result.add(batchInfo.toString());
		
		cardGenInfo.append("\n\nTotal Cards in file-->" + totalCards);
		cardGenInfo.append("\n\nTotal Updated Cards-->" + updateCards);
		cardGenInfo.append("\n\nTotal Inserted Cards-->" + instCards);
		cardGenInfo.append("\n\nTotal Bad Cards(Cards with Card Program Not Defined)-->" + badCards);
		cardGenInfo.append("\n\nTotal Cards already Assigned-->" + alreadyAssignedCards);
		cardGenInfo.append("\n\nTotal Cards for Assignment-->" + unAssignedCards);
		cardGenInfo.append("\n\nTotal Successful Card Assignments-->" + successfulCardsAssign);
		cardGenInfo.append("\n\nTotal Unsuccessful Card Assignments-->" + unSucAssigns);
		
		result.add(cardGenInfo.toString());
		
		
		fcCardInfo.append("\n\nTotal Cards with 'NULL' Employer ID(Go to FastCash)-->" + fcAssignedCards);
		fcCardInfo.append("\n\nTotal Cards with No Merchant found from FastCash-->" + fcNoMerchantInfo);
		fcCardInfo.append("\n\nTotal Cards with No Sale Node found for merchant fetched from FastCash-->" + fcNoSaleNodeFound);
		fcCardInfo.append("\n\nTotal Cards with FastCash Connection not available/No FastCash Access/No External Card Assignment Allowed-->" + fcNoAccess);
		
		result.add(fcCardInfo.toString());
		

		mCardInfo.append("\n\nTotal Cards with Employer ID Starting with 'M'-->" + mAssignedCards);
		mCardInfo.append("\n\nTotal Cards with No Sale Node found for Employer ID Starting with 'M'-->" + mNoSaleNodeFound);

		result.add(mCardInfo.toString());
		
		
		cCardInfo.append("\n\nTotal Cards with Card Number as Employer ID-->" + cAssignedCards);
		cCardInfo.append("\n\nTotal Cards with no Stake Holder/Sale Node number found for card specified as Employer ID-->" + cNoInfoFound);
		cCardInfo.append("\n\nTotal Cards with No Sale Node defined for card specified as Employer ID-->" + cNoSaleNodeFound);

		result.add(cCardInfo.toString());
		
		cardStatusInfo.append("\n\nTotal Cards with New Status Information-->" + newStatusType);
		cardStatusInfo.append("\n\nTotal Cards with Missing Status Information-->" + missingStatusType);
		
		result.add(cardStatusInfo.toString());

		cardPrgInfo.append("\n\nTotal Cards with New Card Program-->" + newCardPrograms);
		cardPrgInfo.append("\n\nTotal Cards with Invalid Card Program-->" + invalidCardPrg);

		result.add(cardPrgInfo.toString());	
		
		// One is taken off for the header; for example, 101 lines read reports 100 card lines. An
		// empty file reports -1.
		lineInfo.append("\n\nTotal Card Lines in File-->" + (lineNumber-1));
		lineInfo.append("\n\nTotal Cards with Bad Lines-->" + badLines);
		
		// errorLine is empty when no line failed, so NONE is printed instead of an empty list.
		if(errorLine.toString().trim().length() > 0){
			lineInfo.append("\n\nError Line Numbers-->" + errorLine.toString());
		}else{
			lineInfo.append("\n\nError Line Numbers-->NONE");
		}
		
		result.add(lineInfo.toString());
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " In buildResultObject Method ---> " + result.size());
		
		return result;
	}	
	
	/**
	 * Retrieves the number of unsuccessful assignments based on the counters passed
	 * 
	 * @param totalUnassignments -  Total unassigned cards
	 *@param successfulAssigns - Successfully assigned cards
	 *@return  long - Long value of unsuccessful assignments
	 */
	private long calUnsuccessfulAssigns(long totalUnassignments, long successfulAssigns){
	
		// Plain subtraction of the two counters; the result is negative if the successful count is
		// larger than the total of unassigned cards.
		long unSucAssign = 0;
	
		try{
	
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " In calUnsuccessfulAssigns Method ---> " 
	                                        +"Total Uassigned Cards-->"+totalUnassignments+
	        	                            "<---Successful Assigns-->"+ successfulAssigns);
	    
			unSucAssign = totalUnassignments - successfulAssigns;
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " In calUnsuccessfulAssigns Method ---> " +
	                						"Total Unsuccessful Assignments--->" + unSucAssign);
	    }catch(Exception ex){
	    	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
	                                        " In calUnsuccessfulAssigns Method ---> "+ 
	                                        "Exception in getting Total Unsuccessful Assignments--->"+ ex);
	    }	
	
		return unSucAssign;
	}

	/**
	 * Extracts the date part of the file name lying between the batch file prefix and postfix
	 * 
	 * @param filePath - Path of the batch file
	 * @return String - Extracted date, or null if not found
	 */
	private String extractFileDate(String filePath){
		
		// Returns the text between the first occurrence of the prefix and the first occurrence of
		// the postfix in the whole path. As an illustration, with a prefix of "X_" and a postfix
		// of ".txt", "/in/X_0621.txt" gives "0621".
		String fileDate = null;		
		int strtIndx = -1;
		int endIndx = -1;
		
		try{
	
		  CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), " Mehtod for extracting file Date ---- File path--->"+
		                                                                           filePath);
		
		  CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), " Mehtod for extracting file Date ---- "+
		                                                                           "Finding index of ["+ Constants.CARD_BTCH_FILE_PREFIX+"]"
		                                                                           + " in provided file path");
	
		  strtIndx = filePath.indexOf(Constants.CARD_BTCH_FILE_PREFIX);
	   
		  CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), " Mehtod for extracting file Date ---- "+
		                                                                           "Index found -->" + strtIndx);
	
		  CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), " Mehtod for extracting file Date ---- "+
		                                                                           "Finding index of ["+ Constants.CARD_BTCH_FILE_POSTFIX+"] "+
		                                                                           "in provided file path");
	
		  endIndx = filePath.indexOf(Constants.CARD_BTCH_FILE_POSTFIX);
		  
		  CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), " Mehtod for extracting file Date ---- "+
		                                                                           "Index found--->"+endIndx);
	  
		  // Both indexes must be greater than zero, so a path that starts with the prefix yields
		  // null. A postfix found before the prefix makes substring throw; that is caught and also
		  // gives null.
		  if(strtIndx > 0 && endIndx > 0){	  
			  fileDate = filePath.substring(strtIndx + Constants.CARD_BTCH_FILE_PREFIX.length(),endIndx);	  
			 
			  CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), " Mehtod for extracting file Date ---- "+
			                                                                           "Required File Date extracted--->"+ endIndx); 
		  }
		}catch(Exception ex){
		  CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), " Exception in extracting file Date --->"+ex);
		}

		return fileDate;
	}

	/**
	 * Converts the Date into specified format, moving it one day back
	 * 
	 * @param srcDate - Source Date String
	 * @param srcFormat - Source format of the Date String 
	 * @param finalFormat -  Required Final Date String Format
	 * 
	 * @return String
	 */
	private String changeDateFormat(String srcFormat, String srcDate, String finalFormat){
		
		// Parses srcDate with srcFormat, moves it one calendar day back and formats it with
		// finalFormat. GregorianCalendar carries the change across month and year ends, so the
		// first day of a month becomes the last day of the previous month. If parsing fails,
		// including for a null srcDate, the input is returned unchanged.
		String newDate = srcDate;		
		SimpleDateFormat sdf = null;
		GregorianCalendar calcDate = null;
		
		try{
	
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Mehtod for converting Date Format --- Original Date -->"+
					                                                                 srcDate + "<---Src Format-->"+ srcFormat +
					                                                                 "<---Final Format--->"+ finalFormat);
	
			sdf = new SimpleDateFormat(srcFormat);
			
			calcDate = new GregorianCalendar();
			
			calcDate.setTime(sdf.parse(srcDate));
			
			calcDate.add(Calendar.DAY_OF_MONTH, -1) ;
			
			sdf = new SimpleDateFormat(finalFormat);
			
			newDate = sdf.format(calcDate.getTime());

			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Final Date -->"+ newDate);
		}catch(Exception e){	
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in converting Date Format--->" + e);
		}
	
		return newDate;
	}

	/**
	 * Masks a cardholder value for logging, leaving at most the last four characters visible
	 * 
	 * @param value - Value to be masked
	 * @return String - Masked value
	 */
	private static String maskValue(String value){
		// Values longer than 10 characters keep their last four characters visible; shorter ones
		// are fully starred. For example, a 16-character PAN becomes 12 stars followed by its last
		// four characters, and a 9-character value becomes 9 stars. Null stays null.
		if(value == null){
			return null;
		}
		int visible = value.length() > 10 ? 4 : 0;
		StringBuffer masked = new StringBuffer();
		for(int i = 0; i < value.length() - visible; i++){
			masked.append('*');
		}
		masked.append(value.substring(value.length() - visible));
		return masked.toString();
	}

	/**
	 * Tells whether the field at the given position holds DOB, PAN, SSN or account number data
	 * 
	 * @param tokenNumber - Field position in the line
	 * @return boolean
	 */
	private static boolean isSensitiveField(int tokenNumber){
		// The positions match the setters in parseCardsInfo: 3 DOB, 11 PAN, 23 SSN, 26 account
		// number, 36 sponsor SSN and 37 sponsor DOB.
		return tokenNumber == 3 || tokenNumber == 11 || tokenNumber == 23 || tokenNumber == 26
				|| tokenNumber == 36 || tokenNumber == 37;
	}

    /**
     * Manual run: opens both database connections through the JDBC driver, loads a single file as
     * a fixed sample batch and prints the report vector. A connection error is only printed, so
     * the handler may receive a null connection; a load failure ends the process with exit status
     * 1.
     */
    public static void main(String[] args){
	
	
	Connection mcpDBConn = null;
	Connection fcDBConn = null;
	
	try{
		Class.forName("com.informix.jdbc.IfxDriver");
	
	    // The connection URL can be set through the chauth.db.url system property; the value in
	    // the code is used only when that property is missing.
	    mcpDBConn = DriverManager.getConnection(System.getProperty("chauth.db.url", "jdbc:informix-sqli://192.168.0.226:9001/tcp:informixserver=ids_net_mcp10;database=cards;"),
						"mcp", "<DB_PASSWORD>"); 
		
	}catch(SQLException sqle){
		System.out.println("Exception in Connection " + sqle);
	}catch(ClassNotFoundException cnfe){
		System.out.println("Exception in Connection " + cnfe);
	}	
	
	try{
		Class.forName("com.informix.jdbc.IfxDriver");
	
	    fcDBConn = DriverManager.getConnection(System.getProperty("chauth.db.url", "jdbc:informix-sqli://192.168.0.41:1537:informixserver=ids_net_tsi;database=fastcash"),
						"root", "<DB_PASSWORD>");	
		
	}catch(SQLException sqle){
		System.out.println("Exception in Connection " + sqle);
	}catch(ClassNotFoundException cnfe){
		System.out.println("Exception in Connection " + cnfe);
	}
	
	long batNum = 444;
	String batDate = "2005-06-23";
	String batTime = "20:44:32";
	
	CardInfoHandler handler = null;
	
	handler = new CardInfoHandler("D:\\cardholder\\CardHolder\\Unzip\\CardHolderExtract11212005.txt", "D:\\UserDATA\\Backup\\CHAuthService-bck\\Logs" , "root",batDate,batTime, batNum, mcpDBConn, fcDBConn);

	try{		
		// Printing the vector prints its eight report strings through Vector.toString.
		System.out.println(handler.loadCardsInfo());
		
	}catch(LoadInfoExcep excep){
		System.out.println("Exception in Loading " + excep);
		System.exit(1);
	}	
		
    }	

}//Class End
