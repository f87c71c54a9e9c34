/*
 * Holds one card-holder record as plain strings, filled through setters and read back through
 * getters. Nothing is parsed, checked or formatted here, so dates, the card number and zip codes
 * keep whatever text the caller set. Every field starts as null, so a getter returns null for any
 * field never set, and callers must handle that rather than an empty string.
 */
package com.i2c.chauth.CardInfoLoader;

/**
 * One line of the card-holder extract: its 37 fields, the batch number and the file date.
 */
public class CardInfoObj
{
	/**
	 * The holder's own details. Date of birth and registration date are text in whatever format
	 * the setter received, and nothing here converts or compares them.
	 */
	private String name = null;
	private String sex = null;
	private String dob = null;
	private String dateRegistered = null;
	private String email = null;
	/**
	 * The holder's mailing address as two street lines, city, state and zip. It is kept apart from
	 * the billing fields below, so the two addresses may differ.
	 */
	private String mailStreet1 = null;
	private String mailStreet2 = null;
	private String mailCity = null;
	private String mailState = null;
	private String mailZip = null;
	/**
	 * The card number is a String, so leading zeros and any length survive; a numeric type would
	 * drop those zeros or overflow on a long number.
	 */
	private String pan = null;
	/**
	 * Expiry, issue, activation and closing dates stay as raw text, and no order between them is
	 * enforced. For example, a closing date before the issue date is stored unchanged.
	 */
	private String expDate = null;
	private String dateIssued = null;
	private String dateActivated = null;
	private String dateClosed = null;
	/**
	 * The status is stored as given; no set of allowed values is checked here.
	 */
	private String cardStatus = null;
	/**
	 * The billing address has the same five-part layout as the mailing address, filled
	 * independently of it.
	 */
	private String billingStreet1 = null;
	private String billingStreet2 = null;
	private String billingCity = null;
	private String billingState = null;
	private String billingZip = null;
	private String memberID = null;
	/**
	 * The SSN is text, so leading zeros are kept and no format or length is checked.
	 */
	private String ssn = null;
	/**
	 * The card program id and name are plain strings like the rest; nothing here ties them to a
	 * configured program.
	 */
	private String instProgID = null;
	private String instProgName = null;
	private String accountNum = null;
	private String promoCode = null;
	private String employerID = null;
	/**
	 * The sponsor is a second party with its own name, mailing address, phone, SSN and date of
	 * birth, held separately from the holder's fields.
	 */
	private String sponsorName = null;
	private String sponsorMailStreet1 = null;
	private String sponsorMailStreet2 = null;
	private String sponsorMailCity = null;
	private String sponsorMailState = null;
	private String sponsorMailZip = null;
	private String sponsorPhone = null;
	private String sponsorSsn = null;
	private String sponsorDob = null;
	/**
	 * These two are set separately from the line's columns. Like them, both are plain strings that
	 * stay null until set.
	 */
	private String batchNo = null;
	private String fileDate = null;

