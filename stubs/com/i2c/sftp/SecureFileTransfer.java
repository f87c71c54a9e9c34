/*
 * Small working replacement for the i2c SFTP utility (com.i2c.sftp): puts a file on an
 * SFTP server with JSch.
 */
package com.i2c.sftp;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.ConnectException;

public class SecureFileTransfer
{
	public static void putFile(String host, int port, String user, String password, String remoteDir, String remoteName, String localDir,
			String localName) throws Exception
	{
		File local = new File(localDir, localName);
		if(!local.isFile())
			throw new FileNotFoundException(local.getPath() + " not found");
		Session session = null;
		try
		{
			session = new JSch().getSession(user, host, port);
			session.setPassword(password);
			session.setConfig("StrictHostKeyChecking", "no");
			session.connect(30000);
			ChannelSftp channel = (ChannelSftp) session.openChannel("sftp");
			channel.connect(30000);
			channel.put(local.getPath(), (remoteDir == null || remoteDir.equals("") ? "" : remoteDir + "/") + remoteName);
			channel.disconnect();
		}
		catch(JSchException jex)
		{
			throw new ConnectException("Unable to connect to " + host + ":" + port + " -- > " + jex.getMessage());
		}
		finally
		{
			if(session != null)
				session.disconnect();
		}
	}
}
