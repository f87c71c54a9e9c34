/*
 * Reads a comma-separated card request file line by line and turns each line into a
 * MessageInfoObj, checking every field on the way and throwing MandatoryFieldException or
 * InvalidFileException when a record breaks a rule. Callers open the file with parseFile, then
 * call isNext to load the next line into the shared line field and getNextRecord to parse it, and
 * finally call close. buildMessageFromCSV reads the fields common to every record and queries the
 * database for the card program's bat_trans_allowed flag. It checks the field count against that
 * mode, then hands the same tokenizer to the batch or online builder, which read the remaining
 * fields in a fixed order. For action type 03 both builders end by filling card details from the
 * database.
 */
package com.i2c.chauth.fileParsers;

import com.i2c.auth.MessageInfoObj;
import com.i2c.chauth.dao.BatchDAO;
import com.i2c.chauth.exceptions.InvalidFileException;
import com.i2c.chauth.exceptions.MandatoryFieldException;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.util.StringTokenizer;

/**
 * FileParser subclass whose reader and line fields carry state between calls, so one instance
 * tracks a single open file and a single current line.
 */
public class CsvFileParser extends FileParser{

	/**
	 * Opened by parseFile and read by isNext; it stays null until parseFile runs, so calling
	 * isNext first throws NullPointerException.
	 */
	private BufferedReader reader=null;
	/**
	 * Holds the line most recently read by isNext; getLineMsg and getNextRecord both work on this
	 * value, and it becomes null once the end of the file is reached.
	 */
	private String line=null;

	
	/**
	 * Only passes the path and connection on to FileParser; the file is not opened until
	 * parseFile, and the connection is later handed to each BatchDAO built during parsing.
	 */
	public CsvFileParser(String filepath,Connection conn) {
		super(filepath,conn);
	}
	

	/**
	 * Moves forward one line and reports whether there was one. BufferedReader.readLine strips the
	 * line separator, and a blank line still returns true, which leaves getNextRecord to skip it.
	 */
	@Override
	public boolean isNext() throws Exception 
	{
		if((line=reader.readLine())!=null)
			return true;
		else
			return false;
	}
	
	/**
	 * Returns the current line exactly as read, without parsing or trimming, or null after the end
	 * of the file.
	 */
	@Override
	public String getLineMsg() throws Exception 
	{
		return line;		
	}

	/**
	 * Opens filePath for reading and must run before isNext. InputStreamReader is built without a
	 * charset, so bytes are decoded with the platform default charset, and a missing file surfaces
	 * as the FileNotFoundException from FileInputStream.
	 */
	@Override
	public void parseFile() throws Exception 
	{
			File f = new File(filePath);
			reader=new BufferedReader(new InputStreamReader(new FileInputStream(f)));
	}

	/**
	 * Parses the current line into obj and returns false; returns true without touching obj when
	 * the line is null or empty. A line of only spaces is not empty, so it still goes to
	 * buildMessageFromCSV.
	 */
	@Override
	public boolean getNextRecord(MessageInfoObj obj) throws Exception {
		if(line !=null && !line.equals(""))
		{
			buildMessageFromCSV(obj, conn, line);
			return false;
		}
		else 
			return true;
	}
	
	/**
	 * Closes the reader if parseFile opened it. Any exception from closing is discarded so close
	 * never throws, and calling it before parseFile does nothing.
	 */
	@Override
	public void close() 
	{
		try{if(reader != null) reader.close();}catch(Exception e){}
	}
		
	
	
