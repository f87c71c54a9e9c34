/*
 * Mutable bean gathering the results of six checks for one record: AVS, OFAC, SSN, DOB, PHV and DL
 * each get a boolean result, a response code and a description, plus a shared transaction id and
 * error list. Booleans start false and strings null, so from the boolean alone a check never
 * recorded looks the same as one set to false; a null response code tells the two apart.
 */
package com.i2c.chauth.vo;

import java.util.ArrayList;

public class RecordAuthInfoObj 
{
	private boolean avsTrue=false;
	private boolean ofacTrue=false;
	private String avsRespCode=null;
	private String ofacRespCode=null;
	private String avsDescription=null;
	private String ofacDescription=null;
	private String transId=null;
	/**
	 * errorList is a raw ArrayList with no element type and starts null; setErrorList stores the
	 * caller's list itself and getErrorList returns that same reference, so changes made through
	 * either side are shared.
	 */
	private ArrayList errorList=null;
	/**
	 * These code and description fields have no initialiser, but Java still defaults them to null,
	 * the same value the AVS and OFAC fields set explicitly.
	 */
	private String ssnRespCode;
	private String ssnDescription;
	private String dobRespCode;
	private String dobDescription;
	private String phvRespCode;
	private String phvDescription;
	private String dlRespCode;
	private String dlDescription;
	
	/**
	 * The four flags start false like avsTrue and ofacTrue, and only the matching setter changes
	 * them.
	 */
	private boolean ssnTrue=false;
	private boolean dobTrue=false;
	private boolean phvTrue=false;
	private boolean dlTrue=false;
	
	public boolean isAvsTrue() {
		return avsTrue;
	}
	public String getAvsDescription() {
		return avsDescription;
	}
	public boolean isOfacTrue() {
		return ofacTrue;
	}
	public ArrayList getErrorList() {
		return errorList;
	}
	public void setOfacDescription(String ofacDescription) {
		this.ofacDescription = ofacDescription;
	}
	public void setAvsTrue(boolean avsTrue) {
		this.avsTrue = avsTrue;
	}
	public void setAvsDescription(String avsDescription) {
		this.avsDescription = avsDescription;
	}
	public void setOfacTrue(boolean ofacTrue) {
		this.ofacTrue = ofacTrue;
	}
	public void setErrorList(ArrayList errorList) {
		this.errorList = errorList;
	}
	public void setTransId(String transId) {
		this.transId = transId;
	}
	public void setAvsRespCode(String avsRespCode) {
		this.avsRespCode = avsRespCode;
	}
	public void setOfacRespCode(String ofacRespCode) {
		this.ofacRespCode = ofacRespCode;
	}
	public String getOfacDescription() {
		return ofacDescription;
	}
	public String getTransId() {
		return transId;
	}
	public String getAvsRespCode() {
		return avsRespCode;
	}
	public String getOfacRespCode() {
		return ofacRespCode;
	}
	public String getSsnRespCode() {
		return ssnRespCode;
	}
	public void setSsnRespCode(String ssnRespCode) {
		this.ssnRespCode = ssnRespCode;
	}
	public String getSsnDescription() {
		return ssnDescription;
	}
	public void setSsnDescription(String ssnDescription) {
		this.ssnDescription = ssnDescription;
	}
	public String getDobRespCode() {
		return dobRespCode;
	}
	public void setDobRespCode(String dobRespCode) {
		this.dobRespCode = dobRespCode;
	}
	public String getDobDescription() {
		return dobDescription;
	}
	public void setDobDescription(String dobDescription) {
		this.dobDescription = dobDescription;
	}
	public String getPhvRespCode() {
		return phvRespCode;
	}
	public void setPhvRespCode(String phvRespCode) {
		this.phvRespCode = phvRespCode;
	}
	public String getPhvDescription() {
		return phvDescription;
	}
	public void setPhvDescription(String phvDescription) {
		this.phvDescription = phvDescription;
	}
	public String getDlRespCode() {
		return dlRespCode;
	}
	public void setDlRespCode(String dlRespCode) {
		this.dlRespCode = dlRespCode;
	}
	public String getDlDescription() {
		return dlDescription;
	}
	public void setDlDescription(String dlDescription) {
		this.dlDescription = dlDescription;
	}
	public boolean isSsnTrue() {
		return ssnTrue;
	}
	public void setSsnTrue(boolean ssnTrue) {
		this.ssnTrue = ssnTrue;
	}
	public boolean isDobTrue() {
		return dobTrue;
	}
	public void setDobTrue(boolean dobTrue) {
		this.dobTrue = dobTrue;
	}
	public boolean isPhvTrue() {
		return phvTrue;
	}
	public void setPhvTrue(boolean phvTrue) {
		this.phvTrue = phvTrue;
	}
	public boolean isDlTrue() {
		return dlTrue;
	}
	public void setDlTrue(boolean dlTrue) {
		this.dlTrue = dlTrue;
	}
}
