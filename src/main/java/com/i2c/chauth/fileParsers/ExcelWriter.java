/*
 * Writes per-record results into a single-sheet Excel workbook through the JXL library. The
 * constructor only records where the file goes. setHeaderList supplies the ColumnsObject list.
 * initialize then creates the directory, workbook and sheet, and writes row 0: each column name at
 * its own index, plus a comments column just after them. Each setResponse call fills one row by
 * matching every column name to a MessageInfoObj getter, then writes and colours the comment.
 * clean writes the workbook to disk and closes it. Calls must follow that order, since initialize
 * reads columnList and setResponse relies on the sheet and commentsLabel that initialize creates.
 */
package com.i2c.chauth.fileParsers;

import com.i2c.auth.MessageInfoObj;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;
import com.i2c.chauth.vo.ColumnsObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * Each instance holds one open workbook and sheet, the header list, the comments label and a line
 * counter, so it serves exactly one output file.
 */
public class ExcelWriter implements ResultWriter
{
	/**
	 * Excel File Name
	 */
	private String fileName;
	
	/**
	 * Excel File Directory Path 
	 */
    private String dirPath;
    
    /**
     * Excel Writable WorkBook
     */
    private WritableWorkbook workbook;
    
    /**
     * Excel Writable Sheet
     */
    private WritableSheet sheet;
    
    /**
     * Default Row ID
     */
    private final int DEFAULT_ROW = 0;
    /**
     * Line Number
     */
    private int lineNumber = 0;
    
    /**
     * Contains List of Columns 
     */
    private ArrayList columnList;
    
    /**
     * Comments Label
     */
    private Label commentsLabel;
    
