/*
 * Turns a card request into a filled MessageInfoObj, either from a fixed-width text record or from
 * the current row of a JDBC ResultSet. For text records, buildMsgFromPORecord validates the shared
 * leading fields and asks the database, through BatchDAO, whether the card program's switch allows
 * batch transactions; that answer decides which record lengths are accepted. It then hands a
 * 395-character record to buildMsgForBatchMode and any other length to buildMsgForOnlineMode for
 * the rest of the fields. Action type "01" makes many fields mandatory, while "03" adds a lookup
 * of stored card data through fillCardInfoFromDb. Validation failures surface as
 * MandatoryFieldException with a readable message. buildMsgFromDBRecord and buildMsgFromRecordSet
 * read named columns instead of offsets; all methods are static, and the caller supplies the
 * Connection or ResultSet.
 */
package com.i2c.chauth.jobs;

import com.i2c.auth.MessageInfoObj;
import com.i2c.chauth.dao.BatchDAO;
import com.i2c.chauth.exceptions.MandatoryFieldException;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Stateless holder of static builders. Every field of a text record is read at a fixed offset, so
 * the offsets in the three text methods must stay in step with the record lengths accepted in
 * buildMsgFromPORecord.
 */
public class RequestMsgBuilder {
	/**
	 * Entry point for text records. sRec must be non-null, since its length is logged before any
	 * check, and at least 75 characters long for the shared fields. It fills msgInfoObj in place,
	 * field by field, so a thrown MandatoryFieldException can leave the object holding whatever
	 * was parsed before the failure.
	 */
	public static void buildMsgFromPORecord(MessageInfoObj msgInfoObj,Connection con,String sRec) throws MandatoryFieldException {
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Record Received -- > " + sRec);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Record Length -- > " + sRec.length());

		//Card Program ID
		String cardPrgId =sRec.substring(0,12);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Program Id -- > " + cardPrgId);
		// substring never yields null, so in practice only an all-blank 12-character program id is
		// rejected here.
		if(cardPrgId == null || cardPrgId.trim().equals(""))
			throw new MandatoryFieldException("Invalid Record supplied.Program Id cannot be null or empty");
		else {
			try
			{
				// A numeric id is normalised through long, which drops leading zeros:
				// "000000001234" becomes "1234". Long.parseLong rejects padding spaces, so "1234
				// " falls to the catch instead, which keeps the trimmed text "1234".
				long programId =Long.parseLong(cardPrgId);
				msgInfoObj.setInstProgID(String.valueOf(programId));
			}
			catch(NumberFormatException nfex) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Program Id is not Numeric. Exception -- > " + nfex.getMessage());
				// Non-numeric ids such as "ABC123      " are stored trimmed as "ABC123". The
				// stored form is what the switch lookup below matches against card_prg_id.
				msgInfoObj.setInstProgID(cardPrgId.trim());
			}
			
			//get bat Allowed or Not of switch
			BatchDAO dbObjSwitch=new BatchDAO(con);
			String batAllowed="";
			try{
				// The bat_trans_allowed flag is found through the card program's switch_id, using
				// the normalised id already stored in msgInfoObj. Doubling each single quote keeps
				// the id inside the quoted SQL literal.
				batAllowed =dbObjSwitch.getValue("select bat_trans_allowed from iso_switches where switch_id=(select switch_id from card_programs where card_prg_id='"+msgInfoObj.getInstProgID().replace("'", "''")+"')");
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Batch Trans Allowed Found -- > " + batAllowed);
			}catch(Exception ex){
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"Exception while getting switch : "+ex.getMessage());
				// Any lookup failure is logged with its cause, but the caller only sees a generic
				// "System Malfunction" MandatoryFieldException, and no further fields are parsed.
				throw new MandatoryFieldException("System Malfunction");
			}
			
			// The flag selects the allowed lengths: "Y" accepts only the 395-character layout, and
			// "N" accepts 395, 418, 471 or 571. Any other value skips the length check, so a
			// record shorter than a later offset makes substring throw
			// StringIndexOutOfBoundsException rather than MandatoryFieldException.
			if(batAllowed.trim().equals("Y")){
				if(sRec.length()!=395)
					throw new MandatoryFieldException("Invalid Record supplied.Record length should be equal to 395");
			}else if(batAllowed.trim().equals("N")){
				if(sRec.length()!=571 && sRec.length()!=471 && sRec.length()!=418 && sRec.length()!=395)
					throw new MandatoryFieldException("Invalid Record supplied.Record length should be equal to 571,418 or 471 or 395, where length is :" + sRec.length());
			}
			
			//Record Id
			String recId = sRec.substring(12,19);
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Record Id -- > " + recId);
			// Record id is optional. When present, all seven characters must parse as a long
			// (digits with an optional sign), so a space-padded id such as "123    " is rejected
			// rather than trimmed.
			if(recId == null || recId.trim().equals(""))
				;
			else {
				try
				{
					// The parse is only a check; the original seven characters are stored, so
					// "0000042" stays "0000042".
					Long.parseLong(recId);
					msgInfoObj.setRecId(recId);
				}
				catch(NumberFormatException nfex) {
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Record Id Record is not numeric. Exception -- > " + nfex.getMessage());
					throw new MandatoryFieldException("Record Id should be numeric");
				}
			}
			
			//Action Type
			String actionType = sRec.substring(19,21);
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Action Type -- > " + actionType);
			// Action type is mandatory and must be two characters that parse as a long. Later
			// checks compare its trimmed form with "01" and "03", so " 1" passes here but matches
			// neither code.
			if(actionType == null || actionType.trim().equals(""))
				
				throw new MandatoryFieldException("Action Type cannot be null or empty");
			else {
				try
				{
					Long.parseLong(actionType);
					msgInfoObj.setActionType(actionType);
				}
				catch(NumberFormatException nfex) {
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Action Type is not Numeric. Exception -- > " + nfex.getMessage());
					throw new MandatoryFieldException("Action Type should be numeric");
				}
				//Debit Card No
				String drCardNo = sRec.substring(21,40);
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Debit Card No -- > " + drCardNo);
				// For action "03" the 19-character debit card number is required. Otherwise it is
				// optional, and when present it is stored with its padding.
				if(actionType.trim().equalsIgnoreCase("03") && (drCardNo == null || drCardNo.trim().equals("")))
					throw new MandatoryFieldException("Debit Card No cannot be empty in case of update action");
				else {
					if(drCardNo == null || drCardNo.trim().equals(""))
						;
					else
						msgInfoObj.setDrCardNo(drCardNo);
				}
				
				//Card Design
				String cardDesign = sRec.substring(40,42);
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Card Design -- > " + cardDesign);
				
				// Card design is required only for "01". When present it must be numeric, and it
				// is stored as the raw two characters, so "07" stays "07".
				if(actionType.trim().equalsIgnoreCase("01") && (cardDesign == null || cardDesign.trim().equals("")))
					throw new MandatoryFieldException("Card Design cannot be empty in case of new issue");
				else {
					if(cardDesign == null || cardDesign.trim().equals(""))
						;
					else {
						try
						{
							Long.parseLong(cardDesign);
							msgInfoObj.setCardDesign(cardDesign);
						}
						catch(NumberFormatException nfex) {
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Card Design is not numeric. Exception -- > " + nfex.getMessage());
							throw new MandatoryFieldException("Card Design should be numeric");
						}
					}
				}
				
				//Provide Card Carrier
				String provCardCarrier = sRec.substring(42,43);
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Provide Card Carrier -- > " + provCardCarrier);
				
				// Card carrier is one character: it is required for "01", and any non-blank value
				// must be Y or N in either case. It is stored upper-cased, so "y" becomes "Y".
				if(actionType.trim().equalsIgnoreCase("01") && (provCardCarrier == null || provCardCarrier.trim().equals("")))
					throw new MandatoryFieldException("Provide Card Carrier field cannot be empty in case of new issue");
				else {
					if(!provCardCarrier.trim().equals("") && !provCardCarrier.trim().equalsIgnoreCase("Y") && !provCardCarrier.trim().equalsIgnoreCase("N"))
						throw new MandatoryFieldException("Provide Card Carrier field value is invalid. It should be \"Y\" or \"N\"");
					else {
						if(provCardCarrier == null || provCardCarrier.trim().equals(""))
							;
						else
							msgInfoObj.setCardCarrier(provCardCarrier.toUpperCase());
					}
				}
				
				//Provide Pin Mailer
				String providePinMailer = sRec.substring(43,44);
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Provide Pin Mailer -- > " + providePinMailer);
				
				// The pin mailer flag follows the card carrier rules: one character, required for
				// "01", Y or N in either case, stored upper-cased.
				if(actionType.trim().equalsIgnoreCase("01") && (providePinMailer == null || providePinMailer.trim().equals("")))
					throw new MandatoryFieldException("Provide Pin Mailder field cannot be empty in case of new issue");
				else {
					if(!providePinMailer.trim().equals("") && !providePinMailer.trim().equalsIgnoreCase("Y") && !providePinMailer.trim().equalsIgnoreCase("N"))
						throw new MandatoryFieldException("Provide Pin Mailer field value is invalid. It should be \"Y\" or \"N\"");
					else {
						if(providePinMailer == null || providePinMailer.trim().equals(""))
							;
						else
							msgInfoObj.setPinMailer(providePinMailer.toUpperCase());
					}
				}
				
				//Shipping Method
				String shipMethod = sRec.substring(44,45);
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Shipping Method -- > " + shipMethod);
				// Shipping method is one character that is required for "01". Integer.parseInt on
				// a single character accepts only a digit, so any other non-blank value is
				// rejected.
				if(actionType.trim().equalsIgnoreCase("01") && (shipMethod == null || shipMethod.trim().equals(""))) 
					throw new MandatoryFieldException("Shippimg Method cannot be empty in case of new issue");
				else {
					if(shipMethod == null || shipMethod.trim().equals(""))
						;
					else {
						try
						{
							Integer.parseInt(shipMethod);
							msgInfoObj.setShippingMethod(shipMethod);
						}
						catch (NumberFormatException nfex) {
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"Shippimg Method value is not numeric. Exception -- > " + nfex.getMessage());
							throw new MandatoryFieldException("Shippming method value should be numeric");
						}
					}
				}
				
				//First Name
				String firstName = sRec.substring(45,60);
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"First Name -- > " + firstName);
				// First name is required for "01". For other action types the untrimmed
				// 15-character slice always passes the presence test below, so the trimmed value
				// is stored even when that leaves an empty string.
				if(actionType.trim().equalsIgnoreCase("01") && (firstName == null || firstName.trim().equals("")))
					throw new MandatoryFieldException("First name cannot be empty in case of new issue");
				else {
					if(firstName == null || firstName.equals(""))
						;
					else
						msgInfoObj.setFirstName(firstName.trim());
				}
				
				//Last Name
				String lastName = sRec.substring(60,75);
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Last Name -- > " + lastName);
				// Last name at offsets 60 to 75 uses the same rule: required for "01", otherwise
				// stored trimmed, possibly as an empty string.
				if(actionType.trim().equalsIgnoreCase("01") && (lastName == null || lastName.trim().equals("")))
					throw new MandatoryFieldException("Last Name cannot be empty in case of new issue");
				else {
					if(lastName == null || lastName.equals(""))
						;
					else
						msgInfoObj.setLastName(lastName.trim());
				}
				// Length alone picks the layout: exactly 395 characters is the batch layout, while
				// 418, 471 and 571 share the online layout, whose extra tail fields depend on the
				// length. The BatchDAO built for the switch lookup is passed on so the online
				// parser can reuse it for country and foreign id checks.
				if(sRec!=null && sRec.length()==395)
					buildMsgForBatchMode(msgInfoObj,sRec,con,actionType);
				else
					buildMsgForOnlineMode(msgInfoObj,sRec,con,actionType,dbObjSwitch);
			}
		}
	}
