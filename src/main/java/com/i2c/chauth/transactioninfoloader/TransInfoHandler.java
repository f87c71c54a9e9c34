package com.i2c.chauth.transactioninfoloader;

import com.i2c.chauth.CardInfoLoader.CardInfoHome;
import com.i2c.chauth.exceptions.InvalidInfoExcep;
import com.i2c.chauth.exceptions.LoadInfoExcep;
import com.i2c.chauth.exceptions.SaveInfoExcep;
import com.i2c.chauth.exceptions.StoreValuesExcep;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;

import java.io.File;
import java.io.RandomAccessFile;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class loads a tab separated transaction information file into the
 * database and builds a summary of the processed batch.
 */
public class TransInfoHandler {
	
	/** StringBuffer to hold error Transaction IDs. */
	StringBuffer errorTransIDs = new StringBuffer();
	
	/** Comma separated numbers of the bad lines. */
	StringBuffer errorLine = new StringBuffer(); 
	
	/** Error file. */
	RandomAccessFile errorFile = null;
	
	/** File File Name. */
	public String fileName = null;

	/** MCP Database Connection. */
	public Connection mcpDBConn = null;

	/** FC Database Connection. */
	public Connection fcDBConn = null;

	/** Utilizing for Batch Posting Status. */
	public String userID = null;

	/** Switch ID. */
	public String switchID = null;

	/** All Transactions found in the file. */
	long totalTrans = 0;

	/** All Unsuccessful Transactions found in the file. */
	long unSuccessfulTrans = 0;

	/** Holds the value of Total Transactions with Invalid Card Program. */
	int invalidCardPrg = 0;

	/** Line Number. */
	long lineNumber = 0;

	/** Bad Lines found in File. */
	long badLines = 0;

	/** New Transaction Type Found in file. */
	long newTransType = 0;

	/** Records with missing Transaction Type found in file. */
	long newTransTypeRecord = 0;

	/** New Merchant Counter found in the file. */
	long newMerchantCounter = 0;
	
	/** The error trans counter. */
	long errorTransCounter = 0;
	
	/** The bad trans counter. */
	long badTransCounter = 0;

	
	/** This variable holds the batch number. */
	public long batchNumber = -1;
	
	/** Batch date. */
	String batchDate = null;

	/** Batch Time. */
	String batchTime = null;
	
	/** Batch Status. */
	String batchStatus = null;

	/** The summary of the batch. */
	private StringBuffer resultBuffer = null;

	/**
	 * Constructs TransInfoHandler object.
	 * 
	 * @param _transInfoFile
	 *            File Name
	 * @param _logFilePath
	 *            log File Path
	 * @param _userID
	 *            User ID For BAtch Posting Status
	 * @param _switchID
	 *            Switch ID
	 * @param _batchDate
	 *            Batch Date
	 * @param _batchTime
	 *            Batch Time
	 * @param _batchNumber
	 *            Batch Number of the Server from which file has come
	 * @param _conn
	 *            MCP DB Connection
	 * @param _fcConn
	 *            FC Connection
	 */
	public TransInfoHandler(String _transInfoFile, String _logFilePath,
			String _userID, String _switchID, String _batchDate,
			String _batchTime, long _batchNumber, Connection _conn,
			Connection _fcConn) {

		fileName = _transInfoFile;
		mcpDBConn = _conn;
		fcDBConn = _fcConn;
		// This sets a static field, so the log path applies to every handler and the most recently
		// constructed one wins.
		Constants.LOG_FILE_PATH = _logFilePath;
		batchNumber = _batchNumber;
		batchDate = _batchDate;
		batchTime = _batchTime;
		userID = _userID;
		switchID = _switchID;
	}

	/**
	 * Constructs TransInfoHandler object with the FC connection only.
	 * 
	 * @param _fcDbConn
	 *            FC DAtabase Connection
	 * @param _logFilePath
	 *            log file Path
	 */
	public TransInfoHandler(Connection _fcDbConn, String _logFilePath) {
		// Only the FC connection and log path are set. The file name and MCP connection stay null.
		fcDBConn = _fcDbConn;
		Constants.LOG_FILE_PATH = _logFilePath;
	}

