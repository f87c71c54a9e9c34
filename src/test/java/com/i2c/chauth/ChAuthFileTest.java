/*
 * Feeds ChAuthManager.processChInfo files in its three input forms: fixed-width text, quoted CSV
 * and an Excel sheet written with jxl. It checks the batch counters, the cards and balances
 * stored, the .ok file of issued cards, and the result file that repeats each record with its
 * outcome. The result file is named after the input and keeps its form, so po.txt and po.csv both
 * give po_result.res and po.xls gives po_result.xls. Class setup adds program 100 once, so every
 * test sees the cards and batches left by earlier tests.
 */
package com.i2c.chauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.i2c.chauth.exceptions.InvalidFileException;
import com.i2c.chauth.mgr.ChAuthManager;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.vo.BatchInfoObj;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.BeforeClass;
import org.junit.Test;

public class ChAuthFileTest extends TestDb
{
	@BeforeClass
	public static void addRows() throws Exception
	{
		TestDb.program(con);
	}

	private File write(String name, String text) throws Exception
	{
		File file = new File(dir.getRoot(), name);
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	@Test
	public void poFileIssuesACardForTheGoodRecordAndReportsTheOthers() throws Exception
	{
		// The third line is far shorter than a record, so it is refused for its length.
		File file = write("po.txt", TestDb.poRecord("JOHN", "SMITH", "12 MAIN STREET", "73301") + "\n"
				+ TestDb.poRecord("MARY", "BLOCKED", "12 MAIN STREET", "73301") + "\n100         0000001SHORT\n");
		BatchInfoObj batch = ChAuthManager.processChInfo(con, file.getPath(), "root", dir.getRoot().getPath());
		assertEquals(3, batch.getTotalRecords());
		assertEquals(1, batch.getProcessedRecords());
		assertEquals(1, batch.getBadOfacRecords());
		assertEquals(1, batch.getErrorRecords());
		String card = TestDb.value(con, "select card_no from cards where last_name1 = 'SMITH'");
		assertEquals("A", TestDb.value(con, "select card_status from cards where last_name1 = 'SMITH'"));
		// The issued card is active with a balance of 25.0 and is assigned to stake holder M1001.
		assertEquals("25.0", TestDb.value(con, "select balance from card_accounts where card_no = '" + card + "'"));
		assertEquals("M1001", TestDb.value(con, "select stake_holder_id from cards where last_name1 = 'SMITH'"));
		List ok = Files.readAllLines(new File(dir.getRoot(), "po.ok").toPath());
		assertEquals(1, ok.size());
		// The .ok line carries the program in its first 19 characters, followed by action type 01
		// and the new card number.
		assertTrue(((String) ok.get(0)).startsWith("100                01" + card));
		List result = Files.readAllLines(new File(dir.getRoot(), "po_result.res").toPath());
		// Result lines follow input order: the success, then the OFAC failure, then the length
		// error.
		assertTrue(((String) result.get(0)).endsWith("Successfull"));
		assertTrue(((String) result.get(1)).endsWith("Failed Authentication"));
		assertTrue(((String) result.get(2)).contains("Record length should be"));
		assertEquals("F", TestDb.value(con, "select status from ch_auth_records where last_name = 'BLOCKED'"));
		// Text input reports line numbers where the database runs report card digits.
		assertEquals("1 Error Records at Line(s):  3\n1 Bad OFAC Records at Line No(s): 2\n",
				TestDb.value(con, "select remarks from ch_auth_batches where batch_no = " + batch.getBatchNo()));
	}

	@Test
	public void poUpdatesMayLeaveTheOptionalFieldsBlank() throws Exception
	{
		String issue = TestDb.poRecord("TOM", "KING", "5 PINE STREET", "73301");
		ChAuthManager.processChInfo(con, write("issue.txt", issue + "\n").getPath(), "root", dir.getRoot().getPath());
		String card = TestDb.value(con, "select card_no from cards where last_name1 = 'KING'");
		// the batch layout leaves the card carrier and the PIN mailer blank, the online layout also the operation and the amount
		String update = issue.substring(0, 19) + "03" + String.format("%-19s", card) + issue.substring(40, 42) + "  " + issue.substring(44);
		// The update keeps characters 0 to 18, puts action type 03 at 19 to 20 and the card padded
		// to 19 characters at 21 to 39. It keeps 40 to 41, blanks 42 to 43 and keeps the rest. The
		// online line then keeps the first 84 characters, inserts 23 blanks and blanks the 8
		// characters from offset 251 of the update, so it ends 23 characters longer.
		String online = update.substring(0, 84) + String.format("%23s", "") + update.substring(84, 251) + String.format("%-8s", "") + update.substring(259);
		BatchInfoObj batch = ChAuthManager.processChInfo(con, write("update.txt", update + "\n" + online + "\n").getPath(), "root",
				dir.getRoot().getPath());
		assertEquals(2, batch.getTotalRecords());
		assertEquals(2, batch.getProcessedRecords());
		// Both lines update the card issued above, so each counts as an updated card rather than a
		// new one.
		assertEquals(2, batch.getTotalCardsUpdated());
	}

	@Test
	public void aCardWhoseAccountCannotBeOpenedIsRolledBack() throws Exception
	{
		// program 500 issues 600000... cards; an account left behind by the number it issues first
		TestDb.exec(con, "create temp table p as select * from card_programs where card_prg_id = '100'; update p set card_prg_id = '500', " +
				"card_start_nos = '600000'; insert into card_programs select * from p; drop table p; insert into card_prog_keys values ('500', 1, 2);" +
				"insert into card_accounts(card_no, account_number, account_type) values ('6000000000000015', '6000000000000015', 'MAIN')");
		String record = TestDb.poRecord("LISA", "WONG", "9 BAY ROAD", "73301");
		// Only the program id changes, so the record is otherwise the same as a good one.
		BatchInfoObj batch = ChAuthManager.processChInfo(con, write("acct.txt", "500" + record.substring(3) + "\n").getPath(), "root",
				dir.getRoot().getPath());
		assertEquals(0, batch.getProcessedRecords());
		// No card of program 500 remains, because the card inserted before the account clash is
		// rolled back with it.
		assertEquals("0", TestDb.value(con, "select count(*) from cards where card_prg_id = '500'"));
	}

	@Test
	public void addressWithoutStreetNumberFailsAvsAndGetsNoCard() throws Exception
	{
		File file = write("avs.txt", TestDb.poRecord("ANN", "LEE", "NO NUMBER ROAD", "73301") + "\n");
		BatchInfoObj batch = ChAuthManager.processChInfo(con, file.getPath(), "root", dir.getRoot().getPath());
		assertEquals(1, batch.getBadAvsRecords());
		assertEquals(0, batch.getProcessedRecords());
		// avs_code Z is kept on the staged record, and with no good record no .ok file is written
		// at all.
		assertEquals("Z", TestDb.value(con, "select avs_code from ch_auth_records where last_name = 'LEE'"));
		assertEquals("0", TestDb.value(con, "select count(*) from cards where last_name1 = 'LEE'"));
		assertTrue(!new File(dir.getRoot(), "avs.ok").exists());
	}

	private String csvLine(String[] fields)
	{
		// Non-empty fields are wrapped in double quotes and empty ones are left as nothing between
		// commas, as in "100",,"01".
		StringBuffer line = new StringBuffer();
		for(int i = 0; i < fields.length; i++)
			line.append(i == 0 ? "" : ",").append(fields[i].equals("") ? "" : '"' + fields[i] + '"');
		return line.toString();
	}

	@Test
	public void csvRecordWithEmptyFieldsIsParsedProcessedAndUpdated() throws Exception
	{
		// There are 35 fields; index 3 is left empty for the card number, and index 22 holds the
		// amount 10.00.
		String[] fields = { "100", "", "01", "", "01", "Y", "Y", "1", "PAUL", "JONES", "123456789", "D1234567", "TX", "paul@example.com",
				"40 ELM STREET", "", "DALLAS", "TX", "75001", "2145550100", "", "C", "10.00", "12012026", "N", "", "", "", "02201975", "", "",
				"", "", "", "" };
		BatchInfoObj batch = ChAuthManager.processChInfo(con, write("po.csv", csvLine(fields) + "\n").getPath(), "root", dir.getRoot().getPath());
		assertEquals(1, batch.getProcessedRecords());
		String card = TestDb.value(con, "select card_no from cards where last_name1 = 'JONES'");
		assertEquals("10.0", TestDb.value(con, "select balance from card_accounts where card_no = '" + card + "'"));
		assertEquals("D1234567", TestDb.value(con, "select driving_license_no from cards where last_name1 = 'JONES'"));
		// split with limit -1 keeps trailing empty fields, so the count is the 35 inputs plus one
		// appended status field.
		String[] result = ((String) Files.readAllLines(new File(dir.getRoot(), "po_result.res").toPath()).get(0)).split(",", -1);
		assertEquals(fields.length + 1, result.length);
		// The result file fills in the issued card number at index 3.
		assertEquals(card, result[3]);
		assertEquals("\"Successfull\"", result[fields.length]);
		// an update leaves the card carrier, the PIN mailer, the operation and the amount blank
		String[] update = fields.clone();
		update[2] = "03";
		update[3] = card;
		update[5] = update[6] = update[21] = update[22] = "";
		update[16] = "HOUSTON";
		batch = ChAuthManager.processChInfo(con, write("update.csv", csvLine(update) + "\n").getPath(), "root", dir.getRoot().getPath());
		assertEquals(1, batch.getProcessedRecords());
		assertEquals("HOUSTON", TestDb.value(con, "select city from cards where card_no = '" + card + "'"));
		// The update left the amount blank, so the balance stays 10.0 while the city changes to
		// HOUSTON.
		assertEquals("10.0", TestDb.value(con, "select balance from card_accounts where card_no = '" + card + "'"));
		// the same update through program 200 of the batch switch SW2
		TestDb.exec(con, "insert into iso_switches(switch_id, is_active, bat_trans_allowed) values ('SW2', 'Y', 'Y');"
				+ "create temp table p as select * from card_programs where card_prg_id = '100'; update p set card_prg_id = '200', switch_id = 'SW2';"
				+ "insert into card_programs select * from p; drop table p");
		// The batch switch layout has 32 fields against 35 for program 100, so the same update is
		// written out afresh rather than derived from fields.
		String[] batchUpdate = { "200", "", "03", card, "", "", "", "", "PAUL", "JONES", "123456789", "paul@example.com", "40 ELM STREET", "",
				"AUSTIN", "TX", "75001", "2145550100", "", "", "", "12012026", "N", "", "", "", "02201975", "", "", "", "", "" };
		batch = ChAuthManager.processChInfo(con, write("batch.csv", csvLine(batchUpdate) + "\n").getPath(), "root", dir.getRoot().getPath());
		assertEquals(1, batch.getProcessedRecords());
		assertEquals("P", TestDb.value(con, "select status from ch_auth_records where batch_no = " + batch.getBatchNo()));
	}

	/**
	 * There are fifteen heading and value pairs: column i of the sheet gets heading cells[i][0] in
	 * row 0 and value cells[i][1] below it.
	 */
	private static final String[][] cells = { { Constants.COLUMN_CARD_PRG_ID, "100" }, { Constants.COLUMN_ACTION_TYPE, "01" }, { Constants.COLUMN_CARD_DESIGN, "01" },
			{ Constants.COLUMN_PROV_CARD_CARRIER, "Y" }, { Constants.COLUMN_PROV_PIN_MAILER, "Y" }, { Constants.COLUMN_SHIP_METHOD, "1" },
			{ Constants.COLUMN_FIRST_NAME, "RITA" }, { Constants.COLUMN_LAST_NAME, "GOMEZ" }, { Constants.COLUMN_ADDRESS1, "7 OAK AVENUE" },
			{ Constants.COLUMN_CITY, "EL PASO" }, { Constants.COLUMN_STATE, "TX" }, { Constants.COLUMN_ZIP, "79901" },
			{ Constants.COLUMN_TRANS_TYPE, "C" }, { Constants.COLUMN_APPLY_DATE, "12012026" }, { Constants.COLUMN_DOB, "03031970" } };

	@Test
	public void excelRowIsCheckedAndProcessed() throws Exception
	{
		File file = new File(dir.getRoot(), "po.xls");
		WritableWorkbook book = Workbook.createWorkbook(file);
		WritableSheet sheet = book.createSheet("Sheet1", 0);
		for(int i = 0; i < cells.length; i++)
		{
			sheet.addCell(new Label(i, 0, cells[i][0]));
			sheet.addCell(new Label(i, 1, cells[i][1]));
			// Row 2 is row 1 with action type 07, which is not a valid action type.
			sheet.addCell(new Label(i, 2, i == 1 ? "07" : cells[i][1]));
			// an authentication only row leaves the card carrier and the PIN mailer blank
			sheet.addCell(new Label(i, 3, i == 1 ? "02" : i == 3 || i == 4 ? "" : cells[i][1]));
		}
		book.write();
		book.close();
		BatchInfoObj batch = ChAuthManager.processChInfo(con, file.getPath(), "root", dir.getRoot().getPath());
		assertEquals(3, batch.getTotalRecords());
		assertEquals(2, batch.getProcessedRecords());
		assertEquals(1, batch.getErrorRecords());
		Workbook result = Workbook.getWorkbook(new File(dir.getRoot(), "po_result.xls"));
		// The outcome goes in the same row, in the column just after the last input column, at
		// index cells.length.
		assertEquals("Successfull", result.getSheet(0).getCell(cells.length, 1).getContents());
		assertEquals("Action Type is Invalid", result.getSheet(0).getCell(cells.length, 2).getContents());
		assertEquals("Successfull", result.getSheet(0).getCell(cells.length, 3).getContents());
	}

	@Test
	public void sheetWithoutAMandatoryColumnIsRefused() throws Exception
	{
		File file = new File(dir.getRoot(), "nofirst.xls");
		WritableWorkbook book = Workbook.createWorkbook(file);
		WritableSheet sheet = book.createSheet("Sheet1", 0);
		// The First Name heading is skipped, leaving its column's heading cell empty while the
		// other headings keep their places.
		for(int i = 0; i < cells.length; i++)
			if(!cells[i][0].equals(Constants.COLUMN_FIRST_NAME))
				sheet.addCell(new Label(i, 0, cells[i][0]));
		book.write();
		book.close();
		try
		{
			ChAuthManager.processChInfo(con, file.getPath(), "root", dir.getRoot().getPath());
			fail();
		}
		catch(InvalidFileException ifex)
		{
			assertEquals("The Mandatory Columns Missing in the File Heading", ifex.getMessage());
		}
	}
}
