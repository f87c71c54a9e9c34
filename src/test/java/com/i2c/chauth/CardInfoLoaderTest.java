/*
 * Exercises CardInfoHandler.loadCardsInfo on tab-separated cardholder extracts written to a
 * temporary file. It then checks the summary the method returns, the cards, accounts and
 * assignments it stores, and the status and remarks of load batch 444. Each test starts from a
 * fresh database seeded with program 100, which loads, and program 300, which does not. The seed
 * also holds sale node SN1 linking program 100 to stake holder M1001 and card 4000000000002222,
 * already present with status N.
 */
package com.i2c.chauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.i2c.chauth.CardInfoLoader.CardInfoHandler;
import com.i2c.chauth.exceptions.LoadInfoExcep;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class CardInfoLoaderTest extends TestDb
{

	@Before
	public void freshDb() throws Exception
	{
		// The shared connection is closed and replaced, so rows written by one test never reach
		// the next.
		con.close();
		con = TestDb.fresh();
		TestDb.exec(con, "insert into card_programs(card_prg_id, card_prg_name) values ('100', 'Payroll');" +
				"insert into card_programs(card_prg_id, card_prg_name, load_ch_info) values ('300', 'Closed', 'N');" +
				"insert into stake_holders values ('M1001', 'SW1', 'Acme Payroll'), ('P1', 'SW1', 'Program owner');" +
				"insert into sale_chanels values ('SN1', '100', 'M1001', null, 'P1');" +
				"insert into card_status_maps values ('Active', 'A');" +
				"insert into cards(card_no, card_prg_id, card_status, first_name1) values ('4000000000002222', '100', 'N', 'OLD');" +
				"insert into card_load_batchs(batch_no) values (444);");
	}

	private static String line(String pan, String prg, String account, String employer)
	{
		// A line has 37 fields, and only the name, the date at index 2, the address, card number,
		// status, program, account and employer positions are filled. The rest stay empty strings,
		// so the tabs still line up.
		String[] f = new String[37];
		java.util.Arrays.fill(f, "");
		f[0] = "JOHN SMITH";
		f[2] = "1980-01-15";
		f[5] = "12 MAIN STREET";
		f[10] = pan;
		f[15] = "Active";
		f[23] = prg;
		f[25] = account;
		f[27] = employer;
		return String.join("\t", f);
	}

	private Vector load(String... lines) throws Exception
	{
		File file = new File(dir.getRoot(), "CardHolderExtract11212005.txt");
		Files.write(file.toPath(), ("header\n" + String.join("\n", lines) + "\n").getBytes());
		return new CardInfoHandler(file.getPath(), dir.getRoot().getPath(), "root", "2005-06-23", "20:44:32", 444, con, con).loadCardsInfo();
	}

	@Test
	public void cardsAreStoredAndAssignedAndTheBatchIsDone() throws Exception
	{
		String summary = load(line("4000000000001111", "100", "ACC1", "M1001"), line("4000000000002222", "100", "ACC2", ""),
				line("", "100", "ACC3", ""), line("4000000000003333", "300", "ACC4", "")).toString();
		assertTrue(summary, summary.contains("Total Cards in file-->3"));
		assertTrue(summary, summary.contains("Total Updated Cards-->1"));
		assertTrue(summary, summary.contains("Total Inserted Cards-->1"));
		assertTrue(summary, summary.contains("Total Successful Card Assignments-->1"));
		assertTrue(summary, summary.contains("Total Cards with Invalid Card Program-->1"));
		assertTrue(summary, summary.contains("Error Line Numbers-->4"));
		assertEquals("SN1", TestDb.value(con, "select sales_node_no from cards where card_no = '4000000000001111'"));
		assertEquals("1", TestDb.value(con, "select ncards from card_assignments where stake_holder_id = 'M1001'"));
		// The existing card takes the mapped status A for Active and the new first name JOHN from
		// the name field.
		assertEquals("A", TestDb.value(con, "select card_status from cards where card_no = '4000000000002222'"));
		assertEquals("JOHN", TestDb.value(con, "select first_name1 from cards where card_no = '4000000000002222'"));
		assertEquals("ACC2", TestDb.value(con, "select account_number from card_accounts where card_no = '4000000000002222'"));
		assertEquals("0", TestDb.value(con, "select count(*) from cards where card_no = '4000000000003333'"));
		assertEquals("DONE", TestDb.value(con, "select batch_status from card_load_batchs"));
		// The remarks start with a blank and list the bad line, the invalid program count and the
		// unsuccessful assignments, in that order.
		assertEquals(" Bad Line No: 4 Invalid Card Program: 1 Unsuccessful Assignments: 1", TestDb.value(con, "select remarks from card_load_batchs"));
	}

	@Test
	public void tooManyBadLinesAbortTheLoadAndRollItBack() throws Exception
	{
		// One good record is followed by ten with empty card numbers.
		String[] lines = new String[11];
		lines[0] = line("4000000000001111", "100", "ACC1", "");
		for(int i = 1; i < lines.length; i++)
			lines[i] = line("", "100", "ACC1", "");
		try
		{
			load(lines);
			fail("ten bad lines abort the load");
		}
		catch(LoadInfoExcep exp)
		{
			assertTrue(exp.getMessage(), exp.getMessage().contains("Maximum  Number Of Errors Limit Reached"));
		}
		// The good card stored before the limit was reached is gone, and the batch ends FAILED.
		assertEquals("0", TestDb.value(con, "select count(*) from cards where card_no = '4000000000001111'"));
		assertEquals("FAILED", TestDb.value(con, "select batch_status from card_load_batchs"));
	}

	@Test
	public void aCardNumberAsEmployerAssignsThroughThatCard() throws Exception
	{
		TestDb.exec(con, "update cards set stake_holder_id = 'M1001', sales_node_no = 'SN1' where card_no = '4000000000002222'");
		String summary = load(line("4000000000001111", "100", "ACC1", "4000000000002222"), line("4000000000004444", "100", "ACC4", "4999")).toString();
		// Both employers are all digits and count as card numbers, but only 4000000000002222 is a
		// card with a stake holder, so 4999 finds none.
		assertTrue(summary, summary.contains("Total Cards with Card Number as Employer ID-->2"));
		assertTrue(summary, summary.contains("Total Cards with no Stake Holder/Sale Node number found for card specified as Employer ID-->1"));
		assertEquals("M1001", TestDb.value(con, "select stake_holder_id from card_assignments"));
		assertEquals("SN1", TestDb.value(con, "select sales_node_no from cards where card_no = '4000000000001111'"));
	}

	@Test
	public void aCardThatCannotBeSavedIsABadLineAndAMissingFileFailsTheBatch() throws Exception
	{
		String summary = load(line("4000000000001111", "100", "ACC1", ""), line("4000000000005555", "100", "ACC5", "").replace("1980-01-15", "1980-13-45")).toString();
		assertTrue(summary, summary.contains("Error Line Numbers-->3"));
		assertEquals(" Bad Line No: 3 Unsuccessful Assignments: 1", TestDb.value(con, "select remarks from card_load_batchs"));
		try
		{
			new CardInfoHandler(new File(dir.getRoot(), "none.txt").getPath(), dir.getRoot().getPath(), "root", "2005-06-23", "20:44:32", 444, con, con)
					.loadCardsInfo();
			fail();
		}
		catch(LoadInfoExcep exp)
		{
			assertTrue(exp.getMessage(), exp.getMessage().contains("not found"));
		}
		// The missing-file run reuses batch 444, so its failure overwrites the status the first
		// load left.
		assertEquals("FAILED", TestDb.value(con, "select batch_status from card_load_batchs"));
	}
}
