/*
 * Scans one directory per employer for files accepted by TXTFilter, passes each file to
 * ChAuthManager.processChInfo, moves it into a "processed" subfolder and, when the switch's SFTP
 * configuration allows, uploads the batch and moves its ".ok" file into "sent". A problem with one
 * file does not stop the run; the file name goes into a comma-separated list for its category.
 * After every directory has been scanned, any non-empty list becomes part of a single Exception
 * message, so callers learn of failures only at the end. The given Connection is shared by
 * ConfigDAO and ChAuthManager.
 */
package com.i2c.chauth.mgr;

import com.i2c.chauth.dao.ConfigDAO;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;
import com.i2c.chauth.util.TXTFilter;
import com.i2c.chauth.vo.BatchInfoObj;
import com.i2c.chauth.vo.SFTPConfigObj;
import com.i2c.sftp.SecureFileTransfer;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.sql.Connection;
import java.util.ArrayList;

public class AuthProcessMgr
{
	
	/**
	 * Requires a non-null switchId. Throws before any file is touched if the SFTP config lookup
	 * fails, and throws a summary Exception after the loop if any file had a problem.
	 */
	public static void processChAuths(Connection con, String switchId, String outputPath, String userId, String logPath) throws Exception 
	{
		if(switchId == null)
			throw new IllegalArgumentException("Null Switch Id is not allowed");
		
		// Sets the static log path before the first log call, so all later logging in the process
		// uses it.
		Constants.LOG_FILE_PATH = logPath;
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Arguments Received:: Switch Id -- > " + switchId +"\n" + 
				"Output Path -- > " + outputPath + "\n" +
				"Log Path -- > " + logPath );

		ConfigDAO confDao = new ConfigDAO(con);
		SFTPConfigObj sftpConfig = null;
		
