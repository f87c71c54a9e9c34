/*
 * Holds the shared constants of the CH Auth service as static fields of one class with no methods.
 * Most are final codes, date patterns, table and column names, and texts. The log settings are
 * plain static fields, so code that assigns them changes them for every later reader in the same
 * JVM. The Excel headings are the texts of an uploaded sheet's first row, and the sheet tests
 * build their header rows from them.
 */
package com.i2c.chauth.util;

/**
 * Constants of the CH Auth service: log settings, date formats, codes of the
 * database tables and the texts the extract files and sheets carry.
 */
public class Constants
{
	/* Log levels, as LogLevel.getLevel() maps them */
	public static final int LOG_SEVERE = 1;
	/**
	 * Level 3 has no constant here, so the values run 1, 2, then 4 to 7, and a larger value names
	 * a finer level.
	 */
	public static final int LOG_WARNING = 2;
	public static final int LOG_CONFIG = 4;
	public static final int LOG_FINE = 5;
	public static final int LOG_FINER = 6;
	public static final int LOG_FINEST = 7;

	/* Log file, set by each start */
	public static String LOG_FILE_PATH = ".";
	public static String LOG_FILE_NAME = "chauth";
	/**
	 * Defaults to LOG_FINEST, the largest of the level values above.
	 */
	public static int LOG_DEBUG_LEVEL = LOG_FINEST;
	/**
	 * 10485760 is 10 x 1024 x 1024, and like the other log file fields it is not final, so it can
	 * be reassigned.
	 */
	public static int LOG_FILE_SIZE = 10485760;

	/* Date formats */
	public static final String DATE_FORMAT = "yyyy-MM-dd";
	public static final String TIME_FORMAT = "HH:mm:ss";
	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Month comes first, with dashes: the card generator tests pass an effective date of
	 * 12-01-2026 in this shape, meaning 1 December 2026.
	 */
	public static final String EFFECTIVE_DATE_FORMAT = "MM-dd-yyyy";
	/**
	 * Eight digits with no separators, so 02201975 reads as 20 February 1975, the birth date the
	 * CSV test sends; the apply date 12012026 there has the same shape.
	 */
	public static final String PO_DATE_FORMAT_DOB = "MMddyyyy";
	public static final String DAY_STRING = "dd";
	public static final String MONTH_STRING = "MM";
	public static final String YEAR_STRING = "yyyy";
	/**
	 * Same pattern as DATE_TIME_FORMAT, but it is a separate constant, so changing one leaves the
	 * other unchanged.
	 */
	public static final String SOLSPARK_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Ten digits from month to second with no year, so 1205143000 would be 5 December at 14:30:00.
	 */
	public static final String ISO_DATE_TIME_FORMAT = "MMddHHmmss";

	/* Card generation */
	public static final String CHECK_DIGIT_STRING = "2121212121212121212";
	public static final String TRUE_OPTION = "Y";
	public static final long CARD_START_SEQUENCE_NUMBER = 1;
	public static final String DEFAULT_CARD_NUMBER_STRING = "0";
	public static final String DEFAULT_CARD_START_NUMBER_PADDING = "0";
	public static final String DEFAULT_CARD_END_NUMBER_PADDING = "9";
	public static final String HSM_SERVICE_CONF_PATH = "hsm.conf";
	/**
	 * These are one-letter codes for how an access code is derived. CardGeneratorTest shows
	 * generateAccessCode giving 1129 from expiry 2029-11-30 for E, 9993 from card 4000000000009993
	 * for C, 6789 from SSN 123456789 for S, and 0000 for 0.
	 */
	public static final String GENERATE_METHOD_EXPIRY_DATE = "E";
	public static final String GENERATE_METHOD_LAST_4_CARD_NUMBER = "C";
	public static final String GENERATE_METHOD_LAST_4_SSN = "S";
	public static final String GENERATE_METHOD_LAST_4_PHONE_NUMBER = "P";
	public static final String GENERATE_METHOD_LAST_4_ZIP_POSTAL = "Z";
	public static final String GENERATE_METHOD_ZERO = "0";
	public static final String GENERATE_METHOD_SAME_AS_ACCESS_CODE = "A";
	public static final String GENERATE_ALL_NINE = "9";
	public static final String GENERATE_ALL_ONE = "1";
	public static final String GENERATE_FOUR = "4";