/**
 * Parses offsets 75 to 395 of the batch layout into msgInfoObj; actionType is the untrimmed
 * two-character code from the header. sRec must be at least 395 characters long. For action "03"
 * the method finishes by loading stored card data through a new BatchDAO on con.
 */
public static void buildMsgForBatchMode(MessageInfoObj msgInfoObj,String sRec,Connection con,String actionType) throws MandatoryFieldException{
	//SSN
	String SSN = sRec.substring(75,84);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"SSN -- > " + SSN);
	// A blank SSN is replaced by nine zeros, so in this layout setSsn always receives nine
	// characters; the online layout has no such default.
	if(SSN==null || SSN.trim().equals(""))
		SSN="000000000";
	msgInfoObj.setSsn(SSN);
	
	//Email
	String email = sRec.substring(84,134);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Email -- > " + email);
	if(email == null || email.trim().equals(""))
		;
	else
		msgInfoObj.setEmail(email.trim());
			
	//Current Address1
	String address1 = sRec.substring(134,164);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Address Line1 -- > " + address1);
	if(actionType.trim().equalsIgnoreCase("01") && (address1 == null || address1.trim().equals("")))
		throw new MandatoryFieldException("Address Line1 cannot be empty in case of new issue");
	else {
			msgInfoObj.setCurrentAddress1(address1);
	}
			
	//Current Address 2
	String address2 = sRec.substring(164,194);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Address Line2 -- > " + address2);
	if(address2 == null || address2.trim().equals(""))
		;
	else
		msgInfoObj.setCurrentAddress2(address2.trim());
			
	//Current City
	String city = sRec.substring(194,219);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"City -- > " + city);
	// City uses the same rule but is stored trimmed, so a blank city on a non-"01" record is
	// stored as an empty string.
	if(actionType.trim().equalsIgnoreCase("01") && (city == null || city.trim().equals("")))
		throw new MandatoryFieldException("City cannot be empty in case of new issue");
	else {
			msgInfoObj.setCurrentCity(city.trim());
}
			
	//Current State
	String state = sRec.substring(219,221);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"State -- > " + state);
	// State is stored as the raw two characters, including a blank pair on non-"01" records.
	if(actionType.trim().equalsIgnoreCase("01") && (state == null || state.trim().equals(""))) 
		throw new MandatoryFieldException("State cannot be empty in case of new issue");
	else {
			msgInfoObj.setCurrentState(state);
	}
			
	//Zip Code
	String zip = sRec.substring(221,231);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Zip -- > " + zip);
	// Zip is required for "01". When present its trimmed length must be 5 or 9, so "12345     "
	// passes and "1234      " fails. The untrimmed 10-character slice is what gets stored, and a
	// blank zip on other action types is stored blank.
	if(actionType.trim().equalsIgnoreCase("01") && (zip == null || zip.trim().equals("")))
		throw new MandatoryFieldException("Zip code cannot be empty in case of new issue");
	else {
		if(zip == null || zip.trim().equals(""))
			;
		else if(zip.trim().length() != 5 && zip.trim().length() != 9)
			throw new MandatoryFieldException("Zip Code should be 5 or 9 characters long");
		msgInfoObj.setCurrentZip(zip);
	}
			
	//Telephone Number
	String dayTimePhone = sRec.substring(231,241);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Day time phone -- > " + dayTimePhone);
	// Phones are optional, but a present value must be exactly 10 characters after trimming. Since
	// the slice is 10 wide, this rejects values with leading or trailing blanks such as "12345
	// ". The stored value is trimmed.
	if(dayTimePhone == null || dayTimePhone.trim().equals(""))
		;
	else {
		if(dayTimePhone.trim().length() != 10)
			throw new MandatoryFieldException("Day Time Phone should be 10 characters long");
		else
			msgInfoObj.setTelephoneNo(dayTimePhone.trim());
	}
			
	//Night time phone
	String nightTimePhone = sRec.substring(241,251);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Night Time Phone -- > " + nightTimePhone);
	// The night phone follows the day phone rule: optional, exactly 10 characters after trimming
	// when present, stored trimmed.
	if(nightTimePhone == null || nightTimePhone.trim().equals(""))
		;
	else {
		if(nightTimePhone.trim().length() != 10)
			throw new MandatoryFieldException("Night Time Phone should be 10 characters long");
		else
			msgInfoObj.setNightPhone(nightTimePhone.trim());
	}
			
	//Operation
	String drcr = sRec.substring(251,252);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Operation (Debit / Credit) -- > " + drcr);
			// The debit/credit flag is stored as read, blank or not. It is validated below only
			// when a positive amount is given.
			msgInfoObj.setDrCrFlag(drcr);
			
	//Amount
	String amount = sRec.substring(252,259);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Amount -- > " + amount);
			
	// Amount is a seven-digit field with two implied decimals. A blank field, or one whose trimmed
	// length is under 7 (for example "  12550"), is skipped and no amount is stored.
	if(amount == null || amount.trim().equals(""))
		;
	else if(amount.trim().length()<7)
			;
	else {
		// Worked example: "0012550" becomes "00125.50", which parses as 125.5. setAmount stores
		// the raw seven characters, not this decimal string.
		String decimalAmount = amount.substring(0,5) + "." + amount.substring(5,7);
				
		try
		{
			float amnt = Float.parseFloat(decimalAmount);
			msgInfoObj.setAmount(amount);
			// A zero amount such as "0000000" is stored without any flag check. A positive amount
			// requires a flag of C or D in either case.
			if(amnt > 0)
			{
				if ( drcr == null || drcr.trim().equals(""))
					throw new MandatoryFieldException("DebitCredit Field value cannot be null if amount is given");
				else if(!drcr.trim().equalsIgnoreCase("C") && !drcr.trim().equalsIgnoreCase("D"))
					throw new MandatoryFieldException("Operation (Debit / Credit) can have the value of \"D\" or \"C\" only");
			}
		}
		catch (NumberFormatException nfex) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"Amount should be numeric. Exception -- > " + nfex.getMessage());
			throw new MandatoryFieldException("Amount value should be numeric");
		}
		catch	(MandatoryFieldException exp)
		{
			// The flag errors thrown just above land in this catch, which logs them and rethrows a
			// new exception with the same message.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"DR/CR field Invalid. Exception -- > " + exp.getMessage());
			throw new MandatoryFieldException(exp.getMessage());
		}
	}
			
	//Apply Date
	String apDate = sRec.substring(259,267);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Apply Date -- > " + apDate);

	// Apply date is mandatory and must be eight characters that parse as a long. It is stored as
	// read, with no calendar check.
	if(apDate == null || apDate.trim().equalsIgnoreCase(""))
		throw new MandatoryFieldException("Apply date cannot be null or empty");
	else
	{
		try
		{
			// As with the record id, the parse only checks the characters; the eight characters
			// themselves are stored.
			Long.parseLong(apDate);
			msgInfoObj.setApplyDate(apDate);
		}
		catch	(NumberFormatException nfex) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"Apply date format is not valid. Exception -- > " + nfex.getMessage());
			throw new MandatoryFieldException("Apply Date format is not valid");
		}
		catch(Exception exp)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"Exception -- > " + exp.getMessage());
		}
			
	//Activate Card
	String actCard = sRec.substring(267,268);
	// Everything from here to the end of the method sits inside the else branch of the apply-date
	// check. That branch is reached only when the date was non-blank, and a non-numeric date has
	// already thrown.
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Activate Card -- > " + actCard);
	// Activate card, extra embossing, member id and trace number are optional. Each is stored with
	// its padding when it is not blank.
	if(actCard == null || actCard.trim().equals(""))
		;
	else
		msgInfoObj.setActivateCard(actCard);
				
	//Extra Embossing
	String extraEmbossing = sRec.substring(268,293);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Extra Embossing -- > " + extraEmbossing);
	if(extraEmbossing == null || extraEmbossing.trim().equals(""))
		;
	else
		msgInfoObj.setExtraEmbossing(extraEmbossing);
				
	//Member Id
	String memberId = sRec.substring(293,318);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Member Id -- > " + memberId);
	if(memberId == null || memberId.trim().equals(""))
		;
	else
		msgInfoObj.setMemberId(memberId);
					
	//Trace Number
	String traceNo = sRec.substring(318,343);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Trace No -- > " + traceNo);
	if(traceNo == null || traceNo.trim().equals(""))
		;
	else
		msgInfoObj.setTraceNo(traceNo);
					
	//Date Of Birth
	String dob = sRec.substring(343,351);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Date of Birth -- > " + dob);
	// Date of birth is required for "01". When present, all eight characters must parse as a long,
	// or the record is rejected.
	if(actionType.trim().equalsIgnoreCase("01") && (dob == null || dob.trim().equals(""))) 
		throw new MandatoryFieldException("Date of Birth cannot empty in case of new issue");
	else {
		if(dob == null || dob.trim().equals(""))
			;
		else
		{
			try {
				Long.parseLong(dob);
			}
			catch  (NumberFormatException nfex) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"DOB format is not valid. Exception -- > " + nfex.getMessage());
				throw new MandatoryFieldException("Date of Birth field format is not valid");
			}
			// Each convertDateFormat call reads dob with the PO_DATE_FORMAT_DOB pattern and
			// produces one part. Month, day and year are set in that order, and a conversion error
			// is only logged as a warning. A failure part way therefore leaves the earlier parts
			// set, and the record is still accepted.
			try
			{
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Seperating the day,month and year of birth from DOB...");
				String MonthOfBirth = CommonUtilities.convertDateFormat(Constants.MONTH_STRING,Constants.PO_DATE_FORMAT_DOB,dob);
				msgInfoObj.setMonthOfBirth(MonthOfBirth);
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Month Of Birth -- > " + MonthOfBirth);
				String DayOfBirth = CommonUtilities.convertDateFormat(Constants.DAY_STRING,Constants.PO_DATE_FORMAT_DOB,dob);
				msgInfoObj.setDayOfBirth(DayOfBirth);
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Day of Birth -- > " + DayOfBirth);
				String YearOfBirth = CommonUtilities.convertDateFormat(Constants.YEAR_STRING,Constants.PO_DATE_FORMAT_DOB,dob);
				msgInfoObj.setYearOfBirth(YearOfBirth);
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Year of Birth -- > " + YearOfBirth);
			}
			catch (Exception exp) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Exception while converting date format -- > " + exp.getMessage());
			}
		}
	}
					
	//Account Number
	String acctNo = sRec.substring(351,368);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Account No -- > " + acctNo);
	// Account number (17 characters), shipping location code (2) and employer number (25) are
	// optional and stored untrimmed when present.
	if(acctNo == null || acctNo.trim().equals(""))
		;
	else 
		msgInfoObj.setAccountNo(acctNo);
					
					
	//Ship Location Code
	String shipLocCode = sRec.substring(368,370);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Bulk Shipping Loc Code -- > " + shipLocCode);
	if(shipLocCode == null || shipLocCode.trim().equals(""))
		;
	else
		msgInfoObj.setShippingLocCode(shipLocCode);
					
	//Employer Number
	String employerNo = sRec.substring(370,395);
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Employer Id -- > " + employerNo);
	if(employerNo == null || employerNo.trim().equals(""))
		;
	else
		msgInfoObj.setEmployerId(employerNo);
					
	//Search Type
	msgInfoObj.setCPSearchType("R");
					
	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Parsing of Record Complete....Returning...");

	// For action "03", fillCardInfoFromDb then completes the object from stored card data. Any
	// exception it raises is turned into a MandatoryFieldException carrying the original message.
	if(actionType!=null && actionType.trim().equalsIgnoreCase("03"))
	{
		BatchDAO dao =new BatchDAO(con);
		try{
			dao.fillCardInfoFromDb(msgInfoObj);
		}catch(Exception exp){
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception -- > " + exp.getMessage());
			throw new MandatoryFieldException(exp.getMessage());
		}
	}
	}
}
/**
 * Parses offsets 75 onward for the 418, 471 and 571 layouts. Compared with the batch layout, it
 * adds driver licence fields after the SSN, which shifts every later field by 23 characters, and
 * it validates the debit/credit flag on its own. The two longer lengths add foreign identity and
 * mailing address tails. dbObj answers the country and foreign id queries.
 */