		try
		{
			// The config is read once and reused for every file in every employer directory.
			sftpConfig = confDao.getSftpConfigForSwitch(switchId);			
		}
		catch(Exception exp)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE)," Exception -- > " + exp.getMessage());
			throw exp;
		}
		
		
		BatchInfoObj batchInfo = null;
		// errorFiles, failedFiles, errorRecFiles and sentFailedFiles each hold comma-separated
		// names for one failure category, which the summary message reports.
		String errorFiles = "";
		String failedFiles = "";
		String errorRecFiles = "";
		String sentFailedFiles = "";
		
		boolean errorFlag = false;
		StringBuffer errorMsg = new StringBuffer("");
			
		// Holds ".ok" names with the exception text for files that hit a ConnectException or
		// FileNotFoundException.
		String sftpFailedFiles = "";
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Going to get the employer name list....");
			ArrayList empList = confDao.getEmployerIds(switchId.trim());
			// Adds "MCP" to the list returned by the DAO, so a directory with that name is scanned
			// after all employer directories.
			empList.add("MCP");

			for(int i = 0; i < empList.size(); i++)
			{
				String employerId = (String)empList.get(i);
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Employer ID -- > " + employerId);
				
				// For example, outputPath "/out" and employerId "E1" give "/out/E1".
				String listPath = outputPath + File.separator + employerId;
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"File List Path -- > " + listPath);
				
				// File.list returns bare names, not paths, so each name is joined back onto
				// listPath below; it returns null when the path is not a readable directory.
				String[] fileList = new File (listPath).list(new TXTFilter());
				
				// A missing employer directory is logged and skipped; it is not counted as an
				// error.
				if(fileList != null)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"No of Files found in the directory -- > " + fileList.length);
					for(int j = 0; j < fileList.length; j++)
					{
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"File Name Found -- > " + fileList[j]);
						
						try
						{
							
							
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Checking whether the file found is directory.");
							
							//Calling the processChInfo of ChAuthManager Class to process the file....
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Calling the process manager to process this file.....");
							batchInfo = ChAuthManager.processChInfo(con, listPath + File.separator + fileList[j], userId, logPath);
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Error Records in file -- > " + batchInfo.getErrorRecords());
							// A file with error records is still moved and may still be uploaded;
							// the error count only adds the name to the report.
							if(batchInfo.getErrorRecords() > 0)
							{
								// ", " goes in only when the list already has an entry, so two
								// names give "a.txt, b.txt".
								if(!errorRecFiles.trim().equals(""))
									errorRecFiles += ", ";

								errorRecFiles += fileList[j];
								errorFlag = true;
							}
							
							//Moving the completed file to the processed directory....
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"File process completed....Moving it to the processed Directory..");
							// The input file is moved before the upload is attempted; a failed
							// move is recorded, but the upload is still tried.
							boolean result = CommonUtilities.moveFileToThisFolder(listPath + File.separator + fileList[j], listPath + File.separator + "processed");
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Move File Result -- > " + result);
							if(!result)
							{
								if(!failedFiles.trim().equals(""))
									failedFiles += ", ";
								
								failedFiles += fileList[j];
								errorFlag = true;
							}

							// Upload only when at least one record was processed and the SFTP,
							// batch and switch flags are all true.
							if(batchInfo.getProcessedRecords() > 0 && sftpConfig.isSftpAllowed() && sftpConfig.isBatchAllowed() && sftpConfig.isSwitchActive())
							{
								CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Going to put the file at the SFTP Server.....");
								// Passes the batch's base file name with ".txt" and ".ok"
								// suffixes, plus the employer directory with a trailing separator.
								SecureFileTransfer.putFile(sftpConfig.getSftpAddress(), sftpConfig.getSftpPort(), sftpConfig.getUserId(), sftpConfig.getPassword(), sftpConfig.getSftpLocation(), batchInfo.getFileName() + ".txt", listPath + File.separator,batchInfo.getFileName()+".ok" );
								CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"File has been placed at the SFTP server...");
								
								CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Moving the file to the sent direcotry..");
								// After the upload, the batch's ".ok" file in the employer
								// directory is moved into "sent".
								result = CommonUtilities.moveFileToThisFolder(listPath + File.separator + batchInfo.getFileName()+".ok", listPath + File.separator + "sent");
								CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Move File Result -- > " + result);
								if(!result)
								{
									if(!sentFailedFiles.trim().equals(""))
										sentFailedFiles += ", ";
									
									sentFailedFiles += batchInfo.getFileName()+".ok";
								}	
							}
								
						}
						catch(ConnectException conex)
						{
							// The entry is the batch's ".ok" name followed by the message, as in
							// "B1.ok(Exp: refused)"; the loop then goes on to the next file.
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Exception -- > " + conex.getMessage());						
							if(!sftpFailedFiles.trim().equals(""))
								sftpFailedFiles += ", ";
							
							sftpFailedFiles += batchInfo.getFileName()+".ok" + "(Exp: " + conex.getMessage() + ")";	
						}
						catch(FileNotFoundException fnfex)
						{
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Exception -- > " + fnfex.getMessage());	
							if(!sftpFailedFiles.trim().equals(""))
								sftpFailedFiles += ", ";
							
							sftpFailedFiles += batchInfo.getFileName()+".ok" + "(Exp: " + fnfex.getMessage() + ")";
						}
						catch(Exception ex)
						{
							// Any other exception records the input file name and processing
							// continues with the next file.
							CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Exception -- > " + ex.getMessage());	
							if(!errorFiles.trim().equals(""))
								errorFiles += ", ";
						
							errorFiles += fileList[j];
						}
					}
					
				}
				else
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"File List found is null. Employer Directory does not exist....");
				}
					
			}//End of for loop
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"-------------All the files have been processed so far---------------------------");
			
			// The summary always lists categories in this fixed order, one line per non-empty
			// category.
			if(!errorFiles.trim().equals(""))
				errorMsg.append("Some error has occured while processing File(s): " + errorFiles + "\n");
			
			if(!failedFiles.trim().equals(""))
				errorMsg.append("System was unable to move some of the input files to \"processed\" folder with File Name(s): " + failedFiles + "\n");

			if(!errorRecFiles.trim().equals(""))
				errorMsg.append("Some files had error records with File Name(s): " + errorRecFiles + "\n");

			if(!sentFailedFiles.trim().equals(""))
				errorMsg.append("System was unable to move some of the ok files to \"sent\" folder with File Name(s): " + sentFailedFiles + "\n");
			
			if(!sftpFailedFiles.trim().equals(""))
				errorMsg.append("System was unable to put some of the files at SFTP Site with File Name(s): " + sftpFailedFiles + "\n");
				

			// The method throws only when at least one category has entries; otherwise it returns
			// normally.
			if(!errorMsg.toString().trim().equals(""))
				throw new Exception(errorMsg.toString());
				
			
		}
		catch(Exception exp)
		{
			// Also catches the summary exception thrown above, so that message is logged at severe
			// level before it is rethrown.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),"Exception -- > " + exp.getMessage());
			throw exp;
		}
	  		
		
	}//End of the processChAuths
		
}//End of the AuthProcessMgr
