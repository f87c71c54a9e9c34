package com.i2c.chauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.i2c.chauth.mgr.AuthProcessMgr;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.BeforeClass;
import org.junit.Test;

public class AuthProcessMgrTest extends TestDb
{
	@BeforeClass
	public static void addRows() throws Exception
	{
		TestDb.program(con);
		TestDb.exec(con, "update iso_switches set bat_trans_allowed = 'Y', sftp_allowed = 'Y', sftp_address = '127.0.0.1', sftp_user = 'sw', " +
				"sftp_password = 'secret', sftp_location = 'in'");
	}

	/**
	 * Each subfolder of out holds one file: M1001 a good PO record and MCP a line far too short,
	 * so one run meets one good and one bad file.
	 */
	private File folders() throws Exception
	{
		File out = dir.newFolder("out");
		new File(out, "M1001").mkdirs();
		new File(out, "MCP").mkdirs();
		Files.write(new File(out, "M1001/pay1.txt").toPath(), (TestDb.poRecord("JOHN", "SMITH", "12 MAIN STREET", "73301") + "\n").getBytes());
		Files.write(new File(out, "MCP/bad.txt").toPath(), "100         0000001SHORT\n".getBytes());
		return out;
	}

	/**
	 * Returns null when processing succeeds and the exception's message otherwise, so both tests
	 * can assert on the text.
	 */
	private static String run(File out) throws Exception
	{
		try
		{
			AuthProcessMgr.processChAuths(con, "SW1", out.getPath(), "root", out.getPath());
			return null;
		}
		catch(Exception exp)
		{
			return exp.getMessage();
		}
	}

	@Test
	public void filesAreProcessedAndTheOkFileIsPutOnTheSftpSite() throws Exception
	{
		File remote = dir.newFolder("remote");
		new File(remote, "in").mkdirs();
		SshServer sshd = SshServer.setUpDefaultServer();
		sshd.setHost("127.0.0.1");
		// Port 0 lets the system pick a free port; getPort() after start() gives the port chosen,
		// which the test then writes to iso_switches.
		sshd.setPort(0);
		sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(new File(dir.getRoot(), "host.key").toPath()));
		sshd.setPasswordAuthenticator((user, password, session) -> "sw".equals(user) && "secret".equals(password));
		sshd.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
		// The virtual file system roots the site at remote, so sftp_location 'in' lands in
		// remote/in.
		sshd.setFileSystemFactory(new VirtualFileSystemFactory(remote.toPath()));
		sshd.start();
		try
		{
			TestDb.exec(con, "update iso_switches set sftp_port = " + sshd.getPort());
			File out = folders();
			String error = run(out);
			assertEquals("Some files had error records with File Name(s): bad.txt\n", error);
			assertTrue(new File(out, "M1001/processed/pay1.txt").exists());
			assertTrue(new File(out, "MCP/processed/bad.txt").exists());
			assertTrue(new File(out, "M1001/sent/pay1.ok").exists());
			// The uploaded file keeps the .txt name, although its lines are those of the local .ok
			// file.
			assertEquals(Files.readAllLines(new File(out, "M1001/sent/pay1.ok").toPath()), Files.readAllLines(new File(remote, "in/pay1.txt").toPath()));
		}
		finally
		{
			sshd.stop();
		}
	}

	@Test
	public void anUnreachableSftpSiteIsReported() throws Exception
	{
		TestDb.exec(con, "update iso_switches set sftp_port = 1");
		File out = folders();
		String error = run(out);
		assertTrue(error, error.contains("System was unable to put some of the files at SFTP Site with File Name(s): pay1.ok(Exp: "));
		// Nothing listens on port 1, so the upload fails and the .ok file stays in M1001 instead
		// of moving to sent.
		assertTrue(new File(out, "M1001/pay1.ok").exists());
	}
}