	/**
	 * Each getter returns the stored reference as is. Each setter stores its argument unchanged,
	 * null included, so a setter can also clear a field.
	 */
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getDob() {
		return dob;
	}
	public void setDob(String dob) {
		this.dob = dob;
	}
	public String getDateRegistered() {
		return dateRegistered;
	}
	public void setDateRegistered(String dateRegistered) {
		this.dateRegistered = dateRegistered;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getMailStreet1() {
		return mailStreet1;
	}
	public void setMailStreet1(String mailStreet1) {
		this.mailStreet1 = mailStreet1;
	}
	public String getMailStreet2() {
		return mailStreet2;
	}
	public void setMailStreet2(String mailStreet2) {
		this.mailStreet2 = mailStreet2;
	}
	public String getMailCity() {
		return mailCity;
	}
	public void setMailCity(String mailCity) {
		this.mailCity = mailCity;
	}
	public String getMailState() {
		return mailState;
	}
	public void setMailState(String mailState) {
		this.mailState = mailState;
	}
	public String getMailZip() {
		return mailZip;
	}
	public void setMailZip(String mailZip) {
		this.mailZip = mailZip;
	}
	public String getPan() {
		return pan;
	}
	public void setPan(String pan) {
		this.pan = pan;
	}
	public String getExpDate() {
		return expDate;
	}
	public void setExpDate(String expDate) {
		this.expDate = expDate;
	}
	public String getDateIssued() {
		return dateIssued;
	}
	public void setDateIssued(String dateIssued) {
		this.dateIssued = dateIssued;
	}
	public String getDateActivated() {
		return dateActivated;
	}
	public void setDateActivated(String dateActivated) {
		this.dateActivated = dateActivated;
	}
	public String getDateClosed() {
		return dateClosed;
	}
	public void setDateClosed(String dateClosed) {
		this.dateClosed = dateClosed;
	}
	public String getCardStatus() {
		return cardStatus;
	}
	public void setCardStatus(String cardStatus) {
		this.cardStatus = cardStatus;
	}
	public String getBillingStreet1() {
		return billingStreet1;
	}
	public void setBillingStreet1(String billingStreet1) {
		this.billingStreet1 = billingStreet1;
	}
	public String getBillingStreet2() {
		return billingStreet2;
	}
	public void setBillingStreet2(String billingStreet2) {
		this.billingStreet2 = billingStreet2;
	}
	public String getBillingCity() {
		return billingCity;
	}
	public void setBillingCity(String billingCity) {
		this.billingCity = billingCity;
	}
	public String getBillingState() {
		return billingState;
	}
	public void setBillingState(String billingState) {
		this.billingState = billingState;
	}
	public String getBillingZip() {
		return billingZip;
	}
	public void setBillingZip(String billingZip) {
		this.billingZip = billingZip;
	}
	public String getMemberID() {
		return memberID;
	}
	public void setMemberID(String memberID) {
		this.memberID = memberID;
	}
	public String getSsn() {
		return ssn;
	}
	public void setSsn(String ssn) {
		this.ssn = ssn;
	}
	public String getInstProgID() {
		return instProgID;
	}
	public void setInstProgID(String instProgID) {
		this.instProgID = instProgID;
	}
	public String getInstProgName() {
		return instProgName;
	}
	public void setInstProgName(String instProgName) {
		this.instProgName = instProgName;
	}
	public String getAccountNum() {
		return accountNum;
	}
	public void setAccountNum(String accountNum) {
		this.accountNum = accountNum;
	}
	public String getPromoCode() {
		return promoCode;
	}
	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}
	public String getEmployerID() {
		return employerID;
	}
	public void setEmployerID(String employerID) {
		this.employerID = employerID;
	}
	public String getSponsorName() {
		return sponsorName;
	}
	public void setSponsorName(String sponsorName) {
		this.sponsorName = sponsorName;
	}
	public String getSponsorMailStreet1() {
		return sponsorMailStreet1;
	}
	public void setSponsorMailStreet1(String sponsorMailStreet1) {
		this.sponsorMailStreet1 = sponsorMailStreet1;
	}
	public String getSponsorMailStreet2() {
		return sponsorMailStreet2;
	}
	public void setSponsorMailStreet2(String sponsorMailStreet2) {
		this.sponsorMailStreet2 = sponsorMailStreet2;
	}
	public String getSponsorMailCity() {
		return sponsorMailCity;
	}
	public void setSponsorMailCity(String sponsorMailCity) {
		this.sponsorMailCity = sponsorMailCity;
	}
	public String getSponsorMailState() {
		return sponsorMailState;
	}
	public void setSponsorMailState(String sponsorMailState) {
		this.sponsorMailState = sponsorMailState;
	}
	public String getSponsorMailZip() {
		return sponsorMailZip;
	}
	public void setSponsorMailZip(String sponsorMailZip) {
		this.sponsorMailZip = sponsorMailZip;
	}
	public String getSponsorPhone() {
		return sponsorPhone;
	}
	public void setSponsorPhone(String sponsorPhone) {
		this.sponsorPhone = sponsorPhone;
	}
	public String getSponsorSsn() {
		return sponsorSsn;
	}
	public void setSponsorSsn(String sponsorSsn) {
		this.sponsorSsn = sponsorSsn;
	}
	public String getSponsorDob() {
		return sponsorDob;
	}
	public void setSponsorDob(String sponsorDob) {
		this.sponsorDob = sponsorDob;
	}
	public String getBatchNo() {
		return batchNo;
	}
	public void setBatchNo(String batchNo) {
		this.batchNo = batchNo;
	}
	public String getFileDate() {
		return fileDate;
	}
	public void setFileDate(String fileDate) {
		this.fileDate = fileDate;
	}
}
