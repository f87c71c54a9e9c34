/*
 * Loads tab-separated transaction extracts through TransInfoHandler into a database rebuilt before
 * each test. It then checks the summary the handler returns and the rows it writes: posted
 * messages in iso_finance_msgs, the account balance, trans_load_errors, and the totals and status
 * of batch 609. The cases cover posting, reversal linking, an unmapped transaction type, a
 * repeated transaction id, a refused debit, blank and unparsable lines, a missing file and reload
 * fees that are left out.
 */
package com.i2c.chauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.i2c.chauth.exceptions.LoadInfoExcep;
import com.i2c.chauth.transactioninfoloader.TransInfoHandler;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

public class TransInfoLoaderTest extends TestDb
{

	@Before
	public void freshDb() throws Exception
	{
		con.close();
		con = TestDb.fresh();
		// Seeds one active card 4000000000001111 in program 100, named Payroll, with account ACC1
		// holding 100; only the type Purchase is mapped. Batch 609 belongs to user root and switch
		// DEMOSWITCH, matching the arguments load passes.
		TestDb.exec(con, "insert into card_programs(card_prg_id, card_prg_name) values ('100', 'Payroll');" +
				"insert into cards(card_no, card_prg_id, card_status) values ('4000000000001111', '100', 'A');" +
				"insert into card_accounts(card_no, account_number, account_type, balance) values ('4000000000001111', 'ACC1', 'MAIN', 100);" +
				"insert into trans_type_maps(trans_type_desc, device_type, trans_type) values ('Purchase', 'P', '00');" +
				"insert into trans_load_batchs(trans_batch_no, user_id, switch_id) values (609, 'root', 'DEMOSWITCH');");
	}

	private static String line(String id, String desc, String amount, String type, String typeId)
	{
		// Builds twelve tab-separated fields: program name, card number, transaction id, a fixed
		// timestamp on 2005-02-10, description, signed amount, type description, type id, 5411,
		// Grocery, program id 100 and account ACC1. Negative amounts act as the debits in these
		// tests.
		return "Payroll\t4000000000001111\t" + id + "\t2005-02-10 10:00:00\t" + desc + "\t" + amount + "\t" + type + "\t" + typeId + "\t5411\tGrocery\t100\tACC1";
	}

	private String load(String... lines) throws Exception
	{
		File file = new File(dir.getRoot(), "TransactionExtract02102005.txt");
		Files.write(file.toPath(), ("header\n" + String.join("\n", lines) + "\n").getBytes());
		// The same connection is passed for both connection arguments, and the result's toString
		// is the summary text the tests search.
		return new TransInfoHandler(file.getPath(), dir.getRoot().getPath(), "root", "DEMOSWITCH", "2005-05-31", "20:05:47", 609, con, con)
				.loadTransInfo().toString();
	}

	@Test
	public void transactionsArePostedReversedTypedAndDuplicatesSkipped() throws Exception
	{
		// T1001 debits 25, T1002 reverses it, T1003 has the unmapped type Mystery, and the last
		// line repeats T1001.
		String summary = load(line("T1001", "POS STORE ONE", "-25.00", "Purchase", "PUR"), line("T1002", "POS STORE ONE", "25.00", "Purchase", "REV"),
				line("T1003", "POS STORE TWO", "-5.00", "Mystery", "MYS"), line("T1001", "POS STORE ONE", "-25.00", "Purchase", "PUR"));
		assertTrue(summary, summary.contains("Total Transactions in file-->4"));
		assertTrue(summary, summary.contains("Total Transactions with New Transaction Type Information-->1"));
		assertTrue(summary, summary.contains("Total Duplicate Transactions-->1"));
		assertTrue(summary, summary.contains("Duplicate Transaction IDs-->T1001,"));
		// The debit and its reversal cancel, leaving 100.00.
		assertEquals("100.00", TestDb.value(con, "select balance from card_accounts"));
		assertEquals("00", TestDb.value(con, "select api_resp_code from iso_finance_msgs where i_037retrrefno = 'T1002'"));
		// The reversal is expected as a 0400 message carrying T1001 in field 90, and the original
		// row is flagged as reversal-linked.
		assertEquals("0400", TestDb.value(con, "select i_message_type from iso_finance_msgs where i_037retrrefno = 'T1002'"));
		assertEquals("Y", TestDb.value(con, "select is_rev_linkd from iso_finance_msgs where i_037retrrefno = 'T1001'"));
		assertTrue(TestDb.value(con, "select i_090orgdataelemt from iso_finance_msgs where i_037retrrefno = 'T1002'").contains("T1001"));
		// The double space before the arrow is part of the stored text.
		assertEquals("New transaction type  -->Mystery", TestDb.value(con, "select error_desc from trans_load_errors"));
		// The line with the new type is logged but not posted, so no response code is stored.
		assertEquals(null, TestDb.value(con, "select api_resp_code from iso_finance_msgs where i_037retrrefno = 'T1003'"));
		assertEquals("4", TestDb.value(con, "select ntrans from trans_load_batchs"));
		assertEquals(" Error Trans: 1 New Merchants: 1 New Trans Type: 1", TestDb.value(con, "select remarks from trans_load_batchs"));
	}

