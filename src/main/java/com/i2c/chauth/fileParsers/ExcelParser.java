/*
 * Reads the first sheet of an Excel workbook through the jxl library. Row 0 is treated as a header
 * row: recognised column names are mapped to their column indexes. Each later row is then copied
 * field by field into a MessageInfoObj. A caller must run parseFile first, which opens the file,
 * builds columnsList and rejects headers lacking the required columns. It then alternates isNext
 * and getNextRecord, which share currRow and totRows to walk the rows, and finally calls close. A
 * private validator applies per-field rules to a filled MessageInfoObj, using BatchDAO lookups for
 * country codes and foreign id types.
 */
package com.i2c.chauth.fileParsers;

import com.i2c.auth.MessageInfoObj;
import com.i2c.chauth.dao.BatchDAO;
import com.i2c.chauth.exceptions.InvalidFileException;
import com.i2c.chauth.exceptions.MandatoryFieldException;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;
import com.i2c.chauth.vo.ColumnsObject;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.util.ArrayList;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

public class ExcelParser extends FileParser {

	/**
	 * Opened in parseFile and released in close; the workbook is read from this stream, so it must
	 * stay open while rows are read.
	 */
	private FileInputStream reader = null;
	/**
	 * Only sheet index 0 of the workbook is ever read; parseFile sets it, and getNextRecord and
	 * getColumnsList depend on it being non-null.
	 */
	private Sheet sheet = null;
	private Workbook workbook = null;
	/**
	 * Row count of the sheet including the header row; isNext compares currRow against its last
	 * index.
	 */
	private int totRows = 0;
	/**
	 * Index of the last row consumed: 0 means only the header has been read, and getNextRecord
	 * advances it before reading.
	 */
	private int currRow = 0;
	/**
	 * Header width as reported by the sheet, used to bound the header scan in getColumnsList.
	 */
	private int noOfCells = 0;
	/**
	 * One ColumnsObject per recognised header cell, in left-to-right order; replaced by parseFile
	 * and reused unchanged for every data row.
	 */
	private ArrayList columnsList = new ArrayList();
	ArrayList entriesList = new ArrayList();

	public ExcelParser(String filePath, Connection con) {
		super(filePath, con);
	}

	/**
	 * This method will return true if there is next record in the file else it
	 * will return false. Threrefore it will always return false in case when
	 * call is for the last record of the file.
	 * 
	 * @return boolean - True if the next record exists else returns False.
	 */
	public boolean isNext() {
		// With 3 rows (header plus two data rows), currRow goes 0 to 1 to 2 across two
		// getNextRecord calls, and isNext turns false at 2. With only a header row, totRows is 1
		// and the first call already returns false, so no data row is read.
		if (currRow == totRows - 1)
			return false;
		else
			return true;
	}

	/**
	 * This method will return the list of columns in which fields for each row
	 * of excel sheet are present.
	 * 
	 * @return ArrayList - ArrayList containing Columns Object
	 * 
	 * @see ColumnsObject
	 */
	public ArrayList getColumnList() {
		return columnsList;
	}

	/**
	 * This method will read each row of the file and will parse it to retrieve
	 * the different fields present for processing at each row. This will
	 * maintain the current row of a file to signify that record after which can
	 * be processed for batch. It will populate different fields of
	 * MessageInfoObj.
	 * 
	 * @param infObj
	 *            MessageInfoObj in which parsed is to be set so that processing
	 *            can be done.
	 * 
	 * @return boolean - True if all values of a row of excel sheet are empty
	 *         else it will return False.
	 * @throws Exception
	 */
	public boolean getNextRecord(MessageInfoObj infObj) throws Exception {
		boolean isEmpty = true;
		// Advancing before reading means the first call reads row 1 and never row 0, the header.
		currRow++;
		// Only columns recognised in the header are read; other cells in the row are skipped, and
		// MessageInfoObj fields for absent columns are left untouched.
		for (int i = 0; i < columnsList.size(); i++) {

			ColumnsObject obj = (ColumnsObject) columnsList.get(i);
			Cell cell = sheet.getCell(obj.getIndex(), currRow);
			// A cell holding only spaces still counts as empty, so a row of blanks returns true
			// and the caller can treat it as a blank line.
			if (cell.getContents() != null
					&& !cell.getContents().trim().equals(""))
				isEmpty = false;
			// The raw, untrimmed cell text is stored; any trimming or normalising happens later,
			// for example in validateTransaction.
			setValue(obj.getColumnName(), cell.getContents(), infObj);

		}

		return isEmpty;

	}