	/**
	 * Parses one record in a fixed field order: program id, then the mode lookup and field-count
	 * check, then record id, action type, debit card number, card design, carrier and PIN mailer
	 * flags, shipping method and names. The mode-specific builder then reads the rest. Action type
	 * 01 makes most of these fields mandatory, and 03 requires the debit card number. A broken
	 * rule stops parsing at that field with an exception, so obj may already hold the values set
	 * before it.
	 */
	public void buildMessageFromCSV(MessageInfoObj obj,Connection con,String record) throws Exception 
	{
		// Used here for the mode lookup and passed to the online builder for its country-code and
		// foreign-id checks.
		BatchDAO dao=new BatchDAO(con);
		String switchMode="";
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Record Received -- > " + record);
			// StringTokenizer drops empty fields between adjacent commas, which would shift every
			// later field, so the regex first inserts a pair of double quotes at each empty
			// position. For example 5,,X becomes 5,"",X and gives three tokens instead of two, and
			// a trailing comma gains a final "" token. Quotes do not protect commas: a comma
			// inside a quoted value still splits it.
			StringTokenizer tokenizer=new StringTokenizer(record.replaceAll("(?<=^|,)(?=,|$)", "\"\""),",");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Number of Token -- > " + tokenizer.countTokens());
			// The program id is the first field and is mandatory; every count check below runs
			// after this token has been consumed.
			String programId=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Program Id -- > " + programId);
			if(programId!=null && !programId.trim().equals(""))
			{
				// If the setter rejects the value with NumberFormatException, the value is set
				// again trimmed; a second NumberFormatException goes up to the caller.
				try
				{
					obj.setInstProgID(programId);
				}
				catch(NumberFormatException nfex)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Program Id is not Numeric. Exception -- > " +nfex.getMessage());
					obj.setInstProgID(programId.trim());
				}
			}
			else
				throw new MandatoryFieldException("Program Id cannot be null or empty");
			
			
			// Looks up the bat_trans_allowed flag of the switch linked to this card program, with
			// single quotes in the id doubled so the value stays inside the SQL string literal.
			// Any exception from the lookup is logged at severe level and replaced by
			// MandatoryFieldException with the message System Malfunction, so the original cause
			// appears only in the log.
			try
			{
				switchMode=dao.getValue("select bat_trans_allowed from iso_switches where " +
					"switch_id=(select switch_id from card_programs where card_prg_id='"+obj.getInstProgID().replace("'", "''")+"')");
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Batch Trans Allowed Found -- > " + switchMode);
			
			}
			catch(Exception ex)
			{
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE), "Exception while getting switch : " + ex.getMessage());
				throw new MandatoryFieldException("System Malfunction");
			}
		
			// countTokens counts only tokens not yet consumed, so after the program id a flag of N
			// needs 34 or 40 more fields and a flag of Y needs exactly 31. For N, 34 is the nine
			// common fields plus the 25 fixed online fields, and 40 adds the six optional mailing
			// fields. The flag is compared trimmed and case-sensitively; any other value skips
			// both checks and still takes the online path.
			if(switchMode.trim().equals("N") && tokenizer.countTokens()!=34 && tokenizer.countTokens()!=40)
				throw new MandatoryFieldException("Invalid Record, File format for Online Mode: "+tokenizer.countTokens());
		
			// In batch mode a wrong count is reported as InvalidFileException, unlike the online
			// case above.
			if(switchMode.trim().equals("Y") && tokenizer.countTokens()!=31)
				throw new InvalidFileException("Invalid file format for batch mode");
			
			
			// Record id is optional: a blank value leaves obj unchanged, while a non-blank value
			// must parse as a long. For example 0042 is accepted and stored as written, but 42A is
			// rejected.
			String recordId=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Record Id -- > " + recordId);
			if(recordId!=null && !recordId.trim().equals(""))
			{
				try
				{
					Long.parseLong(recordId);
					obj.setRecId(recordId);
				}
				catch(NumberFormatException nfex)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Record Id is not numeric. Exception -- > " + nfex.getMessage());
				    throw new MandatoryFieldException("Record Id should be numeric");
				}
			}
			
			
			
			// Action type is mandatory and must parse as a long, but later rules compare the
			// trimmed text with 01 and 03. So 1 passes this check yet triggers none of the
			// new-issue or update rules.
			String actionType=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Action Type -- > " + actionType);
			if(actionType!=null && !actionType.trim().equals(""))
			{
				try
				{
					Long.parseLong(actionType);
					obj.setActionType(actionType);
				}
				catch(NumberFormatException nfex)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Action Type is not Numeric. Exception -- > " + nfex.getMessage());
				    throw new MandatoryFieldException("Action Type should be numeric");
				}
			}
			else
				throw new MandatoryFieldException("Action Type cannot be null or empty");
			
			
			
			String debitCardNo=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Debit Card No -- > " + debitCardNo);
			// Under action 03 a debit card number is required; under other actions it is stored
			// only when non-blank.
			if(actionType.trim().equalsIgnoreCase("03") && (debitCardNo==null || debitCardNo.trim().equals("")))
				throw new MandatoryFieldException("Debit Card No cannot be empty in case of update action");
			if(debitCardNo!=null && !debitCardNo.trim().equals(""))
			   obj.setDrCardNo(debitCardNo);
			
			
			
			// Card design is required for action 01 and, whenever given, must parse as a long; it
			// is stored as the original text.
			String cardDesign=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Card Design -- > " + cardDesign);
			if(actionType.trim().equalsIgnoreCase("01") && (cardDesign==null || cardDesign.trim().equals("")))
				throw new MandatoryFieldException("Card Design cannot be empty in case of new issue");
			if(cardDesign!=null && !cardDesign.trim().equals(""))
			{
				try
				{
					Long.parseLong(cardDesign);
					obj.setCardDesign(cardDesign);
				}
				catch(NumberFormatException nfex)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Card Design is not numeric. Exception -- > " + nfex.getMessage());
				    throw new MandatoryFieldException("Card Design should be numeric");
				}
			}
			
			
			
			// The carrier flag accepts Y or N in either case, is required for action 01, and is
			// stored upper-cased, so y becomes Y. Under other actions a blank value is simply not
			// stored.
			String provideCardCarrier=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Provide Card Carrier -- > " + provideCardCarrier);
			if(actionType.trim().equalsIgnoreCase("01") && (provideCardCarrier==null || provideCardCarrier.trim().equals("")))
				throw new MandatoryFieldException("Provide Card Carrier field cannot be empty in case of new issue");
			if(!provideCardCarrier.trim().equals("") && !provideCardCarrier.trim().equalsIgnoreCase("Y") && !provideCardCarrier.trim().equalsIgnoreCase("N"))
				throw new MandatoryFieldException("Provide Card Carrier field value is invalid. It should be \"Y\" or \"N\"");
			if(provideCardCarrier!=null && !provideCardCarrier.trim().equals(""))
				obj.setCardCarrier(provideCardCarrier.toUpperCase());
			
			
			
			// Same rule as the carrier flag: required for action 01, limited to Y or N in either
			// case, and stored upper-cased.
			String providePinMailer=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Provide Pin Mailer -- > " + providePinMailer);
			if(actionType.trim().equalsIgnoreCase("01")  && (providePinMailer==null || providePinMailer.trim().equals("")))
				throw new MandatoryFieldException("Provide Pin Mailder field cannot be empty in case of new issue");
			if(!providePinMailer.trim().equals("") && !providePinMailer.trim().equalsIgnoreCase("Y") && !providePinMailer.trim().equalsIgnoreCase("N"))
				throw new MandatoryFieldException("Provide Pin Mailer field value is invalid. It should be \"Y\" or \"N\"");
			if(providePinMailer!=null && !providePinMailer.trim().equals(""))
				obj.setPinMailer(providePinMailer.toUpperCase());
			
			
			
			// Shipping method is required for action 01 and, when given, must fit in an int, so
			// 3000000000 fails with the same numeric error as letters would.
			String shippingMethod=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Shipping Method -- > " + shippingMethod);
			if(actionType.trim().equalsIgnoreCase("01") && (shippingMethod==null || shippingMethod.trim().equals("")))
				throw new MandatoryFieldException("Shippimg Method cannot be empty in case of new issue");
			if(shippingMethod!=null && !shippingMethod.trim().equals(""))
			{
				try
				{
					Integer.parseInt(shippingMethod);
					obj.setShippingMethod(shippingMethod);
				}
				catch(NumberFormatException nfex)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE), "Shippimg Method value is not numeric. Exception -- > " + nfex.getMessage());
				    throw new MandatoryFieldException("Shippming method value should be numeric");
				}
			}
			
			
			
			// First and last name are required for action 01; unlike the optional fields above,
			// each is stored even when blank.
			String firstName=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "First Name -- > " + firstName);
			if(actionType.trim().equalsIgnoreCase("01")  && (firstName==null || firstName.trim().equals("")))
				throw new MandatoryFieldException("First name cannot be empty in case of new issue");
			obj.setFirstName(firstName);
			
			
			
			String lastName=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Last Name -- > " + lastName);
			if(actionType.trim().equalsIgnoreCase("01") && (lastName==null || lastName.trim().equals("")))
				throw new MandatoryFieldException("Last Name cannot be empty in case of new issue");
			obj.setLastName(lastName);
			
			
			// Only a trimmed flag of exactly Y selects the batch layout. N, an empty flag or any
			// other value goes to the online layout, and both builders continue on the same
			// tokenizer from the SSN field.
			if(switchMode!=null && switchMode.trim().equals("Y"))
				buildMsgForBatchMode(obj, tokenizer, con, actionType);
			else
				buildMsgForOnlineMode(obj, tokenizer, con, actionType,dao);
	}
	
	
	
	
	
	
	private void buildMsgForBatchMode(MessageInfoObj obj,StringTokenizer tokenizer,Connection con,String actionType) throws MandatoryFieldException 
		{
			// Lengths of the two address lines as given, before trimming, added together later and
			// checked against the 32-character limit.
			int address1Len=0;
			int address2Len=0;
			
			
			String ssn=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "SSN -- > " + ssn);
			// A blank SSN is replaced with a fixed ten-character default, so in batch mode obj
			// always receives a non-blank SSN.
			if(ssn==null || ssn.trim().equals(""))
				ssn="0000000000";
			obj.setSsn(ssn);
			
			
			
			// Email is stored trimmed and only when non-blank; its format is not checked.
			String email=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Email -- > " + email);
			if(email!=null && !email.trim().equals(""))
				obj.setEmail(email.trim());
			
			
			
			String address1=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Address Line1 -- > " + address1);
			if(actionType.trim().equalsIgnoreCase("01") && (address1==null || address1.trim().equals("")))
				throw new MandatoryFieldException("Address Line1 cannot be empty in case of new issue");
			obj.setCurrentAddress1(address1);
			address1Len=address1.length();
			
			
			
			String address2=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Address Line2 -- > " + address2);
			if(address2!=null && !address2.trim().equals(""))
			{
				address2Len=address2.length();
				obj.setCurrentAddress2(address2.trim());
			}
				
			// The limit applies to the sum of both raw lengths: 20 plus 12 characters passes at
			// exactly 32, while 20 plus 13 is rejected.
			if((address1Len+address2Len)>32)
				throw new MandatoryFieldException("Combined Length of Address1 and Address2 cannot be greater than 32");
			
			
			
			String city=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "City -- > " + city);
			if(actionType.trim().equalsIgnoreCase("01") && (city==null || city.trim().equals("")))
				throw new MandatoryFieldException("City cannot be empty in case of new issue");
			// City is stored trimmed, while state and zip keep their original spacing.
			obj.setCurrentCity(city.trim());
			
			
			
			String state=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "State -- > " + state);
			if(actionType.trim().equalsIgnoreCase("01") && (state==null || state.trim().equals("")))
				throw new MandatoryFieldException("State cannot be empty in case of new issue");
			obj.setCurrentState(state);
			
			
			String zip=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Zip -- > " + zip);
			if(actionType.trim().equalsIgnoreCase("01") && (zip==null || zip.trim().equals("")))
				throw new MandatoryFieldException("Zip code cannot be empty in case of new issue");
			// A non-blank zip must be 5 or 9 characters after trimming, and only the length is
			// checked. For example 12345 and 123456789 pass, but 12345-6789 at 10 characters
			// fails.
			if(zip!=null && !zip.trim().equals("") && (zip.trim().length()!=5 && zip.trim().length()!=9))
				throw new MandatoryFieldException("Zip Code should be 5 or 9 characters long");
			obj.setCurrentZip(zip);
			
			

			String dayTimePhone=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Day time phone -- > " + dayTimePhone);
			// A phone number is optional, but when given it must be exactly 10 characters after
			// trimming and is stored trimmed; the night phone below follows the same rule.
			if(dayTimePhone!=null && !dayTimePhone.trim().equals(""))
			{
				if(dayTimePhone.trim().length()!=10)
					throw new MandatoryFieldException("Day Time Phone should be 10 characters long");
				obj.setTelephoneNo(dayTimePhone.trim());
			}
			
			
			
			
			String nightTimePhone=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Night Time Phone -- > " + nightTimePhone);
			if(nightTimePhone!=null && !nightTimePhone.trim().equals(""))
			{
				if(nightTimePhone.trim().length()!=10)
					throw new MandatoryFieldException("Night Time Phone should be 10 characters long");
				obj.setNightPhone(nightTimePhone.trim());
			}
			
			
			
		
			String operation=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Operation (Debit / Credit) -- > " + operation);
			if(actionType.trim().equalsIgnoreCase("01") && (operation==null || operation.trim().equals("")))
				throw new MandatoryFieldException("Operation (Debit / Credit) cannot be empty in case of new issue");
			// Operation is required for action 01 and, when given, must be C or D in either case.
			// It is stored as read, so a lower-case c stays c.
			if(!operation.trim().equals("") && !operation.trim().equalsIgnoreCase("C") && !operation.trim().equalsIgnoreCase("D"))
				throw new MandatoryFieldException("Operation (Debit / Credit) can have the value of \"D\" or \"C\" only");
			obj.setDrCrFlag(operation);
			
			
			
			String amount=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Amount -- > " + amount);
			// An amount shorter than seven characters after trimming is ignored and never set. For
			// longer values only the first seven characters are checked: for 0012345 the check
			// parses 00123.45. The original string is stored unchanged.
			if(amount!=null && !amount.trim().equals("") && amount.trim().length()>=7)
			{
				// first five digits are the whole part, the next two the decimals
				String decimalAmount=amount.substring(0,5)+"."+amount.substring(5,7);
				try
				{
			     Float.parseFloat(decimalAmount);
			     obj.setAmount(amount);
				}
				catch(NumberFormatException nfex)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE), "Amount should be numeric. Exception -- > " + nfex.getMessage());
					throw new MandatoryFieldException("Amount value should be numeric");
				}
			}
			
			
			
			
			String applyDate=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Apply Date -- > " + applyDate);
			// Apply date is mandatory and must parse as a long. A NumberFormatException rejects
			// the record, while any other exception, such as one from the setter, is only logged
			// and parsing continues.
			if(applyDate==null || applyDate.trim().equalsIgnoreCase(""))
				throw new MandatoryFieldException("Apply date cannot be null or empty");
			else
			{
				try
				{
					Long.parseLong(applyDate);
					obj.setApplyDate(applyDate);
				}
				catch(NumberFormatException nfex)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE), "Apply date format is not valid. Exception -- > " + nfex.getMessage());
					throw new MandatoryFieldException("Apply Date format is not valid");
				}
				catch(Exception exp)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE), "Exception -- > " + exp.getMessage());
				}
			}
				
			
			
			
			
			// Activate card, extra embossing, member id and trace number are optional free-text
			// fields, each stored as read when non-blank, with no format checks.
			String activateCard=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Activate Card -- > " + activateCard);
			if(activateCard!=null && !activateCard.trim().equals(""))
				obj.setActivateCard(activateCard);
			
			
			
			String extraEmbossing=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Extra Embossing -- > " + extraEmbossing);
			if(extraEmbossing!=null && !extraEmbossing.trim().equals(""))	
				obj.setExtraEmbossing(extraEmbossing);
			
			
			
			String memberId=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Member Id -- > " + memberId);
			if(memberId!=null && !memberId.trim().equals(""))	
				obj.setMemberId(memberId);
			
			
			
			String traceNo=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Trace No -- > " + traceNo);
			if(traceNo!=null && !traceNo.trim().equals(""))		
				obj.setTraceNo(traceNo);
			
			
			
			String dob=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Date of Birth -- > " + dob);
			// For action 01 a blank date of birth is rejected; for other actions a blank one is
			// skipped. Any value given must parse as a long before it is split.
			if(actionType.trim().equalsIgnoreCase("01") && (dob==null || dob.trim().equals("")))
				throw new MandatoryFieldException("Date of Birth cannot empty in case of new issue");
			else
			{
				if(dob!=null && !dob.trim().equals(""))
				{
					try
					{
						Long.parseLong(dob);
					}
					catch(NumberFormatException nfex)
					{
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE), "DOB format is not valid. Exception -- > " + nfex.getMessage());
						throw new MandatoryFieldException("Date of Birth field format is not valid");
					}
							      
					
					// Splits the date into month, day and year, using Constants.PO_DATE_FORMAT_DOB
					// as the input pattern. A conversion failure is logged as a warning and does
					// not reject the record; parts set before the failure stay on obj and the
					// later ones stay unset.
					try
					{
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Seperating the day,month and year of birth from DOB...");
						String monthOfBirth=CommonUtilities.convertDateFormat(Constants.MONTH_STRING, Constants.PO_DATE_FORMAT_DOB, dob);
						obj.setMonthOfBirth(monthOfBirth);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Month Of Birth -- > " + monthOfBirth);
						String dayOfBirth=CommonUtilities.convertDateFormat(Constants.DAY_STRING, Constants.PO_DATE_FORMAT_DOB, dob);
						obj.setDayOfBirth(dayOfBirth);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Day of Birth -- > " + dayOfBirth);
						String yearOfBirth=CommonUtilities.convertDateFormat(Constants.YEAR_STRING, Constants.PO_DATE_FORMAT_DOB, dob);
						obj.setYearOfBirth(yearOfBirth);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Year of Birth -- > " + yearOfBirth);
					}
					catch(Exception exp)
					{
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception while converting date format -- > "+ exp.getMessage());
					}
				}
			}
			
			
			
			// Account number, bulk shipping location code and employer id follow the same rule:
			// each is stored as read, and only when non-blank.
			String accountNo=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Account No -- > " + accountNo);
			if(accountNo!=null && !accountNo.trim().equals(""))
				obj.setAccountNo(accountNo);
			
			
			
			
			
			String bulkShippingLocCode=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Bulk Shipping Loc Code -- > " + bulkShippingLocCode);
			if(bulkShippingLocCode!=null && !bulkShippingLocCode.trim().equals(""))
				obj.setShippingLocCode(bulkShippingLocCode);
			
			
			
			
			String employerId=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Employer Id -- > " + employerId);
			if(employerId!=null && !employerId.trim().equals(""))
				obj.setEmployerId(employerId);
			
			
			
			// Search type R is set on every batch record that reaches this point.
			obj.setCPSearchType("R");
			
					
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Parsing of Record Complete....Returning...");
			
			
			
			
			// For action 03 the card details are loaded from the database after all fields are
			// parsed. In batch mode a failure here rejects the record with the DAO's own message,
			// whereas the online builder only logs the same failure.
			if(actionType!=null && actionType.trim().equalsIgnoreCase("03"))
			{
				BatchDAO dao=new BatchDAO(con);
				try
				{
					dao.fillCardInfoFromDb(obj);
				}
				catch(Exception exp)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Exception -- > " + exp.getMessage());
					throw new MandatoryFieldException(exp.getMessage());
				}
			}
		}
	
	
	
	
	/**
	 * Reads the online-layout fields that follow the last name: 25 fixed fields from SSN to
	 * foreign id, then up to six mailing-address fields while tokens remain. dbObj is the DAO
	 * created in buildMessageFromCSV and serves the country-code and foreign-id lookups; a
	 * separate BatchDAO is made for the update lookup at the end.
	 */
	private void buildMsgForOnlineMode(MessageInfoObj obj,StringTokenizer tokenizer,Connection con,String actionType,BatchDAO dbObj) throws MandatoryFieldException 
	{
			// SSN and both driving-licence fields are stored as read, blank or not, with no
			// default and no checks.
			String SSN=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "SSN -- > " + SSN);
			obj.setSsn(SSN);
			
				
			
			String dLicense=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Driving Licence -- > " + dLicense);
			obj.setDriverLicenseNo(dLicense);
			
			
			
			String dLicenceState=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Driving Licence State -- > " + dLicenceState);
			obj.setDriverLicenseState(dLicenceState);
			
			
			
			String email=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Email -- > " + email);
			if(email!=null && !email.trim().equals(""))
				obj.setEmail(email.trim());
			
			
			
			// This layout puts no combined length limit on the address lines, unlike the batch
			// layout.
			String address1=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Address Line1 -- > " + address1);
			if(actionType.trim().equalsIgnoreCase("01") && (address1==null || address1.trim().equals("")))
				throw new MandatoryFieldException("Address Line1 cannot be empty in case of new issue");
			obj.setCurrentAddress1(address1);
			
			
			
			String address2=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Address Line2 -- > " + address2);
			if(address2!=null && !address2.trim().equals(""))
				obj.setCurrentAddress2(address2.trim());
				
			
			
			String city=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "City -- > " + city);
			if(actionType.trim().equalsIgnoreCase("01") && (city==null || city.trim().equals("")))
				throw new MandatoryFieldException("City cannot be empty in case of new issue");
			obj.setCurrentCity(city.trim());
			
			
			
			
			String state=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "State -- > " + state);
			if(actionType.trim().equalsIgnoreCase("01") && (state==null || state.trim().equals("")))
				throw new MandatoryFieldException("State cannot be empty in case of new issue");
			obj.setCurrentState(state);
			
			
			String zip=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Zip -- > " + zip);
			if(actionType.trim().equalsIgnoreCase("01") && (zip==null || zip.trim().equals("")))
				throw new MandatoryFieldException("Zip code cannot be empty in case of new issue");
			if(zip!=null && !zip.trim().equals("") && (zip.trim().length()!=5 && zip.trim().length()!=9))
				throw new MandatoryFieldException("Zip Code should be 5 or 9 characters long");
			obj.setCurrentZip(zip);
			
			
			

			String dayTimePhone=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Day time phone -- > " + dayTimePhone);
			if(dayTimePhone!=null && !dayTimePhone.trim().equals(""))
			{
				if(dayTimePhone.trim().length()!=10)
					throw new MandatoryFieldException("Day Time Phone should be 10 characters long");
				obj.setTelephoneNo(dayTimePhone.trim());
			}
			
			
			
			
			String nightTimePhone=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Night Time Phone -- > " + nightTimePhone);
			if(nightTimePhone!=null && !nightTimePhone.trim().equals(""))
			{
				if(nightTimePhone.trim().length()!=10)
					throw new MandatoryFieldException("Night Time Phone should be 10 characters long");
				obj.setNightPhone(nightTimePhone.trim());
			}
			
			
	
			String operation=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Operation (Debit / Credit) -- > " + operation);
			// Operation is not required for any action here. When given it must be C or D in
			// either case, and it becomes mandatory once a positive amount appears below.
			if(!operation.trim().equals("") && !operation.trim().equalsIgnoreCase("C") && !operation.trim().equalsIgnoreCase("D"))
				throw new MandatoryFieldException("Operation (Debit / Credit) can have the value of \"D\" or \"C\" only");
			obj.setDrCrFlag(operation);
			
			
			
			String amount=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Amount -- > " + amount);
			// A non-blank amount must parse as a float after trimming. The corrected amount is
			// stored before the sign check, so obj already holds it if the record is then
			// rejected. A positive amount needs an operation of C or D: 10.50 with a blank
			// operation is rejected, while 0 or -5 is accepted without one.
			if(amount!=null && !amount.trim().equals(""))
			{
				try
				{
					float amnt=Float.parseFloat(amount.trim());
				     
				     obj.setAmount(CommonUtilities.getCorrectedAmount(amount));
				     
				     if(amnt>0)
				     {
				    	 if(operation==null || operation.trim().equals(""))
				    			throw new MandatoryFieldException("DebitCredit Field value cannot be null if amount is given");
				    		if(!operation.trim().equalsIgnoreCase("C") && !operation.trim().equalsIgnoreCase("D"))
								throw new MandatoryFieldException("Operation (Debit / Credit) can have the value of \"D\" or \"C\" only");
				     }
				}
				catch(NumberFormatException nfex)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE), "Amount should be numeric. Exception -- > " + nfex.getMessage());
					throw new MandatoryFieldException("Amount value should be numeric");
				}
				catch(MandatoryFieldException exp)
				{
					// Catches the operation errors thrown inside the try above, logs them at
					// severe level, and rethrows a new exception with the same message.
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE), "DR/CR field Invalid. Exception -- > " + exp.getMessage());
					throw new MandatoryFieldException(exp.getMessage());
				}
			}
			else
			{
				// A blank or null amount is still passed through getCorrectedAmount, so both
				// branches set an amount on obj.
				obj.setAmount(CommonUtilities.getCorrectedAmount(amount));
			}
			
			
			
			// Apply date follows the batch rule: it is mandatory and must parse as a long, and
			// exceptions other than NumberFormatException are only logged.
			String applyDate=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Apply Date -- > " + applyDate);
			if(applyDate==null || applyDate.trim().equalsIgnoreCase(""))
				throw new MandatoryFieldException("Apply date cannot be null or empty");
			else
			{
				try
				{
					Long.parseLong(applyDate);
					obj.setApplyDate(applyDate);
				}
				catch(NumberFormatException nfex)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE), "Apply date format is not valid. Exception -- > " + nfex.getMessage());
					throw new MandatoryFieldException("Apply Date format is not valid");
				}
				catch(Exception exp)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE), "Exception -- > " + exp.getMessage());
				}
			}
				
			
			
			
			
			String activateCard=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Activate Card -- > " + activateCard);
			if(activateCard!=null && !activateCard.trim().equals(""))
				obj.setActivateCard(activateCard);
			
			
			
			String extraEmbossing=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Extra Embossing -- > " + extraEmbossing);
			if(extraEmbossing!=null && !extraEmbossing.trim().equals(""))	
				obj.setExtraEmbossing(extraEmbossing);
			
			
			
			
			String memberId=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Member Id -- > " + memberId);
			if(memberId!=null && !memberId.trim().equals(""))	
				obj.setMemberId(memberId);
			
			
			
			String traceNo=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Trace No -- > " + traceNo);
			if(traceNo!=null && !traceNo.trim().equals(""))		
				obj.setTraceNo(traceNo);
			
			
			
			// Date of birth follows the batch rules: required for action 01, numeric when present,
			// and split into parts, with conversion failures only logged.
			String dob=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Date of Birth -- > " + dob);
			if(actionType.trim().equalsIgnoreCase("01") && (dob==null || dob.trim().equals("")))
				throw new MandatoryFieldException("Date of Birth cannot empty in case of new issue");
			else
			{
				if(dob!=null && !dob.trim().equals(""))
				{
					try
					{
						Long.parseLong(dob);
					}
					catch(NumberFormatException nfex)
					{
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE), "DOB format is not valid. Exception -- > " + nfex.getMessage());
						throw new MandatoryFieldException("Date of Birth field format is not valid");
					}
							      
					
					try
					{
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Seperating the day,month and year of birth from DOB...");
						String monthOfBirth=CommonUtilities.convertDateFormat(Constants.MONTH_STRING, Constants.PO_DATE_FORMAT_DOB, dob);
						obj.setMonthOfBirth(monthOfBirth);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Month Of Birth -- > " + monthOfBirth);
						String dayOfBirth=CommonUtilities.convertDateFormat(Constants.DAY_STRING, Constants.PO_DATE_FORMAT_DOB, dob);
						obj.setDayOfBirth(dayOfBirth);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Day of Birth -- > " + dayOfBirth);
						String yearOfBirth=CommonUtilities.convertDateFormat(Constants.YEAR_STRING, Constants.PO_DATE_FORMAT_DOB, dob);
						obj.setYearOfBirth(yearOfBirth);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Year of Birth -- > " + yearOfBirth);
					}
					catch(Exception exp)
					{
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception while converting date format -- > "+ exp.getMessage());
					}
				}
			}
			
			
			
			String accountNo=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Account No -- > " + accountNo);
			if(accountNo!=null && !accountNo.trim().equals(""))
				obj.setAccountNo(accountNo);
			
			
			
			
			
			String bulkShippingLocCode=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Bulk Shipping Loc Code -- > " + bulkShippingLocCode);
			if(bulkShippingLocCode!=null && !bulkShippingLocCode.trim().equals(""))
				obj.setShippingLocCode(bulkShippingLocCode);
			
			
			
			
			String employerId=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Employer Id -- > " + employerId);
			if(employerId!=null && !employerId.trim().equals(""))
				obj.setEmployerId(employerId);
			
			
			
			
			// The foreign country code is first stored as read, then replaced below by the code
			// returned from the country_codes lookup, so obj ends up with the database value.
			String foreignCode=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Foriegn Code -- > " + foreignCode);
			obj.setForeignCountryCode(foreignCode);
			
			
			
			if(obj.getForeignCountryCode()!=null && !obj.getForeignCountryCode().trim().equals(""))
			{
				String qry="";
				String code="";
				// A two-character code is matched against country_code2 and a three-character code
				// against country_code. Any other trimmed length, such as 1 or 4, is rejected, and
				// a lookup returning null or blank rejects the record as an invalid code.
				if(obj.getForeignCountryCode().trim().length()==2)
				{
					qry="select * from country_codes where country_code2 = '"+obj.getForeignCountryCode().trim().replace("'", "''")+"'";
					code=dbObj.getForeignCntryCode(qry);
					
					if(code==null || code.trim().equals(""))
						throw new MandatoryFieldException("Invalid Foreign Country Code");
					else
						obj.setForeignCountryCode(code);
				}
				else if(obj.getForeignCountryCode().trim().length()==3)
				{
					qry="select * from country_codes where country_code = '"+obj.getForeignCountryCode().trim().replace("'", "''")+"'";
					code=dbObj.getForeignCntryCode(qry);
					if(code==null || code.trim().equals(""))
						throw new MandatoryFieldException("Invalid Foreign Country Code");
					else
						obj.setForeignCountryCode(code);
				}
				else 
					throw new MandatoryFieldException("Invalid Country Code");
			
			}
			
			// Foreign id type is optional. When given, the value returned by getValidForeignId
			// replaces it on obj, and a returned 01 rejects the record.
			String foreignIdType=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			if(foreignIdType!=null && !foreignIdType.trim().equals(""))
			{
				String fIdType=dbObj.getValidForeignId(foreignIdType);
				
				if(fIdType!=null && fIdType.trim().equals("01"))
					throw new MandatoryFieldException("Invalid Foreign Id Type-->"+foreignIdType);
				
				obj.setForeignTypeId(fIdType);
			}
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Foriegn Id -- > " + foreignIdType);
			
			
			// Foreign id is stored as read, blank or not, and ends the fixed part of the online
			// layout.
			String foreignId=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Foriegn Id -- > " + foreignId);
			
			obj.setForeignId(foreignId);
			
			
			
			
			// The six mailing fields are read only while tokens remain: with 40 fields after the
			// program id all six are read, with 34 none are. A mode flag other than Y or N skips
			// the count check, so 37 tokens would fill only the first three mailing fields.
			if(tokenizer.hasMoreElements())
			{
				String mailingAddress1=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Mailling Address1 -- > " + mailingAddress1);
				if(mailingAddress1!=null && !mailingAddress1.trim().equals(""))
					obj.setMailingAddress1(mailingAddress1);
			}
			
			
			if(tokenizer.hasMoreElements())
			{
				String mailingAddress2=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Mailling Address2 -- > " + mailingAddress2);
				if(mailingAddress2!=null && !mailingAddress2.trim().equals(""))
					obj.setMailingAddress2(mailingAddress2);
			}
			
			
			
			if(tokenizer.hasMoreElements())
			{
				String mailingCity=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Mailling City -- > " + mailingCity);
				if(mailingCity!=null && !mailingCity.trim().equals(""))
					obj.setMailingCity(mailingCity);
			}
			
			
			
			if(tokenizer.hasMoreElements())
			{
				String mailingState=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Mailling State -- > " + mailingState);
				if(mailingState!=null && !mailingState.trim().equals(""))
					obj.setMailingState(mailingState);
			}
			
			
			
			if(tokenizer.hasMoreElements())
			{
				String mailingZip=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Mailling Zip -- > " + mailingZip);
				if(mailingZip!=null && !mailingZip.trim().equals(""))
					obj.setMailingZip(mailingZip);
			}
			
			
			
			if(tokenizer.hasMoreElements())
			{
				String mailingCountryCode=CommonUtilities.removeDoubleQuotes(tokenizer.nextToken());
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Mailling Country Code -- > " + mailingCountryCode);
				if(mailingCountryCode!=null && !mailingCountryCode.trim().equals(""))
					obj.setMailingCountryCode(mailingCountryCode);	
			}
			
			
			
			
			
			// Search type R is set on online records too, just before the optional update lookup.
			obj.setCPSearchType("R");
			
					
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Parsing of Record Complete....Returning...");
			
			
			
			
			// For action 03 card details are filled from the database. Unlike batch mode, any
			// failure is only logged and the record still parses successfully.
			if(actionType!=null && actionType.trim().equalsIgnoreCase("03"))
			{
				BatchDAO dao=new BatchDAO(con);
				try
				{
					dao.fillCardInfoFromDb(obj);
				}
				catch(Exception exp)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Exception -- > " + exp.getMessage());
				}
			}
		}
}
