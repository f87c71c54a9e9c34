/*
 * Runs the periodic AVS/OFAC re-check job over a database rebuilt for each test and a local
 * GreenMail SMTP server, then checks both the mail it sends and the card rows it changes. Each run
 * must produce two mails, a report and an error list, and their arrival order is not relied on.
 * The seeded data covers a watch-listed name, a card program whose verification host has no user,
 * and an accepted card held by a documentary proof. The last test instead checks that main fails
 * when it cannot reach its database.
 */
package com.i2c.chauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.i2c.chauth.jobs.PeriodicAVSOFACProcessor;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;


import java.sql.SQLException;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PeriodicAVSOFACProcessorTest extends TestDb
{
	private GreenMail smtp;

	@Before
	public void freshDb() throws Exception
	{
		// con is the static connection shared with TestDb. It is closed before being replaced
		// because the job changes card rows, so each test starts from a new database; closeDb
		// later closes the last one.
		con.close();
		con = TestDb.fresh();
		TestDb.program(con);
		// Host NOUSER has a null user, and program 200 uses it, so program 200 is what the error
		// mail is expected to name. The last name BLOCKED is on the stub client's watch list. Card
		// 3333 lacks a street number but is accepted, was due yesterday and has a document valid
		// for 30 more days.
		TestDb.exec(con, "insert into ch_auth_hosts values ('NOUSER', 'verify.example', null, 'chpass', 'Y');" +
				"insert into card_programs(card_prg_id, switch_id, ch_auth_host_id, calc_avs_flag, apply_ofac) values ('200', 'SW1', 'NOUSER', '1', '1');" +
				"insert into emails values ('PERIODIC_AVS_OFAC', 'chauth@example.com', 'ops@example.com', '', 'AVS/OFAC re-check', '', '', '', 'Y')," +
				"('PERIODIC_AVS_OFAC_ERR', 'chauth@example.com', 'dev@example.com', '', 'AVS/OFAC re-check errors', '', '', '', 'Y');" +
				"insert into cards(card_no, card_prg_id, card_status, first_name1, last_name1, address1, city, state_code, zip_postal_code, " +
				"reauth_date, is_card_accepted, auth_doc_exp_date) values " +
				"('4000000000001111', '100', 'A', 'JOHN', 'SMITH', '12 MAIN STREET', 'AUSTIN', 'TX', '73301', current_date, 'N', null)," +
				"('4000000000002222', '100', 'A', 'MARY', 'BLOCKED', '12 MAIN STREET', 'AUSTIN', 'TX', '73301', current_date, 'N', null)," +
				"('4000000000003333', '100', 'A', 'ANN', 'LEE', 'MAIN STREET', 'AUSTIN', 'TX', '73301', current_date - 1, 'Y', current_date + 30)");
		// The processor is handed only the host address, so the mail server is bound to port 25,
		// the standard SMTP port. On Unix-like systems, binding a port below 1024 may need extra
		// rights.
		smtp = new GreenMail(new ServerSetup(25, "127.0.0.1", "smtp"));
		smtp.start();
	}

	@After
	public void tearDown() throws Exception
	{
		// Stopped after every test so that the next test's server can bind port 25 again.
		smtp.stop();
	}

	private MimeMessage[] process(int mails) throws Exception
	{
		new PeriodicAVSOFACProcessor(con, dir.getRoot().getPath(), "127.0.0.1").process();
		// Waits up to 10 seconds for the given number of mails; fewer fails the test. All received
		// mails are then returned.
		assertTrue(smtp.waitForIncomingEmail(10000, mails));
		return smtp.getReceivedMessages();
	}

	@Test
	public void failedCardsAreInactivatedAndReported() throws Exception
	{
		MimeMessage[] mails = process(2);
		// The two mails may arrive in either order, so the report is found by its subject and the
		// other mail is taken as the error list.
		String report = GreenMailUtil.getBody(mails[0].getSubject().equals("AVS/OFAC re-check") ? mails[0] : mails[1]);
		String errors = GreenMailUtil.getBody(mails[0].getSubject().equals("AVS/OFAC re-check") ? mails[1] : mails[0]);
		assertTrue(report, report.contains("Bad OFAC Card(s) List Size: 1"));
		assertTrue(report, report.contains("Card No:4000000000002222"));
		assertTrue(errors, errors.contains("Card Holder Auth Host User not defined for card program[200]"));
		assertEquals("I", TestDb.value(con, "select card_status from cards where card_no = '4000000000002222'"));
		assertEquals("F", TestDb.value(con, "select ofac_status from cards where card_no = '4000000000002222'"));
		// Card 3333 is expected to stay active even though its address has no street number.
		assertEquals("A", TestDb.value(con, "select card_status from cards where card_no = '4000000000003333'"));
		// Every card still active must have had its re-authentication date moved to one year
		// ahead, today + 365.
		assertEquals("0", TestDb.value(con, "select count(*) from cards where card_status = 'A' and reauth_date <> current_date + 365"));
	}

	@Test
	public void anExpiredDocumentNoLongerHoldsTheCard() throws Exception
	{
		TestDb.exec(con, "update cards set auth_doc_exp_date = current_date - 1 where card_no = '4000000000003333'");
		// Both bodies are joined so the checks hold whichever mail came first; process runs before
		// the second message is read.
		String report = GreenMailUtil.getBody(process(2)[0]) + GreenMailUtil.getBody(smtp.getReceivedMessages()[1]);
		assertTrue(report, report.contains("Expiry of Documentary Proof(s):"));
		assertTrue(report, report.contains("Card No:4000000000003333"));
		assertEquals("I", TestDb.value(con, "select card_status from cards where card_no = '4000000000003333'"));
	}

	@Test
	public void aStartThatCannotConnectFails() throws Exception
	{
		System.setProperty("chauth.db.url", "jdbc:postgresql://127.0.0.1:5432/no_such_db?user=postgres");
		try
		{
			// The test expects main to take its database URL from this property. Connecting to a
			// database that does not exist must end in SQLException, and the empty catch is the
			// pass path.
			PeriodicAVSOFACProcessor.main(new String[0]);
			fail();
		}
		catch(SQLException sqlex)
		{
		}
		finally
		{
			// Cleared in finally so the bad URL cannot leak into later tests.
			System.clearProperty("chauth.db.url");
		}
	}
}
