/*
 * Validates the text fields of a MessageInfoObj against fixed character-class regular expressions
 * and throws a checked exception at the first field that fails. Each match method uses
 * Pattern.matches, which needs the whole input to match, not just part of it. escapseRequest
 * checks names, birth date parts, apply date, address, state and zip. checkForSpecialChar checks
 * names, SSN, licence state, current state, zip and phone. Both skip fields that are null or
 * empty, and some failures are logged at warning level before the throw.
 */
package com.i2c.chauth.util;

import com.i2c.auth.MessageInfoObj;
import com.i2c.chauth.exceptions.MandatoryFieldException;
import com.i2c.chauth.exceptions.RequestPatternExcep;

import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class RequestPattern
{
	/**
	 * Each pattern ending in + needs at least one character, so an empty string never matches
	 * these.
	 */
	private final String STRING_PATTERN  = "[a-zA-Z]+";
	private final String NUMBER_PATTERN  = "[0-9]+";
	private final String STRING_NUMBER_SPACE_PATTERN = "[a-zA-Z0-9\\s\u00A0]+";
	private final String STRING_NUMBER_PATTERN = "[a-zA-Z0-9]+";
	private final String STRING_SPACE_PATTERN = "[a-zA-Z\\s\u00A0]+";
	/**
	 * Single-character patterns: "a" matches but "ab" does not, because the whole string must
	 * match.
	 */
	private final String CHARACTER_PATTERN = "[a-zA-Z]";
	private final String DIGIT_PATTERN = "[0-9]";
	/**
	 * Set by setPattern and read by checkFormat; it holds no pattern until setPattern is called.
	 */
	private String definedPattern;
	private final String NUMBER_SPACE_PATTERN = "[0-9\\s\u00A0]+";
	
	public void setPattern(String pattern)
	{
		 definedPattern = pattern;
	}
	
	public boolean matchCharFormat(String inputString)
	{
		// Pattern.matches compiles the regular expression again on every call.
		return Pattern.matches(CHARACTER_PATTERN,inputString);
    }
	
	public boolean matchDigitFormat(String inputString)
    {
		 return Pattern.matches(DIGIT_PATTERN,inputString);
	}
	
	public boolean matchStringFormat(String inputString)
	{
    	 return Pattern.matches(STRING_PATTERN,inputString );
    }
	
	public boolean matchNumberFormat(String inputString)
	{
		 return Pattern.matches(NUMBER_PATTERN, inputString);
    }
	
	public boolean matchNumberSpaceFormat(String inputString)
	{
		 return Pattern.matches(NUMBER_SPACE_PATTERN, inputString);
    }
	
	public boolean matchStringNumberFormat(String inputString)
	{
    	 return Pattern.matches(STRING_NUMBER_PATTERN,inputString );
    }
	
	public boolean matchStringNumberSpaceFormat(String inputString)
	{
    	 return Pattern.matches(STRING_NUMBER_SPACE_PATTERN,inputString );
    }
	
	public boolean matchStringSpaceFormat(String inputString)
	{
    	 return Pattern.matches(STRING_SPACE_PATTERN,inputString );
	}
	
	/**
	 * Matches the whole input against the pattern last passed to setPattern, so setPattern must be
	 * called first.
	 */
	public boolean checkFormat(String inputString)
	{
		 if(definedPattern!="")
		 {
			  return Pattern.matches(definedPattern, inputString);
		 }
		 else
			  return false;
	}
	
	/**
	 * Checks the fields in a fixed order and stops at the first failure, so the exception names
	 * only the first bad field. The checks use a fresh instance, so this object's own pattern
	 * stays unchanged.
	 */
	public void escapseRequest(MessageInfoObj obj) throws RequestPatternExcep
	{	
		RequestPattern requestedPattern = new RequestPattern();
		if(obj.getFirstName() != null && !obj.getFirstName().equals("") && !requestedPattern.matchStringSpaceFormat(obj.getFirstName()))
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
			"First Name: " +obj.getFirstName() +".");
			throw new RequestPatternExcep("Illegal First Name");
		}
		if(obj.getLastName() != null && !obj.getLastName().equals("") && !requestedPattern.matchStringSpaceFormat(obj.getLastName()))
		{
			throw new RequestPatternExcep("Illegal Last Name");
		}
		requestedPattern.setPattern("[0-9][0-9]");
		// Day and month share the two-digit pattern. Values are trimmed first, so " 07 " passes
		// but "7" fails.
		if(obj.getDayOfBirth() != null && !obj.getDayOfBirth().equals("") && !requestedPattern.checkFormat(obj.getDayOfBirth().trim()))
		{
			throw new RequestPatternExcep("Illegal Day");
		}
		if(obj.getMonthOfBirth() != null && !obj.getMonthOfBirth().equals("") && !requestedPattern.checkFormat(obj.getMonthOfBirth().trim()))
		{
			throw new RequestPatternExcep("Illegal Month");
		}
		requestedPattern.setPattern("[0-9][0-9][0-9][0-9]");
		if(obj.getYearOfBirth() != null && !obj.getYearOfBirth().equals("") && !requestedPattern.checkFormat(obj.getYearOfBirth().trim()))
		{
			throw new RequestPatternExcep("Illegal Year");
		}
		// The apply date needs exactly eight digits after trimming: "12345678" passes and
		// "1234567" fails.
		requestedPattern.setPattern("[0-9][0-9][0-9][0-9][0-9][0-9][0-9][0-9]");
		if(obj.getApplyDate() != null && !obj.getApplyDate().equals("") && !requestedPattern.checkFormat(obj.getApplyDate().trim()))
		{
			throw new RequestPatternExcep("Illegal Apply Date");
		}
		// Strips #, comma, dash, underscore and dot before the check so that these marks are
		// allowed. For example, "12-B, Main St." becomes "12B Main St", which matches letters,
		// digits and spaces.
		if(obj.getCurrentAddress1() != null && !obj.getCurrentAddress1().equals(""))
		{
		   String validateAddress1 = obj.getCurrentAddress1().replaceAll("#", "");
			 validateAddress1 = validateAddress1.replaceAll(",", "");
			 validateAddress1 = validateAddress1.replaceAll("-", "");
			 validateAddress1 = validateAddress1.replaceAll("_", "");
			 // The dot goes through the helper because replaceAll reads "." as a regex for any
			 // character and would empty the string.
			 validateAddress1 = replaceAllCharacters(validateAddress1,".","");
		   if(!requestedPattern.matchStringNumberSpaceFormat(validateAddress1.trim()))
		   {
			   throw new RequestPatternExcep("Illegal Current Address1");
		   }
		}
		// Trimmed before matching, so " CA" passes here but fails the same check in
		// checkForSpecialChar.
		if(obj.getCurrentState() != null && !obj.getCurrentState().equals("") && !requestedPattern.matchStringFormat(obj.getCurrentState().trim()))
		{
			throw new RequestPatternExcep("Ilegal Current State");
		}
		if(obj.getCurrentZip() != null && !obj.getCurrentZip().equals("") && !requestedPattern.matchNumberFormat(obj.getCurrentZip().trim()))
		{
			throw new RequestPatternExcep("Illegal Current Zip");
		}
	}
	
	
	/** This method checks for special characters in the String
	 * @param obj
	 * @throws MandatoryFieldException
	 */
	public static void checkForSpecialChar(MessageInfoObj obj) throws MandatoryFieldException
	{
	    // Values here are not trimmed. Leading or trailing spaces fail the letters-only state
	    // checks, but the digit-and-space checks accept them.
	    RequestPattern requestedPattern = new RequestPattern();
			
	    if(obj.getFirstName() != null && !obj.getFirstName().equals("") && !requestedPattern.matchStringSpaceFormat(obj.getFirstName()))
	    {
		    CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
			"First Name: " +obj.getFirstName() +".");
		    throw new MandatoryFieldException("First Name has Invalid Characters");
	     }
	    if(obj.getLastName() != null && !obj.getLastName().equals("") && !requestedPattern.matchStringSpaceFormat(obj.getLastName()))
	    {
		     CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
			"Last Name: " +obj.getLastName() +".");
		     throw new MandatoryFieldException("Last Name has Invalid Characters");
	    }
		if(obj.getSsn() != null && !obj.getSsn().equals("") && !requestedPattern.matchNumberSpaceFormat(obj.getSsn()))
		{
		   // Logs a fixed mask instead of the SSN value.
		   CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
			"SSN:" +"****" +".");
		   throw new MandatoryFieldException("SSN has Invalid Characters");
		}
		if(obj.getDriverLicenseState() != null && !obj.getDriverLicenseState().equals("") && !requestedPattern.matchStringFormat(obj.getDriverLicenseState()))
		{
		   CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
			"Driver Licence State:" +obj.getDriverLicenseState() +".");
		   throw new MandatoryFieldException("Driving State has Invalid Characters");
		}
		if(obj.getCurrentState() != null && !obj.getCurrentState().equals("") && !requestedPattern.matchStringFormat(obj.getCurrentState()))
		{
		   CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
			"CurrentState:" +obj.getCurrentState() +".");
		   throw new MandatoryFieldException("Current State has Invalid Characters");
		}
		if(obj.getCurrentZip() != null && !obj.getCurrentZip().equals("") && !requestedPattern.matchNumberSpaceFormat(obj.getCurrentZip()))
		{
		   CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
			"Current Zip:" +obj.getCurrentZip() +".");
		   throw new MandatoryFieldException("Current Zip has Invalid Characters");
		}
		if(obj.getTelephoneNo() != null && !obj.getTelephoneNo().equals("") && !requestedPattern.matchNumberSpaceFormat(obj.getTelephoneNo()))
		{
		   CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
			"DayPhone:" +obj.getTelephoneNo() +".");
		   throw new MandatoryFieldException("Day Phone has Invalid Characters");
		}	
	}
	/**
	 * Splits on dots and keeps each dot as a token, then replaces tokens equal to find. Since "."
	 * is the only delimiter, only find = "." replaces anything. For example, "St.Rd." gives the
	 * tokens "St", ".", "Rd", "." and the result "StRd".
	 */
	private static String replaceAllCharacters(String original, String find, String replacement)
	{
	   StringBuilder result = new StringBuilder(original.length());
       String delimiters = "."; // we want to preserve the delimiters as tokens
       StringTokenizer st = new StringTokenizer(original, delimiters, true);
       while(st.hasMoreTokens()){
           String w = st.nextToken();
           if(w.equals(find))
           {
               result.append(replacement);
           }
           else
           {
               result.append(w);
           }
        }
       return result.toString();
	}

	/**
	 * Runs escapseRequest on a sample address. After stripping, "@" remains, so the address check
	 * fails and throws.
	 */
	public static void main(String[] args) 
	{
		MessageInfoObj testObj = new MessageInfoObj();
		RequestPattern requestPattern = new RequestPattern();
		testObj.setCurrentAddress1("Hello, World# Mein @Too Neih.USA- Hono_238 33 Road");
		requestPattern.escapseRequest(testObj);
	}
}
