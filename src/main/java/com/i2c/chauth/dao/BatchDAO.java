/*
 * Serves the card-holder authentication and card generation jobs over one JDBC connection. It
 * stages records in ch_auth_records, looks up host result codes in ch_auth_resp_codes, keeps
 * per-check statuses and codes on cards, and writes batch rows in ch_auth_batches. It also creates
 * generated cards with their MAIN and value added service accounts. Most methods go through the
 * private update and value helpers, which bind parameters in order and log each SQLException
 * before rethrowing it as DatabaseException. Nothing here commits or closes the connection, and
 * getAuthRecord and getPendingCards return open ResultSets for the caller to close. getValue,
 * getForeignCntryCode, getCardStatus and updateCardStatus put caller text into the SQL itself
 * instead of binding it.
 */
package com.i2c.chauth.dao;

import com.i2c.auth.MessageInfoObj;
import com.i2c.chauth.exceptions.CardUpdateExcep;
import com.i2c.chauth.exceptions.CodeNotDefinedExcep;
import com.i2c.chauth.exceptions.DatabaseException;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;
import com.i2c.chauth.vo.BatchInfoObj;
import com.i2c.chauth.vo.CardGenerateInfoObj;
import com.i2c.chauth.vo.CardInfoObj;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Database access of the authentication and card generation jobs.
 */
public class BatchDAO
{
	/**
	 * Connection used by every instance method except insertCardsAccountsInfo and setVASAccounts,
	 * which run on the connection they are passed.
	 */
	private Connection con = null;

	public BatchDAO(Connection con)
	{
		this.con = con;
	}

