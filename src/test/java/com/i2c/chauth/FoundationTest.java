/*
 * Exercises two checks on a card-holder record: RequestPattern's screening of the current address
 * line, and CommonUtilities.validateTransaction run against the lookup tables of the database that
 * TestDb builds for the class. A valid record is expected to pass and to be rewritten along the
 * way. An action type or country code missing from the lookups is expected to be refused with a
 * MandatoryFieldException whose message names the field.
 */
package com.i2c.chauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.i2c.auth.MessageInfoObj;
import com.i2c.chauth.exceptions.RequestPatternExcep;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.RequestPattern;


import org.junit.Test;

public class FoundationTest extends TestDb
{
	@Test
	public void requestPatternRejectsTheSampleAddressAndAcceptsAPlainOne()
	{
		try
		{
			// main runs on its own built-in sample record, and the test passes only if that run
			// ends in a RequestPatternExcep with this exact message.
			RequestPattern.main(new String[0]);
			fail("the sample address has an '@'");
		}
		catch(RequestPatternExcep exp)
		{
			assertEquals("Illegal Current Address1", exp.getMessage());
		}
		MessageInfoObj obj = new MessageInfoObj();
		obj.setCurrentAddress1("Hello, World# Mein Too Neih.USA- Hono_238 33 Road");
		// No assertion follows, so commas, '#', '.', '-', '_' and digits must be accepted; any
		// exception here fails the test.
		new RequestPattern().escapseRequest(obj);
	}

	private static MessageInfoObj record()
	{
		MessageInfoObj obj = new MessageInfoObj();
		obj.setInstProgID("100");
		obj.setActionType("01");
		obj.setCardDesign("01");
		obj.setCardCarrier("Y");
		obj.setPinMailer("N");
		obj.setShippingMethod("1");
		obj.setFirstName("JOHN");
		obj.setLastName("SMITH");
		obj.setCurrentAddress1("12 MAIN STREET");
		obj.setCurrentCity("AUSTIN");
		obj.setCurrentState("TX");
		obj.setCurrentZip("73301");
		// The whole date goes into the day field as month, day, year, and the test expects
		// validation to fill the year of birth, 1980, from it.
		obj.setDayOfBirth("01151980");
		obj.setForeignCountryCode("CA");
		return obj;
	}

	/**
	 * Maps the outcome to a value: null when validation passes, or the message when it throws
	 * MandatoryFieldException. Any other exception escapes and fails the test.
	 */
	private static String rejection(MessageInfoObj obj) throws Exception
	{
		try
		{
			CommonUtilities.validateTransaction(obj, con);
			return null;
		}
		catch(com.i2c.chauth.exceptions.MandatoryFieldException exp)
		{
			return exp.getMessage();
		}
	}

	@Test
	public void validateTransactionChecksTheRecordAgainstTheLookups() throws Exception
	{
		MessageInfoObj good = record();
		assertEquals(null, rejection(good));
		// Validation is also expected to rewrite the two-letter CA into the three-letter CAN on
		// the record itself.
		assertEquals("CAN", good.getForeignCountryCode());
		assertEquals("1980", good.getYearOfBirth());
		MessageInfoObj badAction = record();
		badAction.setActionType("09");
		assertEquals("Action Type is Invalid", rejection(badAction));
		MessageInfoObj badCountry = record();
		badCountry.setForeignCountryCode("ZZ");
		assertEquals("Invalid Foreign Country Code", rejection(badCountry));
	}
}
