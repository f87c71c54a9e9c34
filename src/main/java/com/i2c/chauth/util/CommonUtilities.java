/*
 * Static helpers for batch record handling: fixed-width padding, date reformatting and day
 * arithmetic, quoting values into SQL text, detecting or stripping special characters, converting
 * amounts to and from a seven-digit implied-cent form, and validating a MessageInfoObj record.
 * Nearly every method logs through getLogger, which looks up the application Log on each call.
 * validateTransaction checks fields in a fixed order and asks a BatchDAO, built on the caller's
 * connection, about action types, shipping methods, foreign id types and country codes. It also
 * rewrites several fields on the record as it goes. The string buildQueryInfo variants depend on
 * convertValidValue, and checkForSpecialChar depends on isAnySpecialChar and buildCharMessage.
 */
package com.i2c.chauth.util;

import com.i2c.auth.MessageInfoObj;
import com.i2c.chauth.dao.BatchDAO;
import com.i2c.chauth.exceptions.InvalidFieldValueExcep;
import com.i2c.chauth.exceptions.MandatoryFieldException;

import java.io.File;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * The Class CommonUtilities.
 */
public class CommonUtilities
{
	
	/**
	 * The Interface Padding.
	 */
	public interface Padding
	{
		
		/** The Constant RIGHT. */
		int RIGHT =	1;
		
		/** The Constant LEFT. */
		int LEFT =	2;
	};
	
	/**
	 * Adds the padding.
	 * 
	 * This method is responsible for adding padding to the data.
	 * If the padding is to be added on right or left
	 * 
	 * @param direction Direction on which padding has to be added.
	 * @param totallength Total Length of the string.
	 * @param text String.
	 * @param pad Pad String.
	 * @return String converted String.
	 */
	public static String addPadding( int direction, int totallength, String text, String pad)
	{
		getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"ACHUtil:addPadding -- > Direction : " + direction + "Total Length : " +totallength + "Text : "+ text + "Pad : " + pad);
		// A text longer than the target is cut to its first totallength characters and returned at
		// once, so the result never exceeds totallength; "ABCDEF" with 4 gives "ABCD".
		if (text.length() > totallength)
		{
			return text.substring(0, totallength);
		}
		
		StringBuffer buffer = new StringBuffer( text);

