/*
 * Checks CardGenerator against the test database: how new cards are numbered with and without a
 * check digit, how blocked ranges are skipped, how numbers already in cards are refused, and the
 * access code and PIN rules.
 */
package com.i2c.chauth;

import static org.junit.Assert.assertEquals;

import com.i2c.chauth.jobs.CardGenerator;
import com.i2c.chauth.vo.CardGenerateInfoObj;
import com.i2c.chauth.vo.CardInfoObj;


import org.junit.BeforeClass;
import org.junit.Test;

public class CardGeneratorTest extends TestDb
{
	@BeforeClass
	public static void addRows() throws Exception
	{
		TestDb.program(con);
	}

	/**
	 * Asks for one card of program 100 effective 12-01-2026; this form of generateCard returns the
	 * card number itself.
	 */
	private String generate() throws Exception
	{
		CardGenerateInfoObj info = new CardGenerateInfoObj();
		info.setCardProgram("100");
		info.setTypeOfCard("P");
		info.setCardEffectiveDate("12-01-2026");
		return new CardGenerator(dir.getRoot().getPath()).generateCard(con, info);
	}

	@Test
	public void generateCardStoresTheNextValidNumberInANewBatch() throws Exception
	{
		String first = generate();
		assertEquals("4000000000000010", first);
		assertEquals(first, TestDb.value(con, "select card_no_start from card_batches"));
		assertEquals(first, TestDb.value(con, "select card_no_to from card_batches"));
		assertEquals(TestDb.value(con, "select card_batch_no from card_batches"), TestDb.value(con, "select card_batch_no from cards"));
		// An effective date of 12-01-2026 gives an expiry of 2029-11-30 here, and the access code
		// 1129 is that expiry's month and two-digit year.
		assertEquals("2029-11-30", TestDb.value(con, "select expiry_on from cards"));
		assertEquals("0019", TestDb.value(con, "select pin_offset from cards"));
		assertEquals("1129", TestDb.value(con, "select access_code from cards"));
		assertEquals("MAIN", TestDb.value(con, "select account_type from card_accounts where card_no = '" + first + "'"));
		// Blocking 4000000000000020 to 4000000000000029 makes the next card skip the whole range,
		// so the generator returns 4000000000000036.
		TestDb.exec(con, "insert into block_card_nos values ('100', '4000000000000020', '4000000000000029')");
		assertEquals("4000000000000036", generate());
	}

	@Test
	public void existingNumbersAreRefusedAndAccessCodesFollowTheMethod() throws Exception
	{
		// The card belongs to program OTHER, yet checkValidCardNumber still refuses its number,
		// while a number not in cards passes.
		TestDb.exec(con, "insert into cards(card_no, card_prg_id) values ('4000000000009993', 'OTHER')");
		CardGenerator generator = new CardGenerator(dir.getRoot().getPath());
		assertEquals(false, generator.checkValidCardNumber("4000000000009993", new CardInfoObj(), con));
		assertEquals(true, generator.checkValidCardNumber("4000000000009985", new CardInfoObj(), con));
		assertEquals("1129", generator.generateAccessCode(con, "E", "4000000000009993", "2029-11-30", null));
		assertEquals("9993", generator.generateAccessCode(con, "C", "4000000000009993", "2029-11-30", null));
		assertEquals("6789", generator.generateAccessCode(con, "S", "4000000000009993", "2029-11-30", "123456789"));
		assertEquals("0000", generator.generateAccessCode(con, "0", "4000000000009993", "2029-11-30", null));
	}

	@Test
	public void singleCardsWithoutCheckDigitFollowTheLastCardAndTakeThePinFromTheWorkPhone() throws Exception
	{
		// Program 300 has no check digit, so its cards are the start 500000 followed by a sequence
		// filling 16 digits: 5000000000000001, then 5000000000000002 on the next call.
		TestDb.exec(con, "insert into card_programs(card_prg_id, switch_id, card_start_nos, card_no_length, is_check_digit, expiration_months, " +
				"gen_pin, pin_length) values ('300', 'SW1', '500000', 16, 'N', 12, 'P', 4); insert into card_prog_keys values ('300', 1, 2)");
		CardGenerateInfoObj info = new CardGenerateInfoObj();
		info.setCardProgram("300");
		info.setTypeOfCard("P");
		info.setCardEffectiveDate("12-01-2026");
		CardInfoObj contact = new CardInfoObj();
		contact.setWorkPhone("5125550100");
		CardGenerator generator = new CardGenerator(dir.getRoot().getPath());
		assertEquals("5000000000000001", generator.generateCard(con, info, contact).getCardNoStart());
		assertEquals("5000000000000002", generator.generateCard(con, info, contact).getCardNoStart());
		// Both PINs are 0100, the last four digits of the work phone 5125550100, as gen_pin P
		// asks.
		assertEquals("0100,0100", TestDb.value(con, "select string_agg(pin_offset, ',' order by card_no) from cards where card_prg_id = '300'"));
	}
}
