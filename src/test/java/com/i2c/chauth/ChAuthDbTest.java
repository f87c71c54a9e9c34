/*
 * Tests the two database-driven entry points of ChAuthManager: a sweep of pending cards, here
 * inserted with AVS and OFAC status T, and a run over staged ch_auth_records picked by record id.
 * Both return a BatchInfoObj whose counters split the records into processed, bad OFAC and error,
 * and the batch row keeps remarks naming the failures. Setup is class-wide, so a test that changes
 * shared rows must put them back.
 */
package com.i2c.chauth;

import static org.junit.Assert.assertEquals;

import com.i2c.chauth.mgr.ChAuthManager;
import com.i2c.chauth.vo.BatchInfoObj;
import com.i2c.chauth.vo.ProcessInfoObj;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ChAuthDbTest extends TestDb
{
	@BeforeClass
	public static void addRows() throws Exception
	{
		TestDb.program(con);
		TestDb.exec(con, "update iso_switches set bat_trans_allowed = 'Y'");
	}

	@Test
	public void pendingCardsAreCheckedAndMarkedGoodOrBad() throws Exception
	{
		// There are three pending cards: one that passes, one whose last name BLOCKED fails OFAC,
		// and one with no address1.
		TestDb.exec(con, "insert into cards(card_no, card_prg_id, first_name1, last_name1, address1, city, state_code, zip_postal_code, " +
				"avs_status, ofac_status) values ('4000000000001111', '100', 'JOHN', 'SMITH', '12 MAIN STREET', 'AUSTIN', 'TX', '73301', 'T', 'T')," +
				"('4000000000002222', '100', 'MARY', 'BLOCKED', '12 MAIN STREET', 'AUSTIN', 'TX', '73301', 'T', 'T')," +
				"('4000000000003333', '100', 'NO', 'ADDRESS', null, 'AUSTIN', 'TX', '73301', 'T', 'T')");
		BatchInfoObj batch = ChAuthManager.processChInfoFromDB(con, "root", dir.getRoot().getPath());
		assertEquals(3, batch.getTotalRecords());
		assertEquals(1, batch.getBadOfacRecords());
		assertEquals(1, batch.getErrorRecords());
		assertEquals(1, batch.getProcessedRecords());
		assertEquals("G", TestDb.value(con, "select ofac_status from cards where card_no = '4000000000001111'"));
		assertEquals("B", TestDb.value(con, "select ofac_status from cards where card_no = '4000000000002222'"));
		// The AVS check still passes for the blocked card; only its OFAC status turns B.
		assertEquals("G", TestDb.value(con, "select avs_status from cards where card_no = '4000000000002222'"));
		assertEquals("F", TestDb.value(con, "select status from ch_auth_records where dr_card_no = '4000000000002222'"));
		// Cards are named by their last four digits, and the error list has two blanks before its
		// first entry.
		assertEquals("1 Error Records for Card No(s):  3333\n1 Bad OFAC Records for Card No(s): 2222\n",
				TestDb.value(con, "select remarks from ch_auth_batches where batch_no = " + batch.getBatchNo()));
	}

	@Test
	public void stagedRecordsAreCheckedByRecordId() throws Exception
	{
		TestDb.exec(con, "insert into ch_auth_records(rec_id, card_prg_id, action_type, first_name, last_name, address1, city, state_code, " +
				"zip_code, dob, apply_date, amount) values (701, '100', '02', 'JOHN', 'SMITH', '12 MAIN STREET', 'AUSTIN', 'TX', '73301', " +
				"'1980-01-15', '2026-12-01', 25), (702, '100', '02', 'MARY', 'BLOCKED', '12 MAIN STREET', 'AUSTIN', 'TX', '73301', " +
				"'1980-01-15', '2026-12-01', 0)");
		ArrayList list = new ArrayList();
		// Record 799 does not exist and counts as the error record.
		String[] ids = { "701", "702", "799" };
		for(int i = 0; i < ids.length; i++)
		{
			ProcessInfoObj pInfo = new ProcessInfoObj();
			pInfo.setRecordId(ids[i]);
			pInfo.setApplyAvs(true);
			pInfo.setApplyOfac(true);
			list.add(pInfo);
		}
		String out = dir.getRoot().getPath() + File.separator;
		BatchInfoObj batch = ChAuthManager.processChInfoFromDB(con, list, "F", "pps", out, dir.getRoot().getPath());
		assertEquals(3, batch.getTotalRecords());
		assertEquals(1, batch.getProcessedRecords());
		assertEquals(1, batch.getBadOfacRecords());
		assertEquals(1, batch.getErrorRecords());
		assertEquals("P", TestDb.value(con, "select status from ch_auth_records where rec_id = 701"));
		assertEquals("F", TestDb.value(con, "select status from ch_auth_records where rec_id = 702"));
		assertEquals("1", TestDb.value(con, "select ofac_code from ch_auth_records where rec_id = 702"));
		List ok = Files.readAllLines(new File(out + batch.getBatchNo() + ".ok").toPath());
		assertEquals(1, ok.size());
		// The line opens with program 100 padded to 12 characters, record id 701 padded to 7, and
		// action type 02, giving 12 + 7 + 2 = 21 characters.
		assertEquals("100         701    02", ((String) ok.get(0)).substring(0, 21));
	}

	@Test
	public void aHostCodeTheHostDoesNotDefineMakesAnErrorRecord() throws Exception
	{
		// With the avs row for response Y gone, the code returned for the record has no
		// definition, so the record becomes an error rather than a card.
		TestDb.exec(con, "delete from ch_auth_resp_codes where auth_type = 'avs' and resp_code = 'Y'");
		try
		{
			File file = new File(dir.getRoot(), "po.txt");
			Files.write(file.toPath(), (TestDb.poRecord("JIM", "HALL", "12 MAIN STREET", "73301") + "\n").getBytes());
			BatchInfoObj batch = ChAuthManager.processChInfo(con, file.getPath(), "root", dir.getRoot().getPath());
			assertEquals(1, batch.getErrorRecords());
			assertEquals(0, batch.getProcessedRecords());
			assertEquals("0", TestDb.value(con, "select count(*) from cards where last_name1 = 'HALL'"));
		}
		finally
		{
			// The row is put back in finally because it comes from class setup and the other tests
			// in this class share it.
			TestDb.exec(con, "insert into ch_auth_resp_codes values ('CHAUTH', 'avs', 'Y', 'Address and ZIP match', 'Y')");
		}
	}
}