	/**
	 * This method will parse the excel sheet. Primary tasks are to get the list
	 * of mandatory columns and all columns of the sheet, also check for the
	 * mandatory columns. It also validates the presence of all field in the
	 * heading of the excel sheet.
	 * 
	 * @throws Exception
	 */
	public void parseFile() throws Exception {

		CommonUtilities.getLogger().log(
				LogLevel.getLevel(Constants.LOG_FINEST),
				"<--START parseFile(EXCEL)-> ");

		// Opens the stream that close later releases; if the path cannot be opened, the exception
		// propagates and no sheet state is set.
		reader = new FileInputStream(new File(filePath));
		workbook = Workbook.getWorkbook(reader);
		sheet = workbook.getSheet(0);
		// Recorded before the empty check so that isNext has a row count as soon as parsing
		// succeeds.
		totRows = sheet.getRows();

		// Zero rows means not even a header exists; a sheet with only a header passes here and
		// simply yields no records.
		if (sheet.getRows() < 1)
			throw new InvalidFileException("The File is Empty");

		noOfCells = sheet.getColumns();
		// Headers are taken from row 0 only; getColumnsList keeps just the names that isColumn
		// recognises.
		columnsList = getColumnsList(this.noOfCells, 0);
		// Must run before checkAllColumns, because it sets the exists flags that checkAllColumns
		// reads.
		this.checkMandatoryColumns(columnsList);

		// Fails when any of the fourteen mandatory headers is absent. For example, a header row
		// missing the date-of-birth column yields only 13 distinct mandatory names and is
		// rejected.
		if (this.checkAllColumns(columnsList) == false) {
			throw new InvalidFileException(
					"The Mandatory Columns Missing in the File Heading");
		}
		CommonUtilities.getLogger().log(
				LogLevel.getLevel(Constants.LOG_FINEST),
				"<--END parseFile(EXCEL)-> ");

	}

	/**
	 * This method will close the reader associated with the excel sheet.
	 * 
	 * 
	 */
	public void close() {
		// Any exception from either close is swallowed, so close never throws. If closing the
		// stream throws, the workbook close is skipped.
		try {
			if (reader != null) {
				reader.close();
			}
			if (workbook != null) {
				workbook.close();
			}
		} catch (Exception exp) {

		}
	}

	/**
	 * This method will do the validation of the fields of the input records of a
	 * file.It will validate all values of the columns. If the record is valid,
	 * the proceeding will be for processing records.
	 * 
	 * @param transObj
	 * 
	 * @return void
	 * 
	 * @throws Exception
	 */
	private void validateTransaction(MessageInfoObj transObj, Connection con)
			throws Exception {

		// Built from the connection argument rather than the parent's connection; it is used only
		// for the foreign id type and country code lookups below.
		BatchDAO dbObj = new BatchDAO(con);
		if (transObj.getInstProgID() == null
				|| transObj.getInstProgID().trim().equals(""))
			throw new MandatoryFieldException(
					"Invalid Record supplied.Program Id cannot be null or empty");
		if (transObj.getActionType() == null
				|| transObj.getActionType().trim().equals(""))
			throw new MandatoryFieldException("Action Type cannot be null or empty");

		// Only a non-blank record id is checked. The untrimmed value is parsed, so " 12" passes
		// the blank test but fails Long.parseLong and is rejected.
		if (transObj.getRecId() != null
				&& !transObj.getRecId().trim().equals("")) {
			try {
				Long.parseLong(transObj.getRecId());
			} catch (NumberFormatException nfex) {
				CommonUtilities
						.getLogger()
						.log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Record Id Record is not numeric. Exception -- > "
										+ nfex.getMessage());
				throw new MandatoryFieldException("Record Id should be numeric");
			}

		}

		// Action type "03" is the update case named in the message, and it needs a card number;
		// the trim makes " 03" match too.
		if (transObj.getActionType().trim().equalsIgnoreCase("03")
				&& (transObj.getDrCardNo() == null || transObj.getDrCardNo()
						.trim().equals("")))
			throw new MandatoryFieldException(
					"Debit Card No cannot be empty in case of update action");

		// Action type "01" is the new-issue case; the blocks tagged with it below each require one
		// more field for that case.
		if (transObj.getActionType().trim().equalsIgnoreCase("01")
				&& (transObj.getCardDesign() == null || transObj
						.getCardDesign().trim().equals("")))
			throw new MandatoryFieldException(
					"Card Design cannot be empty in case of new issue");
		if (transObj.getActionType().trim().equalsIgnoreCase("01")
				&& (transObj.getCardCarrier() == null || transObj
						.getCardCarrier().trim().equals("")))
			throw new MandatoryFieldException(
					"Provide Card Carrier field cannot be empty in case of new issue");

