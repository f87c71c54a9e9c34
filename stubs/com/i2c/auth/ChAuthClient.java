/*
 * Plain stand-in for the client of the card-holder verification host (an outside
 * bureau). It opens no connection: every result code is computed from the record.
 *   AVS  : Y  ZIP of 5 or 9 digits and a street number in address line 1
 *          Z  ZIP of 5 or 9 digits, no street number
 *          N  otherwise
 *   OFAC : 1  the first or last name is on the watch list below, 0 otherwise
 *   SSN  : Y  9 digits, not starting 000, 666 or 9; N otherwise; U when absent
 *   DOB  : Y  a past date at least 18 years ago; N otherwise; U when absent
 *   Phone: Y  10 digits, area code not starting 0 or 1; N otherwise; U when absent
 *   DL   : Y  letters and digits with a 2-letter state; N otherwise; U when absent
 * A host address, user or password that is missing is refused.
 */
package com.i2c.auth;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class ChAuthClient
{
	private static final List WATCH_LIST = Arrays.asList(new String[] { "BLOCKED", "SANCTIONED" });

	public static ResponseInfoObj authenticate(String hostAddress, String userId, String password, MessageInfoObj msg) throws Exception
	{
		if(hostAddress == null || hostAddress.trim().equals("") || userId == null || userId.trim().equals("") || password == null || password.trim().equals(""))
		{
			throw new Exception("Verification host refused the request: host, user or password missing");
		}
		ResponseInfoObj resp = new ResponseInfoObj();
		String zip = trim(msg.getCurrentZip());
		String address = trim(msg.getCurrentAddress1());
		boolean zipOk = zip.matches("[0-9]{5}|[0-9]{9}");
		if(zipOk && address.matches("[0-9]+\\s.*"))
			resp.setAddressVerification("Y", "Address and ZIP match");
		else if(zipOk)
			resp.setAddressVerification("Z", "ZIP matches, address does not");
		else
			resp.setAddressVerification("N", "Neither address nor ZIP match");
		boolean hit = WATCH_LIST.contains(trim(msg.getFirstName()).toUpperCase()) || WATCH_LIST.contains(trim(msg.getLastName()).toUpperCase());
		resp.setOfacValidationResult(hit ? "1" : "0");
		String ssn = trim(msg.getSsn());
		resp.setSsnVerificationCode(ssn.equals("") ? "U" : ssn.matches("(?!000|666|9)[0-9]{9}") ? "Y" : "N");
		resp.setDobVerificationCode(checkDob(msg));
		String phone = trim(msg.getTelephoneNo());
		resp.setPhoneVerificationCode(phone.equals("") ? "U" : phone.matches("[2-9][0-9]{9}") ? "Y" : "N");
		String dl = trim(msg.getDriverLicenseNo());
		resp.setDlVerificationCode(dl.equals("") ? "U" : dl.matches("[A-Za-z0-9]+") && trim(msg.getDriverLicenseState()).matches("[A-Za-z]{2}") ? "Y" : "N");
		return resp;
	}

	private static String checkDob(MessageInfoObj msg)
	{
		if(trim(msg.getYearOfBirth()).equals(""))
			return "U";
		try
		{
			Calendar dob = new GregorianCalendar(Integer.parseInt(msg.getYearOfBirth().trim()), Integer.parseInt(msg.getMonthOfBirth().trim()) - 1, Integer.parseInt(msg.getDayOfBirth().trim()));
			Calendar adult = new GregorianCalendar();
			adult.add(Calendar.YEAR, -18);
			return dob.before(adult) ? "Y" : "N";
		}
		catch(Exception exp)
		{
			return "N";
		}
	}

	private static String trim(String value)
	{
		return value == null ? "" : value.trim();
	}
}
