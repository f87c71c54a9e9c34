/*
 * Authenticates card holders at the verification host of each record's card program, through four
 * entry points: a file, pending cards in the database, staged records by id, or one card. Each
 * batch entry point inserts a batch row, then loops over its records, counting each in the
 * BatchInfoObj. For each record it loads the program's ConfigInfoObj, asks the host, and hands the
 * answer to ResponseProcessor. Per-record exceptions are caught, so a bad record adds an error
 * instead of stopping the batch, and updateBatchInfo writes the totals at the end. Every entry
 * point overwrites the static Constants.LOG_FILE_PATH.
 */
package com.i2c.chauth.mgr;

import com.i2c.auth.ChAuthClient;
import com.i2c.auth.MessageInfoObj;
import com.i2c.auth.ResponseInfoObj;
import com.i2c.chauth.dao.BatchDAO;
import com.i2c.chauth.dao.ConfigDAO;
import com.i2c.chauth.exceptions.InvalidInfoExcep;
import com.i2c.chauth.fileParsers.CsvFileParser;
import com.i2c.chauth.fileParsers.CsvFixLenWriter;
import com.i2c.chauth.fileParsers.ExcelParser;
import com.i2c.chauth.fileParsers.ExcelWriter;
import com.i2c.chauth.fileParsers.FileParser;
import com.i2c.chauth.fileParsers.FixedLenParser;
import com.i2c.chauth.fileParsers.ResultWriter;
import com.i2c.chauth.jobs.RequestMsgBuilder;
import com.i2c.chauth.jobs.ResponseProcessor;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;
import com.i2c.chauth.util.RequestPattern;
import com.i2c.chauth.vo.BatchInfoObj;
import com.i2c.chauth.vo.ConfigInfoObj;
import com.i2c.chauth.vo.ProcessInfoObj;
import com.i2c.chauth.vo.RecordAuthInfoObj;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Authenticates card holders at their card program's verification host: the records of a file,
 * the cards pending in the database, staged records by record id, or one card.
 */
public class ChAuthManager
{
	/**
	 * Asks the verification host of the card program to check the record.
	 */
	private static ResponseInfoObj authenticate(ConfigInfoObj config, MessageInfoObj msg) throws Exception
	{
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Sending record to host -- > " + config.getHostId());
		// Host address and credentials come from the record's program configuration, so records in
		// one batch may go to different hosts.
		return ChAuthClient.authenticate(config.getHostAddress(), config.getUserId(), config.getPassword(), msg);
	}

	/**
	 * Sets the host, switch and switch batch mode of the record's card program on the batch.
	 */
	private static void setSwitchInfo(Connection con, BatchInfoObj batchInfo, ConfigInfoObj config) throws Exception
	{
		batchInfo.setHostId(config.getHostId());
		batchInfo.setSwitchId(config.getSwitchId());
		// Looked up for each record because each may belong to a different program and switch, so
		// the batch keeps the last record's values. The switch id passes through convertValidValue
		// before it is quoted into the SQL.
		batchInfo.setSwitchBatchMode(new BatchDAO(con).getValue("select bat_trans_allowed from iso_switches where switch_id = '" +
				CommonUtilities.convertValidValue(config.getSwitchId()) + "'"));
	}

	/**
	 * The count of the batch's records that failed any check.
	 */
	private static int getBadRecords(BatchInfoObj batchInfo)
	{
		// Sums all six bad counters. processChInfo compares this sum before and after
		// ResponseProcessor runs to tell whether that record failed a check.
		return batchInfo.getBadAvsRecords() + batchInfo.getBadOfacRecords() + batchInfo.getBadSsnRecords() + batchInfo.getBadDobRecords()
				+ batchInfo.getBadPhvRecords() + batchInfo.getBadDlRecords();
	}