		// A blank carrier value is allowed here, since it is only required for "01". A present
		// value must be Y or N in either case; "yes" is rejected.
		if (transObj.getCardCarrier() != null && !transObj.getCardCarrier().trim().equals("")
				&& !(transObj.getCardCarrier().trim().equalsIgnoreCase("Y") || transObj
				.getCardCarrier().trim().equalsIgnoreCase("N")))
			throw new MandatoryFieldException(
					"Provide Card Carrier field value is invalid. It should be \"Y\" or \"N\"");

		// Normalises to trimmed upper case; for example, " y " is stored as "Y". A blank value
		// becomes "".
		if (transObj.getCardCarrier() != null)
			transObj.setCardCarrier(transObj.getCardCarrier().trim().toUpperCase());

		if (transObj.getActionType().trim().equalsIgnoreCase("01")
				&& (transObj.getPinMailer() == null || transObj.getPinMailer()
						.trim().equals("")))
			throw new MandatoryFieldException(
					"Provide Pin Mailder field cannot be empty in case of new issue");

		// Same Y/N rule as the card carrier, applied to the pin mailer flag.
		if (transObj.getPinMailer() != null && !transObj.getPinMailer().trim().equals("")
				&& !(transObj.getPinMailer().trim().equalsIgnoreCase("Y") || transObj
				.getPinMailer().trim().equalsIgnoreCase("N")))
			throw new MandatoryFieldException(
					"Provide Pin Mailer field value is invalid. It should be \"Y\" or \"N\"");

		if (transObj.getPinMailer() != null)
			transObj.setPinMailer(transObj.getPinMailer().trim().toUpperCase());

		if (transObj.getActionType().trim().equalsIgnoreCase("01")
				&& (transObj.getShippingMethod() == null || transObj
						.getShippingMethod().trim().equals("")))
			throw new MandatoryFieldException(
					"Shippimg Method cannot be empty in case of new issue");

		// Only a non-blank value is parsed, and it is parsed untrimmed, so "2" passes but "2 " is
		// rejected.
		if (transObj.getShippingMethod() != null
				&& !transObj.getShippingMethod().trim().equals("")) {

			try {

				Integer.parseInt(transObj.getShippingMethod());

			} catch (NumberFormatException nfex) {
				CommonUtilities
						.getLogger()
						.log(LogLevel.getLevel(Constants.LOG_SEVERE),
								"Shippimg Method value is not numeric. Exception -- > "
										+ nfex.getMessage());
				throw new MandatoryFieldException(
						"Shippming method value should be numeric");
			}

		}
		// This block and the next make license number and license state all-or-nothing: one
		// without the other fails either way.
		if (transObj.getDriverLicenseNo() != null
				&& !transObj.getDriverLicenseNo().trim().equals("")) {

			if (transObj.getDriverLicenseState() == null
					|| transObj.getDriverLicenseState().trim().equals(""))
				throw new MandatoryFieldException(
						"Driving State cannot be Empty when Driving License is given");
		}

		if (transObj.getDriverLicenseState() != null
				&& !transObj.getDriverLicenseState().trim().equals("")) {

			if (transObj.getDriverLicenseNo() == null
					|| transObj.getDriverLicenseNo().trim().equals(""))
				throw new MandatoryFieldException(
						"Driving License cannot be Empty when Driving state is given");

		}

		if (transObj.getActionType().trim().equalsIgnoreCase("01")
				&& (transObj.getFirstName() == null || transObj.getFirstName()
						.trim().equals("")))
			throw new MandatoryFieldException(
					"First name cannot be empty in case of new issue");

		if (transObj.getActionType().trim().equalsIgnoreCase("01")
				&& (transObj.getLastName() == null || transObj.getLastName()
						.trim().equals("")))
			throw new MandatoryFieldException(
					"Last Name cannot be empty in case of new issue");

		if (transObj.getForeignTypeId() != null
				&& !transObj.getForeignTypeId().trim().equals("")) {
			// The looked-up value replaces the supplied id type. A lookup result of "01" is
			// rejected, and any other result, including null, is stored back on the object.
			String foreignIdType = dbObj.getValidForeignId(transObj
					.getForeignTypeId());
			if (foreignIdType != null
					&& foreignIdType.trim().equals("01"))
				throw new MandatoryFieldException(
						"Invalid Foreign Id Type-->"
								+ transObj.getForeignTypeId());
			transObj.setForeignTypeId(foreignIdType);

		}
		if (transObj.getActionType().trim().equalsIgnoreCase("01")
				&& (transObj.getCurrentAddress1() == null || transObj
						.getCurrentAddress1().trim().equals("")))
			throw new MandatoryFieldException(
					"Address Line1 cannot be empty in case of new issue");