	@Test
	public void aRefusedPostingIsWrittenToTheErrors() throws Exception
	{
		load(line("T2001", "POS STORE ONE", "-500.00", "Purchase", "PUR"));
		// A 500.00 debit against 100 is refused with code 51. The balance reads "100" as inserted,
		// not the "100.00" of the first test, so the row was left untouched.
		assertEquals("100", TestDb.value(con, "select balance from card_accounts"));
		assertEquals("51", TestDb.value(con, "select api_resp_code from iso_finance_msgs"));
		assertEquals(" API Processing Error -->Insufficient funds", TestDb.value(con, "select error_desc from trans_load_errors"));
	}

	@Test
	public void blankLinesAreSkippedAndALineThatCannotBeSavedIsABadLine() throws Exception
	{
		// The file holds the header, T3001, an empty line, and T3002, whose date cannot be parsed.
		String summary = load(line("T3001", "POS STORE ONE", "-5.00", "Purchase", "PUR"), "", line("T3002", "POS STORE ONE", "-5.00", "Purchase", "PUR")
				.replace("2005-02-10 10:00:00", "2005-02-xx 10:00:00"));
		assertTrue(summary, summary.contains("Total Duplicate Transactions-->0"));
		assertEquals(" Bad Lines: 1 Bad Line No: 4 New Merchants: 1", TestDb.value(con, "select remarks from trans_load_batchs"));
		assertEquals("DONE", TestDb.value(con, "select batch_status from trans_load_batchs"));
	}

	@Test
	public void aMissingFileFailsTheBatch() throws Exception
	{
		try
		{
			// The missing file is expected to raise LoadInfoExcep and to leave batch 609 marked
			// FAILED.
			new TransInfoHandler(new File(dir.getRoot(), "none.txt").getPath(), dir.getRoot().getPath(), "root", "DEMOSWITCH", "2005-05-31",
					"20:05:47", 609, con, con).loadTransInfo();
			fail();
		}
		catch(LoadInfoExcep exp)
		{
			assertTrue(exp.getMessage(), exp.getMessage().contains("not found"));
		}
		assertEquals("FAILED", TestDb.value(con, "select batch_status from trans_load_batchs"));
	}

	@Test
	public void theFeeOfAnExplicitReloadIsSkippedByItsOwnProgramsFee() throws Exception
	{
		// Adds program 200 with card 2222 and ACC2, also holding 100. SW_DEPOSIT costs 1 in
		// program 100 and 2 in program 200. R1 and R2 already exist as 0200 messages dated
		// 2005-02-10.
		TestDb.exec(con, "insert into card_programs(card_prg_id, card_prg_name) values ('200', 'Gift');" +
				"insert into cards(card_no, card_prg_id, card_status) values ('4000000000002222', '200', 'A');" +
				"insert into card_accounts(card_no, account_number, account_type, balance) values ('4000000000002222', 'ACC2', 'MAIN', 100);" +
				"insert into services(service_id, service_name) values ('SW_DEPOSIT', 'Deposit');" +
				"insert into card_program1s(card_prg_id, service_id, retail_price) values ('100', 'SW_DEPOSIT', 1), ('200', 'SW_DEPOSIT', 2);" +
				"insert into iso_finance_msgs(i_037retrrefno, i_013datelocltran, i_message_type) values ('R1', '2005-02-10', '0200'), ('R2', '2005-02-10', '0200')");
		String other = "\t4000000000002222\t";
		// The second pair is moved to card 2222 by swapping the card number and the trailing
		// program id and account; the first field still reads Payroll.
		load(line("R1", "WEB RELOAD", "10.00", "WEB Load", "WLD"), line("S1", "WEB RELOAD FEE", "-1.00", "WEB Load Fee", "WLF"),
				line("R2", "WEB RELOAD", "10.00", "WEB Load", "WLD").replace("\t4000000000001111\t", other).replace("\t100\tACC1", "\t200\tACC2"),
				line("S2", "WEB RELOAD FEE", "-2.00", "WEB Load Fee", "WLF").replace("\t4000000000001111\t", other).replace("\t100\tACC1", "\t200\tACC2"));
		// Each fee equals the SW_DEPOSIT price of its own card's program: 1.00 for card 1111 and
		// 2.00 for card 2222. Neither fee line may be posted.
		assertEquals("0", TestDb.value(con, "select count(*) from iso_finance_msgs where i_037retrrefno in ('S1', 'S2')"));
	}
}