		// For a shorter text, a direction other than LEFT or RIGHT matches no case, and the text
		// comes back unpadded.
		switch (direction)
		{
			case Padding.LEFT:
				// The loop ends only when the length equals totallength exactly, and each pass
				// adds one copy of pad; "42" padded left to 5 with "0" becomes "00042".
				while (buffer.length() != totallength)
				{
					buffer.insert( 0, pad);
				}
				break;

			case Padding.RIGHT:
				// This mirrors the left case but adds pad at the end; "AB" padded right to 4 with
				// a space becomes "AB" followed by two spaces.
				while (buffer.length() != totallength)
				{
					buffer.append( pad);
				}
				break;

			default:
				break;
		}
		getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"Returning String --> "+buffer.toString());
		return buffer.toString();
	}
	
	/**
	 * Gets the logger for the Package.
	 * 
	 * This method is used to get the logger object of the application for logging.
	 * 
	 * @return Logger object of the application.
	 */
	public static Logger getLogger()
	{
		// Returns null when Log.getLogObj or getLogger throws; that exception is printed to
		// standard output rather than logged. Every other method calls log directly on the
		// returned value.
		Logger logger = null;
		
		try
		{
			Log log = Log.getLogObj();
			logger = log.getLogger();
		}
		catch( Exception ex)
		{
			System.out.println("Exception in Logging information --->" +  ex);
		}
		return logger;
	}
	
	/**
	 * This method is responsible for Converting the date from one format to another.
	 * 
	 * @param newformat
	 * @param formatDate
	 * @param dateValue
	 * @return
	 * @throws Exception
	 */
	
	public static String convertDateFormat( String newformat, String formatDate, String dateValue) throws Exception
	{
		String formattedDate = dateValue;
		
		try
		{
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Convert Date Format Method  ");
			
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"The Original Date is  --->" +  dateValue);
			
            // The date is parsed with the source pattern and then formatted with the target
            // pattern, so only the fields present in both patterns carry over. For example, a
            // value read with "MMddyyyy" and written with "yyyy-MM-dd" has its fields reordered
            // and joined by dashes.
            SimpleDateFormat sdf = new SimpleDateFormat(formatDate);
            Date orgdate = sdf.parse(dateValue);
              
            sdf = new SimpleDateFormat(newformat);
            formattedDate = sdf.format(orgdate);
            
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"The Formatted Date is  --->" +  formattedDate);
		}
		catch( Exception ex)
		{
			getLogger().log( LogLevel.getLevel( Constants.LOG_WARNING),"Exception in converting date format --->" +  ex);
			// Any parse or format failure is logged as a warning and rethrown wrapped in a plain
			// Exception, so on failure the caller never receives the original string back.
			throw new Exception( ex);
		}
		return formattedDate;
	}
	
	
	/**
	 * This method is responsible for generating the comma seperated list of the given string.
	 * 
	 * @param list
	 * @return
	 */
	
	public static String getCommaSeperatedList( ArrayList list)
	{
		// An empty list yields the empty string. Each element is cast to String, so a non-String
		// element throws ClassCastException.
		String commaSepList = "";
		for( int i=0;i<list.size(); i++)
		{
			String item =  (String) list.get( i);
			commaSepList += item;
			
			// The separator goes only between items, never after the last one; ["A","B","C"]
			// becomes "A, B, C".
			if( (i+1) < list.size())
			{
				commaSepList += ", ";
			}
		}
		
		return commaSepList;
	}
	
	/**
	 * This method is responsible for moving the given file to the provided folder.
	 * 
	 * @param filePath
	 * @param folderPath
	 * @return
	 */
	public static boolean moveFileToThisFolder( String filePath, String folderPath)
	{
		getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"***************************************Start-->moveFileToThisFolder************************");
		getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"ACHUtil:moveFileToThisFolder------->File Path : "+filePath);
		getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"ACHUtil:moveFileToThisFolder----------->Folder Path to move file : "+folderPath);
			
		// The move is a rename into folderPath that keeps the file's own name; any missing
		// directories in folderPath are created first.
		File origFile = new File( filePath);
		File dir = new File( folderPath);
		
		if( !dir.exists())
		{
			dir.mkdirs();
		}	
		
		// The boolean from renameTo is the only failure signal, because this method throws no
		// exception when the move does not happen. The result of mkdirs above is not checked.
		boolean result = origFile.renameTo( new File(dir,origFile.getName()));
		getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"****************************************End-->moveFileToThisFolder***********************");
		return result;
	}
	
	/**
	 * This method is responsible for calculating the check Digit 
	 * 
	 * @param value
	 * @return
	 */
	public static String calcCheckDigit(String value)
	{
		String checkDigit = "";
		long digitSum = 0;
		try
		{
			
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"The Value for Calculating Check Digit is --->"+value);
			
	    	// Each digit of value is multiplied by the digit at the same position in
	    	// Constants.CHECK_DIGIT_STRING, and both digits of that product are added to the sum;
	    	// a product of 14 adds 1 + 4 = 5. A non-digit, or a value longer than that constant,
	    	// throws inside the loop. That exception is logged, and the empty string is returned.
	    	for(int i=0; i<value.length(); i++)
	    		digitSum += (Integer.parseInt(value.charAt(i)+"")*Integer.parseInt(Constants.CHECK_DIGIT_STRING.charAt(i)+"")/10 + 
	    				  Integer.parseInt(value.charAt(i) + "")*Integer.parseInt(Constants.CHECK_DIGIT_STRING.charAt(i)+"")%10);
	    	// The check digit is what brings digitSum up to the next multiple of ten: a sum of 37
	    	// gives (10 - 7) % 10 = 3. A sum of 40 gives (10 - 0) % 10 = 0, so the outer modulo
	    	// keeps the result to one digit.
	    	checkDigit = ((10-(digitSum%10))%10) + "";
			
		}
		catch( Exception ex)
		{
			getLogger().log( LogLevel.getLevel( Constants.LOG_WARNING),"Exception in Calculating Check Digit Method --->"+ex);

		}
		
		getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"The Final Check Digit is -->"+checkDigit);
		return checkDigit;
	}
	
	/**
	 * This method is responsible for adding number of days mentioned in the arguments defined.
	 * 
	 * @param sourceformat
	 * @param date
	 * @param days
	 * @param finalFormat
	 * @return
	 */
	public static String addDaysInDate( String sourceformat, String date, String days, String finalFormat)
    {
		// On any failure, the date string is returned exactly as passed in, without reformatting.
		String newDate = date;
		SimpleDateFormat sdf = null; 
		GregorianCalendar calcDate = null;  
		   try
		   {
			   // A null or blank day count is treated as zero, so the call then only converts the
			   // date from sourceformat to finalFormat.
			   if( days == null || days.trim().equals(""))
			   {
				   days = "0";
			   }
			   
			   getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"Original Date -->"+date+"<-- Days -->"+days);
				   
			   sdf = new SimpleDateFormat( sourceformat);
			   calcDate = new GregorianCalendar();
			   calcDate.setTime( sdf.parse( newDate));
			   // Calendar.add carries into the month and year, and a negative count subtracts. For
			   // example, adding 3 days to the 30th of a 31-day month gives the 2nd of the next
			   // month.
			   calcDate.add( Calendar.DATE, Integer.parseInt( days));
			   
			   sdf = new SimpleDateFormat( finalFormat);
			   newDate = sdf.format( calcDate.getTime());

			   getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"Final Date -->"+newDate);
		   } 
		   catch( Exception ex)
		   {
			   getLogger().log( LogLevel.getLevel( Constants.LOG_WARNING),"Exception in adding Days method--->"+ex);
		   } 
		   return newDate;
    }
	
	/**
	 * Doubles every single quote and every double quote so the value can sit inside a quoted SQL
	 * literal; O'Neil becomes O''Neil. A null value makes indexOf throw; the exception is caught
	 * and logged, and null is returned.
	 */
	public static String convertValidValue( String value)
	{
		try
		{
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"<- String to be converted for Special Characters ->"+value);
			if( value.indexOf( "'" ) > -1)
			{
				value = value.replaceAll( "'", "''");
			}
			
			if( value.indexOf( "\"" ) > -1)
			{
				// Double quotes are doubled the same way, so a"b becomes a""b. The indexOf guards
				// only skip replaceAll when the quote is absent, and the result is the same either
				// way.
				value = value.replaceAll( "\"", "\"\"");
			}
		}
		catch( Exception ex)
		{
			getLogger().log( LogLevel.getLevel( Constants.LOG_WARNING),"<---- Exception in converting into Valid values ------>"+ex);
		}
		
		getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"<-- Final String After conversion for Special Characters -->"+value);
		return value;
	}
	
	/**
	 * This method is responsible for filtering the special characters from the given string.
	 * Note- Define the special characters in Constant variable class
	 * 
	 * @param info
	 * @return
	 */
	public static String filterSpecialCharacters( String info)
	{
		StringBuffer infoBuff = null;
		
		try
		{
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Filter Special Character Information -->"+info+"<--->");

			// A null info is returned as null. Otherwise the text is trimmed before filtering, so
			// leading and trailing whitespace is removed even when it contains no special
			// character.
			if( info != null)
			{
				infoBuff = new StringBuffer( info.trim());
				// Each entry of Constants.SPECIAL_CHARACTER_ARRAY gets a full pass over the
				// buffer, and every occurrence of it is removed before the next entry is checked.
				for( int j=0; j<Constants.SPECIAL_CHARACTER_ARRAY.length; j++)
				{
					getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Special Character To Be Checked -->"+Constants.SPECIAL_CHARACTER_ARRAY[ j]);
					for( int i=0; i<infoBuff.length(); i++)
					{
						getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Information Character To Be Checked -->"+(int)infoBuff.charAt( i)+"<----infoBuff.length() ---->"+infoBuff.length());

						if( infoBuff.charAt( i) == Constants.SPECIAL_CHARACTER_ARRAY[ j])
						{
							// After a deletion, the next character moves into index i, and i--
							// makes the loop test that index again. Without it, one of two
							// adjacent equal characters such as "##" would survive.
							infoBuff.deleteCharAt( i);
							i--;
						}
					}
				}
				
				info = infoBuff.toString();
				
				getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"Final Filter Special Character Information -->"+info+"<--- Buffer -->"+infoBuff+"<-->");
			}
		}
		catch( Exception ex)
		{
			getLogger().log( LogLevel.getLevel( Constants.LOG_WARNING),"Exception in filter special characters -->"+ex);
		}

		// info is replaced only after filtering completes, so if an exception occurs the original,
		// untrimmed string is returned.
		return info;
	}
	
	/**
	 * Checks the fields of the given object for special characters.
	 * 
	 * @param obj
	 * @throws MandatoryFieldException 
	 */
	public static void checkForSpecialChar( MessageInfoObj obj) throws MandatoryFieldException 
	{
		// One list is shared by all the checks below. A field is tested only when it is non-null
		// and non-blank, and the first field with any hit throws at once. The list therefore holds
		// only that field's characters, and the order of the checks decides which field is
		// reported. For example, a first name "Ann-Marie" gives "First Name has Invalid Characters
		// [-]".
		ArrayList list = new ArrayList();

		if( obj.getFirstName() != null && !obj.getFirstName().trim().equals(""))
		{
			if( isAnySpecialChar( obj.getFirstName(), list))
			{
				throw new MandatoryFieldException( "First Name has Invalid Characters " + CommonUtilities.buildCharMessage( list));
			}
		}
		
		if( obj.getLastName() != null && !obj.getLastName().trim().equals(""))
		{
			if( isAnySpecialChar( obj.getLastName(), list))
			{
				throw new MandatoryFieldException( "Last Name has Invalid Characters " + CommonUtilities.buildCharMessage( list));
			}
		}
		
		if( obj.getSsn() != null && !obj.getSsn().trim().equals(""))
		{
			if( isAnySpecialChar( obj.getSsn(), list))
			{
				throw new MandatoryFieldException( "SSN has Invalid Characters " + CommonUtilities.buildCharMessage( list));
			}
		}
		
		if( obj.getDriverLicenseNo() != null && !obj.getDriverLicenseNo().trim().equals(""))
		{
			if( isAnySpecialChar( obj.getDriverLicenseNo(), list))
			{
				throw new MandatoryFieldException( "Driving License has Invalid Characters " + CommonUtilities.buildCharMessage( list));
			}
		}
		
		if( obj.getDriverLicenseState() != null && !obj.getDriverLicenseState().trim().equals(""))
		{
			if( isAnySpecialChar( obj.getDriverLicenseState(), list))
			{
				throw new MandatoryFieldException( "Driving State has Invalid Characters " + CommonUtilities.buildCharMessage( list));
			}
		}
		
		if( obj.getCurrentCity() != null && !obj.getCurrentCity().trim().equals(""))
		{
			if( isAnySpecialChar( obj.getCurrentCity(), list))
			{
				throw new MandatoryFieldException( "City has Invalid Characters " + CommonUtilities.buildCharMessage( list));
			}
		}
		
		if( obj.getCurrentState() != null && !obj.getCurrentState().trim().equals(""))
		{
			if( isAnySpecialChar( obj.getCurrentState(), list))
			{
				throw new MandatoryFieldException( "State has Invalid Characters " + CommonUtilities.buildCharMessage( list));
			}
		}
		
		if( obj.getCurrentZip() != null && !obj.getCurrentZip().trim().equals(""))
		{
			if( isAnySpecialChar( obj.getCurrentZip(), list))
			{
				throw new MandatoryFieldException( "Zip has Invalid Characters " + CommonUtilities.buildCharMessage( list));
			}
		}
		
		if( obj.getTelephoneNo() != null && !obj.getTelephoneNo().trim().equals(""))
		{
			if( isAnySpecialChar( obj.getTelephoneNo(), list))
			{
				throw new MandatoryFieldException( "Day Phone has Invalid Characters " + CommonUtilities.buildCharMessage( list));
			}
		}
		
		if( obj.getForeignId() != null && !obj.getForeignId().trim().equals(""))
		{
			if( isAnySpecialChar( obj.getForeignId(), list))
			{
				throw new MandatoryFieldException( "Foreign Id has Invalid Characters " + CommonUtilities.buildCharMessage( list));
			}
		}
	}
	
	/**
	 * Joins the items with no separator inside square brackets; ["-", "."] gives "[-.]" and an
	 * empty list gives "[]". Each item is cast to String.
	 */
	public static String buildCharMessage( ArrayList list)
	{
		String msg = "[";
		
		for( int i=0;i<list.size(); i++)
		{
			msg += (String)list.get( i);
		}
		
		msg += "]";
		return msg;
	}
	
	/**
	 * Checks whether the given message contains any special character.
	 * 
	 * @param message
	 * @param list collects the special characters found
	 * @return
	 */
	public static boolean isAnySpecialChar( String message, ArrayList list)
	{
		boolean isAny = false;
		
		// Letters, digits, spaces and the apostrophe are not in this set, so they never count as
		// special here.
		char arr[] = {',', '.','<', '>', '?', '/', '\\', '-', ':', ';', '"', '!', '@', '#', '$', '%', '^', '&', '*', '~', '`', '(', ')', '_','=','+','|' };
		
		// The bound 27 equals the number of entries in arr, and the two must stay equal. Each
		// character found is added to list once, in arr order, however many times it occurs in
		// message.
		for( int i=0; i<27; i++)
		{
			if( message.indexOf( String.valueOf( arr[ i])) >= 0)
			{
				isAny = true;
				list.add( String.valueOf( arr[ i]));
			}
		}
		
		return isAny;
	}
	/**
	 * Renders info as a quoted, escaped SQL literal, or as the bare word null when info is null,
	 * and adds a trailing comma when addComma is true. For example, "O'Neil" with addComma true
	 * gives 'O''Neil', with the comma.
	 */
	public static String buildQueryInfo( String info, boolean addComma)
	{
		try 
		{
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," In the method for inserting query information ---->"+info);
			
			if( info != null)
			{
				info = "'" + convertValidValue( info) + "'" ;
			}
			else
			{
				info = "null";
			}
			
			if( addComma)
			{
				info += ",";
			}
			
		} catch ( Exception ex) 
		{
			getLogger().log( LogLevel.getLevel( Constants.LOG_WARNING),"Exception in Build Query Information ----> "+ex);
		}
		
		return info;
	}
	
	/**
	 * This method is responsible for getting the current date specified in the given format
	 * 
	 * @param format
	 * @return
	 */
	public static String getCurrentFormatDate( String format)
	{
		// An invalid pattern makes SimpleDateFormat throw; the exception is logged and the empty
		// string is returned. The date, time and date-time variants share this code, so only the
		// pattern passed in decides which fields appear.
		String date = "";
		try
		{
            SimpleDateFormat sdf = new SimpleDateFormat( format);
            date = sdf.format( new Date());
            
            getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"<- Current date is ---->"+date);

		}
		catch( Exception ex)
		{
			getLogger().log( LogLevel.getLevel( Constants.LOG_WARNING),"Exception in Getting DB Format date --->"+ex);
			
		}
		
		return date;
	}
	
	/**
	 * This method is responsible for getting the current time specified in the given format
	 * 
	 * @param format
	 * @return
	 */
	public static String getCurrentFormatTime( String format)
	{
		String date = "";
		try
		{
            SimpleDateFormat sdf = new SimpleDateFormat( format);
            date = sdf.format( new Date());
            
            getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," <- Current Time is ---->"+date);

		}
		catch( Exception ex)
		{
			getLogger().log( LogLevel.getLevel( Constants.LOG_WARNING),"Exception in Getting DB Format Time --->"+ex);
			
		}
		
		return date;
	}	
	
	
	/**
	 * Maps a database error message to a message for the user.
	 * 
	 * @param message
	 * @return
	 */
	public static String getCustomizedMessage( String message)
	{
		// Any message containing "Unique constraint", with that exact case, becomes the
		// duplicate-record text, and every other message becomes the general text. A null message
		// throws NullPointerException, which is not caught.
		String msg = null;
		
		String duplicateRecord	=	"The record already exists. Cannot insert a duplicate record.";
		String general			=	"An error prevented your request from being processed. Please try again later.";
		
		if( message.lastIndexOf("Unique constraint") != -1)
		{
			msg = duplicateRecord;
		}
		else
		{
			msg = general;
		}
		
		return msg;
	}
	

	/**
	 * Appends to the caller's buffer instead of returning a string. The comma is added unless
	 * lastParam is true, so a call with "A" followed by a last call with null builds 'A',null.
	 */
	public static void buildQueryInfo( StringBuffer query, String info, boolean lastParam)
	{
		try 
		{
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," In the method for inserting query information ---->"+info);
			
			if( info != null)
			{
				query.append( "'" + convertValidValue( info) + "'" );
			}
			else
			{
				query.append( "null");
			}
			
			if( !lastParam)
			{
				query.append( ",");
			}
			
		} catch ( Exception ex) 
		{
			getLogger().log( LogLevel.getLevel( Constants.LOG_WARNING),"Exception in Build Query Information ----> "+ex);
		}
	}	

	/**
	 * This method is responsible for getting the current date along with time in the given specified format
	 * 
	 * @param format
	 * @return
	 */
	public static String getCurrentFormatDateTime( String format)
	{
		String date = "";
		try
		{
            SimpleDateFormat sdf = new SimpleDateFormat( format);
            date = sdf.format( new Date());
            
            getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," <- Current date time is ---->"+date);

		}
		catch( Exception ex)
		{
			getLogger().log( LogLevel.getLevel( Constants.LOG_WARNING),"Exception in Getting DB Format date time--->"+ex);
			
		}
		
		return date;
	}	

	
	/**
	 * This method is responsible for adding the constant padding character to the given String
	 * 
	 * @param info
	 * @param character
	 * @param size
	 * @param frontPadding
	 * @return
	 */
	public static StringBuffer addCharPadding( StringBuffer info, String character, int size, boolean frontPadding)
	{
		// Pads the caller's own buffer in place and returns that same object. limit is the number
		// of inserts, so a buffer already at or over size is left alone, not truncated; "7" padded
		// to 3 with "0" at the front becomes "007". The character string is inserted limit times,
		// whatever its length.
		int position = -1;
		
		int limit = size - info.length();
		
		try
		{
			
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Orginal String for padding is --->"+info+"<--- String Size is -->"+info.length());
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Character string to be padded is --->"+character);
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Size to be padded is --->"+size);

			for( int i=0; i < limit; i++)
			{
				if( frontPadding)
				{
					position = 0;
				}
				else
				{
					position = info.length();
				}
				
				info.insert( position, character);
			}
			
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Final String After padding is --->"+info+"<--- String Size is -->"+info.length());

			return info;
		}
		catch( Exception ex)
		{
			getLogger().log( LogLevel.getLevel( Constants.LOG_WARNING),"  Exception in Adding Character Padding to the String method --->"+ex);
			
		}
		return info;
		
	}	
	

	/**
	 * This method is responsible for adding the constant padding character to the given String
	 * 
	 * @param value
	 * @param character
	 * @param size
	 * @param startPadding
	 * @return
	 */
	public static StringBuffer addCharPadding( String value, String character, int size, boolean startPadding)
	{
		// This works like the StringBuffer overload, but the padding goes into a new buffer, so
		// the caller's string is untouched. The value is not trimmed before its length is
		// measured.
		int position = -1;
		
		int limit = size - value.length();
		
		StringBuffer info = new StringBuffer( value);
		
		try
		{
			
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Orginal String for padding is --->"+info+"<--- String Size is -->"+info.length());
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Character string to be padded is --->"+character);
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Size to be padded is --->"+size);

			for( int i=0; i < limit; i++)
			{
				if( startPadding)
				{
					position = 0;
				}
				else
				{
					position = info.length();
				}
				
				info.insert( position, character);
			}
			
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Final String After padding is --->"+info+"<--- String Size is -->"+info.length());

			return info;
		}
		catch( Exception ex)
		{
			getLogger().log( LogLevel.getLevel( Constants.LOG_WARNING),"  Exception in Adding Character Padding to the String method --->"+ex);
			
		}
		return info;
		
	}


	/**
	 * This method is responsible for adding the constant padding character to the given String
	 * 
	 * @param value
	 * @param character
	 * @param size
	 * @param startPadding
	 * @param fieldDesc
	 * @return
	 * @throws InvalidFieldValueExcep 
	 */
	public static StringBuffer addCharPadding( String value, String character, int size, boolean startPadding, String fieldDesc) throws InvalidFieldValueExcep
	{
		// The value is trimmed before both the length check and the padding; " 12 " padded to 4
		// with "0" at the front becomes "0012".
		int position = -1;
		
		int limit = size - value.trim().length();
		
		StringBuffer info = new StringBuffer( value.trim());
		
			
		getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Orginal String for padding is --->"+info+"<--- String Size is -->"+info.length());
		getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Character string to be padded is --->"+character);
		getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Size to be padded is --->"+size);
		getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Field Desc --->"+fieldDesc);

		
		// A trimmed value longer than size is rejected with an InvalidFieldValueExcep, with code
		// 0, naming fieldDesc, instead of being truncated or returned unpadded.
		if( info.length() > size)
		{
			throw new InvalidFieldValueExcep( 0, "Invalid Field Length -->"+fieldDesc);
		}
		
		try
		{
			
			for( int i=0; i < limit; i++)
			{
				if( startPadding)
				{
					position = 0;
				}
				else
				{
					position = info.length();
				}
				
				info.insert( position, character);
			}
			
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Final String After padding is --->"+info+"<--- String Size is -->"+info.length());

			return info;
		}
		catch( Exception ex)
		{
			getLogger().log( LogLevel.getLevel( Constants.LOG_WARNING),"  Exception in Adding Character Padding to the String method --->"+ex);
			
		}
		return info;
		
	}
	
	
	/**
	 * This method is responsible for removing the double quotes from the given string value
	 * 
	 * @param str
	 * @return
	 */
    public static String removeDoubleQuotes( String str)
    {
    	// Returns the text between the first and the last double quote: x"abc"y gives abc. With no
    	// quote, or only one, the end index falls before the start and substring throws
    	// StringIndexOutOfBoundsException.
    	return str.substring( str.indexOf( "\"") +1, str.lastIndexOf( "\""));
    }     
    

    /**
     * Turns a decimal amount string into implied-cent digits, zero-padded on the left to at least
     * seven characters; getOriginalAmount reads that form back.
     */
    public static String getCorrectedAmount( String amount)
    {
    	String amnt = null;
    	String zeroPadding = "";
    	
    	// A null or blank amount becomes "0.0", which the steps below turn into "000" and then
    	// "0000000".
    	if( amount == null || amount.trim().equals(""))
    	{
    		amount = "0.0";
    	}
    	
    	if( amount != null && !amount.trim().equals(""))
    	{
    		// With a decimal point, the dollar digits and the cent digits are joined without the
    		// point; "12.5" gives "1250", and "12." has its empty cents replaced by "00".
    		if( amount.indexOf(".") >= 0)
        	{
        		String dollarAmnt = amount.substring( 0, amount.indexOf("."));
        		getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Dollar Amount --->"+dollarAmnt);

        		String centAmnt = amount.substring( amount.indexOf(".") +1, amount.length());
        		getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Cent Amount --->"+centAmnt);

        		
        		if( centAmnt == null || centAmnt.trim().equals(""))
        		{
        			centAmnt = "00";
        		}
        		
        		// A single cent digit means tenths, so a zero is appended: ".5" becomes ".50", not
        		// ".05".
        		if( centAmnt != null && centAmnt.length() == 1)
        		{
        			centAmnt += "0";
        		}
        		
        		amnt = dollarAmnt + centAmnt;
        		getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Amount --->"+amnt);
        	}
        	else
        	{
        		// A whole amount gets two zero cents appended; "12" becomes "1200".
        		amnt = amount + "00";
        	}
    	}
		
    	// Zeros are prepended until the length reaches seven; "1250" becomes "0001250". A string
    	// already seven or more characters long is returned unchanged, not truncated.
    	for( int i=amnt.length(); i<7; i++)
    	{
    		zeroPadding = 0 + zeroPadding; 
    	}
    	
    	
    	return zeroPadding + amnt;
    }
    
    
    
    public static double getOriginalAmount( String amount)
    {
    	double originalAmount = 0.0;
    	// Only a seven-character string without a point is read as implied cents: the first five
    	// characters are dollars and the last two are cents, so "0001250" becomes "00012.50",
    	// which is 12.5.
    	if( amount != null && !amount.contains(".") && amount.length() == 7)
    	{
    		String dollar = amount.substring(0, 5);
    		String cent = amount.substring(5, 7);
    		
    		amount = dollar + "." + cent;
    		originalAmount = Double.parseDouble(amount);
    		
    	}
    	else
    	
    	if( amount != null && !amount.trim().equals("") && !amount.trim().equals("."))
    	{
    		// Any other non-blank value, other than ".", is parsed as written: "12.5" gives 12.5,
    		// while a short implied-cent string such as "1250" gives 1250.0. Null, blank or "."
    		// leaves 0.0. A non-numeric string throws NumberFormatException, which this method
    		// does not catch.
    		originalAmount = Double.parseDouble( amount);
    	}
    	
    	getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Original Amount Value to saved is--->"+originalAmount);
    	return originalAmount;
    }

    /**
     * This method is responsible for validating the values of the given transaction object
     * 
     * @param transObj
     * @param conn
     */
    public static void validateTransaction( MessageInfoObj transObj, Connection conn) throws Exception
    {
    	
    	// The checks run in a fixed order, and the first failure throws MandatoryFieldException,
    	// so later fields go unchecked. Fields already normalized on transObj before a failure
    	// stay changed. The messages below call action type "01" a new issue and "03" an update.
    	BatchDAO dbObj	=	new BatchDAO( conn);
    	
    	if( transObj.getInstProgID() == null || transObj.getInstProgID().trim().equals(""))
    	{
    		throw new MandatoryFieldException( "Invalid Record supplied.Program Id cannot be null or empty");
    	}
    	
    	if( transObj.getActionType() == null || transObj.getActionType().trim().equals(""))
    	{
    		throw new MandatoryFieldException( "Action Type cannot be null or empty");
    	}
    	
    	// Only a non-blank action type reaches the DAO lookup. It is passed without trimming,
    	// while the later comparisons trim it.
    	if( !dbObj.isValidActionType( transObj.getActionType()))
    	{
    		throw new MandatoryFieldException( "Action Type is Invalid");
    	}
    	
    	// The record id is optional, but when present it must parse as a long; "12a" is rejected
    	// as non-numeric.
    	if( transObj.getRecId() != null && !transObj.getRecId().trim().equals(""))
    	{
	    	try
	    	{
	    		Long.parseLong( transObj.getRecId());
	    	}
	    	catch( NumberFormatException nfex)
	    	{
	    		getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"Record Id Record is not numeric. Exception -- > "+nfex.getMessage());
	    		throw new MandatoryFieldException( "Record Id should be numeric");
	    		
	    	}
    	}
    	
    	if( transObj.getActionType().trim().equalsIgnoreCase("03") && (transObj.getDrCardNo() == null || transObj.getDrCardNo().trim().equals("")))
    	{
    		throw new MandatoryFieldException( "Debit Card No cannot be empty in case of update action");
    	}
    	
    	if( transObj.getActionType().trim().equalsIgnoreCase("01") && (transObj.getCardDesign() == null || transObj.getCardDesign().trim().equals("")))
    	{
    		throw new MandatoryFieldException( "Card Design cannot be empty in case of new issue");
    	}
    	
    	if( transObj.getActionType().trim().equalsIgnoreCase("01") && (transObj.getCardCarrier() == null || transObj.getCardCarrier().trim().equals("")))
    	{
    		throw new MandatoryFieldException( "Provide Card Carrier field cannot be empty in case of new issue");
    	}
    	
    	// A non-blank card carrier must be Y or N in either case, after trimming.
    	if( transObj.getCardCarrier() != null && !transObj.getCardCarrier().trim().equals("") && !transObj.getCardCarrier().trim().equalsIgnoreCase("Y") && !transObj.getCardCarrier().trim().equalsIgnoreCase("N"))
    	{
    		throw new MandatoryFieldException( "Provide Card Carrier field value is invalid. It should be \"Y\" or \"N\"");
    	}
    	
    	// The stored value is trimmed and upper-cased, so "y " becomes "Y" for later use.
    	if( transObj.getCardCarrier() != null)
    		transObj.setCardCarrier( transObj.getCardCarrier().trim().toUpperCase());
    	
    	if( transObj.getActionType().trim().equalsIgnoreCase("01") && (transObj.getPinMailer() == null || transObj.getPinMailer().trim().equals("")))
    	{
    		throw new MandatoryFieldException( "Provide Pin Mailder field cannot be empty in case of new issue");
    	}
    	
    	if( transObj.getPinMailer() != null && !transObj.getPinMailer().trim().equals("") && !transObj.getPinMailer().trim().equalsIgnoreCase("Y") && !transObj.getPinMailer().trim().equalsIgnoreCase("N"))
    	{
    		throw new MandatoryFieldException( "Provide Pin Mailer field value is invalid. It should be \"Y\" or \"N\"");
    	}
    	
    	
    	if( transObj.getPinMailer() != null)
    		transObj.setPinMailer( transObj.getPinMailer().trim().toUpperCase());
    	
    	if( transObj.getActionType().trim().equalsIgnoreCase("01") && (transObj.getShippingMethod() == null || transObj.getShippingMethod().trim().equals("")))
    	{
    		throw new MandatoryFieldException( "Shippimg Method cannot be empty in case of new issue");
    	}
    	
    	
    	// A non-blank shipping method is checked through the DAO. The MandatoryFieldException
    	// thrown inside this try is not a NumberFormatException, so it passes straight out. Only a
    	// NumberFormatException from the lookup is turned into the "should be numeric" message.
    	if( transObj.getShippingMethod() != null && !transObj.getShippingMethod().trim().equals(""))
    	{
	    	try
	    	{
	    		if( !dbObj.isValidShippingMethod( transObj.getShippingMethod()))
	    		{
	    			throw new MandatoryFieldException( "Shipping Method is Invalid");
	    		}
	    	}
	    	catch( NumberFormatException nfex)
	    	{
	    		getLogger().log( LogLevel.getLevel( Constants.LOG_SEVERE),"Shippimg Method value is not numeric. Exception -- > "+nfex.getMessage());
	    		throw new MandatoryFieldException( "Shippming method value should be numeric");
	    	}
    	}

    	// This check and the next make the driver licence number and its state required together:
    	// either both present or both blank.
    	if( transObj.getDriverLicenseNo() != null && !transObj.getDriverLicenseNo().trim().equals("") && ( transObj.getDriverLicenseState() == null ||  transObj.getDriverLicenseState().trim().equals("")))
    	{
    		throw new MandatoryFieldException( "Driving State cannot be Empty when Driving License is given");
    	}

    	if( transObj.getDriverLicenseState() != null && !transObj.getDriverLicenseState().trim().equals("") && ( transObj.getDriverLicenseNo() == null ||  transObj.getDriverLicenseNo().trim().equals("")))
    	{
    		throw new MandatoryFieldException( "Driving License cannot be Empty when Driving state is given");
    	}
    	
    	if( transObj.getActionType().trim().equalsIgnoreCase("01") && (transObj.getFirstName() == null || transObj.getFirstName().trim().equals("")))
    	{
    		throw new MandatoryFieldException( "First name cannot be empty in case of new issue");
    	}
    	
    	if( transObj.getActionType().trim().equalsIgnoreCase("01") && (transObj.getLastName() == null || transObj.getLastName().trim().equals("")))
    	{
    		throw new MandatoryFieldException( "Last Name cannot be empty in case of new issue");
    	}
    	
    	// The supplied foreign id type is replaced by whatever getValidForeignId returns, unless
    	// the trimmed result is "01", which is rejected.
    	if( transObj.getForeignTypeId() != null && !transObj.getForeignTypeId().trim().equals(""))
    	{
    		String foreignIdType = dbObj.getValidForeignId( transObj.getForeignTypeId());
    		
    		if( foreignIdType != null && foreignIdType.trim().equals( "01"))
    		{
    			throw new MandatoryFieldException( "Invalid Foreign Id Type-->"+transObj.getForeignTypeId());
    		}
    		else
    		{
    			transObj.setForeignTypeId( foreignIdType);
    		}
    	}
    	
    	if( transObj.getActionType().trim().equalsIgnoreCase("01") && (transObj.getCurrentAddress1() == null || transObj.getCurrentAddress1().trim().equals("")))
    	{
    		throw new MandatoryFieldException( "Address Line1 cannot be empty in case of new issue");
    	}
    	
    	if( transObj.getActionType().trim().equalsIgnoreCase("01") && (transObj.getCurrentCity() == null || transObj.getCurrentCity().trim().equals("")))
    	{
    		throw new MandatoryFieldException( "City cannot be empty in case of new issue");
    	}

    	if( transObj.getActionType().trim().equalsIgnoreCase("01") && (transObj.getCurrentState() == null || transObj.getCurrentState().trim().equals("")))
    	{
    		throw new MandatoryFieldException( "State cannot be empty in case of new issue");
    	}
    	
    	if( transObj.getActionType().trim().equalsIgnoreCase("01") && (transObj.getCurrentZip() == null || transObj.getCurrentZip().trim().equals("")))
    	{
    		throw new MandatoryFieldException( "Zip code cannot be empty in case of new issue");
    	}
    	
    	// Zip length is measured after trimming and must be 5 or 9; the characters themselves are
    	// not checked here.
    	if( transObj.getCurrentZip() != null && !transObj.getCurrentZip().trim().equals("") && transObj.getCurrentZip().trim().length() != 5 && transObj.getCurrentZip().trim().length() != 9)
    	{
    		throw new MandatoryFieldException( "Zip Code should be 5 or 9 characters long");
    	}
    	
    	// Phone numbers are checked only for a trimmed length of 10, not for digits.
    	if( transObj.getTelephoneNo() != null && !transObj.getTelephoneNo().trim().equals("") && transObj.getTelephoneNo().trim().length() != 10)
    	{
    		throw new MandatoryFieldException( "Day Time Phone should be 10 characters long");
    	}
    	
    	if( transObj.getNightPhone() != null && !transObj.getNightPhone().trim().equals("") && transObj.getNightPhone().trim().length() != 10)
    	{
    		throw new MandatoryFieldException( "Night Time Phone should be 10 characters long");
    	}
    	
    	// The debit/credit rules apply only when the trimmed amount is at least seven characters
    	// long; shorter amounts skip this block entirely.
    	if( transObj.getAmount() != null && !transObj.getAmount().trim().equals("") && transObj.getAmount().trim().length() >= 7)
    	{
    		try
    		{
	    		float amnt = Float.parseFloat( transObj.getAmount());
	    		
	    		// A zero or negative amount needs no flag. A positive amount requires a flag of C
	    		// or D, in either case after trimming.
	    		if( amnt > 0)
	    		{
	    			if( transObj.getDrCrFlag() == null || transObj.getDrCrFlag().trim().equals(""))
	    			{
	    				throw new MandatoryFieldException( "DebitCredit Field value cannot be null if amount is given");
	    			}
	    			else
	    			{
	    				// The empty branch means C or D is accepted as it stands, without
	    				// normalizing it.
	    				if( transObj.getDrCrFlag().trim().equalsIgnoreCase("C") ||  transObj.getDrCrFlag().trim().equalsIgnoreCase("D"))
	    				{
	    					
	    				}
	    				else
	    				{
	    					throw new MandatoryFieldException( "Operation (Debit / Credit) can have the value of \"D\" or \"C\" only");
	    				}
	    			}
	    		}
    		}
    		catch( NumberFormatException nfex)
    		{
    			getLogger().log( LogLevel.getLevel( Constants.LOG_SEVERE),"Amount should be numeric. Exception -- > "+nfex.getMessage());
	    		throw new MandatoryFieldException( "Amount value should be numeric");
    		}
    		catch( MandatoryFieldException exp)
    		{
    			// A flag error raised inside the try is logged and then rethrown as a new
    			// MandatoryFieldException with the same message.
    			getLogger().log( LogLevel.getLevel( Constants.LOG_SEVERE),"DR/CR field Invalid. Exception -- > "+exp.getMessage());
	    		throw new MandatoryFieldException( exp.getMessage());
    		}
	    	
    	}
    	
    	
    	if( transObj.getForeignCountryCode() != null && !transObj.getForeignCountryCode().trim().equals(""))
    	{
    		String qry	=	"";
    		String code	=	"";
    		
    		// A two-character code is looked up by country_code2 and a three-character code by
    		// country_code. Whatever the DAO returns replaces the field, and a null or blank
    		// result, or any other length, is rejected. The value is passed through
    		// convertValidValue before it is placed inside the quoted query text.
    		if( transObj.getForeignCountryCode().trim().length() == 2)
    		{
    			qry	=	"select * from country_codes where country_code2 = '" + convertValidValue( transObj.getForeignCountryCode().trim()) +"'";
    			code	=	dbObj.getForeignCntryCode( qry);
    			
    			if( code == null || code.trim().equals(""))
    			{
    				throw new MandatoryFieldException( "Invalid Foreign Country Code");
    			}
    			else
    			{
    				transObj.setForeignCountryCode( code);
    			}
    			
    		}
    		else
    			if( transObj.getForeignCountryCode().trim().length() == 3)
    			{
    	    		qry	=	"select * from country_codes where country_code = '" + convertValidValue( transObj.getForeignCountryCode().trim()) +"'";
        			code	=	dbObj.getForeignCntryCode( qry);
        			
        			if( code == null || code.trim().equals(""))
        			{
        				throw new MandatoryFieldException( "Invalid Foreign Country Code");
        			}
        			else
        			{
        				transObj.setForeignCountryCode( code);
        			}
    			}
    			else{
    				throw new MandatoryFieldException( "Invalid Foreign Country Code");
    			}
    		
    	}
    	
    	// The mailing country code follows the same two-or-three-character lookup and replacement
    	// rules as the foreign country code above.
    	if( transObj.getMailingCountryCode() != null && !transObj.getMailingCountryCode().trim().equals(""))
    	{
    		String qry	=	"";
    		String code	=	"";
    		
    		if( transObj.getMailingCountryCode().trim().length() == 2)
    		{
    			qry	=	"select * from country_codes where country_code2 = '" + convertValidValue( transObj.getMailingCountryCode().trim()) +"'";
    			code	=	dbObj.getForeignCntryCode( qry);
    			
    			if( code == null || code.trim().equals(""))
    			{
    				throw new MandatoryFieldException( "Invalid Mailing Country Code");
    			}
    			else
    			{
    				transObj.setMailingCountryCode( code);
    			}
    			
    		}
    		else
    			if( transObj.getMailingCountryCode().trim().length() == 3)
    			{
    	    		qry	=	"select * from country_codes where country_code = '" + convertValidValue( transObj.getMailingCountryCode().trim()) +"'";
        			code	=	dbObj.getForeignCntryCode( qry);
        			
        			if( code == null || code.trim().equals(""))
        			{
        				throw new MandatoryFieldException( "Invalid Mailing Country Code");
        			}
        			else
        			{
        				transObj.setMailingCountryCode( code);
        			}
    			}
    			else{
    				throw new MandatoryFieldException( "Invalid Mailing Country Code");
    			}
    	}
    	
    	if( transObj.getActionType().equalsIgnoreCase("01") && (transObj.getDayOfBirth() == null || transObj.getDayOfBirth().trim().equals("")))
    	{
    		throw new MandatoryFieldException( "Date of Birth cannot empty in case of new issue");
    	}
    	
		if( transObj.getDayOfBirth() != null && !transObj.getDayOfBirth().trim().equals(""))
		{ 		
	    	try
	    	{
	    		// The date of birth must be all digits that parse as a long before any date
	    		// parsing, so a value with separators is rejected here.
	    		Long.parseLong( transObj.getDayOfBirth());
	    	}
	    	catch( NumberFormatException nfex)
	    	{
	    		getLogger().log( LogLevel.getLevel( Constants.LOG_SEVERE),"DOB format is not valid. Exception -- > "+nfex.getMessage());
	    		throw new MandatoryFieldException( "Date of Birth field format is not valid");
	    	}
	    	
			try
			{
				getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"Seperating the day,month and year of birth from DOB...");
	    	
	    		// The full value is kept in dob because setDayOfBirth below overwrites the field.
	    		// The month, day and year are each extracted by reformatting this original string
	    		// with Constants.PO_DATE_FORMAT_DOB as the source pattern.
	    		String dob = transObj.getDayOfBirth();
	    		String monthOfBirth	= convertDateFormat( Constants.MONTH_STRING, Constants.PO_DATE_FORMAT_DOB, dob);
	    	
		    	transObj.setMonthOfBirth(monthOfBirth);
		    	getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"Month Of Birth -- > "+monthOfBirth);
	 			
			    String dayOfBirth	= convertDateFormat( Constants.DAY_STRING, Constants.PO_DATE_FORMAT_DOB, dob);
			
			    transObj.setDayOfBirth(dayOfBirth);
			    getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"Day of Birth -- > "+dayOfBirth);
			    
			    String yearOfBirth	=	convertDateFormat( Constants.YEAR_STRING, Constants.PO_DATE_FORMAT_DOB, dob);
			    
			    transObj.setYearOfBirth(yearOfBirth);	 			
			    getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST),"Year of Birth -- > "+yearOfBirth);
	 			
			}
			catch( Exception exp)
			{
				getLogger().log( LogLevel.getLevel( Constants.LOG_WARNING),"Exception while converting date format -- > "+exp.getMessage());
				// Any conversion failure is reported as an invalid format. Month or day values
				// already set on transObj before the failure stay set.
				throw new MandatoryFieldException( "Date of Birth field format is not valid");
			}
		}    	
    }	
    
    
    public static String[] convertStringArray( String value, String delimeter)
    {
    	// The method returns null, not an empty array, when there are no tokens or when tokenizing
    	// fails, so callers must check for null.
    	String valueList[]	= null;
    	
    	try
    	{
			getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Convert String Array Method Value is -->"+value+"<--- Delimeter -->"+delimeter);

    		Vector valueVec	=	new Vector();
    		// Each character in delimeter is a separate separator, and empty tokens are skipped:
    		// "a,,b" with "," gives ["a","b"]. A null value makes StringTokenizer throw; the
    		// exception is logged and null is returned.
    		StringTokenizer stk	=	new StringTokenizer( value, delimeter);
    		
    		while( stk.hasMoreTokens())
    		{
    			valueVec.addElement( stk.nextToken());
    		}
    		
    		// An empty or all-delimiter value produces no tokens, so valueList stays null.
    		if( valueVec.size()>0)
    		{
    			valueList	=	new String[ valueVec.size()];
    			valueVec.toArray( valueList);
    		}
    	}
    	catch( Exception ex)
    	{
    		getLogger().log( LogLevel.getLevel( Constants.LOG_FINEST)," Exception in convertStringArray method -->"+ex);
    	}
    	
    	return valueList;
    }


}