		if (transObj.getActionType().trim().equalsIgnoreCase("01")
				&& (transObj.getCurrentCity() == null || transObj
						.getCurrentCity().trim().equals("")))
			throw new MandatoryFieldException(
					"City cannot be empty in case of new issue");

		if (transObj.getActionType().trim().equalsIgnoreCase("01")
				&& (transObj.getCurrentState() == null || transObj
						.getCurrentState().trim().equals("")))
			throw new MandatoryFieldException(
					"State cannot be empty in case of new issue");

		if (transObj.getActionType().trim().equalsIgnoreCase("01")
				&& (transObj.getCurrentZip() == null || transObj
						.getCurrentZip().trim().equals("")))
			throw new MandatoryFieldException(
					"Zip code cannot be empty in case of new issue");

		if (transObj.getCurrentZip() != null
				&& !transObj.getCurrentZip().trim().equals("")) {
			// Length is counted after trimming: "12345" and "123456789" pass, while "12345-6789"
			// has 10 characters and is rejected.
			if (transObj.getCurrentZip().trim().length() != 5
					&& transObj.getCurrentZip().trim().length() != 9)
				throw new MandatoryFieldException(
						"Zip Code should be 5 or 9 characters long");
		}

		// Ten characters after trimming, with no digit check, so "555-123456" passes while
		// "(555)123456" fails.
		if (transObj.getTelephoneNo() != null
				&& !transObj.getTelephoneNo().trim().equals(""))
			if (transObj.getTelephoneNo().trim().length() != 10)
				throw new MandatoryFieldException(
						"Day Time Phone should be 10 characters long");

		if (transObj.getNightPhone() != null
				&& !transObj.getNightPhone().trim().equals(""))
			if (transObj.getNightPhone().trim().length() != 10)
				throw new MandatoryFieldException(
						"Night Time Phone should be 10 characters long");

		// Validation of mailing country code
		if (transObj.getMailingCountryCode() != null
				&& !transObj.getMailingCountryCode().trim().equals("")) {
			// Only 3-character codes are accepted for the mailing country, unlike the foreign
			// country code below, which also accepts 2.
			if (transObj.getMailingCountryCode().trim().length() != 3)
				throw new MandatoryFieldException(
						"Invalid Mailing Country Code");

			// Single quotes in the code are doubled before it is placed inside the quoted literal
			// of the query text.
			String qry = "select * from country_codes where country_code = '"
					+ transObj.getMailingCountryCode().trim().replace("'", "''") + "'";
			String code = dbObj.getForeignCntryCode(qry);
			if (code == null || code.trim().equals(""))
				throw new MandatoryFieldException(
						"Invalid Mailing Country Code");
			// The code returned by the lookup replaces the one read from the sheet.
			transObj.setMailingCountryCode(code);
		}

		if (transObj.getAmount() != null
				&& !transObj.getAmount().trim().equals(""))
			if (transObj.getAmount().trim().length() >= 7)
				try {
					float amnt = Float.parseFloat(transObj.getAmount());
					// A zero or negative amount needs no debit/credit flag; a positive one needs C
					// or D, checked case-insensitively.
					if (amnt > 0) {
						if (transObj.getDrCrFlag() == null
								|| transObj.getDrCrFlag().trim().equals(""))
							throw new MandatoryFieldException(
									"DebitCredit Field value cannot be null if amount is given");
						else if (!(transObj.getDrCrFlag().trim()
								.equalsIgnoreCase("C") || transObj.getDrCrFlag()
								.trim().equalsIgnoreCase("D")))
							throw new MandatoryFieldException(
									"Operation (Debit / Credit) can have the value of \"D\" or \"C\" only");

					}

				} catch (NumberFormatException nfex) {
					CommonUtilities
							.getLogger()
							.log(LogLevel.getLevel(Constants.LOG_SEVERE),
									"Amount should be numeric. Exception -- > "
											+ nfex.getMessage());
					throw new MandatoryFieldException(
							"Amount value should be numeric");
				} catch (MandatoryFieldException exp) {
					CommonUtilities.getLogger().log(
							LogLevel.getLevel(Constants.LOG_SEVERE),
							"DR/CR field Invalid. Exception -- > "
									+ exp.getMessage());
					throw new MandatoryFieldException(exp.getMessage());

				}

