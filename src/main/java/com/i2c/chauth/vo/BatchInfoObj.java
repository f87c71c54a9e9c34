/*
 * Holds the state of one batch run and turns its results into a summary text. It keeps identifying
 * fields and check switches, int counters of good and bad records per check, and lists of the line
 * numbers, card numbers or record IDs that failed. Processing code fills these through the
 * setters, or by adding to the lists the getters hand back. getRemarks then reads the counters and
 * lists and builds a newline-separated report. Counters and lists are set independently, and
 * nothing here keeps a count equal to its list's size.
 */
package com.i2c.chauth.vo;

import com.i2c.chauth.util.CommonUtilities;

import java.util.ArrayList;

/**
 * A mutable holder with no synchronization, so one instance should be filled and read by one
 * thread at a time, or be guarded by its callers.
 */
public class BatchInfoObj {
	private String batchNo;
	private String batchLogDate;
	private String batchLogTime;
	private String hostId;
	/**
	 * Starts as "I" and keeps that value until setStatusFlag replaces it; nothing in this class
	 * reads it.
	 */
	private String statusFlag = "I";
	private String batchFile;	
	private String applyOfac;
	private String applyAVS;
	private String applyCCV;
	/**
	 * Holds only the text built by the most recent getRemarks call, because that method clears it
	 * before rebuilding.
	 */
	private String remarks = "";
	private String userId;
	/**
	 * Each of these lists is initialised to an empty list rather than null, so getRemarks can call
	 * size() or join it before any setter runs.
	 */
	private ArrayList badAvsLines = new ArrayList();
	private ArrayList badOfacLines = new ArrayList();
	private ArrayList errorlines = new ArrayList();
	private ArrayList badCcvLines = new ArrayList();
	/**
	 * The SSN, DL, DOB and phone lists are reported only when their matching counters below are
	 * above zero, whatever the list holds.
	 */
	private ArrayList badSsnLines = new ArrayList();
	private ArrayList badDlLines = new ArrayList();
	private ArrayList badDobLines = new ArrayList();
	private ArrayList badPhvLines = new ArrayList();
	private ArrayList unprocessedLines = new ArrayList();
	/**
	 * Listed by getRemarks under its own closed-card wording, which differs from the other
	 * count-based sections.
	 */
	private ArrayList badClosedCardsLines = new ArrayList();
	/**
	 * Every counter starts at zero, and a zero counter suppresses its section in getRemarks even
	 * if the matching list has entries.
	 */
	private int unprocessedRecords = 0;
	private int totalRecords = 0;
	private int goodCcvRecords = 0;
	private int goodOfacRecords = 0;
	private int goodAvsRecords = 0;
	private int goodSsnRecords = 0;
	private int goodDlRecords = 0;
	private int goodPhvRecords = 0;
	private int goodDobRecords = 0;
	private int errorRecords = 0;
	private int badOfacRecords = 0;
	/**
	 * getRemarks has no CCV section, so this count and badCcvLines never appear in the summary
	 * text.
	 */
	private int badCcvRecords = 0;
	private int badAvsRecords = 0;
	private int badSsnRecords = 0;
	private int badDlRecords = 0;
	private int badPhvRecords = 0;
	private int badDobRecords = 0;
	/**
	 * Read and written through getBadClosedCardRecords and setBadClosedCardRecords, whose names
	 * drop the plural "s" in "Cards".
	 */
	private int badClosedCardsRecords = 0;
	private String outputPath;
	private String fileName;
	private int processedRecords = 0;
	private String switchId; 
	/**
	 * Defaults to "F" until setBatchType is called; this class never reads it.
	 */
	private String batchType = "F";
	/**
	 * Unlike the fields ending in "Records" above, this is a list, not a count; getRemarks lists
	 * its entries as card numbers whatever the type argument is.
	 */
	private ArrayList updateErrorRecords = new ArrayList();
	/**
	 * These lists have no counter field, so getRemarks decides whether to print them from their
	 * size alone.
	 */
	private ArrayList badGenerateLines = new ArrayList();
	private ArrayList badLoadLines = new ArrayList();
	private ArrayList loadParamViolatedLines = new ArrayList();
	private ArrayList badUpdateLines = new ArrayList();
	private ArrayList badActivateLines = new ArrayList();
	private ArrayList badAssignmentLines = new ArrayList();
	/**
	 * Defaults to "N"; only the accessors below touch it.
	 */
	private String switchBatchMode = "N"; 
	/**
	 * These card totals are kept for callers only; getRemarks does not include them.
	 */
	private int totalCardsInserted = 0;
	private int totalCardsUpdated = 0;
	private int totalCardsClosed = 0;
	
	
	public String getBatchNo() {
		return batchNo;
	}
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}
	public String getBatchLogDate() {
		return batchLogDate;
	}
	public void setBatchLogDate(String batchLogDate) {
		this.batchLogDate = batchLogDate;
	}
	public String getBatchLogTime() {
		return batchLogTime;
	}
	public void setBatchLogTime(String batchLogTime) {
		this.batchLogTime = batchLogTime;
	}
	public String getHostId() {
		return hostId;
	}
	public void setHostId(String hostId) {
		this.hostId = hostId;
	}
	public String getStatusFlag() {
		return statusFlag;
	}
	public void setStatusFlag(String statusFlag) {
		this.statusFlag = statusFlag;
	}
	public String getBatchFile() {
		return batchFile;
	}
	public void setBatchFile(String batchFile) {
		this.batchFile = batchFile;
	}	
	public String getApplyOfac() {
		return applyOfac;
	}
	public void setApplyOfac(String applyOfac) {
		this.applyOfac = applyOfac;
	}		
	
	public int getBadOfacRecords() {
		return badOfacRecords;
	}
	public void setBadOfacRecords(int badOfacRecords) {
		this.badOfacRecords = badOfacRecords;
	}
		
	public String getApplyAVS() {
		return applyAVS;
	}
	public void setApplyAVS(String applyAVS) {
		this.applyAVS = applyAVS;
	}
	public String getApplyCCV() {
		return applyCCV;
	}
	public void setApplyCCV(String applyCCV) {
		this.applyCCV = applyCCV;
	}	
		
	/**
	 * Builds the remarks as a fixed sequence of sections, each added only when its counter is
	 * above zero or its list is non-empty, and each ending in "\n". For the counter-based
	 * sections, the label comes from a three-way choice: a type of "card" gives "Card No(s)";
	 * otherwise a non-blank batch file gives "Line(s)" or "Line No(s)"; otherwise "Record ID(s)".
	 * For example, with type null, batchFile "in.txt", errorRecords 2 and two entries in
	 * errorlines, the text starts with "2 Error Records at Line(s):  " followed by those entries
	 * joined by CommonUtilities.getCommaSeperatedList. With no errors and empty lists the result
	 * is "".
	 */
	public String getRemarks(String type) {	
					
		// the remarks are built afresh on each call: error records first, all later sections append
		this.remarks = "";
		// This section uses plain assignment where later sections use +=, so it must stay first;
		// moved further down, it would wipe out whatever had already been added.
		if(this.getErrorRecords() > 0){
						
			// The type is trimmed and compared case-insensitively, so " Card " also selects card
			// numbers, while a null type falls through to the batch file test.
			if(type != null && type.trim().equalsIgnoreCase("card")){
				this.remarks = this.getErrorRecords() + " Error Records for Card No(s):  " + CommonUtilities.getCommaSeperatedList(this.getErrorlines()) + "\n";
				
			}else if(this.getBatchFile() != null && !this.getBatchFile().trim().equals("")){
				// A non-blank batch file means the collected entries are line numbers in that
				// file; a file name made only of spaces counts as blank.
				this.remarks = this.getErrorRecords() + " Error Records at Line(s):  " + CommonUtilities.getCommaSeperatedList(this.getErrorlines()) + "\n";
				
			}else{
				
			   // With no type match and no batch file, the entries are taken to be record IDs.
			   this.remarks = this.getErrorRecords() + " Error Records for Record ID(s):  " + CommonUtilities.getCommaSeperatedList(this.getErrorlines()) + "\n";
			}					
		}
		
		// The number printed is the counter, not the list size, so a counter that disagrees with
		// its list is printed as is.
		if(this.getBadAvsRecords() > 0){
									
			if(type != null && type.trim().equalsIgnoreCase("card")){
				
				this.remarks += this.getBadAvsRecords() + " Bad AVS Records for Card No(s): " + CommonUtilities.getCommaSeperatedList(this.getBadAvsLines()) + "\n";
				
			}else if(this.getBatchFile() != null && !this.getBatchFile().trim().equals("")){
				this.remarks += this.getBadAvsRecords() + " Bad AVS Records at Line No(s): " + CommonUtilities.getCommaSeperatedList(this.getBadAvsLines()) + "\n";
				
			}else{
				this.remarks += this.getBadAvsRecords() + " Bad AVS Records for Record ID(s): " + CommonUtilities.getCommaSeperatedList(this.getBadAvsLines()) + "\n";
			}
		} 
						
		// OFAC failures follow the same three-way label choice, driven by badOfacRecords and
		// listing badOfacLines.
		if(this.getBadOfacRecords() > 0){
									
			if(type != null && type.trim().equalsIgnoreCase("card")){
				this.remarks += this.getBadOfacRecords() + " Bad OFAC Records for Card No(s): " + CommonUtilities.getCommaSeperatedList(this.getBadOfacLines()) + "\n";
				
			}else if(this.getBatchFile() != null && !this.getBatchFile().trim().equals("")){
				this.remarks += this.getBadOfacRecords() + " Bad OFAC Records at Line No(s): " + CommonUtilities.getCommaSeperatedList(this.getBadOfacLines()) + "\n";
				
			}else{
				this.remarks += this.getBadOfacRecords() + " Bad OFAC Records for Record ID(s): " + CommonUtilities.getCommaSeperatedList(this.getBadOfacLines()) + "\n";
			}
		}	
						
				
		// SSN, DOB, phone and DL sections each repeat the same pattern, in that order, each keyed
		// by its own counter and list.
		if(this.getBadSsnRecords() > 0){
									
			if(type != null && type.trim().equalsIgnoreCase("card")){
				this.remarks += this.getBadSsnRecords() + " Bad SSN Records for Card No(s): " + CommonUtilities.getCommaSeperatedList(this.getBadSsnLines()) + "\n";
				
			}else if(this.getBatchFile() != null && !this.getBatchFile().trim().equals("")){
				this.remarks += this.getBadSsnRecords() + " Bad SSN Records at Line No(s): " + CommonUtilities.getCommaSeperatedList(this.getBadSsnLines()) + "\n";
				
			}else{
				this.remarks += this.getBadSsnRecords() + " Bad SSN Records for Record ID(s): " + CommonUtilities.getCommaSeperatedList(this.getBadSsnLines()) + "\n";
			}
		}	
		
		if(this.getBadDobRecords() > 0){
			
			if(type != null && type.trim().equalsIgnoreCase("card")){
				this.remarks += this.getBadDobRecords() + " Bad DOB Records for Card No(s): " + CommonUtilities.getCommaSeperatedList(this.getBadDobLines()) + "\n";
				
			}else if(this.getBatchFile() != null && !this.getBatchFile().trim().equals("")){
				this.remarks += this.getBadDobRecords() + " Bad DOB Records at Line No(s): " + CommonUtilities.getCommaSeperatedList(this.getBadDobLines()) + "\n";
				
			}else{
				this.remarks += this.getBadDobRecords() + " Bad DOB Records for Record ID(s): " + CommonUtilities.getCommaSeperatedList(this.getBadDobLines()) + "\n";
			}
		}
		
		// The counter and list are named "Phv", but the text printed says "Phone".
		if(this.getBadPhvRecords() > 0){
			
			if(type != null && type.trim().equalsIgnoreCase("card")){
				this.remarks += this.getBadPhvRecords() + " Bad Phone Records for Card No(s): " + CommonUtilities.getCommaSeperatedList(this.getBadPhvLines()) + "\n";
				
			}else if(this.getBatchFile() != null && !this.getBatchFile().trim().equals("")){
				this.remarks += this.getBadPhvRecords() + " Bad Phone Records at Line No(s): " + CommonUtilities.getCommaSeperatedList(this.getBadPhvLines()) + "\n";
				
			}else{
				this.remarks += this.getBadPhvRecords() + " Bad Phone Records for Record ID(s): " + CommonUtilities.getCommaSeperatedList(this.getBadPhvLines()) + "\n";
			}
		}
		
		if(this.getBadDlRecords() > 0){
			
			if(type != null && type.trim().equalsIgnoreCase("card")){
				
				this.remarks += this.getBadDlRecords() + " Bad DL Records for Card No(s): " + CommonUtilities.getCommaSeperatedList(this.getBadDlLines()) + "\n";
				
			}else if(this.getBatchFile() != null && !this.getBatchFile().trim().equals("")){
				this.remarks += this.getBadDlRecords() + " Bad DL Records at Line No(s): " + CommonUtilities.getCommaSeperatedList(this.getBadDlLines()) + "\n";
				
			}else{
				this.remarks += this.getBadDlRecords() + " Bad DL Records for Record ID(s): " + CommonUtilities.getCommaSeperatedList(this.getBadDlLines()) + "\n";
			}
		}
				
		// For a batch file this section uses different wording, with the count in parentheses and
		// no space after it. For example, 3 failures print "Unable to Close (3)Card(s) at Line(s):
		// " followed by the list.
		if(this.getBadClosedCardRecords() > 0){
						
			if(type != null && type.trim().equalsIgnoreCase("card")){
				
				this.remarks += this.getBadClosedCardRecords() + " Bad Closed Card Records for Card No(s): " + CommonUtilities.getCommaSeperatedList(this.getBadClosedCardsLines()) + "\n";
				
			}else if(this.getBatchFile() != null && !this.getBatchFile().trim().equals("")){
				this.remarks += "Unable to Close (" + this.getBadClosedCardRecords() + ")Card(s) at Line(s): " + CommonUtilities.getCommaSeperatedList(this.getBadClosedCardsLines()) + "\n";
				
			}else{
				this.remarks += this.getBadClosedCardRecords() + " Bad Closed Card Records for Record ID(s): " + CommonUtilities.getCommaSeperatedList(this.getBadClosedCardsLines()) + "\n";
			}
		}
		
		
		// Unprocessed records are reported after all the check failures and before the card
		// operation sections.
		if(this.getUnprocessedRecords() > 0){
									
			if(type != null && type.trim().equalsIgnoreCase("card")){
				this.remarks += this.getUnprocessedRecords() + " Unprocessed Records for Card No(s): " + CommonUtilities.getCommaSeperatedList(this.getUnprocessedLines()) + "\n";
				
			}else if(this.getBatchFile() != null && !this.getBatchFile().trim().equals("")){
				this.remarks += this.getUnprocessedRecords() + " Unprocessed Records at Line No(s): " + CommonUtilities.getCommaSeperatedList(this.getUnprocessedLines()) + "\n";
				
			}else{
				this.remarks += this.getUnprocessedRecords() + " Unprocessed Records for Record ID(s): " + CommonUtilities.getCommaSeperatedList(this.getUnprocessedLines()) + "\n";
			}
		} 
		
		// From here on, the type argument is ignored: these sections only choose between line
		// numbers and record IDs, and they print no count, just the list.
		if(this.getBadGenerateLines().size() > 0){
			if(this.getBatchFile() != null && !this.getBatchFile().trim().equals(""))
				this.remarks += "Unable to Generate Card(s) for Record(s) at Line(s): " + CommonUtilities.getCommaSeperatedList(this.getBadGenerateLines()) + "\n";
			else
				this.remarks += "Unable to Generate Card(s) for Record ID(s): " + CommonUtilities.getCommaSeperatedList(this.getBadGenerateLines()) + "\n";
		}
		
		// Activation failures use the same two-way choice; only the wording of the record-ID case
		// differs in capitalisation.
		if(this.getBadActivateLines().size() > 0){
			if(this.getBatchFile() != null && !this.getBatchFile().trim().equals(""))
				this.remarks += "Unable to Activate Card(s) for Record(s) at Line(s): " + CommonUtilities.getCommaSeperatedList(this.getBadActivateLines()) + "\n";
			else
				this.remarks += "Unable to Activate card(s) for Record ID(s): " + CommonUtilities.getCommaSeperatedList(this.getBadActivateLines()) + "\n";
		}
		
		// A load failure here is separate from the load-parameter violations reported further
		// down; each has its own list.
		if(this.getBadLoadLines().size() > 0){
			if(this.getBatchFile() != null && !this.getBatchFile().trim().equals(""))
				this.remarks += "Unable to Load Amount in Card(s) for Record(s) at Line(s): " + CommonUtilities.getCommaSeperatedList(this.getBadLoadLines()) + "\n";
			else
				this.remarks += "Unable to Load Amount in Card(s) for Record ID(s): " + CommonUtilities.getCommaSeperatedList(this.getBadLoadLines()) + "\n";
		}
		
		// Assignment failures come last among the generate, activate and load group.
		if(this.getBadAssignmentLines().size() > 0){
			if(this.getBatchFile() != null && !this.getBatchFile().trim().equals(""))
				this.remarks += "Unable to Assign Card(s) for Record(s) at Line(s): " + CommonUtilities.getCommaSeperatedList(this.getBadAssignmentLines()) + "\n";
			else
				this.remarks += "Unable to Assign Card(s) for Record ID(s): " + CommonUtilities.getCommaSeperatedList(this.getBadAssignmentLines()) + "\n";
		}
		
		// Entries in loadParamViolatedLines are reported with the same file-or-record-ID choice as
		// the sections above.
		if(this.getLoadParamViolatedLines().size() > 0){
			if(this.getBatchFile() != null && !this.getBatchFile().trim().equals(""))
				this.remarks += "Initial Load Amount Parameter violated for Record(s) at Line(s): " + CommonUtilities.getCommaSeperatedList(this.getLoadParamViolatedLines()) + "\n";
			else
				this.remarks += "Initial Load Amount Parameter violated for Record ID(s): " + CommonUtilities.getCommaSeperatedList(this.getLoadParamViolatedLines()) + "\n";
		}
		
		// Edit failures are taken from badUpdateLines, a different list from updateErrorRecords,
		// which is reported next.
		if(this.getBadUpdateLines().size() > 0){
			if(this.getBatchFile() != null && !this.getBatchFile().trim().equals(""))
				this.remarks += "Unable to Edit Card Information for Record(s) at Line(s): " + CommonUtilities.getCommaSeperatedList(this.getBadUpdateLines()) + "\n";
			else
				this.remarks += "Unable to Edit Card Information for Record ID(s): " + CommonUtilities.getCommaSeperatedList(this.getBadUpdateLines()) + "\n";
		}
		
		// This last section checks neither type nor batch file, and its text begins with a leading
		// space.
		if(this.getUpdateErrorRecords().size() > 0){			
			this.remarks += " Unable to update card holder information at switch for Card No(s): " + CommonUtilities.getCommaSeperatedList(this.getUpdateErrorRecords()) + "\n";		
		}
		
		// The returned string is also left in the remarks field until the next call rebuilds it.
		return this.remarks;
	}
	public int getTotalRecords() {
		return totalRecords;
	}
	public void setTotalRecords(int totalRecords) {
		this.totalRecords = totalRecords;
	}	
	public int getGoodOfacRecords() {
		return goodOfacRecords;
	}
	public void setGoodOfacRecords(int goodOfacRecords) {
		this.goodOfacRecords = goodOfacRecords;
	}
	public int getBadAvsRecords() {
		return badAvsRecords;
	}
	public void setBadAvsRecords(int badAvsRecords) {
		this.badAvsRecords = badAvsRecords;
	}
	public int getGoodAvsRecords() {
		return goodAvsRecords;
	}
	public void setGoodAvsRecords(int goodAvsRecords) {
		this.goodAvsRecords = goodAvsRecords;
	}
	public int getBadCcvRecords() {
		return badCcvRecords;
	}
	public void setBadCcvRecords(int badCcvRecords) {
		this.badCcvRecords = badCcvRecords;
	}
	public int getGoodCcvRecords() {
		return goodCcvRecords;
	}
	public void setGoodCcvRecords(int goodCcvRecords) {
		this.goodCcvRecords = goodCcvRecords;
	}
	public int getErrorRecords() {
		return errorRecords;
	}
	public void setErrorRecords(int errorRecords) {
		this.errorRecords = errorRecords;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * The getters return the stored list itself, so callers can add entries to it directly and
	 * those entries show up in later getRemarks output.
	 */
	public ArrayList getBadAvsLines() {
		return badAvsLines;
	}
	/**
	 * The setters replace the list reference; the lists checked with size() in getRemarks must not
	 * be set to null, or it throws NullPointerException.
	 */
	public void setBadAvsLines(ArrayList badAvsLines) {
		this.badAvsLines = badAvsLines;
	}
	public ArrayList getBadOfacLines() {
		return badOfacLines;
	}
	public void setBadOfacLines(ArrayList badOfacLines) {
		this.badOfacLines = badOfacLines;
	}
	/**
	 * The "l" in errorlines is lower case here, unlike the other list accessors.
	 */
	public ArrayList getErrorlines() {
		return errorlines;
	}
	public void setErrorlines(ArrayList errorlines) {
		this.errorlines = errorlines;
	}
	public ArrayList getBadCcvLines() {
		return badCcvLines;
	}
	public void setBadCcvLines(ArrayList badCcvLines) {
		this.badCcvLines = badCcvLines;
	}	
	public ArrayList getUnprocessedLines() {
		return unprocessedLines;
	}
	public void setUnprocessedLines(ArrayList unprocessedLines) {
		this.unprocessedLines = unprocessedLines;
	}
	public int getUnprocessedRecords() {
		return unprocessedRecords;
	}
	public void setUnprocessedRecords(int unprocessedRecords) {
		this.unprocessedRecords = unprocessedRecords;
	}
	public String getOutputPath() {
		return outputPath;
	}
	public void setOutputPath(String outputPath) {
		this.outputPath = outputPath;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public int getProcessedRecords() {
		return processedRecords;
	}
	public void setProcessedRecords(int processedRecords) {
		this.processedRecords = processedRecords;
	}
	public String getSwitchId() {
		return switchId;
	}
	public void setSwitchId(String switchId) {
		this.switchId = switchId;
	}
	public String getBatchType() {
		return batchType;
	}
	public void setBatchType(String batchType) {
		this.batchType = batchType;
	}
	/**
	 * Entries are printed as card numbers in the last remarks section.
	 */
	public ArrayList getUpdateErrorRecords() {
		return updateErrorRecords;
	}
	public void setUpdateErrorRecords(ArrayList updateErrorRecords) {
		this.updateErrorRecords = updateErrorRecords;
	}
	
	/**
	 * Read by getRemarks through size(), so it needs a non-null list.
	 */
	public ArrayList getBadGenerateLines() {
		return badGenerateLines;
	}
	public void setBadGenerateLines(ArrayList badGenerateLines) {
		this.badGenerateLines = badGenerateLines;
	}
	public ArrayList getBadLoadLines() {
		return badLoadLines;
	}
	public void setBadLoadLines(ArrayList badLoadLines) {
		this.badLoadLines = badLoadLines;
	}
	public ArrayList getBadUpdateLines() {
		return badUpdateLines;
	}
	public void setBadUpdateLines(ArrayList badUpdateLines) {
		this.badUpdateLines = badUpdateLines;
	}
	
	/**
	 * Read by getRemarks through size(), so it needs a non-null list.
	 */
	public ArrayList getBadActivateLines() {
		return badActivateLines;
	}
	public void setBadActivateLines(ArrayList badActivateLines) {
		this.badActivateLines = badActivateLines;
	}
	public String getSwitchBatchMode() {
		return switchBatchMode;
	}
	public void setSwitchBatchMode(String switchBatchMode) {
		this.switchBatchMode = switchBatchMode;
	}
	public int getTotalCardsInserted() {
		return totalCardsInserted;
	}
	public void setTotalCardsInserted(int totalCardsInserted) {
		this.totalCardsInserted = totalCardsInserted;
	}
	public int getTotalCardsUpdated() {
		return totalCardsUpdated;
	}
	public void setTotalCardsUpdated(int totalCardsUpdated) {
		this.totalCardsUpdated = totalCardsUpdated;
	}
	public int getTotalCardsClosed() {
		return totalCardsClosed;
	}
	public void setTotalCardsClosed(int totalCardsClosed) {
		this.totalCardsClosed = totalCardsClosed;
	}
	public int getBadDlRecords() {
		return badDlRecords;
	}
	public void setBadDlRecords(int badDlRecords) {
		this.badDlRecords = badDlRecords;
	}
	public ArrayList getBadDobLines() {
		return badDobLines;
	}
	public void setBadDobLines(ArrayList badDobLines) {
		this.badDobLines = badDobLines;
	}
	public int getBadDobRecords() {
		return badDobRecords;
	}
	public void setBadDobRecords(int badDobRecords) {
		this.badDobRecords = badDobRecords;
	}
	/**
	 * Returns the badClosedCardsRecords field; the difference between the method name and the
	 * field name matters when searching for uses.
	 */
	public int getBadClosedCardRecords() {
		return badClosedCardsRecords;
	}
	public void setBadClosedCardRecords(int badClosedCardRecords) {
		this.badClosedCardsRecords = badClosedCardRecords;
	}

	public ArrayList getBadPhvLines() {
		return badPhvLines;
	}
	public int getBadPhvRecords() {
		return badPhvRecords;
	}
	public ArrayList getBadSsnLines() {
		return badSsnLines;
	}
	
	public int getBadSsnRecords() {
		return badSsnRecords;
	}
	public void setBadSsnLines(ArrayList badSsnLines) {
		this.badSsnLines = badSsnLines;
	}
	
	public void setBadPhvRecords(int badPhvRecords) {
		this.badPhvRecords = badPhvRecords;
	}
	public void setBadPhvLines(ArrayList badPhvLines) {
		this.badPhvLines = badPhvLines;
	}
	
	public void setBadSsnRecords(int badSsnRecords) {
		this.badSsnRecords = badSsnRecords;
	}
	
	public int getGoodDlRecords() {
		return goodDlRecords;
	}
	public int getGoodDobRecords() {
		return goodDobRecords;
	}
	public void setGoodDlRecords(int goodDlRecords) {
		this.goodDlRecords = goodDlRecords;
	}
	public void setGoodDobRecords(int goodDobRecords) {
		this.goodDobRecords = goodDobRecords;
	}
	public int getGoodPhvRecords() {
		return goodPhvRecords;
	}
	public int getGoodSsnRecords() {
		return goodSsnRecords;
	}
	public void setGoodPhvRecords(int goodPhvRecords) {
		this.goodPhvRecords = goodPhvRecords;
	}
	public void setGoodSsnRecords(int goodSsnRecords) {
		this.goodSsnRecords = goodSsnRecords;
	}
	public ArrayList getBadDlLines() {
		return badDlLines;
	}
	/**
	 * Read by getRemarks through size(), so it needs a non-null list.
	 */
	public ArrayList getBadAssignmentLines() {
		return badAssignmentLines;
	}
	/**
	 * Paired with the badClosedCardsRecords counter; its entries are printed only when that
	 * counter is above zero.
	 */
	public ArrayList getBadClosedCardsLines() {
		return badClosedCardsLines;
	}
	/**
	 * @return the loadParamViolatedLines
	 */
	public ArrayList getLoadParamViolatedLines() {
		return loadParamViolatedLines;
	}
	public void setBadDlLines(ArrayList badDlLines) {
		this.badDlLines = badDlLines;
	}
	public void setBadAssignmentLines(ArrayList badAssignmentLines) {
		this.badAssignmentLines = badAssignmentLines;
	}
	public void setBadClosedCardsLines(ArrayList badClosedCardsLines) {
		this.badClosedCardsLines = badClosedCardsLines;
	}
	/**
	 * @param loadParamViolatedLines the loadParamViolatedLines to set
	 */
	public void setLoadParamViolatedLines(ArrayList loadParamViolatedLines) {
		this.loadParamViolatedLines = loadParamViolatedLines;
	}
	
}
