/*
 * Mutable bean for one record: its record id and card number, an acceptRecord outcome, and six
 * boolean apply flags. Unlike ConfigInfoObj, the flags are primitive booleans, so an unset flag
 * reads false rather than null, and there is no Ccv flag.
 */
package com.i2c.chauth.vo;

public class ProcessInfoObj 
{
	/**
	 * recordId and cardNo are null until their setters run.
	 */
	private String recordId;
	private boolean applyOfac;
	private boolean applyAvs;
	private String cardNo;
	/**
	 * The explicit false matches the Java default, so a record counts as not accepted until
	 * setAcceptRecord(true) is called.
	 */
	private boolean acceptRecord=false;
	private boolean applyDobAuth;
	private boolean applyPhAuth;
	private boolean applyDlAuth;
	private boolean applySsnAuth;
	
	public String getRecordId() {
		return recordId;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public boolean isApplyOfac() {
		return applyOfac;
	}
	public void setApplyOfac(boolean applyOfac) {
		this.applyOfac = applyOfac;
	}
	public boolean isApplyAvs() {
		return applyAvs;
	}
	public void setApplyAvs(boolean applyAvs) {
		this.applyAvs = applyAvs;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public boolean isAcceptRecord() {
		return acceptRecord;
	}
	public void setAcceptRecord(boolean acceptRecord) {
		this.acceptRecord = acceptRecord;
	}
	public boolean isApplySsnAuth() {
		return applySsnAuth;
	}
	public void setApplySsnAuth(boolean applySsnAuth) {
		this.applySsnAuth = applySsnAuth;
	}
	public boolean isApplyDobAuth() {
		return applyDobAuth;
	}
	public void setApplyDobAuth(boolean applyDobAuth) {
		this.applyDobAuth = applyDobAuth;
	}
	public boolean isApplyPhAuth() {
		return applyPhAuth;
	}
	public void setApplyPhAuth(boolean applyPhAuth) {
		this.applyPhAuth = applyPhAuth;
	}
	public boolean isApplyDlAuth() {
		return applyDlAuth;
	}
	public void setApplyDlAuth(boolean applyDlAuth) {
		this.applyDlAuth = applyDlAuth;
	}
}