		// Validation of foreign country code
		if (transObj.getForeignCountryCode() != null
				&& !transObj.getForeignCountryCode().trim().equals("")) {
			String qry = "";
			String code = "";
			// A 2-character code is looked up by the country_code2 column and a 3-character one by
			// country_code. Either way the stored value becomes the looked-up code, and any other
			// length is rejected.
			if (transObj.getForeignCountryCode().trim().length() == 2) {
				qry = "select * from country_codes where country_code2 = '"
						+ transObj.getForeignCountryCode().trim().replace("'", "''") + "'";
				code = dbObj.getForeignCntryCode(qry);
				if (code == null || code.trim().equals(""))
					throw new MandatoryFieldException(
							"Invalid Foreign Country Code");
				transObj.setForeignCountryCode(code);
			} else if (transObj.getForeignCountryCode().trim().length() == 3) {

				qry = "select * from country_codes where country_code = '"
						+ transObj.getForeignCountryCode().trim().replace("'", "''") + "'";
				code = dbObj.getForeignCntryCode(qry);
				if (code == null || code.trim().equals(""))
					throw new MandatoryFieldException(
							"Invalid Foreign Country Code");
				transObj.setForeignCountryCode(code);

			} else
				throw new MandatoryFieldException(
						"Invalid Foreign Country Code");

		}