public static void buildMsgForOnlineMode(MessageInfoObj msgInfoObj,String sRec,Connection con,String actionType,BatchDAO dbObj) throws MandatoryFieldException{
		//SSN
		String SSN = sRec.substring(75,84);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"SSN -- > " + SSN);
		// The SSN and both licence fields are stored exactly as sliced, blanks included, with no
		// default or check.
		msgInfoObj.setSsn(SSN);
				
		//Driving License Number
		String dLicense = sRec.substring(84,105);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Driving Licence -- > " + dLicense);
		msgInfoObj.setDriverLicenseNo(dLicense);
				
		//Driving License State
		String dLicenceState = sRec.substring(105,107);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Driving Licence State -- > " + dLicenceState);
		msgInfoObj.setDriverLicenseState(dLicenceState);
				
		//Email
		String email = sRec.substring(107,157);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Email -- > " + email);
		if(email == null || email.trim().equals(""))
			;
		else
			msgInfoObj.setEmail(email.trim());
			
		//Current Address1
		String address1 = sRec.substring(157,187);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Address Line1 -- > " + address1);
		if(actionType.trim().equalsIgnoreCase("01") && (address1 == null || address1.trim().equals("")))
			throw new MandatoryFieldException("Address Line1 cannot be empty in case of new issue");
		else 
			msgInfoObj.setCurrentAddress1(address1);
			
		//Current Address 2
		String address2 = sRec.substring(187,217);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Address Line2 -- > " + address2);
		if(address2 == null || address2.trim().equals(""))
			;
		else
			msgInfoObj.setCurrentAddress2(address2.trim());
			
		//Current City
		String city = sRec.substring(217,242);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"City -- > " + city);
		if(actionType.trim().equalsIgnoreCase("01") && (city == null || city.trim().equals("")))
			throw new MandatoryFieldException("City cannot be empty in case of new issue");
		else
			msgInfoObj.setCurrentCity(city.trim());
			
		//Current State
		String state = sRec.substring(242,244);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"State -- > " + state);
		if(actionType.trim().equalsIgnoreCase("01") && (state == null || state.trim().equals(""))) 
			throw new MandatoryFieldException("State cannot be empty in case of new issue");
		else 
			msgInfoObj.setCurrentState(state);
			
		//Zip Code
		String zip = sRec.substring(244,254);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Zip -- > " + zip);
		if(actionType.trim().equalsIgnoreCase("01") && (zip == null || zip.trim().equals("")))
			throw new MandatoryFieldException("Zip code cannot be empty in case of new issue");
		else {
			if(zip == null || zip.trim().equals(""))
				;
			else if(zip.trim().length() != 5 && zip.trim().length() != 9)
				throw new MandatoryFieldException("Zip Code should be 5 or 9 characters long");
			msgInfoObj.setCurrentZip(zip);
		}
			
		//Telephone Number
		String dayTimePhone = sRec.substring(254,264);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Day time phone -- > " + dayTimePhone);
		if(dayTimePhone == null || dayTimePhone.trim().equals(""))
			;
		else {
			if(dayTimePhone.trim().length() != 10)
				throw new MandatoryFieldException("Day Time Phone should be 10 characters long");
			else
				msgInfoObj.setTelephoneNo(dayTimePhone.trim());
		}
			
		//Night time phone
		String nightTimePhone = sRec.substring(264,274);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Night Time Phone -- > " + nightTimePhone);
		if(nightTimePhone == null || nightTimePhone.trim().equals(""))
			;
		else {
			if(nightTimePhone.trim().length() != 10)
				throw new MandatoryFieldException("Night Time Phone should be 10 characters long");
			else
				msgInfoObj.setNightPhone(nightTimePhone.trim());
		}
			
		//Operation
		String drcr = sRec.substring(274,275);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Operation (Debit / Credit) -- > " + drcr);
		// Unlike the batch layout, the flag is required for "01" and is checked whenever present:
		// any non-blank value other than C or D, in either case, is rejected before the amount is
		// read. The raw character, blank included, is stored.
		if(actionType.trim().equalsIgnoreCase("01") && (drcr == null || drcr.trim().equals("")))
			throw new MandatoryFieldException("Operation (Debit / Credit) cannot be empty in case of new issue");
		else 
			if(!drcr.trim().equals("") && !drcr.trim().equalsIgnoreCase("C") && !drcr.trim().equalsIgnoreCase("D"))
				throw new MandatoryFieldException("Operation (Debit / Credit) can have the value of \"D\" or \"C\" only");
			else
				msgInfoObj.setDrCrFlag(drcr);
			
		//Amount
		String amount = sRec.substring(275,282);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Amount -- > " + amount);
			
		// Amount handling matches the batch layout: "0001999" becomes "00019.99", and the raw
		// seven characters are stored. For a positive amount the flag check can now fail only on a
		// blank flag, since other bad values were rejected above.
		if(amount == null || amount.trim().equals(""))
			;
		else if(amount.trim().length()<7)
				;
		else {
			String decimalAmount = amount.substring(0,5) + "." + amount.substring(5,7);
			try
			{
				float amnt = Float.parseFloat(decimalAmount);
				msgInfoObj.setAmount(amount);
				if(amnt > 0)
				{
					if ( drcr == null || drcr.trim().equals(""))
						throw new MandatoryFieldException("DebitCredit Field value cannot be null if amount is given");
					else if(!drcr.trim().equalsIgnoreCase("C") && !drcr.trim().equalsIgnoreCase("D"))
						throw new MandatoryFieldException("Operation (Debit / Credit) can have the value of \"D\" or \"C\" only");
				}
			}
			catch (NumberFormatException nfex) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"Amount should be numeric. Exception -- > " + nfex.getMessage());
				throw new MandatoryFieldException("Amount value should be numeric");
			}
			catch	(MandatoryFieldException exp)
			{
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"DR/CR field Invalid. Exception -- > " + exp.getMessage());
				throw new MandatoryFieldException(exp.getMessage());
			}
		}
			
		//Apply Date
		String apDate = sRec.substring(282,290);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Apply Date -- > " + apDate);

		// The apply date rules match the batch layout, and the remaining fields again sit inside
		// this else branch.
		if(apDate == null || apDate.trim().equalsIgnoreCase(""))
			throw new MandatoryFieldException("Apply date cannot be null or empty");
		else
		{
			try
			{
				Long.parseLong(apDate);
				msgInfoObj.setApplyDate(apDate);
			}
			catch	(NumberFormatException nfex) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"Apply date format is not valid. Exception -- > " + nfex.getMessage());
				throw new MandatoryFieldException("Apply Date format is not valid");
			}
			catch(Exception exp)
			{
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"Exception -- > " + exp.getMessage());
			}
			
		//Activate Card
		String actCard = sRec.substring(290,291);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Activate Card -- > " + actCard);
		// In this layout member id and employer number are stored trimmed. Activate card,
		// embossing, trace number, account number and shipping location code keep their padding.
		if(actCard == null || actCard.trim().equals(""))
			;
		else
			msgInfoObj.setActivateCard(actCard);
				
		//Extra Embossing
		String extraEmbossing = sRec.substring(291,316);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Extra Embossing -- > " + extraEmbossing);
		if(extraEmbossing == null || extraEmbossing.trim().equals(""))
			;
		else
			msgInfoObj.setExtraEmbossing(extraEmbossing);
				
		//Member Id
		String memberId = sRec.substring(316,341);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Member Id -- > " + memberId);
		if(memberId == null || memberId.trim().equals(""))
			;
		else
			msgInfoObj.setMemberId(memberId.trim());
					
		//Trace Number
		String traceNo = sRec.substring(341,366);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Trace No -- > " + traceNo);
		if(traceNo == null || traceNo.trim().equals(""))
			;
		else
			msgInfoObj.setTraceNo(traceNo);
					
		//Date Of Birth
		String dob = sRec.substring(366,374);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Date of Birth -- > " + dob);
		// Date of birth follows the batch rules: required for "01", numeric when present, and
		// split into month, day and year, with conversion errors only logged.
		if(actionType.trim().equalsIgnoreCase("01") && (dob == null || dob.trim().equals(""))) 
			throw new MandatoryFieldException("Date of Birth cannot empty in case of new issue");
		else {
			if(dob == null || dob.trim().equals(""))
				;
			else
			{
				try {
					Long.parseLong(dob);
				}
				catch  (NumberFormatException nfex) {
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"DOB format is not valid. Exception -- > " + nfex.getMessage());
					throw new MandatoryFieldException("Date of Birth field format is not valid");
				}
				try
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Seperating the day,month and year of birth from DOB...");
					String MonthOfBirth = CommonUtilities.convertDateFormat(Constants.MONTH_STRING,Constants.PO_DATE_FORMAT_DOB,dob);
					msgInfoObj.setMonthOfBirth(MonthOfBirth);
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Month Of Birth -- > " + MonthOfBirth);
					String DayOfBirth = CommonUtilities.convertDateFormat(Constants.DAY_STRING,Constants.PO_DATE_FORMAT_DOB,dob);
					msgInfoObj.setDayOfBirth(DayOfBirth);
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Day of Birth -- > " + DayOfBirth);
					String YearOfBirth = CommonUtilities.convertDateFormat(Constants.YEAR_STRING,Constants.PO_DATE_FORMAT_DOB,dob);
					msgInfoObj.setYearOfBirth(YearOfBirth);
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Year of Birth -- > " + YearOfBirth);
				}
				catch (Exception exp) {
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Exception while converting date format -- > " + exp.getMessage());
				}
			}
		}
					
		//Account Number
		String acctNo = sRec.substring(374,391);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Account No -- > " + acctNo);
		if(acctNo == null || acctNo.trim().equals(""))
			;
		else 
			msgInfoObj.setAccountNo(acctNo);
					
					
		//Ship Location Code
		String shipLocCode = sRec.substring(391,393);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Bulk Shipping Loc Code -- > " + shipLocCode);
		if(shipLocCode == null || shipLocCode.trim().equals(""))
			;
		else
			msgInfoObj.setShippingLocCode(shipLocCode);
					
		//Employer Number
		String employerNo = sRec.substring(393,418);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Employer Id -- > " + employerNo);
		if(employerNo == null || employerNo.trim().equals(""))
			;
		else
			msgInfoObj.setEmployerId(employerNo.trim());
					
		//Foreign details, present in 471 and 571 length records
		if (sRec != null && (sRec.length() == 471 || sRec.length() == 571))
		{
			// The 3-character code is first stored trimmed, so a blank code leaves an empty
			// string. A non-blank code is replaced below by the value returned from country_codes.
			String cntCode = sRec.substring(418,421).trim();
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Foriegn Code -- > " + cntCode);
			msgInfoObj.setForeignCountryCode(cntCode);
			if(cntCode == null || cntCode.trim().equals(""))
				;
			else
			{
				// A 2-character code is looked up in column country_code2 and a 3-character code
				// in country_code, with quotes doubled as in the switch lookup. A 1-character
				// code, or a lookup that returns null or blank, rejects the record with "Invalid
				// Foreign Country Code".
				if(cntCode.trim().length()==2)
				{
					String qry="",code="";
					qry="select * from country_codes where country_code2 = '"+cntCode.trim().replace("'", "''")+"'";
					code=dbObj.getForeignCntryCode(qry);
					if(code == null || code.trim().equals(""))
						throw new MandatoryFieldException("Invalid Foreign Country Code");
					else
						msgInfoObj.setForeignCountryCode(code);
				}
				else if (cntCode.trim().length()==3)
				{
					String qry="",code="";
					qry="select * from country_codes where country_code = '" + cntCode.trim().replace("'", "''") + "'";
					code=dbObj.getForeignCntryCode(qry);
					if(code == null || code.trim().equals(""))
						throw new MandatoryFieldException("Invalid Foreign Country Code");
					else
						msgInfoObj.setForeignCountryCode(code);
				}
				else
					throw new MandatoryFieldException("Invalid Foreign Country Code");
			}
		
			// A blank foreign id type is skipped and leaves the type unset. Otherwise
			// getValidForeignId maps the trimmed 20-character text, and its result is stored,
			// including a null result.
			String foriegnIdType = sRec.substring(421,441).trim();
			//Check With Database
			if(foriegnIdType == null || foriegnIdType.trim().equals(""))
				;
			else
			{
				String fTypeId=dbObj.getValidForeignId(foriegnIdType);
				if(fTypeId!=null && fTypeId.trim().equals("01"))//For invalid foriegn id type code
					throw new MandatoryFieldException("Invalid Foreign Id Type-->" + fTypeId);
				else
					msgInfoObj.setForeignTypeId(fTypeId);
			}
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Foriegn Id -- > " + foriegnIdType);
					
					// The 30-character foreign id is stored trimmed whether or not it is blank.
					// The mailing address is read only for 571-character records.
					String foriegnId = sRec.substring(441,471).trim();
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Foriegn Id -- > " + foriegnId);
					msgInfoObj.setForeignId(foriegnId);
				if  (sRec != null && sRec.length()==571)
				{
					//Mailing Address1
					String mailingAddress1=sRec.substring(471,501);
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Mailing Address1 -- > " + mailingAddress1);
					if(mailingAddress1==null || mailingAddress1.trim().equals(""))
						;
					else
						msgInfoObj.setMailingAddress1(mailingAddress1.trim());
					
					String mailingAddress2=sRec.substring(501,531);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Mailing Address2 -- > " + mailingAddress2);
					if(mailingAddress2==null || mailingAddress2.trim().equals(""))
						;
					else
						msgInfoObj.setMailingAddress2(mailingAddress2.trim());
						String mailingCity=sRec.substring(531,556);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Mailing City -- > " + mailingCity);
					if(mailingCity==null || mailingCity.trim().equals(""))
						;
					else
						msgInfoObj.setMailingCity(mailingCity.trim());
						String mailingState=sRec.substring(556,558);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Mailing State -- > " + mailingState);
					if(mailingState==null || mailingState.trim().equals(""))
						;
					else
						msgInfoObj.setMailingState(mailingState.trim());
					String mailingZip=sRec.substring(558,568);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Mailing Zip -- > " + mailingZip);
					if(mailingZip==null || mailingZip.trim().equals(""))
						;
					else
						msgInfoObj.setMailingZip(mailingZip.trim());
						String mailingCcode=sRec.substring(568,571);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Mailing Country Code -- > " + mailingCcode);
					if (mailingCcode==null || mailingCcode.trim().equals(""))
						;
					else
						msgInfoObj.setMailingCountryCode(mailingCcode.trim());
				
				}
		
		}
					
		//Search Type
		msgInfoObj.setCPSearchType("R");
					
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Parsing of Record Complete....Returning...");
			// For action "03", the object is completed from stored card data and errors are
			// wrapped, just as the batch parser does.
			if(actionType!=null && actionType.trim().equalsIgnoreCase("03"))
			{
			BatchDAO dao =new BatchDAO(con);
			try{
				dao.fillCardInfoFromDb(msgInfoObj);
			}catch(Exception exp){
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception -- > " + exp.getMessage());
				throw new MandatoryFieldException(exp.getMessage());
			}
		}
		}
}
	/**
	 * Builds a new MessageInfoObj from the current row of rs, which the caller must already have
	 * positioned. Columns are read by name, so a missing column raises SQLException. First name,
	 * last name, address1, city, state and zip are required, and a missing one throws
	 * MandatoryFieldException, which passes straight out because only SQLException is caught,
	 * logged and rethrown.
	 */
	public static MessageInfoObj buildMsgFromDBRecord(ResultSet rs) throws MandatoryFieldException,SQLException {
		MessageInfoObj msgInfoObj = new MessageInfoObj();
		try {
			String ssn = rs.getString("ssn_nid_no");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"SSN -- > " + ssn);
			if(ssn == null || ssn.trim().equals(""))
				;
			else
				msgInfoObj.setSsn(ssn.trim());
			
			// Unlike the other fields, a valid first name is stored as read, without trimming.
			String firstName = rs.getString("first_name1");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"First Name -- > " + firstName);
			if(firstName == null || firstName.trim().equals(""))
				throw new MandatoryFieldException("First Name cannot be null or empty");
			else
				msgInfoObj.setFirstName(firstName);
			
			String lastName = rs.getString("last_name1");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Last Name -- > " + lastName);
			if(lastName == null || lastName.trim().equals(""))
				throw new MandatoryFieldException("Last Name cannot be null or empty");
			else
				msgInfoObj.setLastName(lastName.trim());
			
			String middleName = rs.getString("middle_name1");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Middle Name -- > " + middleName);
			if(middleName == null || middleName.trim().equals(""))
				;
			else
				msgInfoObj.setMiddleName(middleName.trim());
			
			String phoneNo = rs.getString("home_phone_no");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Telephone Number -- > " + phoneNo);
			// home_phone_no is preferred. Only when it is null or blank is work_phone_no read, and
			// that fallback is stored untrimmed.
			if(phoneNo == null || phoneNo.trim().equals(""))
			{
				phoneNo = rs.getString("work_phone_no");
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Telephone Number -- > " + phoneNo);
				if(phoneNo == null || phoneNo.trim().equals(""))
					;
				else
					msgInfoObj.setTelephoneNo(phoneNo);
			}
			else
				msgInfoObj.setTelephoneNo(phoneNo.trim());
			
			String dob = rs.getString("date_of_birth");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Date of Birth --  >" + dob);
			if(dob == null || dob.trim().equals(""))
				;
			else
			{
				// The date is read here with DATE_FORMAT rather than the text record's pattern.
				// All three parts are computed before any is set, so a conversion error only logs
				// a warning and leaves day, month and year all unset.
				try
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Seperating the day,month and year of birth from DOB.....");
					String dayOfBirth = CommonUtilities.convertDateFormat(Constants.DAY_STRING,Constants.DATE_FORMAT,dob);
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Day of Bith -- > " + dayOfBirth);
					String monthOfBirth = CommonUtilities.convertDateFormat(Constants.MONTH_STRING,Constants.DATE_FORMAT,dob);
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Month of Birth -- > " + monthOfBirth);
					String yearOfBirth=CommonUtilities.convertDateFormat(Constants.YEAR_STRING,Constants.DATE_FORMAT,dob);
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Year of Birth -- > " + yearOfBirth);
					msgInfoObj.setDayOfBirth(dayOfBirth);
					msgInfoObj.setMonthOfBirth(monthOfBirth);
					msgInfoObj.setYearOfBirth(yearOfBirth);
				}
				catch (Exception exp) {
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Exception -- > " + exp.getMessage());
				}
			}
			
			String address1 = rs.getString("address1");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Address1 -- > " + address1);
			if(address1 == null || address1.trim().equals(""))
				throw new MandatoryFieldException("Address1 cannot be null or empty");
			else
				msgInfoObj.setCurrentAddress1(address1.trim());
			
			String address2 = rs.getString("address2");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Address2 --> " + address2);
			if(address2 == null || address2.trim().equals(""))
				;
			else
				msgInfoObj.setCurrentAddress2(address2.trim());
			
			String city = rs.getString("city");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"City -- > " + city);
			if(city == null || city.trim().equals(""))
				throw new MandatoryFieldException("City cannot be null or empty");
			else
				msgInfoObj.setCurrentCity(city.trim());
			
			String state = rs.getString("state_code");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"State -- > " + state);
			if(state == null || state.trim().equals(""))
				throw new MandatoryFieldException("State cannot be null or empty");
			else
				msgInfoObj.setCurrentState(state.trim());
			
			String zip = rs.getString("zip_postal_code");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"ZIP -- > " + zip);
			if(zip == null || zip.trim().equals(""))
				throw new MandatoryFieldException("Zip Code cannot be null or empty");
			else
				msgInfoObj.setCurrentZip(zip.trim());
			
			String email = rs.getString("email");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Email -- > " + email);
			if(email == null || email.trim().equals(""))
				;
			else
				msgInfoObj.setEmail(email.trim());
		String amount=rs.getString("amount");
		if(amount != null && amount.indexOf(".")>0)
		{
			String dollar=amount.substring(0,amount.indexOf("."));
			String cent=amount.substring(amount.indexOf("."),amount.length());
			amount=dollar+cent;
		}
		
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Amount -- > " + amount);
				// A null or blank amount leaves the amount unset. Any other value is stored
				// without the numeric or flag checks the text parsers apply.
				if(amount == null || amount.trim().equals(""))
					;
				else {
				msgInfoObj.setAmount(amount);
			}
			// Foreign country code, foreign id and foreign id type are copied as read, null
			// included, without the lookups used for text records.
			String fCountryCode = rs.getString("f_country_code");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Foreign Country Code -- > " + fCountryCode);
			msgInfoObj.setForeignCountryCode(fCountryCode);
			
			String foreignId = rs.getString("foreign_id");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Foreign ID -- > " + foreignId);
			msgInfoObj.setForeignId(foreignId);
			
			String fIdType = rs.getString("foriegn_id_type");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Foreign Id Type -- > " + fIdType);
			msgInfoObj.setForeignTypeId(fIdType);
		}
		catch (SQLException sqlex) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"SQLException -- > " + sqlex.getMessage());
			throw sqlex;
		}
		// The object is returned only after every required column has passed. On an exception the
		// partly filled object is simply dropped.
		return msgInfoObj;
	}
	
	/**
	 * Builds a MessageInfoObj from a row whose columns differ from buildMsgFromDBRecord's. This
	 * row also carries the header fields of a text record (program id, record id, action type,
	 * card options), plus the person, amount, date and mailing columns. The required set matches
	 * buildMsgFromDBRecord, but nothing here checks the action type or calls fillCardInfoFromDb.
	 */
	public static MessageInfoObj buildMsgFromRecordSet(ResultSet rs) throws MandatoryFieldException,SQLException {
		MessageInfoObj msgInfoObj = new MessageInfoObj();
		try {
			// The program id is trimmed but not passed through long, so unlike the text path it
			// keeps any leading zeros.
			String cardPrgId = rs.getString("card_prg_id");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Card Program Id -- > " + cardPrgId);
			if(cardPrgId == null || cardPrgId.trim().equals(""))
				;
			else
				msgInfoObj.setInstProgID(cardPrgId.trim());
			
			String recId = rs.getString("rec_id");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Record ID -- > " + recId);
			if(recId == null || recId.trim().equals(""))
				;
			else
				msgInfoObj.setRecId(recId);
				
			// Action type and the card option columns are copied when non-blank, without the
			// numeric or Y/N checks applied to text records.
			String actionType = rs.getString("action_type");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Action Type -- > " + actionType);
			if(actionType == null || actionType.trim().equals(""))
				;
			else
				msgInfoObj.setActionType(actionType);
			
			String drCardNo = rs.getString("dr_card_no");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Debit Card No -- > " + drCardNo);
			if(drCardNo == null || drCardNo.trim().equals(""))
				;
			else
				msgInfoObj.setDrCardNo(drCardNo);
			
			String cardDesign = rs.getString("card_design");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Card Design -- > " + cardDesign);
			if(cardDesign == null || cardDesign.trim().equals(""))
				;
			else
				msgInfoObj.setCardDesign(cardDesign);
			
			String cardCarrier = rs.getString("provd_card_carrier");
			if(cardCarrier == null || cardCarrier.trim().equals(""))
				;
			else
				msgInfoObj.setCardCarrier(cardCarrier);
			
			String drivingLicence = rs.getString("driving_license_no");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Driving Licence -- > " + drivingLicence);
			if(drivingLicence == null || drivingLicence.trim().equals(""))
				;
			else
				msgInfoObj.setDriverLicenseNo(drivingLicence);
			
			String drivingLicenceState = rs.getString("driving_license_st");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Driving Licence State-- > " + drivingLicenceState);
			if(drivingLicenceState == null || drivingLicenceState.trim().equals(""))
				;
			else
				msgInfoObj.setDriverLicenseState(drivingLicenceState);
			
			String pinMailer = rs.getString("provd_pin_mailer");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Pin Mailer -- > " + pinMailer);
			if(pinMailer == null || pinMailer.trim().equals(""))
				;
			else
				msgInfoObj.setPinMailer(pinMailer);
			
			String shippingMethod = rs.getString("shipping_method");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Shipping Method -- > " + shippingMethod);
			if(shippingMethod == null || shippingMethod.trim().equals(""))
				;
			else
				msgInfoObj.setShippingMethod(shippingMethod);
			
			String ssn = rs.getString("ssn");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"SSN -- > " + ssn);
			if(ssn == null || ssn.trim().equals(""))
				;
			else
				msgInfoObj.setSsn(ssn.trim());
			
			// Here, unlike buildMsgFromDBRecord, a valid first name is stored trimmed.
			String firstName = rs.getString("first_name");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"First Name -- > " + firstName);
			if(firstName == null || firstName.trim().equals(""))
				throw new MandatoryFieldException("First Name cannot be null or empty");
			else
				msgInfoObj.setFirstName(firstName.trim());
			
			String lastName = rs.getString("last_name");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Last Name -- > " + lastName);
			if(lastName == null || lastName.trim().equals(""))
				throw new MandatoryFieldException("Last Name cannot be null or empty");
			else
				msgInfoObj.setLastName(lastName.trim());
			
			String middleName = rs.getString("middle_name");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Middle Name -- > " + middleName);
			if(middleName == null || middleName.trim().equals(""))
				;
			else
				msgInfoObj.setMiddleName(middleName.trim());
			
			// Only the phone column is read; there is no work phone fallback in this layout.
			String phoneNo = rs.getString("phone");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Telephone Number -- > " + phoneNo);
			if(phoneNo == null || phoneNo.trim().equals(""))
				;
			else
				msgInfoObj.setTelephoneNo(phoneNo.trim());

			// Foreign id, type and country code are copied as read, null included.
			String foreignId = rs.getString("foreign_id");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Foreign ID --  >" + foreignId);
			msgInfoObj.setForeignId(foreignId);
			
			String foreignIdType = rs.getString("foreign_type_id");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Foreign ID  Type--  >" + foreignIdType);
			msgInfoObj.setForeignTypeId(foreignIdType);
				
			String foreignCountryCode = rs.getString("f_country_code");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Foreign Country Code--  >" + foreignCountryCode);
			msgInfoObj.setForeignCountryCode(foreignCountryCode);
			
			String dob = rs.getString("dob");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Date of Birth --  >" + dob);
			if(dob == null || dob.trim().equals(""))
				;
			else
			{
				// The date is split as in buildMsgFromDBRecord: DATE_FORMAT input, with all three
				// parts computed before any is set.
				try
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Seperating the day,month and year of birth from DOB.....");
					String dayOfBirth = CommonUtilities.convertDateFormat(Constants.DAY_STRING,Constants.DATE_FORMAT,dob);
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Day of Bith -- > " + dayOfBirth);
					String monthOfBirth = CommonUtilities.convertDateFormat(Constants.MONTH_STRING,Constants.DATE_FORMAT,dob);
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Month of Birth -- > " + monthOfBirth);
					String yearOfBirth=CommonUtilities.convertDateFormat(Constants.YEAR_STRING,Constants.DATE_FORMAT,dob);
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Year of Birth -- > " + yearOfBirth);
					msgInfoObj.setDayOfBirth(dayOfBirth);
					msgInfoObj.setMonthOfBirth(monthOfBirth);
					msgInfoObj.setYearOfBirth(yearOfBirth);
				}
				catch (Exception exp) {
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Exception -- > " + exp.getMessage());
				}
			}
			
			String address1 = rs.getString("address1");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Address1 -- > " + address1);
			if(address1 == null || address1.trim().equals(""))
				throw new MandatoryFieldException("Address1 cannot be null or empty");
			else
				msgInfoObj.setCurrentAddress1(address1.trim());
			
			String address2 = rs.getString("address2");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Address2 --> " + address2);
			if(address2 == null || address2.trim().equals(""))
				;
			else
				msgInfoObj.setCurrentAddress2(address2.trim());
			
			String city = rs.getString("city");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"City -- > " + city);
			if(city == null || city.trim().equals(""))
				throw new MandatoryFieldException("City cannot be null or empty");
			else
				msgInfoObj.setCurrentCity(city.trim());
			
			String state = rs.getString("state_code");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"State -- > " + state);
			if(state == null || state.trim().equals(""))
				throw new MandatoryFieldException("State cannot be null or empty");
			else
				msgInfoObj.setCurrentState(state.trim());
			
			String zip = rs.getString("zip_code");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"ZIP -- > " + zip);
			if(zip == null || zip.trim().equals(""))
				throw new MandatoryFieldException("Zip Code cannot be null or empty");
			else
				msgInfoObj.setCurrentZip(zip.trim());
			
			String email = rs.getString("email");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Email -- > " + email);
			if(email == null || email.trim().equals(""))
				;
			else
				msgInfoObj.setEmail(email.trim());
			
			// Night phone and the debit/credit flag are copied untrimmed, with no length or C/D
			// check.
			String nightPhone = rs.getString("night_phone");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Night Time Phone -- > " + nightPhone);
			if(nightPhone == null || nightPhone.trim().equals(""))
				;
			else
				msgInfoObj.setNightPhone(nightPhone);
				
			String drCrFlag = rs.getString("dr_cr_flag");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Dr / Cr Operation -- > " + drCrFlag);
			if(drCrFlag == null || drCrFlag.trim().equals(""))
				;
			else
				msgInfoObj.setDrCrFlag(drCrFlag);
			
			// The amount is rewritten as a digit string with two implied decimals and no point.
			// With a point, a one-digit dollar part gains a leading zero and a one-digit cent part
			// a trailing zero, so "5.5" becomes "05" + "50" = "0550" and "12.75" becomes "1275".
			// Without a point, a single digit gains "0" in front and "00" behind ("7" becomes
			// "0700"), and longer values gain "00" ("125" becomes "12500").
			String amount = rs.getString("amount");
			if (amount == null || amount.trim().equals(""))
					;
			else{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Amount is  -- > " + amount);
			if(amount.indexOf(".")>0){
				String dollar = amount.substring(0,amount.indexOf(".")); //this may be 3 digit
				if(dollar.length()==1)
				{
					dollar="0"+dollar;
				}
				String cent = amount.substring(amount.indexOf(".")+1,amount.length());
				if(cent.length()<2)
				{
					cent = cent + "0";
				}
				amount=dollar+cent;
			}
			else if	(amount.length()==1)
			{
				amount = "0" +amount+"00";
			}
			else
			{
				amount = amount+"00";
			}
			}
			// A null amount becomes "" so that addPadding receives a string. The padded result is
			// stored only when it is not blank.
			if(amount == null)
			{
				amount = "";
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Amount is null -- > ");
			}
			amount = CommonUtilities.addPadding(2,7,amount,"0");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Amount -- > " + amount);
			if(amount == null || amount.trim().equals(""))
				;
			else
				msgInfoObj.setAmount(amount);
			
			String applyDate = rs.getString("apply_date");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Apply Date -- > " + applyDate);
			if(applyDate == null || applyDate.trim().equals(""))
				;
			else 
			{
				try
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Formatting the apply date to MMddyyyy");
					// apply_date is read as yyyy-MM-dd and stored in MMddyyyy form, the same
					// eight-digit shape as the text field. If conversion throws, a warning is
					// logged and the apply date stays unset.
					msgInfoObj.setApplyDate(CommonUtilities.convertDateFormat("MMddyyyy","yyyy-MM-dd",applyDate));
				}
				catch(Exception exp) {
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING)," Exception while 'apply date' converstion -- > " + exp.getMessage());
				}
			}
			
			// Activate card through employer id are copied untrimmed, each only when non-blank.
			String activateCard = rs.getString("activate_card");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Activate Card -- > " + activateCard);
			if(activateCard == null || activateCard.trim().equals(""))
				;
			else
				msgInfoObj.setActivateCard(activateCard);

			String extraEmbossing = rs.getString("extra_embossing");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Extra Embossing -- > " + extraEmbossing);
			if(extraEmbossing == null || extraEmbossing.trim().equals(""))
				;
			else
				msgInfoObj.setExtraEmbossing(extraEmbossing);
			
			String memberId = rs.getString("member_id");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Member Id -- > " + memberId);
			if(memberId == null || memberId.trim().equals(""))
				;
			else
				msgInfoObj.setMemberId(memberId);
			
			String traceNo = rs.getString("trace_no");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Trace No -- > " + traceNo);
			if(traceNo == null || traceNo.trim().equals(""))
				;
			else
				msgInfoObj.setTraceNo(traceNo);
			
			String accountNo = rs.getString("account_no");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Account No -- > " + accountNo);
			if(accountNo == null || accountNo.trim().equals(""))
				;
			else
				msgInfoObj.setAccountNo(accountNo);
			
			String shippingLocCode = rs.getString("shipping_loc_code");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Shipping Location Code -- > " + shippingLocCode);
			if(shippingLocCode == null || shippingLocCode.trim().equals(""))
				;
			else
				msgInfoObj.setShippingLocCode(shippingLocCode);
			
			String employerId = rs.getString("employer_id");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Employer Id -- > " + employerId);
			if(employerId == null || employerId.trim().equals(""))
				;
			else
				msgInfoObj.setEmployerId(employerId);
			
			// The bill_ columns fill the mailing address fields, each trimmed and stored only when
			// non-blank.
			String mailingAddress1 = rs.getString("bill_address1");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Mailing Address1 -- > " + mailingAddress1);
			if(mailingAddress1 == null || mailingAddress1.trim().equals(""))
				;
			else
				msgInfoObj.setMailingAddress1(mailingAddress1.trim());
			
			String mailingAddress2 = rs.getString("bill_address2");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Mailing Address2 -- > " + mailingAddress2);
			if(mailingAddress2 == null || mailingAddress2.trim().equals(""))
				;
			else
				msgInfoObj.setMailingAddress2(mailingAddress2.trim());
						
			String mailingCity = rs.getString("bill_city");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Mailing City -- > " + mailingCity);
			if(mailingCity == null || mailingCity.trim().equals(""))
				;
			else
				msgInfoObj.setMailingCity(mailingCity.trim());
					
			String mailingState = rs.getString("bill_state_code");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Mailing State -- > " + mailingState);
			if(mailingState == null || mailingState.trim().equals(""))
				;
			else
				msgInfoObj.setMailingState(mailingState.trim());
					
			String mailingZip = rs.getString("bill_zip_code");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Mailing Zip -- > " + mailingZip);
			if(mailingZip == null || mailingZip.trim().equals(""))
				;
			else
				msgInfoObj.setMailingZip(mailingZip.trim());
				
			String mailingCountryCode = rs.getString("bill_country_code");
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Mailing Country Code -- > " + mailingCountryCode);
			if(mailingCountryCode == null || mailingCountryCode.trim().equals(""))
				;
			else
				msgInfoObj.setMailingCountryCode(mailingCountryCode.trim());
		}
		catch (SQLException sqlex) {
			// The SQLException is logged and rethrown unchanged. A MandatoryFieldException from a
			// required column leaves the method directly, so no partly filled object is returned.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"SQLException -- > " + sqlex.getMessage());
			throw sqlex;
		}
	return msgInfoObj;
	}

}
