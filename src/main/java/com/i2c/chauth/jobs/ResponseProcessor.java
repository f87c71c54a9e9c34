/*
 * Checks identity-verification response codes for one batch record, records the outcome, and sends
 * the record on to card processing or out to result files. Each of the three processing methods
 * runs up to six checks (AVS, OFAC, SSN, DOB, phone, DL). For each check it asks BatchDAO whether
 * the returned code is a warning code, then updates the matching good or bad counter and
 * bad-record list on the shared BatchInfoObj. processReponseInfo handles a line read from an input
 * file and writes it to the ".ok" or ".unp" output files. processResponseInfoForDB works per card
 * number and saves each check's outcome as a card status. processReponseInfoForDB updates a stored
 * auth record and can push the cardholder profile through updateCardHolderProfile.
 */
package com.i2c.chauth.jobs;

import com.i2c.auth.MessageInfoObj;
import com.i2c.auth.ResponseInfoObj;
import com.i2c.chauth.dao.BatchDAO;
import com.i2c.chauth.exceptions.CardActivateExcep;
import com.i2c.chauth.exceptions.CardGenerateExcep;
import com.i2c.chauth.exceptions.CardLoadExcep;
import com.i2c.chauth.exceptions.CardUpdateExcep;
import com.i2c.chauth.exceptions.CodeNotDefinedExcep;
import com.i2c.chauth.exceptions.DatabaseException;
import com.i2c.chauth.exceptions.FileWriteException;
import com.i2c.chauth.exceptions.LoadParameterViolatedException;
import com.i2c.chauth.exceptions.UnAssignedCardException;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.FileUtil;
import com.i2c.chauth.util.LogLevel;
import com.i2c.chauth.vo.BatchInfoObj;
import com.i2c.chauth.vo.ConfigInfoObj;
import com.i2c.chauth.vo.ProcessInfoObj;
import com.i2c.services.ServicesHandler;
import com.i2c.services.ServicesRequestObj;
import com.i2c.services.ServicesResponseObj;

import java.io.File;
import java.sql.Connection;

/**
 * Has only static methods and no fields, so each call works only on the objects passed in;
 * BatchInfoObj is the shared accumulator whose counters and line lists every processing method
 * changes in place.
 */
public class ResponseProcessor {

	/**
	 * This function processes the response information
	 * 
	 * @param con:
	 *            Connection Object
	 * @param respInfo:
	 *            Response Information Object
	 * @param configInfo:
	 *            Configuration Information Object
	 * @param batchInfo:
	 *            Batch Information Object
	 * @param msgInfo:
	 *            Message Information Object
	 * @param line:
	 *            Line to be processed
	 * 
	 * @return none
	 * 
	 */

	public static void processReponseInfo(Connection con, ResponseInfoObj respInfo, ConfigInfoObj configInfo,
			BatchInfoObj batchInfo, MessageInfoObj msgInfo, String line) throws CodeNotDefinedExcep, DatabaseException, FileWriteException {
		// The DAO wraps the caller's connection; nothing in this method commits or closes it, so
		// transaction and connection lifetime stay with the caller.
		BatchDAO dao = new BatchDAO(con);

		// The batch's running total record count is used as this line's number, here and in every
		// bad-line list below, so the caller must already have counted the current line before
		// calling.
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
				"Line No -- > " + batchInfo.getTotalRecords());

		try {

			// errorFlag turns true as soon as any enabled check returns a non-warning code. Each
			// code variable stays null when its check is disabled, and is passed as null to the
			// insert.
			boolean errorFlag = false;
			String avsCode = null;
			String ofacCode = null;
			String ssnAuthCode = null;
			String phvAuthCode = null;
			String dlAuthCode = null;
			String dobAuthCode = null;

			/*
			 * Checking for AVS Code
			 */
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"Checking for AVS status against card program....");

			// The program flag must be non-null because it is trimmed; the check is enabled only
			// when the trimmed flag equals "1".
			if (configInfo.getApplyAvs().trim().equalsIgnoreCase("1")) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Apply AVS is True...Checking for AVS Code and Result....");