	/* Card services */
	public static final String CARD_STATUS_INACTIVE = "I";
	public static final String PO_BATCH_SERVICE = "PO_BATCH_LOAD";
	public static final String MIN_INIT_FUNDS_PARAM = "MIN_INIT_FUNDS";

	/* E-mails of the periodic AVS/OFAC re-check (emails.email_id) */
	public static final String EMAIL_ID = "PERIODIC_AVS_OFAC";
	public static final String ERROR_EMAIL_ID = "PERIODIC_AVS_OFAC_ERR";
	public static final String REPORT_FILE_TITLE = "CH Auth Report";

	/* Special characters removed from the extract fields */
	public static final char[] SPECIAL_CHARACTER_ARRAY = { '\'', '"', '\\', '\r', '\n' };

	/* Loaders */
	public static final String STATUS_DONE = "DONE";
	/**
	 * Values of card_load_batchs.batch_status: the card loader tests expect DONE after a load that
	 * ends normally and FAILED after one that aborts or cannot find its file.
	 */
	public static final String STATUS_FAILED = "FAILED";
	/**
	 * Ten is also the number of bad lines at which the card loader test expects a load to abort
	 * with its error limit message.
	 */
	public static final int RAW_DATA_FILE_NO_OF_ERRORS = 10;
	/**
	 * Together, the prefix and postfix frame a name such as CardHolderExtract11212005.txt, the
	 * file the card loader test writes.
	 */
	public static final String CARD_BTCH_FILE_PREFIX = "CardHolderExtract";
	public static final String CARD_BTCH_FILE_POSTFIX = ".txt";
	/**
	 * These are column names of card_programs; the card loader test sets load_ch_info to N on
	 * program 300 and expects that program's card to be counted as an invalid card program rather
	 * than stored.
	 */
	public static final String VALID_CARD_PRG_COLUMN_CL = "load_ch_info";
	public static final String VALID_CARD_PRG_COLUMN_TL = "load_trans_info";

	/* Transaction loader */
	public static final String TEMP_TRANS_TABLE = "temp_trans_info";
	public static final int MAX_TRANS_DESCRIPTION_LIMIT = 40;
	public static final String API_SUCCESS_CODE = "00";
	public static final String DECLINE_RESPONSE_STRING = "05";
	public static final String UPGRADE_SERVICE_ID = "SW_UPGRADE";
	public static final String DEPOSIT_SERVICE_ID = "SW_DEPOSIT";
	public static final String WITHDRAWAL_SERVICE_ID = "SW_WITHDRAWAL";
	/**
	 * Message type indicators are kept as four-character strings so the leading zero survives.
	 */
	public static final String TRANSACTION_MTI = "0200";
	public static final String TRANSACTION_REVERSAL_MTI = "0400";
	public static final String TRANSACTION_FEE_MTI = "0220";
	public static final String TRANSACTION_TYPE_REVERSAL = "REV";
	public static final String TRANSACTION_TYPE_CARD_2_CARD_FROM = "C2CF";
	public static final String TRANSACTION_TYPE_CARD_2_CARD_TO = "C2CT";
	/**
	 * The blanks inside these tokens are part of their values: " Fee" has a leading blank, the
	 * device tokens a trailing one and " Decline " both. A token placed next to another word
	 * therefore already carries the blank that separates them.
	 */
	public static final String FEE_STRING_TOKEN = " Fee";
	public static final String POS_STRING_TOKEN = "POS ";
	public static final String PIN_POS_STRING_TOKEN = "PIN POS ";
	public static final String PIN_STRING_TOKEN = "PIN ";
	public static final String ATM_STRING_TOKEN = "ATM ";
	public static final String IVR_STRING_TOKEN = "IVR ";
	public static final String WEB_STRING_TOKEN = "WEB ";
	public static final String BOUNCE_STRING_TOKEN = "Bounce ";
	public static final String DECLINE_STRING_TOKEN = " Decline ";
	public static final String INTERNATIONAL_STRING_TOKEN = "International";
	public static final String DEPOSIT_STRING_TOKEN = "Deposit";
	public static final String WEB_DEVICE = "W";
	public static final String POS_DEVICE = "P";
	public static final String IVR_DEVICE = "I";
	public static final String ATM_DEVICE = "A";
	public static final String MISSING_TRANS_CARD_INFO = "Card or account information of the transaction is missing";
	public static final String MISSING_TRANS_DEVICE_INFO = "Device information of the transaction is missing";
	public static final String MISSING_C2C_TRANS_ORG_INFO = "Original card to card transaction is missing";
	public static final String MISSING_FEE_TRANS_ORG_INFO = "Original transaction of the fee is missing";
	public static final String NEW_TRANS_TYPE_INFO = "New transaction type";