		// The action type is compared without trimming here, unlike the earlier checks, so " 01"
		// skips this date-of-birth requirement.
		if (transObj.getActionType().equalsIgnoreCase("01")
				&& (transObj.getDayOfBirth() == null || transObj
						.getDayOfBirth().trim().equals(""))) {
			throw new MandatoryFieldException(
					"Date of Birth cannot empty in case of new issue");
		}
		if (transObj.getDayOfBirth() != null
				&& !transObj.getDayOfBirth().trim().equals("")) {

			try {

				// The date of birth must be all digits; the result is discarded, and the value
				// only has to parse as a long.
				Long.parseLong(transObj.getDayOfBirth());

			} catch (NumberFormatException nfex) {
				CommonUtilities.getLogger().log(
						LogLevel.getLevel(Constants.LOG_SEVERE),
						"DOB format is not valid. Exception -- > "
								+ nfex.getMessage());
				throw new MandatoryFieldException(
						"Date of Birth field format is not valid");
			}

			// Converting the Date of birth in the format of month, day and year

			try {
				CommonUtilities.getLogger().log(
						LogLevel.getLevel(Constants.LOG_FINEST),
						"Seperating the day,month and year of birth from DOB...");
				// Kept in a local because setDayOfBirth below overwrites the field with just the
				// day part, and the year conversion still needs the full value.
				String dob = transObj.getDayOfBirth();
				String monthOfBirth = CommonUtilities.convertDateFormat(
						Constants.MONTH_STRING, Constants.PO_DATE_FORMAT_DOB,
						dob);
				transObj.setMonthOfBirth(monthOfBirth);
				CommonUtilities.getLogger().log(
						LogLevel.getLevel(Constants.LOG_FINEST),
						"Month Of Birth -- > " + monthOfBirth);
				String dayOfBirth = CommonUtilities.convertDateFormat(
						Constants.DAY_STRING, Constants.PO_DATE_FORMAT_DOB,
						dob);
				transObj.setDayOfBirth(dayOfBirth);
				CommonUtilities.getLogger()
						.log(LogLevel.getLevel(Constants.LOG_FINEST),
								"Day of Birth -- > " + dayOfBirth);

				String yearOfBirth = CommonUtilities.convertDateFormat(
						Constants.YEAR_STRING, Constants.PO_DATE_FORMAT_DOB,
						dob);
				transObj.setYearOfBirth(yearOfBirth);
				CommonUtilities.getLogger().log(
						LogLevel.getLevel(Constants.LOG_FINEST),
						"Year of Birth -- > " + yearOfBirth);

			} catch (Exception exp) {
				CommonUtilities.getLogger()
						.log(LogLevel.getLevel(Constants.LOG_WARNING),
								"Exception while converting date format -- > "
										+ exp.getMessage());

			}
		}
	}

	/**
	 * Returns the recognised headers in sheet order, each tagged with its index and its mandatory
	 * flag. Unrecognised or blank header cells are skipped, so list positions need not match
	 * column indexes.
	 */
	private ArrayList getColumnsList(int noOfCells, int currRow) {
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
				"<----- START method getColumnsList () -----> ");
		ArrayList list = new ArrayList();
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
				"No of Cells in column Line -----> " + noOfCells);
		for (int i = 0; i < noOfCells; i++) {
			Cell cell = sheet.getCell(i, 0);

			String value = cell.getContents();
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
					"Value at cell -----> " + i + "--->" + value);
			// isColumn matches exact text only, so a header with a trailing space or different
			// letter case is dropped silently.
			if (isColumn(value)) {
				CommonUtilities
						.getLogger()
						.log(LogLevel.getLevel(Constants.LOG_CONFIG),
								"Valid Column -----> " + value);
				ColumnsObject obj = new ColumnsObject();
				obj.setColumnName(value);
				obj.setIndex(i);
				// Columns not on the mandatory list keep ColumnsObject's default flag.
				if (isMandatoryColumn(value)) {
					obj.setMandatory(true);
	
				}
				list.add(obj);
			}
		}
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
				"<----- END method getColumnsList () -----> ");
		return list;
	}

	/**
	 * This method will return true if passed column is a mandotory field else
	 * returns false. If the passed argument is column name then return value
	 * indicates wether that is a mandotory field or not.
	 * 
	 * @param column
	 * 
	 * @return boolean
	 */
	private boolean isMandatoryColumn(String column) {
		// Rebuilt on each call; the fourteen names here are the count that checkAllColumns
		// expects.
		ArrayList mandList = new ArrayList();
		mandList.add(Constants.COLUMN_CARD_PRG_ID);
		mandList.add(Constants.COLUMN_ACTION_TYPE);
		mandList.add(Constants.COLUMN_CARD_DESIGN);
		mandList.add(Constants.COLUMN_PROV_CARD_CARRIER);
		mandList.add(Constants.COLUMN_PROV_PIN_MAILER);
		mandList.add(Constants.COLUMN_SHIP_METHOD);
		mandList.add(Constants.COLUMN_FIRST_NAME);
		mandList.add(Constants.COLUMN_LAST_NAME);
		mandList.add(Constants.COLUMN_ADDRESS1);
		mandList.add(Constants.COLUMN_CITY);
		mandList.add(Constants.COLUMN_STATE);
		mandList.add(Constants.COLUMN_ZIP);
		mandList.add(Constants.COLUMN_APPLY_DATE);
		mandList.add(Constants.COLUMN_DOB);

		// ArrayList.contains uses equals, so the match is case-sensitive and untrimmed.
		return mandList.contains(column);
	}

	/**
	 * This method will return true if the passed column name is a valid one.
	 * One should invoke this method when want to check a particular column name
	 * for validity, which means that whether that column can be in a excel file
	 * or not.
	 * 
	 * @param col
	 *            The column name
	 * @return Returns Whether the column is valid or not.
	 */
	private boolean isColumn(String col) {
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
				"<----- START method isColumn () -----> ");
		// Rebuilt on each call; the list holds every header name that getColumnsList accepts and
		// that setValue can map.
		ArrayList columnNames = new ArrayList();
		columnNames.add(Constants.COLUMN_CARD_PRG_ID);
		columnNames.add(Constants.COLUMN_REC_ID);
		columnNames.add(Constants.COLUMN_ACTION_TYPE);
		columnNames.add(Constants.COLUMN_CARD_NO);
		columnNames.add(Constants.COLUMN_CARD_DESIGN);
		columnNames.add(Constants.COLUMN_PROV_CARD_CARRIER);
		columnNames.add(Constants.COLUMN_PROV_PIN_MAILER);
		columnNames.add(Constants.COLUMN_SHIP_METHOD);
		columnNames.add(Constants.COLUMN_FIRST_NAME);
		columnNames.add(Constants.COLUMN_LAST_NAME);
		columnNames.add(Constants.COLUMN_SSN);
		columnNames.add(Constants.COLUMN_EMAIL);
		columnNames.add(Constants.COLUMN_ADDRESS1);
		columnNames.add(Constants.COLUMN_ADDRESS2);
		columnNames.add(Constants.COLUMN_CITY);
		columnNames.add(Constants.COLUMN_STATE);
		columnNames.add(Constants.COLUMN_ZIP);
		columnNames.add(Constants.COLUMN_DAY_PHONE);
		columnNames.add(Constants.COLUMN_NIGHT_PHONE);
		columnNames.add(Constants.COLUMN_TRANS_TYPE);
		columnNames.add(Constants.COLUMN_AMOUNT);
		columnNames.add(Constants.COLUMN_APPLY_DATE);
		columnNames.add(Constants.COLUMN_ACTIVATE_CARD);
		columnNames.add(Constants.COLUMN_EXTRA_EMBOSSING);
		columnNames.add(Constants.COLUMN_MEMBER_ID);
		columnNames.add(Constants.COLUMN_TRACE_NO);
		columnNames.add(Constants.COLUMN_DOB);
		columnNames.add(Constants.COLUMN_AC_NO);
		columnNames.add(Constants.COLUMN_BULK_SHIPPING_LOC_CODE);
		columnNames.add(Constants.COLUMN_EMPLOYER_ID);
		columnNames.add(Constants.COLUMN_DRIVING_LICENSE);
		columnNames.add(Constants.COLUMN_DRIVING_STATE);
		columnNames.add(Constants.COLUMN_F_COUNTRY_CODE);
		columnNames.add(Constants.COLUMN_FOREIGN_ID_TYPE);
		columnNames.add(Constants.COLUMN_FOREIGN_ID);

		// For mailing address
		columnNames.add(Constants.COLUMN_MAILING_ADDRESS1);
		columnNames.add(Constants.COLUMN_MAILING_ADDRESS2);
		columnNames.add(Constants.COLUMN_MAILING_CITY);
		columnNames.add(Constants.COLUMN_MAILING_STATE);
		columnNames.add(Constants.COLUMN_MAILING_ZIP);
		columnNames.add(Constants.COLUMN_MAILING_COUNTRY_CODE);
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
				"<----- END method getColumnsList () -----> ");
		// Exact, case-sensitive match; a null header value returns false.
		return columnNames.contains(col);
	}

	/**
	 * This Method checks whether every mandatory column in the list has been
	 * marked as existing.
	 * 
	 * @param columnsList
	 * @return false if a mandatory column is missing or not marked as existing, else true
	 */
	private boolean checkAllColumns(ArrayList columnsList) {
		boolean isExists = true;
		ArrayList mandatoryFound = new ArrayList();
		for (int i = 0; i < columnsList.size(); i++) {
			ColumnsObject colsObj = (ColumnsObject) columnsList.get(i);
			// Stops at the first mandatory column whose exists flag is unset; this can only happen
			// if checkMandatoryColumns has not marked it.
			if (colsObj.isMandatory() && colsObj.isExists() == false) {
				isExists = false;
				break;
			}
			// Duplicate headers are counted once, so a mandatory column repeated twice cannot make
			// up for one that is missing.
			if (colsObj.isMandatory() && !mandatoryFound.contains(colsObj.getColumnName()))
				mandatoryFound.add(colsObj.getColumnName());
		}
		// the fourteen columns of isMandatoryColumn
		return isExists && mandatoryFound.size() == 14;
	}

	/**
	 * This method will check wether all mandotory,columns like card prgId,
	 * action,prov card carrier etc are exist in the columns list of a file.
	 * 
	 * @param columnsList
	 * 
	 * @throws Exception
	 */
	private void checkMandatoryColumns(ArrayList columnsList) throws Exception {
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
				"<----- START method checkMandatoryColumns () -----> ");
		// Marks the exists flag on each listed column whose name matches the chain below, ignoring
		// case. The chain covers all fourteen mandatory names plus the transaction type column.
		for (int i = 0; i < columnsList.size(); i++) {
			ColumnsObject obj = (ColumnsObject) columnsList.get(i);

			if (obj.getColumnName().equalsIgnoreCase(Constants.COLUMN_CARD_PRG_ID)) {
				obj.setExists(true);
			}

			else if (obj.getColumnName().equalsIgnoreCase(Constants.COLUMN_ACTION_TYPE)) {
				obj.setExists(true);
			}
			else if (obj.getColumnName().equalsIgnoreCase(Constants.COLUMN_CARD_DESIGN)) {
				obj.setExists(true);
			}
			else if (obj.getColumnName().equalsIgnoreCase(Constants.COLUMN_PROV_CARD_CARRIER)) {
				obj.setExists(true);
			}
			else if (obj.getColumnName().equalsIgnoreCase(Constants.COLUMN_PROV_PIN_MAILER)) {
				obj.setExists(true);
			}
			else if (obj.getColumnName().equalsIgnoreCase(Constants.COLUMN_SHIP_METHOD)) {
				obj.setExists(true);
			}
			else if (obj.getColumnName().equalsIgnoreCase(Constants.COLUMN_FIRST_NAME)) {
				obj.setExists(true);
			}
			else if (obj.getColumnName().equalsIgnoreCase(Constants.COLUMN_LAST_NAME)) {
				obj.setExists(true);
			}
			else if (obj.getColumnName().equalsIgnoreCase(Constants.COLUMN_ADDRESS1)) {
				obj.setExists(true);
			}
			else if (obj.getColumnName().equalsIgnoreCase(Constants.COLUMN_CITY)) {
				obj.setExists(true);
			}
			else if (obj.getColumnName().equalsIgnoreCase(Constants.COLUMN_STATE)) {
				obj.setExists(true);
			}
			else if (obj.getColumnName().equalsIgnoreCase(Constants.COLUMN_ZIP)) {
				obj.setExists(true);
			}
			else if (obj.getColumnName().equalsIgnoreCase(Constants.COLUMN_TRANS_TYPE)) {
				obj.setExists(true);
			}
			else if (obj.getColumnName().equalsIgnoreCase(Constants.COLUMN_APPLY_DATE)) {
				obj.setExists(true);
			}
			else if (obj.getColumnName().equalsIgnoreCase(Constants.COLUMN_DOB)) {
				obj.setExists(true);
			}

		}

	}

	/**
	 * This method will set the the different values of the fields to the
	 * MessageInfoObj which will be used for further processing.
	 * 
	 * @param colName
	 *            -The column Name for which the value needs to be set.
	 * @param value
	 *            - The value of the column which needs to be set on
	 *            MessageInfoObj.
	 * @param transObj
	 *            - The MessageInfoObj on which value of the column needs to be
	 *            set.
	 */
	private void setValue(String colName, String value, MessageInfoObj transObj) {
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
				"<----- START method setValue -----> ");
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
				"Column name -----> " + colName + "value--->" + value);
		// Header names are trimmed and compared ignoring case. A null name or one matching nothing
		// leaves transObj unchanged, and only the first matching branch applies.
		if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_AMOUNT))
			transObj.setAmount(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_CARD_PRG_ID))
			transObj.setInstProgID(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_REC_ID))
			transObj.setRecId(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_ACTION_TYPE))
			transObj.setActionType(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_CARD_NO))
			transObj.setDrCardNo(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_CARD_DESIGN))
			transObj.setCardDesign(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_PROV_CARD_CARRIER))
			transObj.setCardCarrier(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_PROV_PIN_MAILER))
			transObj.setPinMailer(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_SHIP_METHOD))
			transObj.setShippingMethod(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_FIRST_NAME))
			transObj.setFirstName(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_LAST_NAME))
			transObj.setLastName(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_SSN))
			transObj.setSsn(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_EMAIL))
			transObj.setEmail(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_ADDRESS1))
			transObj.setCurrentAddress1(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_ADDRESS2))
			transObj.setCurrentAddress2(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_CITY))
			transObj.setCurrentCity(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_STATE))
			transObj.setCurrentState(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_ZIP))
			transObj.setCurrentZip(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_DAY_PHONE))
			transObj.setTelephoneNo(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_NIGHT_PHONE))
			transObj.setNightPhone(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_TRANS_TYPE))
			transObj.setDrCrFlag(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_APPLY_DATE))
			transObj.setApplyDate(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_ACTIVATE_CARD))
			transObj.setActivateCard(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_EXTRA_EMBOSSING))
			transObj.setExtraEmbossing(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_MEMBER_ID))
			transObj.setMemberId(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_TRACE_NO))
			transObj.setTraceNo(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_DOB))
			transObj.setDayOfBirth(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_AC_NO))
			transObj.setAccountNo(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_BULK_SHIPPING_LOC_CODE))
			transObj.setShippingLocCode(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_EMPLOYER_ID))
			transObj.setEmployerId(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_DRIVING_LICENSE))
			transObj.setDriverLicenseNo(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_DRIVING_STATE))
			transObj.setDriverLicenseState(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_F_COUNTRY_CODE))
			transObj.setForeignCountryCode(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_FOREIGN_ID))
			transObj.setForeignId(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_FOREIGN_ID_TYPE))
			transObj.setForeignTypeId(value);

		// for mailing address

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_MAILING_ADDRESS1))
			transObj.setMailingAddress1(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_MAILING_ADDRESS2))
			transObj.setMailingAddress2(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_MAILING_CITY))
			transObj.setMailingCity(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_MAILING_STATE))
			transObj.setMailingState(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_MAILING_ZIP))
			transObj.setMailingZip(value);

		else if (colName != null && colName.trim().equalsIgnoreCase(Constants.COLUMN_MAILING_COUNTRY_CODE))
			transObj.setMailingCountryCode(value);
		// Reached for every call, whether or not a field was set.
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG),
				"<----- END method setValue -----> ");
	}

}