				avsCode = respInfo.getAddressVerificationCode();
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"AVS Code Received --  > " + avsCode);

				// A null or blank code skips the classification entirely: neither the good nor the
				// bad counter moves and errorFlag is untouched, so a missing code never fails the
				// record.
				if (avsCode != null && !avsCode.trim().equals("")) {
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Checking AVS Code. Is it warning or error code.AVS Code -- > " + avsCode);

					// The DAO looks the code up for this host: true means a warning, and the
					// record stays good for this check; false means an error. So any code not
					// flagged as a warning counts as a failure.
					boolean iswarningAvs = dao.isWarningAVSCode(configInfo.getHostId(), avsCode);

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"AVS Code iswarning result --  > " + iswarningAvs);

					if (!iswarningAvs) {
						// The counter and the line list are updated together, and the list stores
						// line numbers as strings; for example, a bad AVS code on the third
						// counted line adds "3".
						batchInfo.setBadAvsRecords(batchInfo.getBadAvsRecords() + 1);
						batchInfo.getBadAvsLines().add(String.valueOf(batchInfo.getTotalRecords()));

						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"AVS Code is error code. Error Desc -- >  " + respInfo.getAddressVerificationMsg());
						// There is no early exit, so the remaining checks still run and one line
						// can land in several bad lists, or be good for some checks and bad for
						// others.
						errorFlag = true;

					} else {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"AVS Result is positive.....Its a good AVS Record.....");

						batchInfo.setGoodAvsRecords(batchInfo.getGoodAvsRecords() + 1);
					}
				}
			}
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "AVS Code processing ended............");

			/*
			 * Checking for OFAC Code
			 */
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"Checking for OFAC status against card program.....");

			// Same pattern as AVS: the check runs only when the program flag is "1", and a
			// non-blank code is classified through the host's OFAC code table.
			if (configInfo.getApplyOfac().trim().equalsIgnoreCase("1")) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Apply OFAC is true...checking for OFAC code, is it warning or error code.OFAC Code --- > "
								+ respInfo.getOfacValidationResult());
				ofacCode = respInfo.getOfacValidationResult();

				if (ofacCode != null && !ofacCode.trim().equals("")) {
					boolean iswarningOfac = dao.isWarningOfacCode(configInfo.getHostId(), ofacCode);

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"OFAC Code iswarning result --  > " + iswarningOfac);

					if (!iswarningOfac) {
						batchInfo.setBadOfacRecords(batchInfo.getBadOfacRecords() + 1);
						batchInfo.getBadOfacLines().add(String.valueOf(batchInfo.getTotalRecords()));
						// The error description is fetched only for the log message and has no
						// effect on the outcome.
						String desc = dao.getOfacCodeMessage(configInfo.getHostId(), ofacCode);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"OFAC Code Desc obtained -- > " + desc);
						errorFlag = true;
					} else {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"OFAC Result is positive....Its a good OFAC Record....");

						batchInfo.setGoodOfacRecords(batchInfo.getGoodOfacRecords() + 1);
					}
				}
			}
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "OFAC Code processing ended....");

			/*
			 * Checking for SSN Auth Code
			 */
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"Checking for SSN Auth status against card program.....");

			// SSN check, following the AVS pattern: gated by the program flag, skipped when the
			// code is blank, and failed when the code is not a warning code.
			if (configInfo.getApplySSNAuth().trim().equalsIgnoreCase("1")) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Apply SSN Auth is true...checking for SSN Auth code, is it warning or error code.SSN Auth Code --- > "
								+ respInfo.getSsnVerificationCode());
				ssnAuthCode = respInfo.getSsnVerificationCode();

				if (ssnAuthCode != null && !ssnAuthCode.trim().equals("")) {
					boolean iswarningSSNAuth = dao.isWarningSsnCode(configInfo.getHostId(), ssnAuthCode);

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"SSN Auth Code iswarning result --  > " + iswarningSSNAuth);

					if (!iswarningSSNAuth) {
						batchInfo.setBadSsnRecords(batchInfo.getBadSsnRecords() + 1);
						batchInfo.getBadSsnLines().add(String.valueOf(batchInfo.getTotalRecords()));
						String desc = dao.getSsnCodeMessage(configInfo.getHostId(), ssnAuthCode);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"SSN Code Desc obtained -- > " + desc);
						errorFlag = true;
					} else {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"SSN Auth Result is positive....Its a good SSN Record....");

						batchInfo.setGoodSsnRecords(batchInfo.getGoodSsnRecords() + 1);
					}
				}
			}
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "SSN Code processing ended....");

			/*********************************************************
			 *Checking for Phv Auth Code
			 ********************************************************/
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"Checking for Phv Auth status against card program.....");

			// Phone check, following the AVS pattern; its code is the last argument passed to the
			// insert below.
			if (configInfo.getApplyPhvAuth().trim().equalsIgnoreCase("1")) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Apply Phv Auth is true...checking for Phv Auth code, is it warning or error code.Phv Auth Code --- > "
								+ respInfo.getPhoneVerificationCode());
				phvAuthCode = respInfo.getPhoneVerificationCode();

				if (phvAuthCode != null && !phvAuthCode.trim().equals("")) {
					boolean iswarningPhvAuth = dao.isWarningPhvCode(configInfo.getHostId(), phvAuthCode);

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Phv Auth Code iswarning result --  > " + iswarningPhvAuth);

					if (!iswarningPhvAuth) {
						batchInfo.setBadPhvRecords(batchInfo.getBadPhvRecords() + 1);
						batchInfo.getBadPhvLines().add(String.valueOf(batchInfo.getTotalRecords()));
						String desc = dao.getPhvCodeMessage(configInfo.getHostId(), phvAuthCode);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Phv Code Desc obtained -- > " + desc);
						errorFlag = true;
					} else {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Phv Auth Result is positive....Its a good Phv Record....");

						batchInfo.setGoodPhvRecords(batchInfo.getGoodPhvRecords() + 1);
					}
				}
			}
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Phv Code processing ended....");

			/****************************************************************
			 * Checking for DL Auth Code
			 ****************************************************************/
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"Checking for DL Auth status against card program.....");

			// DL check, following the AVS pattern; a failure here also sets errorFlag and adds the
			// line number to the DL bad list.
			if (configInfo.getApplyDLAuth().trim().equalsIgnoreCase("1")) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Apply Dl Auth is true...checking for Dl Auth code, is it warning or error code.Dl Auth Code --- > "
								+ respInfo.getDlVerificationCode());
				dlAuthCode = respInfo.getDlVerificationCode();

				if (dlAuthCode != null && !dlAuthCode.trim().equals("")) {
					boolean iswarningDlAuth = dao.isWarningDlCode(configInfo.getHostId(), dlAuthCode);

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Dl Auth Code iswarning result --  > " + iswarningDlAuth);

					if (!iswarningDlAuth) {
						batchInfo.setBadDlRecords(batchInfo.getBadDlRecords() + 1);
						batchInfo.getBadDlLines().add(String.valueOf(batchInfo.getTotalRecords()));
						String desc = dao.getDlCodeMessage(configInfo.getHostId(), dlAuthCode);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Dl Code Desc obtained -- > " + desc);
						errorFlag = true;
					} else {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Dl Auth Result is positive....Its a good Dl Record....");

						batchInfo.setGoodDlRecords(batchInfo.getGoodDlRecords() + 1);
					}
				}
			}
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Dl Code processing ended....");

			/****************************************************************
			 * Checking for DOB Auth Code
			 ****************************************************************/
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"Checking for DOB Auth status against card program.....");

			// DOB check, the last of the six; after it errorFlag reflects every enabled check.
			if (configInfo.getApplyDOBAuth().trim().equalsIgnoreCase("1")) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Apply Dob Auth is true...checking for Dob Auth code, is it warning or error code.Dob Auth Code --- > "
								+ respInfo.getDobVerificationCode());

				dobAuthCode = respInfo.getDobVerificationCode();

				if (dobAuthCode != null && !dobAuthCode.trim().equals("")) {
					boolean iswarningDobAuth = dao.isWarningDobCode(configInfo.getHostId(), dobAuthCode);

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Dob Auth Code iswarning result --  > " + iswarningDobAuth);

					if (!iswarningDobAuth) {
						batchInfo.setBadDobRecords(batchInfo.getBadDobRecords() + 1);
						batchInfo.getBadDobLines().add(String.valueOf(batchInfo.getTotalRecords()));
						String desc = dao.getDobCodeMessage(configInfo.getHostId(), dobAuthCode);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Dob Code Desc obtained -- > " + desc);
						errorFlag = true;
					} else {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Dob Auth Result is positive....Its a good Dob Record....");

						batchInfo.setGoodDobRecords(batchInfo.getGoodDobRecords() + 1);
					}
				}
			}
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Dob Code processing ended....");

			/*********************************************************************
			 * Record is bad
			 *********************************************************************/
			if (errorFlag) {
				// A failed record is only inserted. The card step does not run, nothing is written
				// to the output files, and the processed count does not change.
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Going to insert the bad record in DB.....");

				// The status is set on msgInfo before msgInfo is handed to the insert.
				msgInfo.setStatus("F");

				// The codes are passed in the order AVS, OFAC, SSN, DL, DOB, phone. The card
				// handler and updateAuthRecord use a different order, so each call must match its
				// own DAO signature.
				dao.insertAuthRecordInDb(msgInfo, batchInfo.getBatchNo(), avsCode, ofacCode, ssnAuthCode, dlAuthCode,
						dobAuthCode, phvAuthCode, configInfo.getHostId());

				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Bad record inserted in database successfully......");
			} else {
				// transStatus starts as "P". Only the CardGenerateExcep handler and the generic
				// Exception handler change it to "U", which sends the line to the unprocessed file
				// instead of the database.
				String transStatus = "P";
				String msg = "";

				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Record validated sucessfully for AVS,OFAC,SSN,DOB,DL,PH.....");

				try {

					// The card step runs only when the switch batch mode, trimmed and compared
					// without case, is "N". In other modes a validated record goes straight to the
					// insert and the ".ok" file.
					if (batchInfo.getSwitchBatchMode() != null
							&& batchInfo.getSwitchBatchMode().trim().equalsIgnoreCase("N")) {
						// The status flag is set on batchInfo before the handler is called, so the
						// handler sees "D". It also stays set for every later record in the batch.
						batchInfo.setStatusFlag("D");
						// The codes come straight from respInfo rather than from the local
						// variables, so codes for disabled checks are still handed over. The order
						// is AVS, OFAC, SSN, DOB, phone, DL.
						new CardInformationHandler().generateAndprocessCardInfo(con, batchInfo, msgInfo,
								configInfo.getHostId(), respInfo.getAddressVerificationCode(),
								respInfo.getOfacValidationResult(), respInfo.getSsnVerificationCode(),
								respInfo.getDobVerificationCode(), respInfo.getPhoneVerificationCode(),
								respInfo.getDlVerificationCode());
					}

				} catch (CardGenerateExcep cgex) {
					// A card generation failure is the only typed failure that marks the line "U".
					// The line goes to the generate list and the ".unp" file but not into the
					// unprocessed count.
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
							"CardGenerateExcep-- > " + cgex.getMessage());
					transStatus = "U";
					batchInfo.getBadGenerateLines().add(String.valueOf(batchInfo.getTotalRecords()));
					msg = "Unable to Generate Card for this Record";
				} catch (CardLoadExcep clex) {
					// This handler and the next four only log, record the line number and set msg.
					// transStatus stays "P", so the record is still inserted and written to ".ok"
					// with msg appended; for example, a load failure gives an ".ok" line ending in
					// "Unable to load the amount in Card".
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"CardLoadExcep -- > " + clex.getMessage());
					batchInfo.getBadLoadLines().add(String.valueOf(batchInfo.getTotalRecords()));
					msg = "Unable to load the amount in Card";
				} catch (LoadParameterViolatedException cgex) {
					// A load-parameter failure goes to its own list; the record still counts as
					// processed.
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
							"Load value Parameter Excep-- > " + cgex.getMessage());
					batchInfo.getLoadParamViolatedLines().add(String.valueOf(batchInfo.getTotalRecords()));
					msg = "Unable to Load Amount [Initial Load Amount Parameter violated]";
				} catch (CardActivateExcep caex) {
					// An activation failure is recorded, and the record continues as processed.
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"CardActivateExcep-- > " + caex.getMessage());
					batchInfo.getBadActivateLines().add(String.valueOf(batchInfo.getTotalRecords()));
					msg = "Unable to Activate the Card";
				} catch (CardUpdateExcep cuex) {
					// An update failure is recorded, and the record continues as processed.
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"CardUpdateExcep -- > " + cuex.getMessage());
					batchInfo.getBadUpdateLines().add(String.valueOf(batchInfo.getTotalRecords()));
					msg = "Unable to Update the Information for this Record";
				} catch (UnAssignedCardException clex) {
					// An assignment failure is recorded, and the record continues as processed.
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"UnAssignedCardException -- > " + clex.getMessage());
					batchInfo.getBadAssignmentLines().add(String.valueOf(batchInfo.getTotalRecords()));
					msg = "Unable to Assign Card";
				} catch (Exception ex) {
					// Any other Exception from the card step is absorbed here and does not reach
					// the outer handlers. This is the only branch that increments the unprocessed
					// record count.
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Exception -- > " + ex.getMessage());
					batchInfo.getUnprocessedLines().add(String.valueOf(batchInfo.getTotalRecords()));
					batchInfo.setUnprocessedRecords(batchInfo.getUnprocessedRecords() + 1);
					transStatus = "U";
					msg = "System Malfunction";
				}

				/*************************************************************
				 * Record written to unprocessed file
				 *************************************************************/
				if (transStatus.trim().equalsIgnoreCase("U")) {
					// The raw input line, a space and msg are appended to the ".unp" file. The
					// record is not inserted and the processed count stays unchanged.
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Going to write the record in unprocessed file...");

					// The path is a plain concatenation, so the output path must end with a
					// separator: "/out/" + "b1" + ".unp" gives "/out/b1.unp", while "/out" would
					// give "/outb1.unp".
					FileUtil.writeStringToFile(batchInfo.getOutputPath() + batchInfo.getFileName() + ".unp",
							line + " " + msg, true);

				}
				/***************************************************************
				 * Updating the Record and writing to the processed file
				 ***************************************************************/
				else {
					// "P" is set here even when one of the non-fatal card exceptions was caught,
					// so such records are stored like clean ones.
					msgInfo.setStatus("P");

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Going to insert the record in DB..........");
					// The same DAO call and argument order as the failure branch, now with status
					// "P".
					dao.insertAuthRecordInDb(msgInfo, batchInfo.getBatchNo(), avsCode, ofacCode, ssnAuthCode, dlAuthCode,
							dobAuthCode, phvAuthCode, configInfo.getHostId());
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Record inserted successfully......");

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Going to write the line to the processed file.....");

					msgInfo.buildMessage();

					// This test compares exactly, with no trimming and no case folding, so only
					// the value "N" itself selects the "O" form of the message.
					if (batchInfo.getSwitchBatchMode() != null && batchInfo.getSwitchBatchMode().equals("N")) {
						// msg is appended with no separator. On a clean run msg is "", so the
						// ".ok" line is just the built message.
						FileUtil.writeStringToFile(batchInfo.getOutputPath() + batchInfo.getFileName() + ".ok",
								msgInfo.buildMessage("O") + msg, true);
					} else {
						FileUtil.writeStringToFile(batchInfo.getOutputPath() + batchInfo.getFileName() + ".ok",
								msgInfo.buildMessage() + msg, true);
					}
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Line written to processed file successfully..");
					// The processed count is raised only after both the insert and the file write
					// return, so a failure in either leaves it unchanged.
					batchInfo.setProcessedRecords(batchInfo.getProcessedRecords() + 1);
				}
			}
		} catch (CodeNotDefinedExcep cndex) {
			// These three handlers log and rethrow their declared types unchanged. Unchecked
			// exceptions from the checks propagate without this log entry.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"CodeNotDefinedExcep -- > " + cndex.getMessage());
			throw cndex;
		} catch (DatabaseException dbex) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"DatabaseException -- > " + dbex.getMessage());
			throw dbex;
		} catch (FileWriteException frex) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"File Write Exception --  > " + frex.getMessage());
			throw frex;
		}
	}

	/**
	 * This function updates the card status in the database and updates the
	 * Response Info Codes.
	 * 
	 * @param con:
	 *            Connection Object
	 * @param respInfo:
	 *            Response Information Object
	 * @param configInfo:
	 *            Configuration Information Object
	 * @param batchInfo:
	 *            Batch Information Object
	 * @param cardNo
	 *            Card No.
	 * 
	 * @return none
	 * 
	 * 
	 */

	public static void processResponseInfoForDB(Connection con, ResponseInfoObj respInfo, ConfigInfoObj configInfo,
			BatchInfoObj batchInfo, String cardNo) throws Exception {

		// The single catch at the end logs at warning level and rethrows the same exception, so
		// the caller always gets the original failure.
		try {
			boolean errorFlag = false;
			// The DAO wraps the caller's connection; this method does not commit or close it.
			BatchDAO dao = new BatchDAO(con);

			// Because of &&, the stored card status is queried only when the program flag is "1".
			// The check runs only when the stored status for "avs", trimmed, equals "T", and that
			// stored value must be non-null since it is trimmed.
			if (configInfo.getApplyAvs().trim().equalsIgnoreCase("1")
					&& dao.getCardStatus(cardNo, "avs").trim().equalsIgnoreCase("T")) {
				String avsCode = respInfo.getAddressVerificationCode();
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"AVS Code -- > " + avsCode);

				// A blank or null code leaves both the counters and the stored card status for
				// this type untouched.
				if (avsCode != null && !avsCode.trim().equals("")) {
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Checking AVS Code. Is it warning or error code.AVS Code -- > " + avsCode);

					boolean iswarningAvs = dao.isWarningAVSCode(configInfo.getHostId(), avsCode);

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"AVS Code iswarning result --  > " + iswarningAvs);

					if (!iswarningAvs) {
						batchInfo.setBadAvsRecords(batchInfo.getBadAvsRecords() + 1);
						// The bad-list entry is the card number's last four characters:
						// "1234567890" gives "7890". The card number must have at least four
						// characters.
						batchInfo.getBadAvsLines().add(cardNo.substring(cardNo.length() - 4, cardNo.length()));
						errorFlag = true;
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Going to update the AVS Status to Bad.......");

						// Each outcome is saved at once as "B" or "G" together with the code, so
						// these per-type updates are already issued even if a later check or the
						// final insert throws.
						dao.updateCardStatus(cardNo, "B", configInfo.getHostId(), avsCode, "avs");

					} else {
						batchInfo.setGoodAvsRecords(batchInfo.getGoodAvsRecords() + 1);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Going to update the avs status to G..........");

						dao.updateCardStatus(cardNo, "G", configInfo.getHostId(), avsCode, "avs");
					}
				}
			}
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"AVS Code processing ended............");

			/*
			 * Checking for OFAC Code
			 */
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"Checking for OFAC status against card program.....");

			// The OFAC check, gated by the program flag and by a stored "ofac" status of "T"; the
			// code is read from respInfo each time rather than cached.
			if (configInfo.getApplyOfac().trim().equalsIgnoreCase("1")
					&& dao.getCardStatus(cardNo, "ofac").trim().equalsIgnoreCase("T")) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Apply OFAC is true...OFAC Code --- > " + respInfo.getOfacValidationResult());

				if (respInfo.getOfacValidationResult() != null
						&& !respInfo.getOfacValidationResult().trim().equals("")) {
					boolean iswarningOfac = dao.isWarningOfacCode(configInfo.getHostId(),
							respInfo.getOfacValidationResult());

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"OFAC Code iswarning result --  > " + iswarningOfac);

					if (!iswarningOfac) {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"It is bad OFAC Record........ Validation Faild......");

						batchInfo.setBadOfacRecords(batchInfo.getBadOfacRecords() + 1);
						// Like the AVS branch, the list entry is the last four characters of the
						// card number.
						batchInfo.getBadOfacLines().add(cardNo.substring(cardNo.length() - 4, cardNo.length()));

						errorFlag = true;

						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Going to update the OFAC Status to B..........");
						dao.updateCardStatus(cardNo, "B", configInfo.getHostId(), respInfo.getOfacValidationResult(),
								"ofac");
					} else {
						batchInfo.setGoodOfacRecords(batchInfo.getGoodOfacRecords() + 1);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Going to update the OFAC status to G........");
						dao.updateCardStatus(cardNo, "G", configInfo.getHostId(), respInfo.getOfacValidationResult(),
								"ofac");
					}
				}
			}
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "OFAC Code processing ended....");

			// The SSN check. In this method the checks run in the order AVS, OFAC, SSN, DOB,
			// phone, DL.
			if (configInfo.getApplySSNAuth().trim().equalsIgnoreCase("1")
					&& dao.getCardStatus(cardNo, "ssn").trim().equalsIgnoreCase("T")) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Apply SSN is true...SSN Code --- > " + respInfo.getSsnVerificationCode());
				if (respInfo.getSsnVerificationCode() != null
						&& !respInfo.getSsnVerificationCode().trim().equals("")) {
					boolean iswarningSsn = dao.isWarningSsnCode(configInfo.getHostId(),
							respInfo.getSsnVerificationCode());

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"SSN Code iswarning result --  > " + iswarningSsn);

					if (!iswarningSsn) {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"It is bad SSN Record........ Validation Faild......");

						batchInfo.setBadSsnRecords(batchInfo.getBadSsnRecords() + 1);
						batchInfo.getBadSsnLines().add(cardNo.substring(cardNo.length() - 4, cardNo.length()));

						errorFlag = true;

						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Going to update the SSN Status to B..........");
						dao.updateCardStatus(cardNo, "B", configInfo.getHostId(), respInfo.getSsnVerificationCode(),
								"ssn");
					} else {
						batchInfo.setGoodSsnRecords(batchInfo.getGoodSsnRecords() + 1);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Going to update the SSN status to G........");
						dao.updateCardStatus(cardNo, "G", configInfo.getHostId(), respInfo.getSsnVerificationCode(),
								"ssn");
					}
				}
			}

			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "SSN Code processing ended....");

			// The DOB check follows the same gate, classification and per-type status update as
			// the checks above.
			if (configInfo.getApplyDOBAuth().trim().equalsIgnoreCase("1")
					&& dao.getCardStatus(cardNo, "dob").trim().equalsIgnoreCase("T")) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Apply Dob is true...Dob Code --- > " + respInfo.getDobVerificationCode());
				if (respInfo.getDobVerificationCode() != null
						&& !respInfo.getDobVerificationCode().trim().equals("")) {
					boolean iswarningDob = dao.isWarningDobCode(configInfo.getHostId(),
							respInfo.getDobVerificationCode());

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Dob Code iswarning result --  > " + iswarningDob);

					if (!iswarningDob) {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"It is bad Dob Record........ Validation Faild......");
						batchInfo.setBadDobRecords(batchInfo.getBadDobRecords() + 1);
						batchInfo.getBadDobLines().add(cardNo.substring(cardNo.length() - 4, cardNo.length()));
						errorFlag = true;
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Going to update the Dob Status to B..........");
						dao.updateCardStatus(cardNo, "B", configInfo.getHostId(), respInfo.getDobVerificationCode(),
								"dob");
					} else {
						batchInfo.setGoodDobRecords(batchInfo.getGoodDobRecords() + 1);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Going to update the Dob status to G........");
						dao.updateCardStatus(cardNo, "G", configInfo.getHostId(), respInfo.getDobVerificationCode(),
								"dob");
					}
				}
			}
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Dob Code processing ended....");

			// The phone check follows the same gate, classification and status update; the type
			// key passed is the literal shown.
			if (configInfo.getApplyPhvAuth().trim().equalsIgnoreCase("1")
					&& dao.getCardStatus(cardNo, "phv").trim().equalsIgnoreCase("T")) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Apply Phv is true...Phv Code --- > " + respInfo.getPhoneVerificationCode());
				if (respInfo.getPhoneVerificationCode() != null
						&& !respInfo.getPhoneVerificationCode().trim().equals("")) {
					boolean iswarningPhv = dao.isWarningPhvCode(configInfo.getHostId(),
							respInfo.getPhoneVerificationCode());

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Phv Code iswarning result --  > " + iswarningPhv);

					if (!iswarningPhv) {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"It is bad Phv Record........ Validation Faild......");
						batchInfo.setBadPhvRecords(batchInfo.getBadPhvRecords() + 1);
						batchInfo.getBadPhvLines().add(cardNo.substring(cardNo.length() - 4, cardNo.length()));
						errorFlag = true;
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Going to update the Phv Status to B..........");
						dao.updateCardStatus(cardNo, "B", configInfo.getHostId(), respInfo.getPhoneVerificationCode(),
								"phv");
					} else {
						batchInfo.setGoodPhvRecords(batchInfo.getGoodPhvRecords() + 1);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Going to update the Phv status to G........");
						dao.updateCardStatus(cardNo, "G", configInfo.getHostId(), respInfo.getPhoneVerificationCode(),
								"Phv");
					}
				}
			}
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Phv Code processing ended....");

			// The DL check, the last one; after it errorFlag reflects every check whose stored
			// status was "T".
			if (configInfo.getApplyDLAuth().trim().equalsIgnoreCase("1")
					&& dao.getCardStatus(cardNo, "Dl").trim().equalsIgnoreCase("T")) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Apply Dl is true...Dl Code --- > " + respInfo.getDlVerificationCode());
				if (respInfo.getDlVerificationCode() != null && !respInfo.getDlVerificationCode().trim().equals("")) {
					boolean iswarningDl = dao.isWarningDlCode(configInfo.getHostId(), respInfo.getDlVerificationCode());

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Dl Code iswarning result --  > " + iswarningDl);

					if (!iswarningDl) {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"It is bad Dl Record........ Validation Faild......");
						batchInfo.setBadDlRecords(batchInfo.getBadDlRecords() + 1);
						batchInfo.getBadDlLines().add(cardNo.substring(cardNo.length() - 4, cardNo.length()));
						errorFlag = true;
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Going to update the Dl Status to B..........");
						dao.updateCardStatus(cardNo, "B", configInfo.getHostId(), respInfo.getDlVerificationCode(),
								"dl");
					} else {
						batchInfo.setGoodDlRecords(batchInfo.getGoodDlRecords() + 1);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Going to update the Dl status to G........");
						dao.updateCardStatus(cardNo, "G", configInfo.getHostId(), respInfo.getDlVerificationCode(),
								"dl");
					}
				}
			}
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Dl Code processing ended....");

			// Only a card that failed no check is inserted with "P" and counted as processed. This
			// method has no card step and writes no output files.
			if (!errorFlag) {

				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"All the records validated sucessfully for OFAC, AVS, DL, SSN, PH, DOB.....");

				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Going to insert the record in DB....");
				dao.insertAuthRecordInDb(cardNo, batchInfo.getBatchNo(), "P");
				batchInfo.setProcessedRecords(batchInfo.getProcessedRecords() + 1);

				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Record inserted successfully....");
			}

			else {

				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Going to insert the bad record in db....");

				// Failed cards are inserted with "F" but are not counted as processed.
				dao.insertAuthRecordInDb(cardNo, batchInfo.getBatchNo(), "F");

				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Record inserted successfully....");

			}

		} catch (Exception exp) {
			// The exception is logged at warning level with only its message and then rethrown.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
					"Exception --  > " + exp.getMessage());
			throw exp;
		}
	}

	/**
	 * This function validates the Response Info Codes and updates the auth
	 * record in the database.
	 * 
	 * @param con:
	 *            Connection Object
	 * @param respInfo:
	 *            Response Information Object
	 * @param configInfo:
	 *            Configuration Information Object
	 * @param batchInfo:
	 *            Batch Information Object
	 * @param msgInfo:
	 *            Message Information Object
	 * @param pInfo:
	 *            Process Information Object
	 * 
	 * @return none
	 * 
	 * 
	 */

	public static void processReponseInfoForDB(Connection con, ResponseInfoObj respInfo, ConfigInfoObj configInfo,
			BatchInfoObj batchInfo, MessageInfoObj msgInfo, ProcessInfoObj pInfo) throws Exception {
		// The DAO is built outside the try, on the caller's connection, which this method does not
		// commit or close.
		BatchDAO dao = new BatchDAO(con);
		try {
			// The code variables stay null for every check that is skipped. Those values are what
			// updateAuthRecord and the card handler receive.
			boolean errorFlag = false;
			String avsCode = null;
			String ofacCode = null;
			String ssnCode = null;
			String dobCode = null;
			String phvCode = null;
			String dlCode = null;

			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"Checking for AVS status against card program....");
			// Each check needs all three conditions: the record is not pre-accepted, the program
			// flag is "1", and the record's own flag is set. When isAcceptRecord is true, all six
			// checks are skipped, errorFlag stays false, and the record reaches the good branch,
			// where it is stored as "A".
			if (!pInfo.isAcceptRecord() && configInfo.getApplyAvs().trim().equalsIgnoreCase("1") && pInfo.isApplyAvs()) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Apply AVS is True...Checking for AVS Code and Result....");

				avsCode = respInfo.getAddressVerificationCode();
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"AVS Code Received --  > " + avsCode);

				if (avsCode != null && !avsCode.trim().equals("")) {
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Checking AVS Code. Is it warning or error code.AVS Code -- > " + avsCode);

					boolean iswarningAvs = dao.isWarningAVSCode(configInfo.getHostId(), avsCode);

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"AVS Code iswarning result --  > " + iswarningAvs);

					if (!iswarningAvs) {
						batchInfo.setBadAvsRecords(batchInfo.getBadAvsRecords() + 1);
						// Here the bad-list entry is the trimmed record id rather than a line
						// number or card digits; the record id must be non-null.
						batchInfo.getBadAvsLines().add(pInfo.getRecordId().trim());

						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"AVS Code is error code. Error Desc -- >  " + respInfo.getAddressVerificationMsg());
						errorFlag = true;

					} else {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"AVS Result is positive.....Its a good AVS Record.....");

						batchInfo.setGoodAvsRecords(batchInfo.getGoodAvsRecords() + 1);
					}
				}
			}
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "AVS Code processing ended............");

			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"Checking for OFAC status against card program.....");

			// The OFAC check uses the same three-part gate; the description lookup below only
			// feeds the log.
			if (!pInfo.isAcceptRecord() && configInfo.getApplyOfac().trim().equalsIgnoreCase("1") && pInfo.isApplyOfac()) {

				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Apply OFAC is true...checking for OFAC code, is it warning or error code.OFAC Code --- > "
								+ respInfo.getOfacValidationResult());
				ofacCode = respInfo.getOfacValidationResult();

				if (ofacCode != null && !ofacCode.trim().equals("")) {
					boolean iswarningOfac = dao.isWarningOfacCode(configInfo.getHostId(), ofacCode);

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"OFAC Code iswarning result --  > " + iswarningOfac);

					if (!iswarningOfac) {
						batchInfo.setBadOfacRecords(batchInfo.getBadOfacRecords() + 1);

						batchInfo.getBadOfacLines().add(pInfo.getRecordId().trim());
						String desc = dao.getOfacCodeMessage(configInfo.getHostId(), ofacCode);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"OFAC Code Desc obtained -- > " + desc);
						errorFlag = true;
					} else {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"OFAC Result is positive....Its a good OFAC Record....");

						batchInfo.setGoodOfacRecords(batchInfo.getGoodOfacRecords() + 1);
					}
				}
			}
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "OFAC Code processing ended....");

			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"Checking for SSN status against card program.....");

			// The SSN check uses the same three-part gate, with the record's SSN flag.
			if (!pInfo.isAcceptRecord() && configInfo.getApplySSNAuth().trim().equalsIgnoreCase("1")
					&& pInfo.isApplySsnAuth()) {

				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Apply SSN is true...checking for SSN code, is it warning or error code.SSN Code --- > "
								+ respInfo.getSsnVerificationCode());
				ssnCode = respInfo.getSsnVerificationCode();

				if (ssnCode != null && !ssnCode.trim().equals("")) {
					boolean iswarningSSN = dao.isWarningSsnCode(configInfo.getHostId(), ssnCode);

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"SSN Code iswarning result --  > " + iswarningSSN);

					if (!iswarningSSN) {
						batchInfo.setBadSsnRecords(batchInfo.getBadSsnRecords() + 1);

						batchInfo.getBadSsnLines().add(pInfo.getRecordId().trim());
						String desc = dao.getSsnCodeMessage(configInfo.getHostId(), ssnCode);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"SSN Code Desc obtained -- > " + desc);
						errorFlag = true;
					} else {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"SSN Result is positive....Its a good SSN Record....");

						batchInfo.setGoodSsnRecords(batchInfo.getGoodSsnRecords() + 1);
					}
				}
			}
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "SSN Code processing ended....");

			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"Checking for Dob status against card program.....");

			// The DOB check uses the same three-part gate. Here the checks run in the order AVS,
			// OFAC, SSN, DOB, phone, DL.
			if (!pInfo.isAcceptRecord() && configInfo.getApplyDOBAuth().trim().equalsIgnoreCase("1")
					&& pInfo.isApplyDobAuth()) {

				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Apply Dob is true...checking for Dob code, is it warning or error code.Dob Code --- > "
								+ respInfo.getDobVerificationCode());
				dobCode = respInfo.getDobVerificationCode();

				if (dobCode != null && !dobCode.trim().equals("")) {
					boolean iswarningDob = dao.isWarningDobCode(configInfo.getHostId(), dobCode);

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Dob Code iswarning result --  > " + iswarningDob);

					if (!iswarningDob) {
						batchInfo.setBadDobRecords(batchInfo.getBadDobRecords() + 1);

						batchInfo.getBadDobLines().add(pInfo.getRecordId().trim());
						String desc = dao.getDobCodeMessage(configInfo.getHostId(), dobCode);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Dob Code Desc obtained -- > " + desc);
						errorFlag = true;
					} else {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Dob Result is positive....Its a good Dob Record....");

						batchInfo.setGoodDobRecords(batchInfo.getGoodDobRecords() + 1);
					}
				}
			}
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Dob Code processing ended....");

			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"Checking for Phv status against card program.....");

			// The phone check is gated on the record's isApplyPhAuth flag.
			if (!pInfo.isAcceptRecord() && configInfo.getApplyPhvAuth().trim().equalsIgnoreCase("1")
					&& pInfo.isApplyPhAuth()) {

				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Apply Phv is true...checking for Phv code, is it warning or error code.Phv Code --- > "
								+ respInfo.getPhoneVerificationCode());
				phvCode = respInfo.getPhoneVerificationCode();

				if (phvCode != null && !phvCode.trim().equals("")) {
					boolean iswarningPhv = dao.isWarningPhvCode(configInfo.getHostId(), phvCode);

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Phv Code iswarning result --  > " + iswarningPhv);

					if (!iswarningPhv) {
						batchInfo.setBadPhvRecords(batchInfo.getBadPhvRecords() + 1);

						batchInfo.getBadPhvLines().add(pInfo.getRecordId().trim());
						String desc = dao.getPhvCodeMessage(configInfo.getHostId(), phvCode);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Phv Code Desc obtained -- > " + desc);
						errorFlag = true;
					} else {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Phv Result is positive....Its a good Phv Record....");

						batchInfo.setGoodPhvRecords(batchInfo.getGoodPhvRecords() + 1);
					}
				}
			}
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Phv Code processing ended....");

			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"Checking for Dl status against card program.....");

			// The DL check, the last of the six gated checks.
			if (!pInfo.isAcceptRecord() && configInfo.getApplyDLAuth().trim().equalsIgnoreCase("1")
					&& pInfo.isApplyDlAuth()) {

				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Apply Dl is true...checking for Dl code, is it warning or error code.Dl Code --- > "
								+ respInfo.getDlVerificationCode());

				dlCode = respInfo.getDlVerificationCode();

				if (dlCode != null && !dlCode.trim().equals("")) {
					boolean iswarningDl = dao.isWarningDlCode(configInfo.getHostId(), dlCode);

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Dl Code iswarning result --  > " + iswarningDl);

					if (!iswarningDl) {
						batchInfo.setBadDlRecords(batchInfo.getBadDlRecords() + 1);
						batchInfo.getBadDlLines().add(pInfo.getRecordId().trim());
						String desc = dao.getDlCodeMessage(configInfo.getHostId(), dlCode);
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Dl Code Desc obtained -- > " + desc);

						errorFlag = true;
					} else {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Dl Result is positive....Its a good Dl Record....");

						batchInfo.setGoodDlRecords(batchInfo.getGoodDlRecords() + 1);
					}
				}
			}

			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Dl Code processing ended....");

			/*************************************************************
			 * CHECK FOR BAD RECORDS
			 *************************************************************/
			if (errorFlag) {
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Going to insert the bad record in DB.....");

				// The update takes the codes in the order AVS, OFAC, SSN, DOB, phone, DL, then the
				// status "F" and a null card number. Failed records get no file output and are not
				// counted as processed.
				dao.updateAuthRecord(pInfo.getRecordId(), batchInfo.getBatchNo(), avsCode, ofacCode, ssnCode, dobCode,
						phvCode, dlCode, "F",null);

				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
						"Bad record inserted in database successfully......");
			}

			/**************************************************************
			 * CHECK FOR GOOD RECORDS
			 **************************************************************/
			else {
				// transStatus starts as "P"; only the generate failure and the generic handler
				// below set it to "U".
				String transStatus = "P";
				String msg = "";
				// The card step is tried only for batch type "F", trimmed and compared without
				// case. For any other batch type transStatus stays "P".
				if (batchInfo.getBatchType() != null && batchInfo.getBatchType().trim().equalsIgnoreCase("F")) {

					try {

						if (batchInfo.getSwitchBatchMode() != null
								&& batchInfo.getSwitchBatchMode().trim().equalsIgnoreCase("N")) {

							// The status flag "D" is set on the shared batchInfo before the
							// handler runs and stays set for later records.
							batchInfo.setStatusFlag("D");
							// Unlike the file-line method, this call passes the local code
							// variables, so a skipped check hands null for its code.
							new CardInformationHandler().generateAndprocessCardInfo(con, batchInfo, msgInfo,
									configInfo.getHostId(), avsCode, ofacCode, ssnCode, dobCode, phvCode, dlCode);

						}

					} catch (CardGenerateExcep cgex) {
						// A generation failure marks the record "U" and lists its id, without
						// raising the unprocessed count.
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
								"CardGenerateExcep-- > " + cgex.getMessage());
						transStatus = "U";
						batchInfo.getBadGenerateLines().add(pInfo.getRecordId().trim());
						msg = "Unable to Generate Card for this Record";
					} catch (CardActivateExcep caex) {
						// Activation, update, load, assignment and load-parameter failures only
						// record the id and set msg. The record still takes the "P" or "A" branch.
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"CardActivateExcep-- > " + caex.getMessage());
						batchInfo.getBadActivateLines().add(pInfo.getRecordId().trim());
						msg = "Unable to Activate the Card";
					} catch (CardUpdateExcep cuex) {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"CardUpdateExcep -- > " + cuex.getMessage());
						batchInfo.getBadUpdateLines().add(pInfo.getRecordId().trim());
						msg = "Unable to Update the Information for this Record";
					} catch (CardLoadExcep clex) {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"CardLoadExcep -- > " + clex.getMessage());
						batchInfo.getBadLoadLines().add(pInfo.getRecordId().trim());
						msg = "Unable to load the amount in Card";
					} catch (UnAssignedCardException ex) {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Exception -- > " + ex.getMessage());
						batchInfo.getBadAssignmentLines().add(pInfo.getRecordId().trim());
						msg = "Unable to Assign Card";
					} catch (LoadParameterViolatedException exp) {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Exception -- > " + exp.getMessage());
						batchInfo.getLoadParamViolatedLines().add(pInfo.getRecordId().trim());
						// The load-parameter message is worded differently from the one used for
						// the same exception in processReponseInfo.
						msg = "Load Amount Paramter Violated";
					} catch (Exception ex) {
						// Any other Exception from the card step is absorbed here, counted as
						// unprocessed, and marks the record "U".
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Exception -- > " + ex.getMessage());
						batchInfo.getUnprocessedLines().add(pInfo.getRecordId().trim());
						batchInfo.setUnprocessedRecords(batchInfo.getUnprocessedRecords() + 1);
						transStatus = "U";
						msg = "System Malfunction";
					}
				}
				if (transStatus.trim().equalsIgnoreCase("U")) {
					// A "U" record is not updated in the database and not counted as processed;
					// only the ".unp" file records it.
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Going to write the record in unprocessed file...");

					// In mode "N" (exact comparison) the "O" form of the message is written;
					// either form is followed by a space and msg. The output path must end with a
					// separator.
					if (batchInfo.getSwitchBatchMode() != null && batchInfo.getSwitchBatchMode().equals("N")) {
						FileUtil.writeStringToFile(batchInfo.getOutputPath() + batchInfo.getFileName() + ".unp",
								msgInfo.buildMessage("O") + " " + msg, true);
					} else {
						FileUtil.writeStringToFile(batchInfo.getOutputPath() + batchInfo.getFileName() + ".unp",
								msgInfo.buildMessage() + " " + msg, true);
					}
				}
				/***************************************************************
				 * Updating the Record and writing to the processed file
				 ***************************************************************/
				else {
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Record validated sucessfully for OFAC and AVS.....");

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Going to update the status of Record in DB to P (processed).....");

					// A pre-accepted record is stored as "A", and every other validated record as
					// "P".
					if (pInfo.isAcceptRecord()) {
						transStatus = "A";
					} else {
						transStatus = "P";
					}
					// On this branch the card number argument is msgInfo.getDrCardNo(), in place
					// of the null used on the failure branch.
					dao.updateAuthRecord(pInfo.getRecordId(), batchInfo.getBatchNo(), avsCode, ofacCode, ssnCode,
							dobCode, phvCode, dlCode, transStatus,msgInfo.getDrCardNo());
					// The record counts as processed once the update returns, before any file
					// write or profile push, so a later failure leaves it counted.
					batchInfo.setProcessedRecords(batchInfo.getProcessedRecords() + 1);

					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
							"Record is updated successfully........");

					// Only batch type "F" writes to ".ok". No msg is appended, so a message from a
					// non-fatal card exception is not written to the file.
					if (batchInfo.getBatchType() != null && batchInfo.getBatchType().trim().equalsIgnoreCase("F")) {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Going to write the line to the processed file.....");

						FileUtil.writeStringToFile(batchInfo.getOutputPath() + batchInfo.getFileName() + ".ok",
								msgInfo.buildMessage(), true);

						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Line written to processed file successfully..");
					} else {
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Checking whether to update the info at SOLSPARK or Not Switch Mode -- > "
										+ batchInfo.getSwitchBatchMode());

						// For non-file batches, the profile is pushed only when the switch mode,
						// trimmed and compared without case, is "Y" and the record was not
						// pre-accepted.
						if (batchInfo.getSwitchBatchMode() != null
								&& batchInfo.getSwitchBatchMode().trim().equalsIgnoreCase("Y")) {
							if (!pInfo.isAcceptRecord()) {
								CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
										"Going to update the Card Holder info at SOLSPARK...");

								// The response is used at once, so updateCardHolderProfile must
								// return a non-null object; the card number comes from pInfo, not
								// msgInfo.
								ServicesResponseObj respObj = updateCardHolderProfile(con, msgInfo, pInfo.getCardNo());

								CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
										"Response From Services API:: Code -- > " + respObj.getRespCode()
												+ " && Desc -- > " + respObj.getRespDesc());

								// A null response code is not treated as an error. Only a non-null
								// code that differs from the success constant, after trimming and
								// ignoring case, adds the card to the error list.
								if (respObj.getRespCode() != null
										&& !respObj.getRespCode().trim().equalsIgnoreCase(Constants.API_SUCCESS_CODE)) {
									// remember the last four digits of the card whose profile update failed
									batchInfo.getUpdateErrorRecords().add( pInfo.getCardNo().substring(pInfo.getCardNo().length()-4,pInfo.getCardNo().length()));
								}
							}
						}
					}
				}
			}
		} catch (CodeNotDefinedExcep cndex) {
			// The three declared types are logged at the finest level and rethrown unchanged.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"CodeNotDefinedExcep -- > " + cndex.getMessage());
			throw cndex;
		} catch (DatabaseException dbex) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"DatabaseException -- > " + dbex.getMessage());
			throw dbex;
		} catch (FileWriteException frex) {
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
					"File Write Exception --  > " + frex.getMessage());
			throw frex;
		}

		catch (Exception exp) {
			// Any other exception, including those from the profile push, is logged at severe
			// level and rethrown as is.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_SEVERE),
					"Exception -- > " + exp.getMessage());
			throw exp;
		}
	}

	/**
	 * This function updates the card holder profile through the Services API.
	 * 
	 * @param con:
	 *            Connection Object
	 * @param msgInfo:
	 *            Message Object
	 * @param cardNo:
	 *            Card No.
	 * 
	 * @return response of the Services API
	 * 
	 */

	public static ServicesResponseObj updateCardHolderProfile(Connection con, MessageInfoObj msgInfo, String cardNo)
			throws Exception {

		// The request is filled entirely from msgInfo, except the card number, which comes from
		// the argument.
		ServicesRequestObj requestObj = new ServicesRequestObj();

		requestObj.setCardNo(cardNo);
		requestObj.setFirstName(msgInfo.getFirstName());
		requestObj.setMiddleName(msgInfo.getMiddleName());
		requestObj.setLastName(msgInfo.getLastName());
		// The date of birth is read from getDayOfBirth and passed unchanged.
		requestObj.setDob(msgInfo.getDayOfBirth());
		requestObj.setAddressStreet1(msgInfo.getCurrentAddress1());
		requestObj.setAddressStreet2(msgInfo.getCurrentAddress2());
		requestObj.setCity(msgInfo.getCurrentCity());
		requestObj.setStateCode(msgInfo.getCurrentState());
		requestObj.setZipCode(msgInfo.getCurrentZip());
		// The telephone number is sent as the home phone and the night phone as the work phone.
		requestObj.setHomePhone(msgInfo.getTelephoneNo());
		requestObj.setWorkPhone(msgInfo.getNightPhone());
		requestObj.setEmail(msgInfo.getEmail());
		requestObj.setSsn(msgInfo.getSsn());
		// Every profile update sends these two fixed values for device type and fee.
		requestObj.setDeviceType("W");
		requestObj.setApplyFee("N");
		// The billing fields come from the mailing address, while the street, city, state and zip
		// fields above come from the current address.
		requestObj.setBillingAddress1(msgInfo.getMailingAddress1());
		requestObj.setBillingAddress2(msgInfo.getMailingAddress2());
		requestObj.setBillingCity(msgInfo.getMailingCity());
		requestObj.setBillingCountrycode(msgInfo.getMailingCountryCode());
		requestObj.setBillingState(msgInfo.getMailingState());
		requestObj.setBillingZipCode(msgInfo.getMailingZip());

		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
				"Going to call the Services API to update profile...");

		// The handler is obtained with the caller's connection and a log directory path joined
		// with the platform separator, for example "/logs" + "/" + "Services".
		ServicesResponseObj respObj = ServicesHandler.getInstance(con, Constants.LOG_FILE_PATH + File.separator + "Services").updateCardHolderProfile(requestObj);

		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
				"Response after update profile:: Code -- > " + respObj.getRespCode() + " && Desc -- > "
						+ respObj.getRespDesc());

		// The response is returned without checking its code; the caller decides what counts as
		// success.
		return respObj;
	}

}
