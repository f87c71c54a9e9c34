package com.i2c.chauth.jobs;

import com.i2c.api.hsm.HSMResponse;
import com.i2c.chauth.dao.BatchDAO;
import com.i2c.chauth.exceptions.ProcessValuesExcep;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;
import com.i2c.chauth.vo.CardGenBatchInfo;
import com.i2c.chauth.vo.CardGenerateInfoObj;
import com.i2c.chauth.vo.CardInfoObj;
import com.i2c.service.hsm.HSMService;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

/**
 * Builds card numbers from a program's prefix, length and check digit option, then saves each card
 * with its expiry, PIN offset and access code. While createCards runs, progress is kept in
 * startTime, remainingTime and percentProd.
 */
public class CardGenerator {
	private long startTime;
	private String remainingTime="";
	private int percentProd;
	private HSMService hsmService=null;

	
	/*
	 *  constructors
	 */
	public CardGenerator()
	{		
	}
	
	public CardGenerator(String path)
	{
		this();
		// Writes to static Constants, so the log path applies to every CardGenerator and every
		// logger user in the process, not just this instance.
		Constants.LOG_FILE_PATH = path;
	}
	
	public CardGenerator(String path,int debugLevel,int size)
	{
		this();
		Constants.LOG_FILE_PATH = path;
		Constants.LOG_DEBUG_LEVEL = debugLevel;
		Constants.LOG_FILE_SIZE = size;
	}
	
	/*
	 * End Constructor
	 */
	
	//get Batch number inserted newly
	public String getBatchNo(Connection con)
	{
		String batchNo=null;
		// The value comes from the session of con, so this must run on the same connection right
		// after the insert. Returns null when no row comes back or on any exception; rs is closed
		// along with stmt.
		String query = "select lastval()";
		try(Statement stmt = con.createStatement())
		{
			ResultSet rs =stmt.executeQuery(query);
			if(rs.next())
			{
				batchNo = rs.getString(1);
			}
		}
		catch(Exception exp)
		{
			exp.printStackTrace();
		}
		return batchNo;
	}
	
	/**
	 * Generates the cards described by the information received from the GUI,
	 * without any contact information.
	 * 
	 * @param generateInfoObj object containing Information Card program Type of Card Card Length Totals Cards
	 * 						  to generate etc. passed from GUI
	 * @return CardGenBatchInfo start and end card numbers and the number of cards generated
	 * @throws Exception 
	 */	
	public CardGenBatchInfo generateCards(Connection con,CardGenerateInfoObj generateInfoObj,
										  boolean handleAutoCommit) throws Exception
	{
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
		" Time before callling -->"+CommonUtilities.getCurrentFormatDateTime(Constants.DATE_TIME_FORMAT));
		