	/* Excel sheet column headings */
	public static final String COLUMN_CARD_PRG_ID = "Program Id";
	public static final String COLUMN_REC_ID = "Record Id";
	public static final String COLUMN_ACTION_TYPE = "Action Type";
	public static final String COLUMN_CARD_NO = "Card No";
	public static final String COLUMN_CARD_DESIGN = "Card Design";
	public static final String COLUMN_PROV_CARD_CARRIER = "Provide Card Carrier";
	public static final String COLUMN_PROV_PIN_MAILER = "Provide Pin Mailer";
	public static final String COLUMN_SHIP_METHOD = "Shipping Method";
	public static final String COLUMN_FIRST_NAME = "First Name";
	public static final String COLUMN_LAST_NAME = "Last Name";
	public static final String COLUMN_SSN = "SSN";
	public static final String COLUMN_EMAIL = "Email";
	public static final String COLUMN_ADDRESS1 = "Address1";
	public static final String COLUMN_ADDRESS2 = "Address2";
	public static final String COLUMN_CITY = "City";
	public static final String COLUMN_STATE = "State";
	public static final String COLUMN_ZIP = "Zip";
	public static final String COLUMN_DAY_PHONE = "Day Phone";
	public static final String COLUMN_NIGHT_PHONE = "Night Phone";
	public static final String COLUMN_TRANS_TYPE = "Operation";
	public static final String COLUMN_AMOUNT = "Amount";
	public static final String COLUMN_APPLY_DATE = "Apply Date";
	public static final String COLUMN_ACTIVATE_CARD = "Activate Card";
	public static final String COLUMN_EXTRA_EMBOSSING = "Extra Embossing";
	public static final String COLUMN_MEMBER_ID = "Member Id";
	public static final String COLUMN_TRACE_NO = "Trace No";
	public static final String COLUMN_DOB = "Date of Birth";
	public static final String COLUMN_AC_NO = "Account No";
	public static final String COLUMN_BULK_SHIPPING_LOC_CODE = "Bulk Shipping Loc Code";
	public static final String COLUMN_EMPLOYER_ID = "Employer Id";
	public static final String COLUMN_DRIVING_LICENSE = "Driving License";
	public static final String COLUMN_DRIVING_STATE = "Driving State";
	public static final String COLUMN_F_COUNTRY_CODE = "Foreign Country Code";
	public static final String COLUMN_FOREIGN_ID_TYPE = "Foreign Id Type";
	public static final String COLUMN_FOREIGN_ID = "Foreign Id";
	public static final String COLUMN_MAILING_ADDRESS1 = "Mailing Address1";
	public static final String COLUMN_MAILING_ADDRESS2 = "Mailing Address2";
	public static final String COLUMN_MAILING_CITY = "Mailing City";
	public static final String COLUMN_MAILING_STATE = "Mailing State";
	public static final String COLUMN_MAILING_ZIP = "Mailing Zip";
	public static final String COLUMN_MAILING_COUNTRY_CODE = "Mailing Country Code";
	public static final String COLUMN_COMMENTS = "Comments";
}