	/**
	 * Authenticates every record of the file (fixed length PO .txt, .csv or .xls) and writes the result of each
	 * record to a result file beside it.
	 */
	public static BatchInfoObj processChInfo(Connection con, String filePath, String userId, String logPath) throws Exception
	{
		// Set before any logging so this run's messages go to logPath. Being static, it applies to
		// every caller in the process.
		Constants.LOG_FILE_PATH = logPath;
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Processing file -- > " + filePath);
		File file = new File(filePath);
		String name = file.getName();
		// Strips only the last extension, and only when a dot appears after the first character.
		// For example, "data.in.csv" gives "data.in", while ".csv" keeps its whole name because
		// its dot is at index 0.
		String fileName = name.indexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
		String outputPath = file.getAbsoluteFile().getParent() + File.separator;
		// Extension tests ignore case. Any name that is not .xls or .csv, .txt included, goes to
		// the fixed length parser.
		boolean excel = name.toLowerCase().endsWith(".xls");

		BatchInfoObj batchInfo = new BatchInfoObj();
		batchInfo.setBatchFile(filePath);
		batchInfo.setUserId(userId);
		batchInfo.setOutputPath(outputPath);
		batchInfo.setFileName(fileName);
		BatchDAO dao = new BatchDAO(con);
		// The batch row is inserted before parsing, so it exists even if the file later fails. Its
		// counters are written only if processing reaches updateBatchInfo at the end.
		dao.insertBatchInfo(batchInfo);

		FileParser parser = null;
		ResultWriter writer = null;
		// Excel results go to an .xls workbook. Csv and fixed length results share
		// CsvFixLenWriter, with a comma separator for csv and null for fixed length.
		if(excel)
		{
			parser = new ExcelParser(filePath, con);
			writer = new ExcelWriter(outputPath, fileName + "_result.xls");
		}
		else if(name.toLowerCase().endsWith(".csv"))
		{
			parser = new CsvFileParser(filePath, con);
			writer = new CsvFixLenWriter(outputPath, fileName + "_result.res", ",");
		}
		else
		{
			parser = new FixedLenParser(filePath, con);
			writer = new CsvFixLenWriter(outputPath, fileName + "_result.res", null);
		}
		try
		{
			parser.parseFile();
			// parseFile has already run, so the writer's header comes from the file's parsed
			// columns and is in place before initialize.
			writer.setHeaderList(parser.getColumnList());
			writer.initialize();
			while(parser.isNext())
			{
				// Counted before the record is parsed, so skipped and failing lines count too. The
				// total also serves as the 1-based record number in error lines and result lines.
				batchInfo.setTotalRecords(batchInfo.getTotalRecords() + 1);
				String line = parser.getLineMsg();
				MessageInfoObj msg = new MessageInfoObj();
				String comments = null;
				try
				{
					// A true return marks a record to skip: a blank result line is written,
					// setResponse is not called, and no counter but the total changes.
					if(parser.getNextRecord(msg))
					{
						writer.appendBlankLine();
						continue;
					}
					// Only Excel records go through validateTransaction at this point.
					if(excel)
						CommonUtilities.validateTransaction(msg, con);
					new RequestPattern().escapseRequest(msg);
					ConfigInfoObj config = new ConfigDAO(con).getConfigInfo(msg.getInstProgID());
					setSwitchInfo(con, batchInfo, config);
					ResponseInfoObj resp = authenticate(config, msg);
					// Both counters are snapshotted before the response is processed, and the
					// comparison afterwards picks the comment. For example, bad going from 2 to 3
					// gives "Failed Authentication"; bad unchanged with processed going from 5 to
					// 6 gives "Successfull"; neither changing gives "Unprocessed".
					int bad = getBadRecords(batchInfo);
					int processed = batchInfo.getProcessedRecords();
					ResponseProcessor.processReponseInfo(con, resp, config, batchInfo, msg, line);
					if(getBadRecords(batchInfo) > bad)
						comments = "Failed Authentication";
					else if(batchInfo.getProcessedRecords() > processed)
						comments = "Successfull";
					else
						comments = "Unprocessed";
				}
				catch(StringIndexOutOfBoundsException sioex)
				{
					// This exception gets a fixed too-short comment instead of its own message. It
					// must stay before the general Exception clause, or Java rejects it as
					// unreachable.
					batchInfo.setErrorRecords(batchInfo.getErrorRecords() + 1);
					batchInfo.getErrorlines().add(String.valueOf(batchInfo.getTotalRecords()));
					comments = "Invalid Record supplied. Record is too short";
				}
				catch(Exception exp)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Error in record -- > " + exp.getMessage());
					batchInfo.setErrorRecords(batchInfo.getErrorRecords() + 1);
					batchInfo.getErrorlines().add(String.valueOf(batchInfo.getTotalRecords()));
					// The exception's message becomes the record's result comment.
					comments = exp.getMessage();
				}
				// Every record that is not skipped gets one result line, whether it succeeded or
				// failed.
				writer.setResponse(batchInfo.getTotalRecords(), line, msg, comments);
			}
		}
		finally
		{
			// Runs in finally, so the parser and writer are released even when parsing or a writer
			// call throws.
			parser.close();
			writer.clean();
		}
		dao.updateBatchInfo(batchInfo, batchInfo.getRemarks(null));
		return batchInfo;
	}

	/**
	 * Authenticates again the cards whose checks are pending (status "T").
	 */
	public static BatchInfoObj processChInfoFromDB(Connection con, String userId, String logPath) throws Exception
	{
		Constants.LOG_FILE_PATH = logPath;
		BatchInfoObj batchInfo = new BatchInfoObj();
		batchInfo.setUserId(userId);
		BatchDAO dao = new BatchDAO(con);
		dao.insertBatchInfo(batchInfo);
		// The pending cards come back as an open ResultSet. Closing its statement in finally also
		// closes the rows, as JDBC specifies.
		ResultSet rs = dao.getPendingCards();
		try
		{
			while(rs.next())
			{
				String cardNo = rs.getString("card_no").trim();
				batchInfo.setTotalRecords(batchInfo.getTotalRecords() + 1);
				try
				{
					MessageInfoObj msg = RequestMsgBuilder.buildMsgFromDBRecord(rs);
					msg.setDrCardNo(cardNo);
					msg.setInstProgID(rs.getString("card_prg_id"));
					ConfigInfoObj config = new ConfigDAO(con).getConfigInfo(msg.getInstProgID());
					batchInfo.setHostId(config.getHostId());
					// Only the host id is set on the batch here; the switch id and switch batch
					// mode are not looked up on this path.
					ResponseProcessor.processResponseInfoForDB(con, authenticate(config, msg), config, batchInfo, cardNo);
				}
				catch(Exception exp)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Error in card record -- > " + exp.getMessage());
					batchInfo.setErrorRecords(batchInfo.getErrorRecords() + 1);
					// Only the last four characters of the card are kept as the error line; for
					// example, 1234567890123456 gives "3456".
					batchInfo.getErrorlines().add(cardNo.substring(cardNo.length() - 4));
				}
			}
		}
		finally
		{
			rs.getStatement().close();
		}
		dao.updateBatchInfo(batchInfo, batchInfo.getRemarks("card"));
		return batchInfo;
	}

	/**
	 * Authenticates the staged records of the given record ids; for batch type "F" the good records are written
	 * to outputPath + batch number + ".ok".
	 */
	public static BatchInfoObj processChInfoFromDB(Connection con, ArrayList list, String batchType, String userId, String outputPath, String logPath) throws Exception
	{
		Constants.LOG_FILE_PATH = logPath;
		BatchInfoObj batchInfo = new BatchInfoObj();
		batchInfo.setBatchType(batchType);
		batchInfo.setUserId(userId);
		batchInfo.setOutputPath(outputPath);
		BatchDAO dao = new BatchDAO(con);
		dao.insertBatchInfo(batchInfo);
		// The batch number serves as the file name for this batch's output.
		batchInfo.setFileName(batchInfo.getBatchNo());
		for(int i = 0; i < list.size(); i++)
		{
			ProcessInfoObj pInfo = (ProcessInfoObj) list.get(i);
			batchInfo.setTotalRecords(batchInfo.getTotalRecords() + 1);
			// try-with-resources closes each record's ResultSet after use, failures included. A
			// missing record becomes a per-record error through the InvalidInfoExcep below.
			try(ResultSet rs = dao.getAuthRecord(pInfo.getRecordId()))
			{
				if(!rs.next())
					throw new InvalidInfoExcep(-1, "Record not found -- > " + pInfo.getRecordId());
				MessageInfoObj msg = RequestMsgBuilder.buildMsgFromRecordSet(rs);
				ConfigInfoObj config = new ConfigDAO(con).getConfigInfo(msg.getInstProgID());
				setSwitchInfo(con, batchInfo, config);
				// An accepted record skips the host and is processed with an empty ResponseInfoObj
				// instead of a host answer.
				ResponseInfoObj resp = pInfo.isAcceptRecord() ? new ResponseInfoObj() : authenticate(config, msg);
				ResponseProcessor.processReponseInfoForDB(con, resp, config, batchInfo, msg, pInfo);
			}
			catch(Exception exp)
			{
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Error in record -- > " + exp.getMessage());
				batchInfo.setErrorRecords(batchInfo.getErrorRecords() + 1);
				// The record id, not a position, identifies the failed record.
				batchInfo.getErrorlines().add(pInfo.getRecordId());
			}
		}
		dao.updateBatchInfo(batchInfo, batchInfo.getRemarks(null));
		return batchInfo;
	}

	/**
	 * Authenticates one card, outside any batch. An answer that cannot be had comes back as OFAC code "F"
	 * with the reason as its description.
	 */
	public static RecordAuthInfoObj processChInfo(MessageInfoObj msg, Connection con, String logPath)
	{
		Constants.LOG_FILE_PATH = logPath;
		RecordAuthInfoObj info = new RecordAuthInfoObj();
		try
		{
			// Every step runs in one try, so a missing program, a host failure or a lookup error
			// all come back as code "F". Fields set before the failure keep their values.
			ConfigInfoObj config = new ConfigDAO(con).getConfigInfo(msg.getInstProgID());
			ResponseInfoObj resp = authenticate(config, msg);
			BatchDAO dao = new BatchDAO(con);
			String hostId = config.getHostId();
			info.setAvsRespCode(resp.getAddressVerificationCode());
			// Warning flags and the OFAC description are looked up against the program's host id
			// together with the returned codes.
			info.setAvsTrue(dao.isWarningAVSCode(hostId, resp.getAddressVerificationCode()));
			info.setOfacRespCode(resp.getOfacValidationResult());
			info.setOfacDescription(dao.getOfacCodeMessage(hostId, resp.getOfacValidationResult()));
			info.setOfacTrue(dao.isWarningOfacCode(hostId, resp.getOfacValidationResult()));
		}
		catch(Exception exp)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Unable to authenticate card -- > " + exp.getMessage());
			info.setOfacRespCode("F");
			info.setOfacDescription(exp.getMessage());
		}
		return info;
	}
}