		// Delegates with no contact information; returns null when the card program cannot be
		// loaded.
		CardGenBatchInfo cardGenBatInfo = 	generateCards(con,generateInfoObj,null,handleAutoCommit);
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
		" Time After callling -->"+CommonUtilities.getCurrentFormatDateTime(Constants.DATE_TIME_FORMAT));
		
		return cardGenBatInfo;
	}
	/**
	 * Loads the card program information, adds the contact information and generates the cards.
	 * 
	 * @param con					  Connection Object for Database
	 * @param generateInfoObj object containing Information Card program Type of Card Card Length Totals Cards
	 * 						  to generate etc. passed from GUI
	 * @param contactInfo     Objects containing the information about the contact information passed from the GUI
	 * @return CardGenBatchInfo start and end card numbers and the number of cards generated,
	 * 						  null if the card program could not be loaded
	 * @throws Exception 
	 */	
	public CardGenBatchInfo generateCards(Connection con,CardGenerateInfoObj generateInfoObj,CardInfoObj contactInfo,boolean handleAutoCommit) throws Exception
	{
		CardInfoObj cardObj=null;
		CardGenBatchInfo batchInfo=null;
		try
		{	
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Method for  processGenerateCard -->"+generateInfoObj+"<--- handleAutoCommit --->"+handleAutoCommit);
			// load information of card program and other information saved in 
			// other table for processing the data
			cardObj = loadCardProgramInfo(generateInfoObj,con);
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Object return by the Loading Card Program Information -->"+cardObj);
			// add contact information to the exsiting objects (information added from the GUI) 
			if(contactInfo!=null && cardObj!=null)
			{
				// Contact fields are copied before createCards because the PIN and access code
				// steps read the SSN and phone numbers from cardObj.
				cardObj.setSsnNIDNo(contactInfo.getSsnNIDNo());
				cardObj.setHomePhone(contactInfo.getHomePhone());
				cardObj.setWorkPhone(contactInfo.getWorkPhone());
			}
						
			// process the retieved information and generated card values.
			if(cardObj!=null)
			{
		
				batchInfo = createCards(generateInfoObj,cardObj,con);
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
				" No Of Cards Generated -->"+batchInfo.getCardsGenerated());
									
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
				" Cards Generated Successfully....");
			}		
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
			" Exception in  process GenerateCard -->"+e);
			throw e;
		}						
	return batchInfo;	
	}
	
	/**
	 * This will load all the card program information
	 * depending on the Card Program Id
	 * @param infoObj object that contains the card information
	 * @param dbConn Database Connection Object
	 * @return CardInfoObj object contains the information Card program information filled 
	 * 						from the database
	 */
	public CardInfoObj loadCardProgramInfo(CardGenerateInfoObj infoObj,Connection dbConn)
	{
		StringBuffer query = new StringBuffer();
		CardInfoObj cardObj=null;
		Statement smt=null;
		ResultSet rs=null;
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
		" In the method for loading the Card Program Information ---->"+infoObj.getCardProgram());
		
		
		try
		{
			// Columns are read by position in the setters below, so adding or moving a column
			// shifts every later index. expiration_months appears at 9 and 29, and calc_avs_flag
			// at 5 and 36, each read into two setters. The left joins give null block range and
			// CVK index when no rows exist. With several block_card_nos rows, only the first row
			// returned is used.
			query.append(" select a.stake_holder_id,a.atm_of_withd_limit,a.atm_ol_withd_limit");
			query.append(" ,a.branch_FIID,a.calc_avs_flag,a.card_style,a.cr_of_withd_limit");
			query.append(" ,a.cr_ol_withd_limit,a.expiration_months,a.fraud_info_flag,c.logical_network");
			query.append(" ,a.max_deposit_limit,a.max_load_amount,a.max_members,a.max_trans_amount");
			query.append(" ,a.min_load_amount ,a.min_trans_amount,a.pin_length,a.pin_mailer_flag,a.pos_of_withd_limit,a.pos_ol_withd_limit");
			query.append(" ,a.reissue_months");
			query.append(" ,b.card_no_from,b.card_no_to,a.card_start_nos,a.card_no_length,a.is_check_digit,a.card_type,a.expiration_months,a.atm_day_depst_lmt ");
			query.append(" ,a.gen_access_code,a.gen_pin,a.do_ch_auth_on_bat,a.apply_ccv,a.apply_ofac,a.calc_avs_flag,k.cvk_hsm_index,a.card_bin ");
			query.append(" from card_programs a left join block_card_nos b on a.card_prg_id = b.card_prg_id left join card_prog_keys k on k.card_prg_id = a.card_prg_id, iso_switches c ");
			query.append(" where a.card_prg_id = ?");
			query.append(" and a.switch_id = c.switch_id");
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Query for loading the Card Program Information ---->\n"+query);
			
			PreparedStatement pstmt = dbConn.prepareStatement(query.toString());
			pstmt.setString(1, infoObj.getCardProgram());
			// Kept in smt so that the finally block closes it.
			smt=pstmt;
			rs = pstmt.executeQuery();
			if(rs.next())
			{
				cardObj = new CardInfoObj();
				if(rs.getString(1)!=null)
				 cardObj.setAgentID(rs.getString(1).trim());
				if(rs.getString(2)!=null)
				 cardObj.setAtmOFWLimit(rs.getString(2).trim());
				if(rs.getString(3)!=null)
				 cardObj.setAtmOLWLimit(rs.getString(3).trim());
				if(rs.getString(4)!=null)
				 cardObj.setBranchFIID(rs.getString(4).trim());
				if(rs.getString(5)!=null)
				 cardObj.setCalcAVSFlag(rs.getString(5).trim());
				if(rs.getString(6)!=null)
				 cardObj.setCardStyle(rs.getString(6).trim());
				if(rs.getString(7)!=null)
				 cardObj.setCreditOFWLimit(rs.getString(7).trim());
				if(rs.getString(8)!=null)
				 cardObj.setCreditOLWLimit(rs.getString(8).trim());
				if(rs.getString(9)!=null)
				 cardObj.setExpireMonths(rs.getString(9).trim());
				if(rs.getString(10)!=null)
				 cardObj.setFraudInfoFlag(rs.getString(10).trim());
				if(rs.getString(11)!=null)
				 cardObj.setLogicalNetworkNo(rs.getString(11).trim());
				if(rs.getString(12)!=null)
				 cardObj.setMaxDeposit(rs.getString(12).trim());
				if(rs.getString(13)!=null)
				 cardObj.setMaxLoadAmount(rs.getString(13).trim());
				if(rs.getString(14)!=null)
				 cardObj.setMaxMembers(rs.getString(14).trim());
				if(rs.getString(15)!=null)
				 cardObj.setMaxTransAmount(rs.getString(15).trim());
				if(rs.getString(16)!=null)
				 cardObj.setMinLoadAmount(rs.getString(16).trim());
				if(rs.getString(17)!=null)
				 cardObj.setMinTransAmount(rs.getString(17).trim());
				if(rs.getString(18)!=null)
				 cardObj.setPinLength(rs.getString(18).trim());
				if(rs.getString(19)!=null)
				 cardObj.setPinMailerFlag(rs.getString(19).trim());
				if(rs.getString(20)!=null)
				 cardObj.setPosOFWLimit(rs.getString(20).trim());
				if(rs.getString(21)!=null)
				 cardObj.setPosOLWLimit(rs.getString(21).trim());
				if(rs.getString(22)!=null)
				 cardObj.setReIssueMonths(rs.getString(22).trim());
				if(rs.getString(23)!=null)
				 cardObj.setBlockFromCardNumbers(rs.getString(23).trim());
				if(rs.getString(24)!=null)
				 cardObj.setBlockToCardNumbers(rs.getString(24).trim());
				if(rs.getString(25)!=null)
				 cardObj.setCardStartNos(rs.getString(25).trim());
				if(rs.getString(26)!=null)
				 cardObj.setCardNoLength(rs.getString(26).trim());
				if(rs.getString(27)!=null)
				 cardObj.setIsCheckDigit(rs.getString(27).trim());
				if(rs.getString(28)!=null)
				 cardObj.setCardType(rs.getString(28).trim());
				if(rs.getString(29)!=null)
				 cardObj.setExpireMonths(rs.getString(29).trim());
				if(rs.getString(30)!=null)
				 cardObj.setMaxDayDepositATM(rs.getString(30).trim());
				if(rs.getString(31)!=null)
				 cardObj.setGenerateAccessCodeMethod(rs.getString(31).trim());
				if(rs.getString(32)!=null)
				 cardObj.setGeneratePINMethod(rs.getString(32).trim());
			
				if(rs.getString(33)!=null)
				 cardObj.setDoChAuthOnBatch(rs.getString(33).trim());
				if(rs.getString(34)!=null)
				 cardObj.setApplyCCV(rs.getString(34).trim());
				if(rs.getString(35)!=null)
				 cardObj.setApplyOfac(rs.getString(35).trim());
				if(rs.getString(36)!=null)
				 cardObj.setApplyAvs(rs.getString(36).trim());				
				if(rs.getString(37)!=null)
				 cardObj.setCvkIndex(rs.getString(37).trim());
				if(rs.getString(38)!=null)
				 cardObj.setCardBin(rs.getString(38).trim());
				// Falls back to the card BIN as the prefix when card_start_nos is null or blank.
				if(cardObj.getCardStartNos()==null || cardObj.getCardStartNos().trim().equals(""))
				  cardObj.setCardStartNos(cardObj.getCardBin());
				
			}			
		}
		catch(Exception e)
		{
			// Errors are only logged. The method then returns null, or a partly filled object if
			// the failure came after it was created.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			"Exception in Getting Card Program Information ----> "+e);
		}
		finally
		{
			try
			{
				if(rs!=null)
				 rs.close();
				if(smt!=null)
				 smt.close();
			}
			catch(Exception e)
			{
			
			}
		}
		
		
		return cardObj;
	}
	
	
	/**
	 * No-op.
	 *
	 */
	public void setHandler(CardGenerateInfoObj cardObj)
	{
	}
	/**
	 * Reads the first active HSM row and the program's PVK index; the address and port are only
	 * logged. HSMService is created only when both queries return a row. Otherwise hsmService
	 * keeps its previous value, null on a new instance, and generatePIN's HSM call then fails
	 * inside its own catch and returns null. Errors here are logged, not thrown, so card creation
	 * goes on.
	 */
	private void setHandler(CardInfoObj cardObj,Connection dbConn,String cardProgram)
	{
	  try
	  {
		 	  
	  		/*First Getting IP Address + Port for HSM*/
	  		String hsmQuery ="select ip_address, port_id from hsms where hsm_status = 'A'";
	  		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
	  		"Executing HSM Query >>>"+hsmQuery+"[setHandler() method]");
	  		
	  		Statement stm = dbConn.createStatement();
	  		ResultSet rs = stm.executeQuery(hsmQuery);
	  		if(rs.next())
	  		{
	  			String ipAddress = rs.getString(1);
	  			int portNo = rs.getInt(2);
	  			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
	      		"IP Address >> "+ipAddress+" Port >> "+portNo+"setHandler[]method");
	  			stm.close();
	  		
	  			/*Now Getting PVK Index*/	  		
	  			String pvkQuery = "select pvk_hsm_index from card_prog_keys where card_prg_id = ?";
	  			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
	  			"Executing Query >>> "+pvkQuery+"[setHandler() methos]");
	  		
	  			PreparedStatement pvkStm = dbConn.prepareStatement(pvkQuery);
	  			pvkStm.setString(1, cardProgram);
	  			stm = pvkStm;
	  			rs = pvkStm.executeQuery();
	  			if(rs.next())
	  			{
	  				int pvkHsmInd = rs.getInt(1);
	  				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
	  				"PVK HSM Index >>> "+pvkHsmInd+"[setHandler() method]");
	  				try
					{
	  					rs.close();
						stm.close();	
					}
					catch(Exception exc)
					{
						exc.printStackTrace();
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Erorr While Closing Connection [setHandler() method]");
					}
	  		
	  				cardObj.setPvkHsmInd(pvkHsmInd);
	  		
	  				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
	  				"Handler Successfully Created [setHandler() method]");	
	  				hsmService = new HSMService(Constants.LOG_FILE_PATH,Constants.HSM_SERVICE_CONF_PATH,dbConn,cardProgram);
	  			}
	  		}
	  }
	  catch(Exception exc)
	  {			  
		  exc.printStackTrace();
		  CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
		  exc.getMessage()+"[setHandler( ) mehtod]");
		  CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
		  "Excpetion Occured While Setting Handler [setHandler( ) mehtod]");
	  }	  
		
	}
	/**
	 * Generate Cards for the Batch Operations
	 * this methods generates cards depending on the information and method used for getting the
	 * information of the next cards from the database.
	 * @param infoObj  object container card information
	 * @param cardObj  object constains the cardinformation
	 * @param dbConn 	Database Connection Object
	 * @return CardGenBatchInfo 	object containing the cards information
	 * @throws Exception 
	 */
	public CardGenBatchInfo createCards(CardGenerateInfoObj infoObj,CardInfoObj cardObj,Connection dbConn) throws Exception
	{
		System.out.println(infoObj.getCardBatchNo());
		System.out.println(infoObj.getCardBatchFlag());
		System.out.println(infoObj.getCardEffectiveDate());
		System.out.println(infoObj.getCardProgram());
		
		boolean rangeFlag = false;
		StringBuffer generatedCardDigits= new StringBuffer();
		CardGenBatchInfo batchInfo = new CardGenBatchInfo();
		
		try
		{
			setHandler(cardObj,dbConn,infoObj.getCardProgram());
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" In the method for creating Cards ---->"+infoObj.getCardProgram());
		
			
			String startCardNos = cardObj.getCardStartNos();
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Starting Card numbers string ---->"+startCardNos);
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Card Number Length ---->"+cardObj.getCardNoLength());
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Is Check Digit ---->"+cardObj.getIsCheckDigit());
			
			
			// With card length 16 and prefix 400012 there are 10 digits to generate, and 9 once
			// the check digit below is reserved. A null prefix or a non-numeric length throws
			// here, and the outer catch rethrows it.
			int genDigits = Integer.parseInt(cardObj.getCardNoLength()) - startCardNos.length();
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Card Digits to be Generated ---->"+genDigits);
			
			//if option check digit is true the decrement the total card number generated by one
			if(cardObj.getIsCheckDigit().equalsIgnoreCase(Constants.TRUE_OPTION))
			{
				genDigits = genDigits - 1;
			}
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Final Card Digits to be Generated ---->"+genDigits);
			
			int totalCards = -1;
			boolean padCardFlag= false;
			// checking if card range option has been selected then set the flag as true and total cards to be generated
			//and determine if the card start and end have the same pal then add the predefined padding value to the
			// card start and end values
			if (infoObj.getCardNoStart()!=null && infoObj.getCardNoTo()!=null && 
				infoObj.getCardNoStart().trim().length()>1 && infoObj.getCardNoTo().trim().length()>1)
			{
				// Range mode needs both bounds non-null and longer than one character after
				// trimming. Otherwise the count from getTotalCards is used.
				rangeFlag=true;
				// The range count includes both bounds: 1000 to 1004 gives 5. The difference must
				// fit in an int because of the cast.
				totalCards = (int)(Long.parseLong(infoObj.getCardNoTo().trim()) - 
								   Long.parseLong(infoObj.getCardNoStart().trim()))+1;
				
				//checking if the card starting and end start has same pal then set the pad and padding numbers to be added.
				if(infoObj.getCardNoStart().trim().length()==Integer.parseInt(cardObj.getCardNoLength().trim()) -1 && 
				   infoObj.getCardNoTo().trim().length()==Integer.parseInt(cardObj.getCardNoLength().trim())-1)
				{
					//set the padding flag pad the card numbers 
					padCardFlag= true;
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
					" B4 Condition for Padding 0 to the Card Number Start---->"+
					infoObj.getCardNoStart()+"<-- Card Number End ---->"+infoObj.getCardNoTo());
					//pad the start and end card numbers
					infoObj.setCardNoStart(infoObj.getCardNoStart()+Constants.DEFAULT_CARD_START_NUMBER_PADDING);
					infoObj.setCardNoTo(infoObj.getCardNoTo()+Constants.DEFAULT_CARD_END_NUMBER_PADDING);
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
					" After Condition for Padding 0 to the Card Number Start---->"+
					infoObj.getCardNoStart()+"<-- Card Number End ---->"+infoObj.getCardNoTo());
					
				}
					
			}
			else
			{
				totalCards = Integer.parseInt(infoObj.getTotalCards());
			}
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Total Cards to be Generated ---->"+totalCards);
			
			long cardStartNumber = getCardStartSeqNumber(infoObj,cardObj,dbConn,rangeFlag,padCardFlag);
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Getting Card Starting Sequence Number is ---->"+cardStartNumber);
			
			int totalCardsCounter = 0;
			// totalCardsCounter counts saved cards only. A blocked or existing number is skipped
			// while cardStartNumber still advances, so in count mode the loop runs until
			// totalCards numbers pass checkValidCardNumber, with no limit on attempts.
			while(totalCardsCounter < totalCards)
			{
				// delete the buffer for the last card numbers
				generatedCardDigits.delete(0,generatedCardDigits.length());
				
				// start card generation after srip of the digit which are present in the prefix of the card number
				// append the generated digit in a string buffer to create the card number with the complete length
				
				for(int i=0;i < genDigits - (Long.toString(cardStartNumber)).length(); i++)
				{
					// Left-pads the sequence so that prefix plus generated digits reach the card
					// length before any check digit. With card length 16, a 6-digit prefix and a
					// check digit, genDigits is 9, so sequence 42 gets 7 padding strings first. A
					// sequence longer than genDigits gets no padding and yields a longer card
					// number.
					generatedCardDigits.append(Constants.DEFAULT_CARD_NUMBER_STRING);
				}
				generatedCardDigits.append(cardStartNumber);
				
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
				" The Generated Card Number is ---->"+generatedCardDigits);
				
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
				" The Generated Card Number Length is ---->"+generatedCardDigits.length());
				
				//append the generated number to the card number prefix
				String cardNum = startCardNos + generatedCardDigits;
				
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
				" The Final Complete Card Number is ---->"+cardNum);
				
				//check for the check digit 
				if(cardObj.getIsCheckDigit().equalsIgnoreCase(Constants.TRUE_OPTION))
				{
					// Calculate check digit and append it to the card number.
					cardNum += CommonUtilities.calcCheckDigit(cardNum);
					
				}
				
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
				" The Final Complete Card Number After Check Digit ---->"+cardNum);
				
				// checking the condition for the end flag 
				if(rangeFlag && Long.parseLong(infoObj.getCardNoTo().trim()) < Long.parseLong(cardNum))
				{
					
					
					// Reached when the full number, including any check digit, is above the upper
					// bound, which may have been padded. Returning here gives back the cards saved
					// so far, which can be fewer than totalCards, and raises no error.
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
					" In the Condition for Invalid Card Generation Range ");
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
					" End Card Range -->"+infoObj.getCardNoTo());
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
					" Card Number -->"+cardNum);
					
					return batchInfo;
				}
				//setting the card number to the card Information object.
				System.out.println("CARD NUMBER IS  >>>> "+cardNum);
				// This must be set before saveCardInformation, because generatePIN reads the card
				// number from cardObj and not from its cardNum argument.
				cardObj.setCardNo(cardNum);
				//checking for the card number has got a valid sequence and range
				if(checkValidCardNumber(cardNum,cardObj,dbConn))
				{
					saveCardInformation(cardNum,dbConn,cardObj,infoObj);
					
					// Only the first saved card sets the batch start; later cards move only the
					// end and the count.
					if(totalCardsCounter==0)
					 // set the starting card Sequence number
					 batchInfo.setCardNoStart(cardNum);
					totalCardsCounter = totalCardsCounter + 1;
					// keep on setting the value for the end counter
					batchInfo.setCardNoTo(cardNum);
					//set the number of cards generated. and card start and end values.
					batchInfo.setCardsGenerated(Integer.toString(totalCardsCounter));
					
					//section code for calculating the percentage and remaining time.
					
					
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					" Start Time infomration -->"+startTime);
					
					// Progress is tracked only after setStartTime has been given a positive value.
					// Otherwise remainingTime and percentProd keep their last values.
					if(startTime > 0)
					{
						try
						{
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Parsing Start Time in Long -->"+startTime);
							
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Start Time parsed successfully...");
							
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Getting current Time...");
							
							long currentTime = (new Date()).getTime();
							
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Current Time Got-->"+currentTime);
							
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Calculating Remaining Time...");
							
							// Projected total time minus elapsed time. 10000 ms elapsed with 2 of
							// 10 cards done gives 10000*10/2 - 10000 = 40000 ms, shown as
							// 00:00:40. totalCardsCounter is at least 1 here, since it was just
							// incremented.
							long remTime = (((currentTime - startTime) * totalCards) / totalCardsCounter) - (currentTime - startTime);
							
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Remaining Time Calculated --> "+remTime);
							
							// The int cast applies to remTime before the division, so the split
							// holds only while remTime fits in an int (about 24.8 days in
							// milliseconds).
							int hours = (int)remTime/3600000;
							int remainder = (int)remTime % 3600000;
							int minutes = remainder/60000;
							remainder = remainder % 60000;
							int seconds = remainder/1000;
							
							// Each part is padded to two digits; hours of 100 or more print in
							// full.
							remainingTime = (hours<10?"0"+hours:hours+"")+":"+(minutes<10?"0"+minutes:minutes+"")+":"+(seconds<10?"0"+seconds:seconds+"");
							
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Remaining Time --> "+remainingTime);
							
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Calculating the percentage...");
							
							// Integer percent, truncated: 2 of 3 cards gives 66.
							percentProd = (totalCardsCounter * 100) / totalCards;
							
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Percentage calculated --> "+percentProd);	
						}
						catch(Exception ex)
						{
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							" Exception --> "+ex.getMessage());	
						}
					}
					//section code ends for calculating the percentage and time.
					
				}
					 // increment the card start sequence value
					cardStartNumber+=1;
				
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
				" Total Card Counter Value is ---->"+totalCardsCounter);
				
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
				" Card Starting Sequence Counter Value is ---->"+cardStartNumber);
				
						
			} // end of while loop
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
			" Exception in creating Cards Method ----> "+e);
		e.printStackTrace();
			throw e;
		}		
		return batchInfo;
	}
	
	/**
	 * This method is used for getting the start of the card sequence number depending on different conditions
	 * @param infoObj object contains the card program information passed from GUI
	 * @param cardObj object contains the card information fetched from db
	 * @param dbConn Database Connection Object
	 * @param rangeFlag true if the option for start and end card range is true else false
	 * @param padCardFlag true if the card start and end have the same pads (depend on the card length)
	 * false otherwise.
	 * @return returns the Cards Sequence Number value
	 */
	public long getCardStartSeqNumber(CardGenerateInfoObj infoObj,CardInfoObj cardObj,Connection dbConn,boolean rangeFlag,boolean padCardFlag )
	{
		StringBuffer query = new StringBuffer();
		long cardSeqNum = Constants.CARD_START_SEQUENCE_NUMBER;
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Generate Cards Sequence Numbers -->"+rangeFlag+"<----- Pad card Number Flag ---->"+padCardFlag);
		
			
			// if the range flag is true start from the card start number of the range
			if(rangeFlag)
			{
				cardSeqNum = Long.parseLong(infoObj.getCardNoStart().trim());
			}
			// pull the last card sequence number till maximum value from the cards table
			// the query generated with this option for getting card start sequence number.
			else
			{
				// The LIKE pattern is the program's prefix followed by %, so only cards that share
				// this prefix take part in the max.
				query.append(" select max(card_no) from cards");
				query.append(" where card_prg_id = ?");
				query.append(" and card_no like ?");
				
				try(PreparedStatement maxStmt = dbConn.prepareStatement(query.toString()))
				{
					maxStmt.setString(1, infoObj.getCardProgram());
					maxStmt.setString(2, cardObj.getCardStartNos()+"%");
					ResultSet maxRs = maxStmt.executeQuery();
					// An aggregate query always returns one row, so the result of next() is not
					// checked.
					maxRs.next();
					// With no matching card, max returns null and Long.parseLong throws. The catch
					// below then returns cardSeqNum still holding CARD_START_SEQUENCE_NUMBER, so
					// the prefix stripping and the increments are skipped in that case.
					cardSeqNum = Long.parseLong(maxRs.getString(1));
				}
				// without a check digit the next card number follows the last card itself
				if(!cardObj.getIsCheckDigit().equalsIgnoreCase(Constants.TRUE_OPTION))
					cardSeqNum++;
			}
			
			StringBuffer cardSeqNumBuff = new StringBuffer(Long.toString(cardSeqNum));
			
				
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Sequence Number returned from The Card Tables ---->"+cardSeqNum);
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Card Starting Number Header ---->"+cardObj.getCardStartNos());
			
			//check if the card starting mainseqment is in the card number
			
			if(cardSeqNumBuff.indexOf(cardObj.getCardStartNos()) > -1)
			{
				//trim starting is is w/o check digit 
				cardSeqNumBuff.delete(cardSeqNumBuff.indexOf(cardObj.getCardStartNos()),
									  cardSeqNumBuff.indexOf(cardObj.getCardStartNos())+ cardObj.getCardStartNos().length());
				
				// The prefix was removed where it first occurs in the number, which need not be
				// position 0. With prefix 4000, a check digit and a last card of 4000001234567895:
				// removing the prefix gives 001234567895, dropping the check digit gives
				// 00123456789, and adding one gives 123456790. The lost leading zeros are restored
				// by the padding loop in createCards. If the prefix is not found, the number is
				// used unchanged.
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
				" Card Number After Triming ---->"+cardSeqNumBuff.toString());
				
				// if check digit is true then again trim then add the counter value to the Card Sequence Counter Number
				if(cardObj.getIsCheckDigit().equalsIgnoreCase(Constants.TRUE_OPTION))
				{
					// decrement the length of string buffer to remove the check digit
					cardSeqNumBuff.deleteCharAt(cardSeqNumBuff.length()-1);
					
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
					" Check Digit Condition After Triming Last Digit---->"+cardSeqNumBuff.toString());
						
					long numSeq;
					
					// In padded range mode the start bound is the first number to issue, so it is
					// not advanced. Otherwise the stripped value is the last sequence used and is
					// moved on by one.
					if(padCardFlag)
					{
						numSeq = Long.parseLong(cardSeqNumBuff.toString());
					}
					else
					{
						numSeq = Long.parseLong(cardSeqNumBuff.toString()) + 1;
					}
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), 
					" Sequence Counter Value ---->"+numSeq);
					
					// removing the value from the string buffer
					cardSeqNumBuff.delete(0,cardSeqNumBuff.length());
					cardSeqNumBuff.append(numSeq);
				
				}
				
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
				" Card Number After Check digit ---->"+cardSeqNumBuff);
				
			}
			cardSeqNum = Long.parseLong(cardSeqNumBuff.toString());
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Final Card Started Sequence Number is ---->"+cardSeqNum);
		}
		
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
			" Exception in getting Cards Starting Sequence Number ----> "+e);
		}
		return cardSeqNum;
	}
	
	/**
	 * This methods checks that the card number is outside the blocked card number range
	 * and does not already exist in the database
	 * 
	 * @param cardNum the card number to be checked 
	 * @param cardObj object containing the block card numbers included
	 * @param dbConn Database Connection Object
	 * @return returns true for a valid card number
	 * 		   false for a invalid card number
	 */
	public boolean checkValidCardNumber(String cardNum,CardInfoObj cardObj,Connection dbConn)
	{
	
		// Starts true, so a number passes unless it falls in the blocked range (both ends
		// inclusive) or checkValueExist reports it. Any exception is logged and the flag is
		// returned as it stood at that point.
		boolean flag = true;
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
		" In the method for check Valid Card Number ---->");
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
		" Card Number is  ---->"+cardNum);
		
		
		try
		{
			long cardNumber = Long.parseLong(cardNum);
			
			//check for the packed or blocked card number for delivery
			if(cardObj.getBlockFromCardNumbers()!=null && cardObj.getBlockToCardNumbers()!=null)
			{
				// The blocked range is checked only when both bounds were loaded; nulls from the
				// left join skip it.
				long fromRange = 	Long.parseLong(cardObj.getBlockFromCardNumbers());
				long toRange = 		Long.parseLong(cardObj.getBlockToCardNumbers());
			
				if(cardNumber >= fromRange && cardNumber<=toRange)
				flag = false;
			}
		
			// check for existance of the card number in the database
			if(flag)
			{
				flag = !(new BatchDAO(dbConn)).checkValueExist(cardNum);
		
			}
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
			" Exception in Check Valid Card Number Method ----> " +e);
		}
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
		" End Flag returning from Check Valid Method is  ---->"+flag);
		return flag;
	}
	
	/**
	 * This method calculates the expiry date, PIN offset and access code of the generated card
	 * and saves the card information in the database.
	 * @param cardNum card number of the generated card
	 * @param dbConn Database Connection Object
	 * @param cardObj card object containing the information fetched from the card program
	 * @param infoObj card generation object containing the batch number and other required information.
	 * @throws ProcessValuesExcep 
	 */
	public void saveCardInformation(String cardNum,Connection dbConn,CardInfoObj cardObj,CardGenerateInfoObj infoObj) throws ProcessValuesExcep
	{
		// Expiry is derived from the effective date in EFFECTIVE_DATE_FORMAT and the program's
		// expiration months value, and written in DATE_FORMAT. It is set before the PIN step so
		// that the expiry-date methods can read getExpiryOn.
		String expdate = CommonUtilities.addDaysInDate(Constants.EFFECTIVE_DATE_FORMAT, infoObj.getCardEffectiveDate() , cardObj.getExpireMonths(),Constants.DATE_FORMAT);
		
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Exp date --->"+expdate);
			
		cardObj.setExpiryOn(expdate);
		
		BatchDAO dao= null;
		
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Saving Card Information -->"+cardNum);
	
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
			"Getting Pin Generation Method....");
	
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
			"Pin Generation Method -- > "+cardObj.getGeneratePINMethod());
			String pinOffset = null;
	
			if(cardObj.getGeneratePINMethod()!=null && cardObj.getGeneratePINMethod().trim().equalsIgnoreCase("N"))
			{
				// Method N skips the HSM and stores offset 0000. A null method leaves the offset
				// null.
				pinOffset = "0000";
			}
			else if(cardObj.getGeneratePINMethod()!=null && !cardObj.getGeneratePINMethod().trim().equalsIgnoreCase("N"))
			{
				pinOffset = generatePIN(dbConn,cardObj);
			}
			
			String accessCode = generateAccessCode(dbConn,cardObj.getGenerateAccessCodeMethod(),cardNum,cardObj.getExpiryOn(),cardObj.getSsnNIDNo());
			
			cardObj.setPinOffset(pinOffset);
			cardObj.setAccessCode(accessCode);
			// The card row is inserted before its accounts and VAS accounts. A failure in any of
			// them is rethrown as ProcessValuesExcep(-1) without undoing the earlier inserts here.
			dao = new BatchDAO(dbConn);
			
			dao.insertCardInformation(cardNum,cardObj,infoObj);
			dao.insertCardsAccountsInfo(cardNum,dbConn);
			dao.setVASAccounts(dbConn,cardNum);
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Inserting the Card information ---->"+cardNum);
		
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
			" Exception in Saving Card Information -->"+e);
			throw new ProcessValuesExcep(-1, "Unable to save card information: "+e.getMessage());
		}
	}
	
	/**
	 * Both update methods run the same statement. Each returns the number of updated rows, or 0
	 * after an exception.
	 */
	private int updateCardbatches(Connection conn,CardGenBatchInfo batchInfo,String batchNo)
	{
	  int success = 0;	
	  String qry = "update card_batches set card_no_start=?,card_no_to=? where card_batch_no=?";
	  PreparedStatement stmt;
	  try
	  {
		  stmt = conn.prepareStatement(qry);
		  stmt.setString(1,batchInfo.getCardNoStart());
		  stmt.setString(2,batchInfo.getCardNoTo());
		  stmt.setString(3,batchNo);
		  success =	stmt.executeUpdate();
		  stmt.close();
	  }
	  catch(Exception exp)
	  {
		  exp.printStackTrace();
	  }
	  return success;
	}
	
	/*
	 * This method is used to generate the card for the GUI
	 * 
	 * @param con Connection Object
	 * @param generateInfo information regarding the card program receive from the GUI
	 * @return value of the card number return 
	 * @throws Exception 
	 */
	public String generateCard(Connection con,CardGenerateInfoObj generateInfo) throws Exception
	{
		// The batch row must exist first so that its number can be set on generateInfo and updated
		// afterwards. The lines below then force count mode with a single card.
		insertCardBatchNo(con,generateInfo);
		
		generateInfo.setCardNoStart(null);
		generateInfo.setCardNoTo(null);
		generateInfo.setTotalCards("1");
		generateInfo.setCardBatchFlag("G");
		CardGenBatchInfo batchInfo = generateCards(con,generateInfo,true);
		// Writes the generated card into the batch's start and end columns.
		updateCardbatches(con,batchInfo,generateInfo.getCardBatchNo());
		
		return batchInfo.getCardNoStart();
	}
	/*
	 * This method is used to update the Card Start and End for the Card Batch
	 */
	private int updateCardStartEnd(Connection conn,CardGenBatchInfo batchInfo,String batchNo)
	{
	  int success=0;		
	  String query = "update card_batches set card_no_start=?,card_no_to=? where card_batch_no = ?";
	  PreparedStatement stmt;
	  try
	  {
		  stmt = conn.prepareStatement(query);
		  stmt.setString(1,batchInfo.getCardNoStart());
		  stmt.setString(2,batchInfo.getCardNoTo());
		  stmt.setString(3,batchNo);
		  success = stmt.executeUpdate();
	  }
	  catch(SQLException exp)
	  {
		  exp.printStackTrace();
	  }
	  return success;
	}
	/**
	 * This method is used to insert a single card batch record and set the new batch number on the info object
	 * @param con
	 * @param generateInfoObj
	 * @throws Exception
	 */
	void insertCardBatchNo(Connection con,CardGenerateInfoObj generateInfoObj) throws Exception
	{
		
		// Records a one-card batch with flag G and empty start and end; these are filled once the
		// card exists.
		String query = "insert into card_batches(card_prg_id,batch_flag,card_date_from,ncards,card_batch_date,card_batch_time," +
		"type_of_card,remarks,card_no_start,card_no_to) values(?,?,?,?,?,?,?,?,?,?)";
		PreparedStatement stmt = con.prepareStatement(query);
			stmt.setString(1, generateInfoObj.getCardProgram());
			stmt.setString(2, "G");
			stmt.setString(3, CommonUtilities.getCurrentFormatDate(Constants.DATE_FORMAT));
			stmt.setString(4, "1");
			stmt.setString(5, CommonUtilities.getCurrentFormatDate(Constants.DATE_FORMAT));
			stmt.setString(6, CommonUtilities.getCurrentFormatTime(Constants.TIME_FORMAT));
			stmt.setString(7, generateInfoObj.getTypeOfCard());
			stmt.setString(8, "Single CARd gen");
			stmt.setString(9, "");
			stmt.setString(10, "");
			stmt.execute();
			stmt.close();
			
			
			// Must follow the insert on the same connection. A null result leaves the batch number
			// null.
			String batchNo = getBatchNo(con);
			generateInfoObj.setCardBatchNo(batchNo);
	
	}
	/**
	 * This method is used to generate 1 card from the call from the GUI and save the card information in database.
	 *  
	 * @param con dbconnection
	 * @param generateInfoObj contains the card generated Information receive from the GUI 
	 * @param contactInfo contains the Contact Information from the GUI
	 * @return CardGenBatchInfo start and end card numbers and the number of cards generated,
	 * 			null if the card program could not be loaded
	 * @throws Exception
	 */
	public CardGenBatchInfo generateCard(Connection con,CardGenerateInfoObj generateInfoObj,CardInfoObj contactInfo)throws Exception
	{
		CardInfoObj cardObj=null;
		CardGenBatchInfo batchInfo=null;
		try
		{	
			cardObj = loadCardProgramInfo(generateInfoObj,con);
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Object return by the Loading Card Program Information -->"+cardObj);
			if(contactInfo!=null && cardObj!=null)
			{
				cardObj.setSsnNIDNo(contactInfo.getSsnNIDNo());
				cardObj.setHomePhone(contactInfo.getHomePhone());
				cardObj.setWorkPhone(contactInfo.getWorkPhone());
			}
						
			// process the retieved information and generated card values.
			if(cardObj!=null)
			{
				batchInfo = createCard(generateInfoObj,cardObj,con);
				
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
				" No Of Cards Generated -->"+batchInfo.getCardsGenerated());
									
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
				" Cards Generated Successfully....");
			}		
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
			" Exception in  process GenerateCard -->"+e);
			throw e;
		}						
		return batchInfo;
	}

	
	/**
	 * This method used to generate a single card depending on the Information receive from the GUI.
	 * 
	 * @param infoObj			CardGenerateInfoObj  contains the Information receive from the GUI
	 * @param cardObj			CardInfoObj contains the information of the card program fetch from the database.
	 * @param dbConn			Connection object for accessing and saving information to database.
	 * @return CardGenBatchInfo Batch information start and end numbers for cards,totals cards.
	 * @throws Exception 
	 */
	public CardGenBatchInfo createCard(CardGenerateInfoObj infoObj,CardInfoObj cardObj,Connection dbConn) throws Exception
	{
		boolean rangeFlag = false;
		StringBuffer generatedCardDigits= new StringBuffer();
		CardGenBatchInfo batchInfo = new CardGenBatchInfo();
		
		try
		{
			// Same setup as setHandler, except that missing rows leave the port and the PVK index
			// at 0 and HSMService is always created.
			String hsmQuery ="select ip_address, port_id from hsms where hsm_status = 'A'";
      		
      		Statement stm = dbConn.createStatement();
      		ResultSet rs = stm.executeQuery(hsmQuery);
      		int portNo = 0;
      		String ipAddress = null;
      		if(rs.next())
      		{
      			ipAddress = rs.getString(1);
      			portNo = rs.getInt(2);
      			
      		}
      		rs.close();
      		stm.close();
      		
      		/*Now Getting PVK Index*/	  		
      		String pvkQuery = "select pvk_hsm_index from card_prog_keys where card_prg_id = ?";
      		
      		PreparedStatement pvkStm = dbConn.prepareStatement(pvkQuery);
      		pvkStm.setString(1, infoObj.getCardProgram());
      		stm = pvkStm;
      		rs = pvkStm.executeQuery();
      		int pvkHsmInd = 0;
      		if(rs.next())
      		{
      			pvkHsmInd = rs.getInt(1);      		
      		}
      		stm.close();
      		
      		cardObj.setPvkHsmInd(pvkHsmInd);
      		hsmService = new HSMService(Constants.LOG_FILE_PATH,Constants.HSM_SERVICE_CONF_PATH,dbConn,infoObj.getCardProgram());
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" In the method for creating Cards ---->"+infoObj.getCardProgram());
		
			
			String startCardNos = cardObj.getCardStartNos();
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Starting Card numbers string ---->"+startCardNos);
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Card Number Length ---->"+cardObj.getCardNoLength());
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Is Check Digit ---->"+cardObj.getIsCheckDigit());
			
			
			int genDigits = Integer.parseInt(cardObj.getCardNoLength()) - startCardNos.length();
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Card Digits to be Generated ---->"+genDigits);
			
			//if option check digit is true the decrement the total card number generated by one
			if(cardObj.getIsCheckDigit().equalsIgnoreCase(Constants.TRUE_OPTION))
			{
				genDigits = genDigits - 1;
			}
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Final Card Digits to be Generated ---->"+genDigits);
			
			boolean padCardFlag= false;
			
			// rangeFlag and padCardFlag are both false here, so the start comes from the highest
			// existing card with this prefix.
			long cardStartNumber = getCardStartSeqNumber(infoObj,cardObj,dbConn,rangeFlag,padCardFlag);
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
			" Getting Card Starting Sequence Number is ---->"+cardStartNumber);
			
				// delete the buffer for the last card numbers
				generatedCardDigits.delete(0,generatedCardDigits.length());
				
				// start card generation after srip of the digit which are present in the prefix of the card number
				// append the generated digit in a string buffer to create the card number with the complete length
				
				for(int i=0;i < genDigits - (Long.toString(cardStartNumber)).length(); i++)
				{
					generatedCardDigits.append(Constants.DEFAULT_CARD_NUMBER_STRING);
				}
				generatedCardDigits.append(cardStartNumber);
				
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
				" The Generated Card Number is ---->"+generatedCardDigits);
				
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
				" The Generated Card Number Length is ---->"+generatedCardDigits.length());
				
				//append the generated number to the card number prefix
				String cardNum = startCardNos + generatedCardDigits;
				
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
				" The Final Complete Card Number is ---->"+cardNum);
				
				//check for the check digit 
				if(cardObj.getIsCheckDigit().equalsIgnoreCase(Constants.TRUE_OPTION))
				{
					// Calculate check digit and append it to the card number.
					cardNum += CommonUtilities.calcCheckDigit(cardNum);
					
				}
				
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
				" The Final Complete Card Number After Check Digit ---->"+cardNum);
				
				//setting the card number to the card Information object.
				System.out.println("CARD NUMBER IS  >>>> "+cardNum);
				cardObj.setCardNo(cardNum);
				
				//checking for the card number has got a valid sequence and range
				if(checkValidCardNumber(cardNum,cardObj,dbConn))
				{
					// Only one number is tried. If it is blocked or already exists, nothing is
					// saved and batchInfo comes back with its fields unset.
					saveCardInformation(cardNum,dbConn,cardObj,infoObj);
					
					batchInfo.setCardNoStart(cardNum);
					
					// keep on setting the value for the end counter
					batchInfo.setCardNoTo(cardNum);
					//set the number of cards generated. and card start and end values.
					batchInfo.setCardsGenerated("1");
					
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					" Start Time infomration -->"+startTime);					
				}
					 // increment the card start sequence value
					cardStartNumber+=1;
				
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
				" Card Starting Sequence Counter Value is ---->"+cardStartNumber);
				
			
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
			" Exception in creating Cards Method ----> "+e);
			e.printStackTrace();
			throw e;
		}		
		return batchInfo;
	}
	
	/**Method for inserting the Card Information 
	 * @param cardNoList list of the card numbers generated
	 * @param infoObj information regarding the card and batch generation
	 * @param cardObj card information 
	 * @param dbConn Connection Object
	 * @param handleAutoCommit true to turn autocommit off while each card is saved and back on afterwards
	 * 						   false to leave autocommit unchanged
	 * @throws Exception 
	 */
	public void insertCardsInfo(Vector cardNoList,CardGenerateInfoObj infoObj,
								CardInfoObj cardObj,Connection dbConn,boolean handleAutoCommit,String startTime,String remainingTime,String percentProd)throws Exception
	{
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
			" In the method for inserting cards information Card List Size---->"+cardNoList.size());
		
		
			// insert the each of the card information till the time the cardListy
			// is equals the last value.
			for(int i=0;i<cardNoList.size();i++)
			{
				// checking if the autocommit handling option is true
				if(handleAutoCommit)
				{
					// Turning auto-commit back on below commits the pending transaction under
					// JDBC, so each card's inserts are committed as one unit. If
					// saveCardInformation throws, auto-commit stays off and the uncommitted work
					// is left to the caller.
					dbConn.setAutoCommit(false);
				}
				// card information saved here the database
				saveCardInformation(cardNoList.elementAt(i)+"",dbConn,cardObj,infoObj);
				if(handleAutoCommit)
				{
					// turning on the auto commit for the new 
					//Card Information to be Saved
					dbConn.setAutoCommit(true);
				}
			}
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
			"Exception in Insert Cards Info Method ----> "+e);
			throw e;
		}
		
	}
	
	/**
	 * Method is used for building the query before is is executed by the database
	 * @param query
	 * @param info
	 */
	public void buildQueryInfo(StringBuffer query,String info,boolean lastParam)
	{
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
			" In the method for inserting query information ---->"+info);
		
			// if the information is not null append the information in the buffer
			if(info!=null)
			{
				// A non-null value is quoted after convertValidValue, and null becomes the SQL
				// literal null. A comma follows unless lastParam is true.
				query.append("'"+CommonUtilities.convertValidValue(info)+"'");
			}
			// if no information is null then set the information to null 
			else
			{
				query.append("null");
			}
			if(!lastParam)
			{
				query.append(",");
			}
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
			"Exception in Build Query Information ----> "+e);
		}
	}
	
	/**
	 * To generate Access Code depending on the information and properties defined in card programs table
	 * @param con	Database Connection Object
	 * @param generateMethod property defined in card programs table
	 * @param cardNo Retrieved Card No
	 * @param expDate Expiration Date of the Card
	 * @param ssn Social Security Number of the Card Holder
	 * @return calculated Access Code 
	 */
	public String generateAccessCode(Connection con,String generateMethod,String cardNo,String expDate,String ssn)
	{
		String information = null;
		
		BatchDAO dao = new BatchDAO(con);
		
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"Access Method -- > "+generateMethod);
	
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"Generating Access Code.......");
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"Generating the Access Code.. Method -- > "+generateMethod);
	
			if(generateMethod != null)
			{
				// The expiry is reformatted to MMyy: March 2027 gives 0327.
				if(generateMethod.equalsIgnoreCase(Constants.GENERATE_METHOD_EXPIRY_DATE))
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Getting the Expiry Date....");
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Expiry Date -- > "+expDate);
					
					if(expDate != null)
						information = CommonUtilities.convertDateFormat("MMyy", Constants.DATE_FORMAT, expDate);
				}
				else if(generateMethod.equalsIgnoreCase(Constants.GENERATE_METHOD_LAST_4_CARD_NUMBER) && cardNo != null)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Calculating last 4 digits of Card No....");
					// Needs at least 4 characters; a shorter value throws and the catch returns
					// null. An unknown or null method also returns null.
					information = cardNo.substring(cardNo.length()-4,cardNo.length());
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Last 4 Digits Calculated");
				}
				else if(generateMethod.equalsIgnoreCase(Constants.GENERATE_METHOD_LAST_4_SSN))
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Getting the SSN of Card Holder....");
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"SSN Got");
					
					if(ssn != null)
					{
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Calculating last 4 digits of SSN....");
						information = ssn.substring(ssn.length()-4,ssn.length());
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Last 4 digits of SSN Calculated");
					}
				}
				else if(generateMethod.equalsIgnoreCase(Constants.GENERATE_METHOD_LAST_4_ZIP_POSTAL))
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Getting the billing zip code of card...");
					
					String billZip = dao.getValue("select bill_zip_code from cards where card_no='"+cardNo+"'");
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Got the billing zip -- > "+billZip);
					
					if(billZip != null)
					{
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Calculating the last 4 digits of Bill Zip...");
						information = billZip.substring(billZip.length()-4,billZip.length());
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Calculated last 4 digits of Bill Zip");
					}
				}
				else if(generateMethod.equalsIgnoreCase(Constants.GENERATE_METHOD_ZERO))
				{
					information = "0000";
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Access Code Generated");
				}
			}
	
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"Final Access Code generated");
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"Exception in generating access code -- > "+e.getMessage());
		}
		
		return information;
	}
	
	/**
	 * Method for generation of PIN Offset depending on the generation method of the card program
	 * @param con	Database Connection Object
	 * @param cardObj card information containing the card number, generation methods, expiry date,
	 * 				  SSN and phone numbers of the Card Holder
	 * @return Calculated PIN Offset
	 */
	public String generatePIN(Connection con,CardInfoObj cardObj)
	{
		String cardNo = cardObj.getCardNo();
		String generateMethod = cardObj.getGeneratePINMethod();
		String expDate = cardObj.getExpiryOn();
		String ssn = cardObj.getSsnNIDNo();
		String wPhone = cardObj.getWorkPhone();
		String hPhone = cardObj.getHomePhone();
		String accGenMethod = cardObj.getGenerateAccessCodeMethod();
		
		String pin = null;
		
		BatchDAO dao = new BatchDAO(con);
		String information = null;
		
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
					"Args:: Card No -- > "+cardNo+" && PIN Generation Method -- > "+generateMethod);
	
			
			if(generateMethod != null)
			{
				if(generateMethod.equalsIgnoreCase(Constants.GENERATE_METHOD_EXPIRY_DATE))
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Getting the Expiry Date....");
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Expiry Date -- > "+expDate);
					
					if(expDate != null)
						pin = CommonUtilities.convertDateFormat("MMyy", Constants.DATE_FORMAT, expDate);
				}
				else if(generateMethod.equalsIgnoreCase(Constants.GENERATE_METHOD_LAST_4_CARD_NUMBER) && cardNo != null)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Calculating last 4 digits of Card No....");
					pin = cardNo.substring(cardNo.length()-4,cardNo.length());
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Last 4 Digits Calculated");
				}
				else if(generateMethod.equalsIgnoreCase(Constants.GENERATE_METHOD_LAST_4_SSN))
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Getting the SSN of Card Holder....");
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"SSN Got");
					
					if(ssn != null)
					{
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Calculating last 4 digits of SSN....");
						pin = ssn.substring(ssn.length()-4,ssn.length());
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Last 4 digits of SSN Calculated");
					}
				}
				else if(generateMethod.equalsIgnoreCase(Constants.GENERATE_METHOD_LAST_4_PHONE_NUMBER))
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Getting the Work Phone of Card Holder...");
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Got Work Phone--> "+wPhone);
					
					// Falls back to the home phone when the work phone is blank. At least four
					// characters after trimming are needed for a PIN.
					if(wPhone == null || wPhone.trim().equals(""))
					{
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Going to get Home Phone...");
						wPhone = hPhone;
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Got Home Phone --> "+hPhone);
					}
					
					if(wPhone != null && wPhone.trim().length()>=4)
					{
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Calculating last 4 digits of Phone No...");
						pin = wPhone.substring(wPhone.length()-4,wPhone.length());
					
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Last 4 digits of Phone calculated");
					}
				}
				else if(generateMethod.equalsIgnoreCase(Constants.GENERATE_METHOD_LAST_4_ZIP_POSTAL))
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Getting the billing zip code of card...");
					
					String billZip = dao.getValue("select bill_zip_code from cards where card_no='"+cardNo+"'");
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Got the billing zip -- > "+billZip);
					
					if(billZip != null)
					{
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Calculating the last 4 digits of Bill Zip...");
						pin = billZip.substring(billZip.length()-4,billZip.length());
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Calculated last 4 digits of Bill Zip");
					}
				}
				else if(generateMethod.equalsIgnoreCase(Constants.GENERATE_METHOD_ZERO))
				{
					pin = "0000";
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Calculated PIN");
				}
				else if(generateMethod.equalsIgnoreCase(Constants.GENERATE_METHOD_SAME_AS_ACCESS_CODE))
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Calculating PIN... Method --> Same as Access Code... Calculating Access Code..");
					// Uses the program's access code method with the same expiry and SSN, so it
					// matches the saved access code as long as cardObj's card number is the card
					// being saved.
					pin = generateAccessCode(con,accGenMethod,cardNo,expDate,ssn);
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Access Code (so as PIN) calculated");
				}
				else if(generateMethod.equalsIgnoreCase(Constants.GENERATE_ALL_NINE))
				{
					pin = "9999";
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Calculated PIN");
				}
				else if(generateMethod.equalsIgnoreCase(Constants.GENERATE_ALL_ONE))
				{
					pin = "1111";
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Calculated PIN");
				}
				else if(generateMethod.equalsIgnoreCase(Constants.GENERATE_FOUR))
				{
					pin = "1234";
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Calculated PIN");
				}
			}
			
			if(pin!=null && !pin.trim().equals(""))
			{
				// Only the offset from the HSM response is returned. It is null when no PIN was
				// derived, the HSM returned nothing, or any Exception was thrown.
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"Calling HSM to set PIN");
	
				/* Now Calling HSM To Encrypt The PIN */
				HSMResponse hsmResp = hsmService.setPin(cardNo,pin,pin.length());
							
				if(hsmResp!=null)
				{
					information = hsmResp.getOffset();
				}
				
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"Response from HSM :: Offset -- > "+information);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"Exception in generating PIN -- > "+e.getMessage());
		}
		catch(Throwable ta)
		{
			// Errors are swallowed here too and logged only at CONFIG level; the method then
			// returns null.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"Throwable --> "+ta.getMessage());
		}
		
		return information;
	}
	
	public String getPINGenerationMethod(Connection con, String cardNo) throws Exception
	{
		// Reads gen_pin of the program that owns the card. Exceptions are logged and rethrown.
		String query = "select p.gen_pin from cards c, card_programs p " +
				"where p.card_prg_id=c.card_prg_id and c.card_no='"+cardNo+"'";
		
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"Getting the PIN code generation method from card program....");
			String generateMethod = new BatchDAO(con).getValue(query);
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),"PIN Generation Method Got -- > "+generateMethod);
			
			return generateMethod;
		}
		catch (Exception ex)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"Exception -- > "+ex.getMessage());
			throw ex;
		}
	}

	/**
	 * Progress values written by createCards; remainingTime is in HH:mm:ss form.
	 */
	public int getPercentProd() {
		return percentProd;
	}
	public String getRemainingTime() {
		return remainingTime;
	}
	
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public void setRemainingTime(String remainingTime) {
		this.remainingTime = remainingTime;
	}
	
	public void setPercentProd(int percentProd) {
		this.percentProd = percentProd;
	}
	
	public static void main(String[] args)
	{
		Connection mcpDBConn = null;
		
		try
		{
			Class.forName ("com.informix.jdbc.IfxDriver") ;
			
			// The URL comes from the system property chauth.db.url, with a built-in default.
			mcpDBConn = DriverManager.getConnection(System.getProperty("chauth.db.url", "jdbc:informix-sqli://"+"192.168.0.16"+":"+"9001"+"/"+"cards"+":informixserver="+"ids_mcp"),
			"dbuser","DB_PASSWORD_PLACEHOLDER");
			
		}
		catch(Exception sqle)
		{
			sqle.printStackTrace();
		}
		
		
		
		StringBuffer query = new StringBuffer();
		CardGenerateInfoObj infoObj = new CardGenerateInfoObj();
		// Sets the static log path, debug level and file size for the whole process.
		CardGenerator gen = new CardGenerator("c:",Constants.LOG_FINEST,1000000);
		infoObj.setCardProgram("111");
		infoObj.setTypeOfCard("P");
		infoObj.setCardLength("16");
		infoObj.setIsCheckDigit("Y");
		infoObj.setTotalCards("5");
		infoObj.setCardEffectiveDate("10-20-2005");
		infoObj.setCardBatchFlag("G");
		
		query.append("insert into card_batches(card_prg_id,batch_flag,card_date_from,ncards,card_batch_date,card_batch_time,type_of_card,user_id,remarks,card_no_start,card_no_to) values (");
		query.append("'"+infoObj.getCardProgram()+"'");
		query.append(", '"+infoObj.getCardBatchFlag()+"'");
		query.append(", '2005-10-12'");
		query.append(", '"+infoObj.getTotalCards()+"',");
		query.append("'2005-10-12','");
		query.append("12:10:10'");
		query.append(", '"+infoObj.getTypeOfCard()+"'");
		query.append(", 'testuser'");
		query.append(", ''");
		query.append(", ''");
		query.append(", ''");
		query.append(")");
		
        
        try
		{
        	Statement stmt = mcpDBConn.createStatement();
			stmt.executeUpdate(query.toString());
			
			ResultSet rs = stmt.executeQuery("select lastval()");
			if(rs.next())
			{
				infoObj.setCardBatchNo(rs.getString(1));
			 	
			}
		}
		catch(SQLException ex1)
		{ex1.printStackTrace();}
		
		try
		{
			Date date1 = new Date();
			System.out.println("Time At Start >> "+date1.toString());
			// generateCard inserts its own batch row and replaces the batch number set above. It
			// also forces a total of one card, so the count of 5 set above has no effect there.
			gen.generateCard(mcpDBConn,infoObj);
			Date date2 = new Date();
			System.out.println("Time At End >> "+date2.toString());
			System.out.println("Total Time Consumed"+(date2.getMinutes()-date1.getMinutes()));
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
	}

	
	
}