	/**
	 * Runs the statement with the given parameters and returns the count of rows it changed.
	 */
	private int update(String query, Object... params) throws DatabaseException
	{
		// Each param is bound with setObject to the next placeholder, so params must match the
		// placeholders in count and order. The returned row count is 0 when nothing matched, which
		// updateCardInformation checks.
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Query -- > " + query);
		try(PreparedStatement stmt = con.prepareStatement(query))
		{
			for(int i = 0; i < params.length; i++)
				stmt.setObject(i + 1, params[i]);
			return stmt.executeUpdate();
		}
		catch(SQLException sqlex)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "SQLException -- > " + sqlex.getMessage());
			throw new DatabaseException(sqlex.getMessage());
		}
	}

	/**
	 * Returns the first column of the first row of the query, trimmed; null when there is no row.
	 */
	private String value(String query, Object... params) throws DatabaseException
	{
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Query -- > " + query);
		try(PreparedStatement stmt = con.prepareStatement(query))
		{
			for(int i = 0; i < params.length; i++)
				stmt.setObject(i + 1, params[i]);
			ResultSet rs = stmt.executeQuery();
			// Only the first row is read. No row gives null, while a row whose column is SQL NULL
			// gives "", so callers that test for null are testing whether a row exists.
			if(!rs.next())
				return null;
			return rs.getString(1) == null ? "" : rs.getString(1).trim();
		}
		catch(SQLException sqlex)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "SQLException -- > " + sqlex.getMessage());
			throw new DatabaseException(sqlex.getMessage());
		}
	}

	public String getValue(String query) throws DatabaseException
	{
		// Folds both "no row" and "null column" into "", so callers cannot tell them apart.
		String result = value(query);
		return result == null ? "" : result;
	}

	public boolean checkValueExist(String cardNo) throws DatabaseException
	{
		// True when a cards row with this exact card_no exists; the number is bound as given, not
		// trimmed.
		return value("select card_no from cards where card_no = ?", cardNo) != null;
	}

	public boolean isValidActionType(String actionType) throws DatabaseException
	{
		// A null actionType throws NullPointerException at trim before any query runs.
		return value("select action_type from action_types where action_type = ?", actionType.trim()) != null;
	}

	public boolean isValidShippingMethod(String shippingMethod) throws DatabaseException
	{
		// The method is parsed as an integer before binding, so non-numeric text throws
		// NumberFormatException rather than DatabaseException.
		return value("select shipping_method from shipping_methods where shipping_method = ?", Integer.valueOf(shippingMethod.trim())) != null;
	}

	/**
	 * Returns the foreign id type, or "01" when it is not a known type.
	 */
	public String getValidForeignId(String foreignIdType)
	{
		try
		{
			// An unknown type and a database error both fall back to "01". A null type throws
			// NullPointerException, which the catch below does not take.
			String type = value("select foreign_id_type from foreign_id_types where foreign_id_type = ?", foreignIdType.trim());
			return type == null ? "01" : type;
		}
		catch(DatabaseException dbex)
		{
			return "01";
		}
	}

	/**
	 * Runs the given country_codes query and returns its country code, null when none is found.
	 */
	public String getForeignCntryCode(String query)
	{
		try(Statement stmt = con.createStatement())
		{
			ResultSet rs = stmt.executeQuery(query);
			// The caller's query must select a column named country_code. When no row is found, or
			// when the query fails after logging, the result is null.
			return rs.next() ? rs.getString("country_code").trim() : null;
		}
		catch(SQLException sqlex)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "SQLException -- > " + sqlex.getMessage());
			return null;
		}
	}

	/**
	 * Tells whether the host's result code passes (is only a warning); a code the host does not define is refused.
	 */
	private boolean isWarningCode(String hostId, String authType, String code) throws CodeNotDefinedExcep, DatabaseException
	{
		// The lookup is keyed on host, check type and trimmed code, and a missing row throws
		// CodeNotDefinedExcep. Any is_warning other than "Y", including a null column that arrives
		// as "", counts as not a warning.
		String warning = value("select is_warning from ch_auth_resp_codes where host_id = ? and auth_type = ? and resp_code = ?", hostId, authType, code.trim());
		if(warning == null)
			throw new CodeNotDefinedExcep("Code " + code + " of type " + authType + " is not defined for host " + hostId);
		return warning.equals("Y");
	}

	private String getCodeMessage(String hostId, String authType, String code) throws CodeNotDefinedExcep, DatabaseException
	{
		// Uses the same key as isWarningCode; a null resp_desc comes back as "" rather than null.
		String desc = value("select resp_desc from ch_auth_resp_codes where host_id = ? and auth_type = ? and resp_code = ?", hostId, authType, code.trim());
		if(desc == null)
			throw new CodeNotDefinedExcep("Code " + code + " of type " + authType + " is not defined for host " + hostId);
		return desc;
	}

	public boolean isWarningAVSCode(String hostId, String code) throws CodeNotDefinedExcep, DatabaseException
	{
		// The six isWarning methods differ only in the check type string they pass: avs, ofac,
		// ssn, dob, phv or dl.
		return isWarningCode(hostId, "avs", code);
	}

	public boolean isWarningOfacCode(String hostId, String code) throws CodeNotDefinedExcep, DatabaseException
	{
		return isWarningCode(hostId, "ofac", code);
	}

	public boolean isWarningSsnCode(String hostId, String code) throws CodeNotDefinedExcep, DatabaseException
	{
		return isWarningCode(hostId, "ssn", code);
	}

	public boolean isWarningDobCode(String hostId, String code) throws CodeNotDefinedExcep, DatabaseException
	{
		return isWarningCode(hostId, "dob", code);
	}

	public boolean isWarningPhvCode(String hostId, String code) throws CodeNotDefinedExcep, DatabaseException
	{
		return isWarningCode(hostId, "phv", code);
	}

	public boolean isWarningDlCode(String hostId, String code) throws CodeNotDefinedExcep, DatabaseException
	{
		return isWarningCode(hostId, "dl", code);
	}

	public String getOfacCodeMessage(String hostId, String code) throws CodeNotDefinedExcep, DatabaseException
	{
		return getCodeMessage(hostId, "ofac", code);
	}

	public String getSsnCodeMessage(String hostId, String code) throws CodeNotDefinedExcep, DatabaseException
	{
		return getCodeMessage(hostId, "ssn", code);
	}

	public String getDobCodeMessage(String hostId, String code) throws CodeNotDefinedExcep, DatabaseException
	{
		return getCodeMessage(hostId, "dob", code);
	}

	public String getPhvCodeMessage(String hostId, String code) throws CodeNotDefinedExcep, DatabaseException
	{
		return getCodeMessage(hostId, "phv", code);
	}

	public String getDlCodeMessage(String hostId, String code) throws CodeNotDefinedExcep, DatabaseException
	{
		return getCodeMessage(hostId, "dl", code);
	}

	/**
	 * The date of birth of the message as a database date, null when it is not given.
	 */
	private static String getDob(MessageInfoObj msg)
	{
		if(msg.getYearOfBirth() == null || msg.getMonthOfBirth() == null || msg.getDayOfBirth() == null)
			return null;
		// Parts are trimmed but not padded. Year "1980", month "7" and day "4" give "1980-7-4".
		return msg.getYearOfBirth().trim() + "-" + msg.getMonthOfBirth().trim() + "-" + msg.getDayOfBirth().trim();
	}

	private static String getApplyDate(MessageInfoObj msg)
	{
		try
		{
			// Converts the apply date from DATE_FORMAT to PO_DATE_FORMAT_DOB. Any exception during
			// conversion stores a null apply_date instead of failing the insert.
			return CommonUtilities.convertDateFormat(Constants.DATE_FORMAT, Constants.PO_DATE_FORMAT_DOB, msg.getApplyDate());
		}
		catch(Exception exp)
		{
			return null;
		}
	}

	private static String trim(String value)
	{
		// Keeps null as null, so absent optional fields are stored as NULL rather than throwing.
		return value == null ? null : value.trim();
	}

	public void insertAuthRecordInDb(MessageInfoObj msg, String batchNo, String avsCode, String ofacCode, String ssnCode, String dlCode,
			String dobCode, String phvCode, String hostId) throws DatabaseException
	{
		// The bound values follow the column list one for one, so a new column needs its
		// placeholder and value at the same position. batchNo must be integer text, and the amount
		// goes through getOriginalAmount and then Double.valueOf, which throws on non-numeric
		// text.
		update("insert into ch_auth_records(batch_no, card_prg_id, action_type, dr_card_no, card_design, provd_card_carrier, provd_pin_mailer, " +
				"shipping_method, first_name, middle_name, last_name, ssn, driving_license_no, driving_license_st, email, address1, address2, city, " +
				"state_code, zip_code, phone, night_phone, dr_cr_flag, amount, apply_date, activate_card, extra_embossing, member_id, trace_no, dob, " +
				"account_no, shipping_loc_code, employer_id, f_country_code, foreign_type_id, foreign_id, bill_address1, bill_address2, bill_city, " +
				"bill_state_code, bill_zip_code, bill_country_code, host_id, avs_code, ofac_code, ssn_code, dob_code, phv_code, dl_code, status) " +
				"values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
				Integer.valueOf(batchNo), trim(msg.getInstProgID()), trim(msg.getActionType()), trim(msg.getDrCardNo()), trim(msg.getCardDesign()),
				trim(msg.getCardCarrier()), trim(msg.getPinMailer()), trim(msg.getShippingMethod()), trim(msg.getFirstName()), trim(msg.getMiddleName()),
				trim(msg.getLastName()), trim(msg.getSsn()), trim(msg.getDriverLicenseNo()), trim(msg.getDriverLicenseState()), trim(msg.getEmail()),
				trim(msg.getCurrentAddress1()), trim(msg.getCurrentAddress2()), trim(msg.getCurrentCity()), trim(msg.getCurrentState()),
				trim(msg.getCurrentZip()), trim(msg.getTelephoneNo()), trim(msg.getNightPhone()), trim(msg.getDrCrFlag()),
				Double.valueOf(CommonUtilities.getOriginalAmount(trim(msg.getAmount()))), getApplyDate(msg), trim(msg.getActivateCard()),
				trim(msg.getExtraEmbossing()), trim(msg.getMemberId()), trim(msg.getTraceNo()), getDob(msg), trim(msg.getAccountNo()),
				trim(msg.getShippingLocCode()), trim(msg.getEmployerId()), trim(msg.getForeignCountryCode()), trim(msg.getForeignTypeId()),
				trim(msg.getForeignId()), trim(msg.getMailingAddress1()), trim(msg.getMailingAddress2()), trim(msg.getMailingCity()),
				trim(msg.getMailingState()), trim(msg.getMailingZip()), trim(msg.getMailingCountryCode()), hostId, avsCode, ofacCode, ssnCode,
				dobCode, phvCode, dlCode, msg.getStatus());
	}

	public void insertAuthRecordInDb(String cardNo, String batchNo, String status) throws DatabaseException
	{
		// Copies the card's program, holder name, host and last result codes into a new staging
		// record with the given status. If the card does not exist, nothing is inserted and no
		// error is raised.
		update("insert into ch_auth_records(batch_no, card_prg_id, dr_card_no, first_name, last_name, host_id, avs_code, ofac_code, ssn_code, " +
				"dob_code, phv_code, dl_code, status) select ?, card_prg_id, card_no, first_name1, last_name1, ch_auth_host_id, avs_code, ofac_code, " +
				"ssn_code, dob_code, phv_code, dl_code, ? from cards where card_no = ?", Integer.valueOf(batchNo), status, cardNo);
	}

	public void updateAuthRecord(String recId, String batchNo, String avsCode, String ofacCode, String ssnCode, String dobCode, String phvCode,
			String dlCode, String status, String drCardNo) throws DatabaseException
	{
		// coalesce keeps the stored dr_card_no when drCardNo is null. recId is trimmed and must be
		// integer text.
		update("update ch_auth_records set batch_no = ?, avs_code = ?, ofac_code = ?, ssn_code = ?, dob_code = ?, phv_code = ?, dl_code = ?, " +
				"status = ?, dr_card_no = coalesce(?, dr_card_no) where rec_id = ?", Integer.valueOf(batchNo), avsCode, ofacCode, ssnCode, dobCode,
				phvCode, dlCode, status, drCardNo, Integer.valueOf(recId.trim()));
	}

	/**
	 * The staged record of the given record id, with the columns RequestMsgBuilder.buildMsgFromRecordSet reads; the caller closes it, and so its statement.
	 */
	public ResultSet getAuthRecord(String recId) throws SQLException
	{
		// The id is parsed before the statement is prepared, so a non-numeric id fails without
		// opening a statement.
		int id = Integer.parseInt(recId.trim());
		PreparedStatement stmt = con.prepareStatement("select * from ch_auth_records where rec_id = ?");
		// The statement cannot be closed here because its ResultSet is returned; closeOnCompletion
		// closes it once the caller closes the ResultSet.
		stmt.closeOnCompletion();
		stmt.setInt(1, id);
		return stmt.executeQuery();
	}

	/**
	 * The cards with a check pending, with the columns RequestMsgBuilder.buildMsgFromDBRecord reads; the caller closes it.
	 */
	public ResultSet getPendingCards() throws SQLException
	{
		// Selects cards where any of the six check statuses is 'T'. Each row also gets an amount
		// column that is always null.
		return con.createStatement().executeQuery("select c.*, null as amount from cards c where 'T' in (avs_status, ofac_status, " +
				"ssn_status, dob_status, phv_status, dl_status)");
	}

	/**
	 * The card's status of the given check (avs, ofac, ssn, dob, phv or dl), empty when it has none.
	 */
	public String getCardStatus(String cardNo, String type) throws DatabaseException
	{
		// The check type becomes the column prefix, so "OFAC" reads ofac_status. A missing card
		// and a null status both give "".
		String status = value("select " + type.toLowerCase() + "_status from cards where card_no = ?", cardNo);
		return status == null ? "" : status;
	}

	public void updateCardStatus(String cardNo, String status, String hostId, String code, String type) throws DatabaseException
	{
		// The prefix names both columns. Type "dl" with status "G" sets dl_status to 'G', dl_code
		// to the code and ch_auth_host_id to the host. An unknown card updates no row and raises
		// no error.
		update("update cards set " + type.toLowerCase() + "_status = ?, " + type.toLowerCase() + "_code = ?, ch_auth_host_id = ? where card_no = ?",
				status, code, hostId, cardNo);
	}

	/**
	 * Fills the fields the record leaves empty from the card holder's information of the card.
	 */
	public void fillCardInfoFromDb(MessageInfoObj msg) throws DatabaseException
	{
		try(PreparedStatement stmt = con.prepareStatement("select * from cards where card_no = ?"))
		{
			stmt.setString(1, msg.getDrCardNo().trim());
			ResultSet rs = stmt.executeQuery();
			// A card number with no cards row throws DatabaseException, leaving the record
			// unchanged.
			if(!rs.next())
				throw new DatabaseException("Card not found");
			// Only fields that are null or blank are taken from the card, so values already on the
			// record win.
			if(empty(msg.getFirstName()))
				msg.setFirstName(rs.getString("first_name1"));
			if(empty(msg.getLastName()))
				msg.setLastName(rs.getString("last_name1"));
			if(empty(msg.getSsn()))
				msg.setSsn(rs.getString("ssn_nid_no"));
			if(empty(msg.getCurrentAddress1()))
				msg.setCurrentAddress1(rs.getString("address1"));
			if(empty(msg.getCurrentAddress2()))
				msg.setCurrentAddress2(rs.getString("address2"));
			if(empty(msg.getCurrentCity()))
				msg.setCurrentCity(rs.getString("city"));
			if(empty(msg.getCurrentState()))
				msg.setCurrentState(rs.getString("state_code"));
			if(empty(msg.getCurrentZip()))
				msg.setCurrentZip(rs.getString("zip_postal_code"));
			if(empty(msg.getTelephoneNo()))
				msg.setTelephoneNo(rs.getString("work_phone_no"));
			if(empty(msg.getEmail()))
				msg.setEmail(rs.getString("email"));
			// The date of birth is filled only when the year is empty. The stored text is split on
			// '-', so "1980-07-04" sets year 1980, month 07 and day 04, and month and day are
			// replaced even if the record had them.
			if(empty(msg.getYearOfBirth()) && rs.getString("date_of_birth") != null)
			{
				String[] dob = rs.getString("date_of_birth").split("-");
				msg.setYearOfBirth(dob[0]);
				msg.setMonthOfBirth(dob[1]);
				msg.setDayOfBirth(dob[2]);
			}
		}
		catch(SQLException sqlex)
		{
			throw new DatabaseException(sqlex.getMessage());
		}
	}

	private static boolean empty(String value)
	{
		// A value of only spaces counts as empty.
		return value == null || value.trim().equals("");
	}

	/**
	 * Stores the card holder's information of the record and the host's result codes on the card.
	 */
	public void updateCardInformation(MessageInfoObj msg, String hostId, String avsCode, String ofacCode, String ssnCode, String dobCode,
			String phvCode, String dlCode) throws CardUpdateExcep
	{
		try
		{
			// Every listed column is overwritten, so a field missing from the record writes NULL.
			// The date of birth is written as NULL unless year, month and day are all present. All
			// six check statuses are set to 'G' together with the host and the six result codes.
			int rows = update("update cards set first_name1 = ?, middle_name1 = ?, last_name1 = ?, ssn_nid_no = ?, date_of_birth = ?, " +
					"work_phone_no = ?, home_phone_no = ?, email = ?, address1 = ?, address2 = ?, city = ?, state_code = ?, zip_postal_code = ?, " +
					"f_country_code = ?, foreign_id = ?, foriegn_id_type = ?, driving_license_no = ?, driving_license_st = ?, bill_address1 = ?, " +
					"bill_address2 = ?, bill_city = ?, bill_state_code = ?, bill_zip_code = ?, bill_country_code = ?, member_id = ?, employer_id = ?, " +
					"ch_auth_host_id = ?, avs_code = ?, ofac_code = ?, ssn_code = ?, dob_code = ?, phv_code = ?, dl_code = ?, avs_status = 'G', " +
					"ofac_status = 'G', ssn_status = 'G', dob_status = 'G', phv_status = 'G', dl_status = 'G' where card_no = ?",
					trim(msg.getFirstName()), trim(msg.getMiddleName()), trim(msg.getLastName()), trim(msg.getSsn()), getDob(msg),
					trim(msg.getTelephoneNo()), trim(msg.getNightPhone()), trim(msg.getEmail()), trim(msg.getCurrentAddress1()),
					trim(msg.getCurrentAddress2()), trim(msg.getCurrentCity()), trim(msg.getCurrentState()), trim(msg.getCurrentZip()),
					trim(msg.getForeignCountryCode()), trim(msg.getForeignId()), trim(msg.getForeignTypeId()), trim(msg.getDriverLicenseNo()),
					trim(msg.getDriverLicenseState()), trim(msg.getMailingAddress1()), trim(msg.getMailingAddress2()), trim(msg.getMailingCity()),
					trim(msg.getMailingState()), trim(msg.getMailingZip()), trim(msg.getMailingCountryCode()), trim(msg.getMemberId()),
					trim(msg.getEmployerId()), hostId, avsCode, ofacCode, ssnCode, dobCode, phvCode, dlCode, trim(msg.getDrCardNo()));
			// An update that matches no card is turned into CardUpdateExcep, the same type as a
			// database error, so callers handle a single exception.
			if(rows == 0)
				throw new CardUpdateExcep("Card not found: " + msg.getDrCardNo());
		}
		catch(DatabaseException dbex)
		{
			throw new CardUpdateExcep(dbex.getMessage());
		}
	}

	/**
	 * Tells whether the amount keeps to the card program's parameter; a program without the parameter allows any amount.
	 */
	public boolean isParameterAllowed(String paramName, String cardPrgId, String amount) throws DatabaseException
	{
		// A program without this parameter allows any amount. Otherwise the amount must be at
		// least the parameter value: with limit "100", "150" passes and "50" fails. Non-numeric
		// text throws NumberFormatException.
		String limit = value("select param_value from card_prg_params where param_name = ? and card_prg_id = ?", paramName, cardPrgId.trim());
		return limit == null || Double.parseDouble(amount) >= Double.parseDouble(limit);
	}

	/**
	 * Inserts the batch row and sets its number on the batch.
	 */
	public void insertBatchInfo(BatchInfoObj batchInfo) throws DatabaseException
	{
		// Date and time are set on the batch before the insert, so the object carries exactly the
		// values written.
		batchInfo.setBatchLogDate(CommonUtilities.getCurrentFormatDate(Constants.DATE_FORMAT));
		batchInfo.setBatchLogTime(CommonUtilities.getCurrentFormatTime(Constants.TIME_FORMAT));
		// value runs the insert as a query and reads the number that "returning batch_no" gives
		// back. That number is kept as text, and a null number would be stored as "".
		batchInfo.setBatchNo(value("insert into ch_auth_batches(batch_date, batch_time, batch_type, batch_file, user_id, status_flag) " +
				"values (?,?,?,?,?,?) returning batch_no", batchInfo.getBatchLogDate(), batchInfo.getBatchLogTime(), batchInfo.getBatchType(),
				batchInfo.getBatchFile(), batchInfo.getUserId(), batchInfo.getStatusFlag()));
	}

	public void updateBatchInfo(BatchInfoObj batchInfo, String remarks) throws DatabaseException
	{
		// All counters and the status are overwritten from the batch object; the batch number must
		// be integer text.
		update("update ch_auth_batches set host_id = ?, switch_id = ?, status_flag = ?, total_records = ?, processed_records = ?, " +
				"error_records = ?, bad_avs_records = ?, bad_ofac_records = ?, remarks = ? where batch_no = ?", batchInfo.getHostId(),
				batchInfo.getSwitchId(), batchInfo.getStatusFlag(), batchInfo.getTotalRecords(), batchInfo.getProcessedRecords(),
				batchInfo.getErrorRecords(), batchInfo.getBadAvsRecords(), batchInfo.getBadOfacRecords(), remarks, Integer.valueOf(batchInfo.getBatchNo()));
	}

	/**
	 * The active cards of the card program whose re-authentication date has come.
	 */
	public ArrayList getCardsList(String cardPrgId) throws SQLException
	{
		ArrayList list = new ArrayList();
		// Matches active cards ('A') whose reauth_date is today or earlier. A null reauth_date
		// never compares true, so such cards are not listed.
		try(PreparedStatement stmt = con.prepareStatement("select * from cards where card_prg_id = ? and card_status = 'A' and reauth_date <= current_date"))
		{
			stmt.setString(1, cardPrgId);
			ResultSet rs = stmt.executeQuery();
			while(rs.next())
			{
				// Only the columns copied below are set; the rest of each message keeps its
				// defaults.
				MessageInfoObj msg = new MessageInfoObj();
				msg.setDrCardNo(rs.getString("card_no"));
				msg.setInstProgID(rs.getString("card_prg_id"));
				msg.setFirstName(rs.getString("first_name1"));
				msg.setLastName(rs.getString("last_name1"));
				msg.setSsn(rs.getString("ssn_nid_no"));
				msg.setCurrentAddress1(rs.getString("address1"));
				msg.setCurrentCity(rs.getString("city"));
				msg.setCurrentState(rs.getString("state_code"));
				msg.setCurrentZip(rs.getString("zip_postal_code"));
				msg.setTelephoneNo(rs.getString("work_phone_no"));
				msg.setIsCardAccepted(rs.getString("is_card_accepted"));
				msg.setAuthDocExpDate(rs.getString("auth_doc_exp_date"));
				list.add(msg);
			}
		}
		return list;
	}

	public void updateReAuthData(MessageInfoObj msg, String avsCode, String ofacCode, String avsStatus, String ofacStatus) throws DatabaseException
	{
		// Touches only the AVS and OFAC code and status columns, unlike updateCardInformation,
		// which sets all six checks.
		update("update cards set avs_code = ?, ofac_code = ?, avs_status = ?, ofac_status = ? where card_no = ?", avsCode, ofacCode, avsStatus,
				ofacStatus, msg.getDrCardNo());
	}

	/**
	 * Moves the card's re-authentication date on by its card program's period.
	 */
	public void updateReAuthDate(MessageInfoObj msg) throws DatabaseException
	{
		// The subquery takes the reauth_days of the card's own program, so 90 days gives today
		// plus 90. A program with null reauth_days leaves reauth_date null, and getCardsList then
		// skips the card.
		update("update cards set reauth_date = current_date + (select reauth_days from card_programs p where p.card_prg_id = cards.card_prg_id) " +
				"where card_no = ?", msg.getDrCardNo());
	}

	public void insertCardInformation(String cardNo, CardInfoObj cardObj, CardGenerateInfoObj infoObj) throws DatabaseException
	{
		// Generated cards always start with status 'N'. A null card batch number stores NULL;
		// otherwise it must be integer text.
		update("insert into cards(card_no, card_prg_id, card_status, card_batch_no, card_type, expiry_on, pin_offset, access_code, ssn_nid_no, " +
				"home_phone_no, work_phone_no) values (?,?,'N',?,?,?,?,?,?,?,?)", cardNo, infoObj.getCardProgram(),
				infoObj.getCardBatchNo() == null ? null : Integer.valueOf(infoObj.getCardBatchNo()), infoObj.getTypeOfCard(), cardObj.getExpiryOn(),
				cardObj.getPinOffset(), cardObj.getAccessCode(), cardObj.getSsnNIDNo(), cardObj.getHomePhone(), cardObj.getWorkPhone());
	}

	/**
	 * Opens the card's main account; its number is the card number.
	 */
	public void insertCardsAccountsInfo(String cardNo, Connection con) throws DatabaseException
	{
		// Runs through a new BatchDAO on the passed connection, not this instance's, so the insert
		// joins whatever work is open on that connection. The account number is the card number
		// itself.
		new BatchDAO(con).update("insert into card_accounts(card_no, account_number, account_type) values (?, ?, 'MAIN')", cardNo, cardNo);
	}

	/**
	 * Opens the value added service accounts of the card's program.
	 */
	public void setVASAccounts(Connection con, String cardNo) throws DatabaseException
	{
		// Adds one account for each vas_account_types row of the card's program, numbered card
		// number, dash, type. For example, card 4000 with type GIFT gets "4000-GIFT", and a
		// program with no such types adds nothing.
		new BatchDAO(con).update("insert into card_accounts(card_no, account_number, account_type) select c.card_no, c.card_no || '-' || v.account_type, " +
				"v.account_type from cards c, vas_account_types v where c.card_no = ? and v.card_prg_id = c.card_prg_id", cardNo);
	}
}
