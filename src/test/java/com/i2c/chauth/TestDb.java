package com.i2c.chauth;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Base of the tests: a fresh PostgreSQL database loaded from db/schema.sql and stubs/db/ for each test class,
 * and a temporary folder for each test.
 */
public class TestDb
{
	/**
	 * stringtype=unspecified lets the server infer the type of string parameters, so strings can
	 * go into date and numeric columns. With autosave=always, a failed statement does not abort
	 * the rest of the transaction.
	 */
	public static final String URL = "jdbc:postgresql://127.0.0.1:5432/chauth_test?user=postgres&stringtype=unspecified&autosave=always";

	protected static Connection con;

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@BeforeClass
	public static void openDb() throws Exception
	{
		con = fresh();
	}

	@AfterClass
	public static void closeDb() throws Exception
	{
		con.close();
	}

	public static Connection fresh() throws Exception
	{
		try(Connection admin = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/postgres?user=postgres"))
		{
			// force ends open sessions on the old database, so a connection left over from an
			// earlier run does not block the drop.
			admin.createStatement().execute("drop database if exists chauth_test with (force)");
			admin.createStatement().execute("create database chauth_test");
		}
		Connection con = DriverManager.getConnection(URL);
		// Both paths are relative to the working directory, so the tests must run from the project
		// root.
		exec(con, new String(Files.readAllBytes(new File("db/schema.sql").toPath())));
		// listFiles gives null when stubs/db is missing, and then only the schema is loaded. Its
		// order is not fixed, so these files must not depend on each other.
		File[] procs = new File("stubs/db").listFiles();
		for(int i = 0; procs != null && i < procs.length; i++)
			exec(con, new String(Files.readAllBytes(procs[i].toPath())));
		return con;
	}

	public static void exec(Connection con, String sql) throws Exception
	{
		try(Statement stmt = con.createStatement())
		{
			stmt.execute(sql);
		}
	}

	public static String value(Connection con, String sql) throws Exception
	{
		try(Statement stmt = con.createStatement())
		{
			ResultSet rs = stmt.executeQuery(sql);
			// First column of the first row, or null when the query returns no row.
			return rs.next() ? rs.getString(1) : null;
		}
	}

	/**
	 * The switch SW1 (online), the verification host CHAUTH and the card program 100 that applies every check,
	 * generates 16 digit cards 400000... with a check digit, PIN offset from the last 4 digits of the card.
	 */
	public static void program(Connection con) throws Exception
	{
		exec(con, "insert into iso_switches(switch_id, is_active, bat_trans_allowed) values ('SW1', 'Y', 'N');" +
				"insert into ch_auth_hosts values ('CHAUTH', 'verify.example', 'chuser', 'chpass', 'Y');" +
				"insert into card_programs(card_prg_id, switch_id, ch_auth_host_id, calc_avs_flag, apply_ofac, apply_ssn_auth, apply_dob_auth, " +
				"apply_dl_auth, apply_phv_auth, card_start_nos, card_no_length, is_check_digit, expiration_months, gen_pin, gen_access_code, pin_length) " +
				"values ('100', 'SW1', 'CHAUTH', '1', '1', '1', '1', '1', '1', '400000', 16, 'Y', 1095, 'C', 'E', 4);" +
				"insert into hsms(ip_address, port_id, hsm_status) values ('hsm.example', 1500, 'A');" +
				"insert into card_prog_keys values ('100', 1, 2);" +
				"insert into stake_holders values ('M1001', 'SW1', 'Acme Payroll');");
	}

	/**
	 * A PO record of the batch layout (395 characters): new issue of card program 100 for the given name and address,
	 * crediting 25.00, with the employer M1001.
	 */
	public static String poRecord(String first, String last, String address1, String zip)
	{
		// Value and width pairs whose widths add up to 395. %-Ns pads but never truncates, so a
		// value longer than its width shifts every later field. "0002500" is 25.00 with the
		// decimal point implied.
		String[][] fields = { { "100", "12" }, { "", "7" }, { "01", "2" }, { "", "19" }, { "01", "2" }, { "Y", "1" }, { "Y", "1" }, { "1", "1" },
				{ first, "15" }, { last, "15" }, { "123456789", "9" }, { "john@example.com", "50" }, { address1, "30" }, { "", "30" },
				{ "AUSTIN", "25" }, { "TX", "2" }, { zip, "10" }, { "5125550100", "10" }, { "", "10" }, { "C", "1" }, { "0002500", "7" },
				{ "12012026", "8" }, { "Y", "1" }, { "", "25" }, { "", "25" }, { "", "25" }, { "01151980", "8" }, { "", "17" }, { "", "2" },
				{ "M1001", "25" } };
		StringBuffer buf = new StringBuffer();
		for(int i = 0; i < fields.length; i++)
			buf.append(String.format("%-" + fields[i][1] + "s", fields[i][0]));
		return buf.toString();
	}
}