    /** Constructor of the class
     * 
     * @param directoryPath diretory path of the Excel 
     * @param fileName file name
     * @throws IOException declared IO Exception
     */
    public ExcelWriter(String directoryPath, String fileName) throws IOException
    {
        // Nothing on disk is created here; the directory and the workbook file are only created
        // when initialize runs.
        this.fileName = fileName;
        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "File Name Set ---> " + this.fileName);
        // dirPath is later joined to fileName by plain string concatenation, so it needs a
        // trailing separator: "out/" with "r.xls" gives "out/r.xls", while "out" gives "outr.xls".
        dirPath = directoryPath;
        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Directory Path Set ---> " + dirPath);
    }
    
    /** Method to set Header List
     * 
     * @param columnList Column List
     */
    public void setHeaderList(ArrayList columnList)
    {
    	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Setting Header for Excel Writer.");
    	// The list is stored as given, not copied. Each element is cast to ColumnsObject in
    	// initialize and setResponse, so any other element type fails there with
    	// ClassCastException.
    	this.columnList = columnList;
    }
    
    /** Method that initializes the WorkBook and Sheets at the very beginning of Program
     * 
     * @throws IOException Handles IO Exceptions
     */
    public void initialize() throws IOException
    {
    	// creating dir if not exists
        File dirFile = new File(dirPath);
        if(dirFile.exists())
        {
        	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Directory Path already exist.");
        }
        else
        {
        	// mkdirs also creates missing parent directories, so a nested path such as "a/b/c/" is
        	// built in one call.
        	dirFile.mkdirs();
        	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Directory Path Created, as it don't exist before");
        }

        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Excel File is create at ---> " + dirPath + fileName );
        // This is the same dirPath + fileName concatenation, with no separator added, that the log
        // line above reports.
        File excelFile = new File(dirPath + fileName);
    	// This builds a new, empty workbook bound to the file. Cells added afterwards stay in
    	// memory and reach the file only when clean calls write.
    	workbook = Workbook.createWorkbook(excelFile);
    	// Index 0 makes this the first and only sheet; every header, value and comment cell in
    	// this class is added to it.
    	sheet = workbook.createSheet("Sheet1",0);
    	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Excel sheet is initialized as 'Sheet1'.");
    	
    	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Initializing Sheets Header Labels -------> "); 
    	// The variable is declared outside the loop so that both catch blocks can name the column
    	// that was being added when the write failed.
    	ColumnsObject headerObj = null;
        try
        {
	    	// Each header goes in row 0 at the column's own getIndex value, not at the loop
	    	// position, so list order does not decide placement. Two entries with the same index
	    	// target the same cell.
	    	for(int i = 0; i < columnList.size(); i++)
	    	{
	    		headerObj = (ColumnsObject) columnList.get(i);
	    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Get Header From Column List.");
	    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Adding Header -------> " + headerObj.getColumnName());
	    		// Headers are plain text Labels in row DEFAULT_ROW (0), so data rows passed to
	    		// setResponse should start at 1 to keep the header row intact.
	    		sheet.addCell(new Label(headerObj.getIndex(), DEFAULT_ROW, headerObj.getColumnName()));
	    	}
	    	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "---Initializing & Adding Comments Label---");
	    	// The comments column index is columnList.size(), which is just past the last column
	    	// when indexes run 0..n-1. For example, five columns indexed 0-4 put comments in
	    	// column 5. With gaps or higher indexes it can land on a data column instead.
	    	commentsLabel = new Label(columnList.size(), DEFAULT_ROW, Constants.COLUMN_COMMENTS);
	    	sheet.addCell(commentsLabel);
	    	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Comments Label is added in the sheet");
	    	
	    	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Get Comments Cell in order to Format & Alignment");
	    	// The label just added is read back so its current format can be copied. The new
	    	// WritableCellFormat starts from that format, so only the alignment changes.
	    	WritableCell commentsCell = sheet.getWritableCell(columnList.size(), DEFAULT_ROW);
            WritableCellFormat newCellFormat  = new WritableCellFormat(commentsCell.getCellFormat());
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Comments Label is Centeredly aligned");
            newCellFormat.setAlignment(Alignment.CENTRE);
            commentsCell.setCellFormat(newCellFormat);
            
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Comments width is set to 30");
            // This widens only the comments column, to 30 in JXL column-view units, so longer
            // messages stay readable; other columns keep their default width.
            sheet.setColumnView(commentsLabel.getColumn(), 30);
	    	
	    	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "All the Header Columns are added -------> ");
        }
        catch(RowsExceededException rowExceedExp) // Handles WriteExceptions while Writing to WritableCell.
        {
        	// RowsExceededException is a subclass of WriteException, so it has to be caught before
        	// the broader catch below. Both handlers only log, so initialize returns normally even
        	// if the header row is incomplete.
        	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Error! While Adding  Cells" + 
        			"-------> " + headerObj.getColumnName() + "Exception-->" + rowExceedExp.getMessage());
        }
        catch(WriteException writeExp)
        {
        	// Any other JXL write failure during header setup is logged the same way and is not
        	// rethrown to the caller.
        	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Error! While Adding  Cells" + 
        			"-------> " + headerObj.getColumnName() + "Exception-->" + writeExp.getMessage());
        }
    }
    
    /** Sets Value in the cell 
     *  
     * @param colName Column Name
     * @param columnIndex Column Index
     * @param rowID Row ID
     * @param transObj	Transaction Object
     * @throws RowsExceededException Encounters if rowIDs exceeds
     * @throws WriteException Encounters while Writing the Object
     */
    private void setValue(String colName, int columnIndex, int rowID, MessageInfoObj transObj) throws RowsExceededException, WriteException
    {
    	// setValue writes one cell for one column of one record: the first branch whose constant
    	// matches colName decides which MessageInfoObj getter supplies the text.
    	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "<----- START method setValue -----> ");
    	// Every branch compares the trimmed name case-insensitively, so header text with stray
    	// spaces or different casing still matches. A null name, or one matching no branch, writes
    	// nothing and leaves that cell empty.
    	if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_AMOUNT))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_AMOUNT + "---> ");
    		// The amount passes through getOriginalAmount and is then parsed with Double.valueOf,
    		// so the cell shows Double's text form. For example, a result of "12.50" is written as
    		// "12.5", and values of 10^7 or more appear in E notation. A non-numeric result throws
    		// NumberFormatException, which reaches setResponse's catch.
    		Double amount = Double.valueOf(CommonUtilities.getOriginalAmount(transObj.getAmount()));
    		// Even the amount is stored as a text Label, not a numeric cell, so the spreadsheet
    		// treats it as a string.
    		sheet.addCell(new Label(columnIndex, rowID, amount.toString()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_CARD_PRG_ID))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_CARD_PRG_ID + "---> ");
    		// This and the later branches copy the getter's string into a text cell unchanged,
    		// with no formatting or null substitution.
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getInstProgID()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_ACTION_TYPE))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_ACTION_TYPE + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getActionType()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_CARD_NO))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_CARD_NO + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getDrCardNo()));
    		// The card number column is also widened to 20. Because this runs for every row that
    		// has the column, the same width is simply set again each time.
    		sheet.setColumnView(columnIndex, 20);
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_CARD_DESIGN))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_CARD_DESIGN + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getCardDesign()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_PROV_CARD_CARRIER))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_PROV_CARD_CARRIER + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getCardCarrier()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_PROV_PIN_MAILER))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_PROV_PIN_MAILER + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getPinMailer()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_SHIP_METHOD))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_SHIP_METHOD + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getShippingMethod()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_FIRST_NAME))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_FIRST_NAME + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getFirstName()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_LAST_NAME))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_LAST_NAME + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getLastName()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_SSN))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_SSN + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getSsn()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_EMAIL))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_EMAIL + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getEmail()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_ADDRESS1))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_ADDRESS1 + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getCurrentAddress1()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_ADDRESS2))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_ADDRESS2 + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getCurrentAddress2()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_CITY))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_CITY + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getCurrentCity()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_STATE))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_STATE + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getCurrentState()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_ZIP))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_ZIP + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getCurrentZip()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_DAY_PHONE))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_DAY_PHONE + "---> ");
    		// The day phone column takes its value from getTelephoneNo; the getter name differs
    		// from the column constant, so keep this pairing when renaming either one.
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getTelephoneNo()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_NIGHT_PHONE))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_NIGHT_PHONE + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getNightPhone()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_TRANS_TYPE))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_TRANS_TYPE + "---> ");
    		// The transaction type column is filled from getDrCrFlag, not from a getter named
    		// after the column.
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getDrCrFlag()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_APPLY_DATE))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_APPLY_DATE + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getApplyDate()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_ACTIVATE_CARD))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_ACTIVATE_CARD + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getActivateCard()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_EXTRA_EMBOSSING))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_EXTRA_EMBOSSING + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getExtraEmbossing()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_MEMBER_ID))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_MEMBER_ID + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getMemberId()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_TRACE_NO))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_TRACE_NO + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getTraceNo()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_DOB))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_DOB + "---> ");
    		// The birth date column reads getDayOfBirth, and its value is written as whatever
    		// string that getter returns.
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getDayOfBirth()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_AC_NO))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_AC_NO + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getAccountNo()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_BULK_SHIPPING_LOC_CODE))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_BULK_SHIPPING_LOC_CODE + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getShippingLocCode()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_EMPLOYER_ID))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_EMPLOYER_ID + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getEmployerId()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_DRIVING_LICENSE))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_DRIVING_LICENSE + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getDriverLicenseNo()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_DRIVING_STATE))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_DRIVING_STATE + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getDriverLicenseState()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_F_COUNTRY_CODE))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_F_COUNTRY_CODE + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getForeignCountryCode()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_FOREIGN_ID))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_FOREIGN_ID + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getForeignId()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_FOREIGN_ID_TYPE))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_FOREIGN_ID_TYPE + "---> ");
    		// The foreign ID type column maps to getForeignTypeId; note the reversed word order
    		// compared with the constant.
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getForeignTypeId()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_MAILING_ADDRESS1))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_MAILING_ADDRESS1 + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getMailingAddress1()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_MAILING_ADDRESS2))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_MAILING_ADDRESS2 + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getMailingAddress2()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_MAILING_CITY))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_MAILING_CITY + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getMailingCity()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_MAILING_STATE))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_MAILING_STATE + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getMailingState()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_MAILING_ZIP))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_MAILING_ZIP + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getMailingZip()));
    	}
    	else if((colName != null) && 
    			colName.trim().equalsIgnoreCase(Constants.COLUMN_MAILING_COUNTRY_CODE))
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), Constants.COLUMN_MAILING_COUNTRY_CODE + "---> ");
    		sheet.addCell(new Label(columnIndex, rowID, transObj.getMailingCountryCode()));
    	}
    	// This end marker is logged whether or not any branch matched.
    	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "<----- END method setValue -----> ");
    }
    
    /** Method that Sets values in Writeable Cells
     * 
     * @param rowID Row ID
     * @param lineMsg Line Message, not used for Excel files
     * @param transObj Transaction Object
     * @param comments Comments for Cell(s)
     */
    public void setResponse(int rowID, String lineMsg, MessageInfoObj transObj, String comments)
    {
    	// The whole row is guarded by one catch of Exception. Any failure, such as a bad amount or
    	// a call made before initialize, is only logged, and the cells already added for the row
    	// remain.
    	try
    	{
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
    				"Setting Cell(s) value through MessageInfoObj in row number-------> " + rowID);
    		ColumnsObject valueObj = null;
    		// Columns are visited in list order and each is written at its own index in row rowID;
    		// the row number comes only from the caller, not from lineNumber.
    		for(int i = 0; i < columnList.size(); i++)
	    	{
	    		valueObj = (ColumnsObject) columnList.get(i);
	    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Set Column Value-------> " + valueObj.getColumnName());
	    		setValue(valueObj.getColumnName(), valueObj.getIndex(), rowID, transObj);
	    	}
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Adding Cell Commenst...");
    		// The comment is placed in the same column chosen in initialize, and it is written
    		// before the colouring decision, so an empty comment still occupies the cell.
    		sheet.addCell(new Label(commentsLabel.getColumn(), rowID, comments));
    		
    		// Like in initialize, the cell is read back so the new format is derived from its
    		// existing one and only the background changes.
    		WritableCell commentsCell = sheet.getWritableCell(commentsLabel.getColumn(), rowID);
    		WritableCellFormat newCellFormat  = new WritableCellFormat(commentsCell.getCellFormat());
    		// For null or empty comments the new format is built but never applied, so the cell
    		// keeps its default look.
    		if((comments == null) || 
    				comments.equals(""))
    		{
    			//Do Nothing
    		}
    		else
    		{
    			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Apply Coloring Coding Scheme or required output");
    			// Only the exact text "successfull", in any case, gives light green. Any other
    			// non-empty text, such as an error message or "Successful" spelled with one l,
    			// gives rose.
    			if(comments.equalsIgnoreCase("successfull"))
    					newCellFormat.setBackground(Colour.LIGHT_GREEN);
    			else
    				newCellFormat.setBackground(Colour.ROSE);
    			// The format is set on the cell object already added to the sheet, so no second
    			// addCell is needed for the colour to take effect.
    			commentsCell.setCellFormat(newCellFormat);
    		}
    		
    		// This message is logged only when every step above completed without throwing.
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
    				"Cell(s) value(s) are successfully at row number-------> " + rowID);
    	}
    	catch(Exception exp) // Handles WriteExceptions while Writing to WritableCell.
    	{
    		// Only the exception message is logged; the caller gets no signal that the row failed.
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Error! While Setting Cell(s) values" + 
    				"-------> " + exp.getMessage());
    	}
    }
    
    /* (non-Javadoc)
     * @see com.i2c.chauth.fileParsers.ResultWriter#appendBlankLine()
     */
    public void appendBlankLine()
    {
    	// Excel output has no separator lines, so this method only logs; it exists so ResultWriter
    	// callers can treat every writer the same way.
    	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
    			"Do Nothing case of Append line as it is not for Excel files");
    }

    /* (non-Javadoc)
     * @see com.i2c.chauth.fileParsers.ResultWriter#getLineNumber()
     */
    public int getLineNumber()
    {
    	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
    			"Returning Line Number -->" + (lineNumber + 1));
    	// This returns the stored value plus one without changing it: after setLineNumber(4),
    	// every call returns 5 until the value is set again.
    	return lineNumber + 1;
    }

    /* (non-Javadoc)
     * @see com.i2c.chauth.fileParsers.ResultWriter#setLineNumber(int)
     */
    public void setLineNumber(int lineNumber)
    {
    	// The log runs before the assignment, so it shows the value being replaced, not the new
    	// one.
    	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
    			"Setting Record Line Number-->" + this.lineNumber);
    	this.lineNumber = lineNumber;
    }
    
    /* (non-Javadoc)
     * @see com.i2c.chauth.fileParsers.ResultWriter#clean()
     */
    public void clean()
    {
    	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Wrinting final Data into File & Closing its Handle...");    	
    	// If initialize was never called, workbook is still null, so there is nothing to write and
    	// no file is produced.
    	if(workbook == null)
    		return;
    	try
    	{
    		// write must come before close, because this call is what moves every cell added so
    		// far from memory into the file.
    		workbook.write();
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Data written successfuly");
			// After close, the workbook must not be written or modified again by any other method.
			workbook.close();
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "File Handle Closed Successfully");
		}
    	catch(WriteException writeExp) // Handles WriteExceptions from closing the file
    	{
    		// Write and close failures are only logged, so the caller cannot tell from clean
    		// whether the file was saved completely.
    		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
    					"Error! While Writing out Sheet " + " -------> " + writeExp.getMessage());
    	}
    	catch(IOException ioExp)	// Handles IOExceptions from closing the file
    	{
			// An IOException from write or close is handled the same way: it is logged as a
			// warning and clean returns normally.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
					"Error! While Closing xls file " + " -------> " + ioExp.getMessage());
		}
    }

}