	/**
	 * Create File.
	 * 
	 * @return the string
	 */
	public String createErrorFile() {
		String errorFileName = null;
		try {
			// Example: "trans.txt" becomes "trans_<current date time>.err". A name with no dot
			// makes substring throw, which is caught and logged, and null is returned.
			errorFileName = fileName.substring(0, fileName.lastIndexOf("."))
					+ "_"
					+ CommonUtilities
							.getCurrentFormatDateTime(Constants.DATE_TIME_FORMAT)
					+ ".err";
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), //$NON-NLS-1$
					" Error File Name --->" + errorFileName); //$NON-NLS-1$
			errorFile = new RandomAccessFile(errorFileName, "rw");
		} catch (Exception e) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), //$NON-NLS-1$
					"Exception in creating error file -->" + e); //$NON-NLS-1$
		}
		return errorFileName;
	}

	/**
	 * Performs successfully retrieval of file and storage of the retrieved
	 * objects in the database.
	 * 
	 * @throws LoadInfoExcep
	 *             If value are not successfully loaded.
	 */
	public StringBuffer loadTransInfo() throws LoadInfoExcep {
		TransInfoHome homeObj = null;
		StringBuffer remarks = new StringBuffer();
		/* Initializing Home object */
		try {
			/* Loading Transaction Information */
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), //$NON-NLS-1$
					"File Name to be Loaded --->" + fileName //$NON-NLS-1$
							+ "<---Batch Number--->" + batchNumber); //$NON-NLS-1$

			// TransInfoHome is given this handler, so the package-visible counters and
			// errorTransIDs can be reached from there. Nothing in this class increments them.
			homeObj = new TransInfoHome(this);
			homeObj.initializeTransProcess(mcpDBConn);

			/* Loading Valid Card Programs Information */
			CardInfoHome cardHomeObj = new CardInfoHome();

			Vector validCardPrgList = cardHomeObj.loadValidCardProgInfo(
					mcpDBConn, Constants.VALID_CARD_PRG_COLUMN_TL);
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), //$NON-NLS-1$
					" Loaded Valid Card Programs Information -->" //$NON-NLS-1$
							+ validCardPrgList.size());
			mcpDBConn.setAutoCommit(false);
			/* Loading transaction information */
			loadFileTransactionsDetails(batchNumber, homeObj, mcpDBConn,
					remarks.toString(), validCardPrgList);

			/* Processing Temp Transaction Informations */
			homeObj.processTempTransInformation(mcpDBConn);

			mcpDBConn.setAutoCommit(true);
			/* Updating batch with Bad Lines */
			buildRemarks(remarks, errorLine.toString(), badLines,
					badTransCounter, newMerchantCounter, newTransTypeRecord,
					newTransType, invalidCardPrg);

			// Only bad lines and duplicates count as unsuccessful. Lines rejected for an invalid
			// card program are not included.
			unSuccessfulTrans = badLines + errorTransCounter;

			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), //$NON-NLS-1$
					" Total Unsuccessful Transactions -->" + unSuccessfulTrans); //$NON-NLS-1$

			batchStatus = Constants.STATUS_DONE;
			homeObj.updateBatchInfo(mcpDBConn, batchNumber, remarks.toString(),
					unSuccessfulTrans, totalTrans, Constants.STATUS_DONE);
		} catch (Exception e) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
					"Exception in Loading Transaction Information --->" + e);//$NON-NLS-1$
			// Totals are zeroed so the failed batch is saved with 0 total transactions, whatever
			// was counted before the failure.
			totalTrans = 0;
			throw new LoadInfoExcep(e); 

		} finally {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"Batch Number -->" + batchNumber);
			try {
				if (mcpDBConn != null) {
					if (!mcpDBConn.getAutoCommit()) {
						mcpDBConn.rollback();
						mcpDBConn.setAutoCommit(true);

						buildRemarks(remarks, errorLine.toString(), badLines,
								badTransCounter, newMerchantCounter,
								newTransTypeRecord, newTransType,
								invalidCardPrg);

						unSuccessfulTrans = badLines + errorTransCounter;

						CommonUtilities.getLogger()
								.log(
										LogLevel.getLevel(Constants.LOG_FINEST),
										" Total Unsuccessful Transactions -->"
												+ unSuccessfulTrans);
						batchStatus = Constants.STATUS_FAILED;
						// A failure to record the failed status is only logged, so the original
						// exception is still the one thrown.
						try {
							homeObj.updateBatchInfo(mcpDBConn, batchNumber,
									remarks.toString(), unSuccessfulTrans,
									totalTrans, Constants.STATUS_FAILED);
						} catch (SaveInfoExcep ex1) {
							CommonUtilities
									.getLogger()
									.log(
											LogLevel.getLevel(Constants.LOG_WARNING),
											" Finally --- Exception in updating batch info -->"
													+ ex1);
						}
					}
					// The temp table is dropped on both the success and the failure path.
					homeObj.dropTempTable(mcpDBConn);
				}
			} catch (Exception e) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
						" Finally --- Exception in closing the batch -->" + e);
			}
			
			/* Building result object */
			resultBuffer = buildResultObject();
		}

		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), //$NON-NLS-1$
				"Final Batch Number -->" + batchNumber + "<---- Total Transations -->" + totalTrans); //$NON-NLS-1$
		return resultBuffer;

	}

	/**
	 * This Method is being called to check Invalid Card Program Information.
	 * 
	 * @param cardPrgID
	 *            Card Program ID
	 * @param validCardPrgList
	 *            Vector containg Valid Card Programs
	 * @return true if the list is not empty and does not contain the card
	 *         program, otherwise false
	 */
	public boolean checkInValidProgInformation(String cardPrgID,
			Vector validCardPrgList) {
		boolean flag = false;
		try {
			CommonUtilities
					.getLogger()
					.log(
							LogLevel.getLevel(Constants.LOG_FINEST),
							" Method for checking the Invalid Card Program Information ID-->" + cardPrgID + "<-- Valid List Size --->" + validCardPrgList.size());

			// With an empty valid list the method returns false, so every card program is
			// accepted.
			if (validCardPrgList.size() > 0) {

				for (int i = 0; i < validCardPrgList.size(); i++) {
					CommonUtilities
							.getLogger()
							.log(
									LogLevel.getLevel(Constants.LOG_FINEST),
									" Passed Card Prog ID -->" + cardPrgID + "<--- Valid value got -->" + validCardPrgList.elementAt(i));
					// The list entry is compared case-insensitively against the trimmed ID. A null
					// ID throws, is caught, and yields false.
					if (validCardPrgList.elementAt(i).toString()
							.equalsIgnoreCase(cardPrgID.trim())) {
						return false;
					}
				}
				// The list is non-empty and nothing matched, so the program is invalid.
				return true;
			}

		} catch (Exception e) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
					"Exception in checking InValid Card Information -->" + e);
		}
		return flag;
	}

	/**
	 * Reads the transaction file line by line, skipping the first line, and
	 * stores the parsed transactions.
	 * 
	 * @param batchNo
	 *            the batch no
	 * @param homeObj
	 *            the home obj
	 * @param mcpDBConn
	 *            the mcp db conn
	 * @param remarks
	 *            the remarks
	 * @param validCardPrgList
	 *            the valid card prg list
	 * @throws LoadInfoExcep
	 *             the load info excep
	 */
	public void loadFileTransactionsDetails(long batchNo,
			TransInfoHome homeObj, Connection mcpDBConn, String remarks,
			Vector validCardPrgList) throws LoadInfoExcep {
		String info = null;
		// The first line of the file is always skipped and never parsed. It still counts toward
		// lineNumber.
		boolean skipFlag = true;
		RandomAccessFile infoFile = null;
		TransInfoObj infoObj = null;
		try {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					" Loading Transaction Details Method Batch #" + batchNo + "<---- Rmarks -->" + remarks);
			File transFile = new File(fileName);

			if (transFile.exists()) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						" File to be Read -->" + fileName);
				infoFile = new RandomAccessFile(fileName, "r");

				info = "";

				/* Reading File */
				while ((info = infoFile.readLine()) != null) {
					lineNumber++;
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							 " Line Number -->" +lineNumber + "<--String Read from the File -->" + info);
					// Errors are caught per line so one bad line does not stop the file. A failed
					// insert is also counted as a bad line.
					try {
						/* Parsing card information */
						if (!skipFlag) {
							infoObj = parseTransInfo(info);
						} else {
							skipFlag = false;
							infoObj = null;
						}
						if (infoObj != null) {
							/* Setting Batch Number */
							infoObj.setBatchNo(batchNo + "");
							/* Inserting Transaction Information */
							insertTransInformation(infoObj, homeObj, mcpDBConn,validCardPrgList);
						}
					} catch (InvalidInfoExcep inex) {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Caught Invalid Info Exception --->" + inex);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
								"----Calling Handle Error Condition----");
						handleErrorCondition();
					} catch (Exception e) {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Exception in Processing Trans Information Line --->"+ e);
						handleErrorCondition();
					}
				}
			} else
				throw new LoadInfoExcep(-1, "Transaction file not found -->" + fileName);


		} catch (Exception e) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
					" Exception in loading Transaction Details -->" + e);
			// A missing file, a read failure or an escaping error is rethrown as LoadInfoExcep.
			// That leaves the transaction uncommitted for the caller's rollback.
			throw new LoadInfoExcep(-1,
					"Exception in loading Transaction Details -->" + e);
		} finally {
			try {
				// Closing errors are ignored so they cannot replace an exception already being
				// thrown.
				if (infoFile != null)
					infoFile.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Saves the transaction information unless its card program is invalid,
	 * in which case the invalid card program counter is incremented.
	 * 
	 * @param infoObj
	 *            the transaction information
	 * @param homeObj
	 *            the home obj
	 * @param mcpDBConn
	 *            the mcp db conn
	 * @param validCardPrgList
	 *            the valid card prg list
	 * @throws StoreValuesExcep
	 *             the store values excep
	 */
	private void insertTransInformation(TransInfoObj infoObj,
			TransInfoHome homeObj, Connection mcpDBConn, Vector validCardPrgList)
			throws StoreValuesExcep {
		try {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"\n Information to be parsed -->" + infoObj);
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					" infoObj.getInstProg()  -->"+ infoObj.getInstProg());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					" infoObj.getPan()  -->"+ infoObj.getPan());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					" infoObj.getTransID()  -->"+ infoObj.getTransID());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					" infoObj.getTransDate()  -->"+ infoObj.getTransDate());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					" infoObj.getTransDesc()  -->"+ infoObj.getTransDesc());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					" infoObj.getAmount()  -->"+ infoObj.getAmount());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					" infoObj.getTransType()  -->"+ infoObj.getTransType());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					" infoObj.getTransTypeID()  -->"+ infoObj.getTransTypeID());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					" infoObj.getMcc()  -->"+ infoObj.getMcc());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					" infoObj.getMccDesc()  -->"+ infoObj.getMccDesc());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					" infoObj.getInstProgID()  -->"+ infoObj.getInstProgID());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					" infoObj.getAccountNum()  -->"+ infoObj.getAccountNum() +"\n\n");
			
			if (checkInValidProgInformation(infoObj.getInstProgID(),
					validCardPrgList)) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						" InValid Card Program ");
				// A rejected card program is counted and skipped without throwing, so it is not
				// recorded as a bad line.
				invalidCardPrg++;
				return;
			}

			// The current line number is passed along with the record.
			homeObj.insertTransInfo(infoObj, mcpDBConn, lineNumber);

		} catch (Exception e) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"Exception in Saving Trans Information --->" + e);
			throw new StoreValuesExcep(-1,
					"Exception in saving Trans Information ->" + e);
		}
	}

	/**
	 * Parses the trans info.
	 * 
	 * @param info
	 *            the info
	 * @return the trans info obj
	 * @throws InvalidInfoExcep
	 *             the invalid info excep
	 */
	private TransInfoObj parseTransInfo(String info) throws InvalidInfoExcep {
		TransInfoObj infoObj = null;
		StringTokenizer st = null;
		try {
			String value = null;
			int tokenNumber = 1;
			boolean increamentCounter = true;
			 
			st = new StringTokenizer(info, "\t",true); //$NON-NLS-1$

			infoObj = new TransInfoObj();
			while (st.hasMoreTokens()) {
				value = st.nextToken();
				// StringTokenizer returns each tab as its own token, so empty fields can be
				// counted. Tokens that are only whitespace are skipped and do not move the field
				// number.
				if (value != null && (value.trim().length() > 0 || value.equalsIgnoreCase("\t"))) {					
					if (!value.equalsIgnoreCase("\t")) {
						if (tokenNumber == 1) {
							// Fields are positional, numbered 1 to 12. Tokens beyond the twelfth
							// field are ignored.
							infoObj.setInstProg(value.trim());
						} else if (tokenNumber == 2) {
							infoObj.setPan(value.trim());
						} else if (tokenNumber == 3) {
							infoObj.setTransID(value.trim());
						} else if (tokenNumber == 4) {
							infoObj.setTransDate(value.trim());
						} else if (tokenNumber == 5) {
							infoObj.setTransDesc(value.trim());
						} else if (tokenNumber == 6) {
							infoObj.setAmount(value.trim());
						} else if (tokenNumber == 7) {
							infoObj.setTransType(value.trim());
						} else if (tokenNumber == 8) {
							infoObj.setTransTypeID(value.trim());
						} else if (tokenNumber == 9) {
							infoObj.setMcc(value.trim());
						} else if (tokenNumber == 10) {
							infoObj.setMccDesc(value.trim());
						} else if (tokenNumber == 11) {
							infoObj.setInstProgID(value.trim());
						} else if (tokenNumber == 12) {
							infoObj.setAccountNum(value.trim());
						}
						tokenNumber++;
						increamentCounter = false;
					}else if(increamentCounter){
						/* consecutive tabs mean an empty field */
						tokenNumber++;
					}else{
						increamentCounter = true;
					}

				}else{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"  Space Conidtion :)");
				}

			}

			// On a non-blank line, PAN, account number, transaction ID and card program ID must
			// all be set. The exception thrown here is caught below and rethrown with the message
			// wrapped.
			if (!(infoObj.getPan() != null && infoObj.getAccountNum() != null
					&& infoObj.getTransID() != null && infoObj.getInstProgID() != null)
					&& info.trim().length() > 0) {

				throw new InvalidInfoExcep(-1,
						"Either PAN,Account Number and Transaction ID Mandatory Values are missing ");
			}

			 
			/* updating transaction counter */
			if (info.trim().length() > 0) {
				totalTrans++;
			}

		} catch (Exception e) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
					"Exception in Parse Transaction Information --->" + e);
			throw new InvalidInfoExcep(-1,
					"Invalid Transaction Information faced while parsing -->"
							+ e);
		}
		// a blank line holds no transaction
		return info.trim().length() > 0 ? infoObj : null;
	}

	/**
	 * Deals with error conditions occurred during parsing of the information
	 * i.e. counting the bad line and recording its line number.
	 * 
	 * @throws InvalidInfoExcep
	 *             the invalid info excep
	 */
	public void handleErrorCondition() throws InvalidInfoExcep {
		badLines++;		

		if (errorLine.toString().trim().length() < 1) {
			errorLine.append(lineNumber);
		} else {
			errorLine.append("," + lineNumber);
		}
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
				" Error Condition Bad Lines -->"+ badLines +"<--- lineNumber --->"+ lineNumber);
	}

	/**
	 * This method is building the result object.
	 * 
	 * @return the string buffer
	 */
	private StringBuffer buildResultObject() {
		StringBuffer result = new StringBuffer();
		try {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," TransInfoHandler ---- In buildResultObject Method ---- ");
			result.append("Batch No-->" + batchNumber);
			result.append("\n\nBatch Date-->" + batchDate);
			result.append("\n\nBatch Time-->" + batchTime);
			result.append("\n\nBatch Status-->" + batchStatus);
			result.append("\n\nFile Name-->" + fileName);
			result.append("\n\nUser ID-->" + userID);
			result.append("\n\nSwitch ID-->" + switchID);
			result.append("\n\nTotal Transactions in file-->"
					+ (lineNumber - 1));
			result.append("\n\nTotal Transactions with Invalid Card Program-->"
					+ invalidCardPrg);
			result
					.append("\n\nTotal Transactions with New merchant information-->"
							+ newMerchantCounter);
			result
					.append("\n\nTotal Transactions with New Transaction Type Information-->"
							+ newTransType);
			result
					.append("\n\nTotal Transactions with Missing Transaction Type Information-->"
							+ newTransTypeRecord);
			result
					.append("\n\nTotal Error Transactions (inserted in Trans Error table)-->"
							+ badTransCounter);
			result.append("\n\nTotal Duplicate Transactions-->"
					+ errorTransCounter);
			result.append("\n\nDuplicate Transaction IDs-->" + errorTransIDs);
			result
					.append("\n\nTotal Transactions with format errors or missing mandatory fields-->"
							+ badLines);

			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					" In buildResultObject Method --- Result --->" + result);
		} catch (Exception ex) {
			CommonUtilities.getLogger()
					.log(LogLevel.getLevel(Constants.LOG_WARNING),
							" In buildResultObject Method --- Exception in building Result object --->"
									+ ex);
		}

		return result;
	}

	/**
	 * This method is building remarks.
	 * 
	 * @param remarks
	 *            String Buffer for returm Remarks
	 * @param errorLine
	 *            Bad Line
	 * @param badLines
	 *            total Bad Lines Found in the File
	 */
	public void buildRemarks(StringBuffer remarks, String errorLine,
			long badLines, long badTransCounter, long newMerchantCounter,
			long missingTransType, long newTransType, int invalidCardPrg) {

		try {
			// Only counters above zero are appended, and remarks is added to, never cleared.
			// Example: 2 bad lines at 3 and 7 give " Bad Lines: 2 Bad Line No: 3,7".
			if (badLines > 0) {
				remarks.append(" Bad Lines: " + badLines
						);
				remarks.append(" Bad Line No: " + errorLine
						);
			}
			if (badTransCounter > 0) {
				remarks.append(" Error Trans: " + badTransCounter
						);
			}
			if (newMerchantCounter > 0) {
				remarks.append(" New Merchants: " + newMerchantCounter
						);
			}
			if (missingTransType > 0) {
				remarks.append(" Missing Trans Type: " + missingTransType
						);
			}
			if (newTransType > 0) {
				remarks.append(" New Trans Type: " + newTransType
						);
			}
			if (invalidCardPrg > 0) {
				remarks.append(" Invalid Card Program: " + invalidCardPrg
						);
			}
		} catch (Exception ex) {
			CommonUtilities.getLogger()
					.log(LogLevel.getLevel(Constants.LOG_WARNING),
							" In buildRemarks Method --- Exception in building remarks-->"
									+ ex);
		}

	}

	/**
	 * Runs a sample load of a transaction file.
	 * 
	 * @param str
	 *            the command line arguments
	 */
	public static void main(String str[]) {
		String batDate = "2005-05-31";
		String batTime = "20:05:47";
		long batNum = 609;

		Connection mcpDBConn = null;
		Connection fcDBConn = null;
		// ----Informix Server Connection
		try {
			// Loading Driver for Informix Database
			Class.forName("com.informix.jdbc.IfxDriver"); //$NON-NLS-1$

			// Establishing connection for Informix Database
			mcpDBConn = DriverManager
					.getConnection(
							System.getProperty("chauth.db.url", "jdbc:informix-sqli://203.0.113.10:9001/tcp:informixserver=ids_net_mcp10;database=cards;"),
							"mcp", "<password>");
		} catch (SQLException sqle) {
			// A failed connection is only printed and leaves the connection null.
			System.out.println("Exception in Connection " + sqle);

		} catch (ClassNotFoundException cnfe) {
			System.out.println("Exception in Connection " + cnfe);

		}

		// Both connections read the same system property, so when it is set both use the same URL.
		try {
			// Loading Driver for Informix Database
			Class.forName("com.informix.jdbc.IfxDriver"); //$NON-NLS-1$

			// Establishing connection for Informix Database
			fcDBConn = DriverManager
					.getConnection(
							System.getProperty("chauth.db.url", "jdbc:informix-sqli://203.0.113.11:8029/cards:informixserver=ids_net_mcp02;database=cards;"),
							"root", "<password>");
		} catch (SQLException sqle) {
			System.out.println("Exception in Connection " + sqle);

		} catch (ClassNotFoundException cnfe) {
			System.out.println("Exception in Connection " + cnfe);

		}

		TransInfoHandler handler = new TransInfoHandler(
				"D:\\cardholder\\Transaction\\Unzip\\TransactionExtract02102005.txt",
				"D:\\UserDATA\\Backup\\CHAuthService-bck\\Logs", "root",
				"DEMOSWITCH", batDate, batTime, batNum, mcpDBConn, fcDBConn);

		try {
			System.out.println("" + handler.loadTransInfo());
		} catch (LoadInfoExcep e) {
			System.out.println("Exception in Loading " + e);
			// Exit status 1 marks a failed load.
			System.exit(1);
		}
	}
}
