/*
 * A mutable value object with twelve string fields, each read and written through a plain getter
 * and setter. Values such as card length, total cards and the check-digit choice are kept as
 * unparsed text.
 */
package com.i2c.chauth.vo;

/**
 * Holds the details of a card generation request
 */

public class CardGenerateInfoObj 
{		 
	private String cardProgram;		
	/**
	 * cardNoStart and cardNoTo bound a card number range as text, and nothing here checks that the
	 * start comes before the end.
	 */
	private String cardNoStart;
	private String cardNoTo;
	private String typeOfCard;
	private String cardLength;
	/**
	 * The check-digit choice is a string rather than a boolean, and this class does not define its
	 * accepted values.
	 */
	private String isCheckDigit;
	private String totalCards;
	/**
	 * No date format is enforced, so the stored text is whatever the caller set.
	 */
	private String cardEffectiveDate;
	private String cardBatchNo;
	private String cardBatchFlag ;
	/**
	 * These explicit null initialisers equal the default of the other fields, which also stay null
	 * until their setters run.
	 */
	private String cardGenMode = null;
	private String cardGenSrc = null;
	
	public String getCardProgram() {
		return cardProgram;
	}
	public void setCardProgram(String cardProgram) {
		this.cardProgram = cardProgram;
	}
	public String getCardNoStart() {
		return cardNoStart;
	}
	public void setCardNoStart(String cardNoStart) {
		this.cardNoStart = cardNoStart;
	}
	public String getCardNoTo() {
		return cardNoTo;
	}
	public void setCardNoTo(String cardNoTo) {
		this.cardNoTo = cardNoTo;
	}
	public String getTypeOfCard() {
		return typeOfCard;
	}
	public void setTypeOfCard(String typeOfCard) {
		this.typeOfCard = typeOfCard;
	}
	public String getCardLength() {
		return cardLength;
	}
	public void setCardLength(String cardLength) {
		this.cardLength = cardLength;
	}
	public String getIsCheckDigit() {
		return isCheckDigit;
	}
	public void setIsCheckDigit(String isCheckDigit) {
		this.isCheckDigit = isCheckDigit;
	}
	public String getTotalCards() {
		return totalCards;
	}
	public void setTotalCards(String totalCards) {
		this.totalCards = totalCards;
	}
	public String getCardEffectiveDate() {
		return cardEffectiveDate;
	}
	public void setCardEffectiveDate(String cardEffectiveDate) {
		this.cardEffectiveDate = cardEffectiveDate;
	}
	public String getCardBatchNo() {
		return cardBatchNo;
	}
	public void setCardBatchNo(String cardBatchNo) {
		this.cardBatchNo = cardBatchNo;
	}
	public String getCardBatchFlag() {
		return cardBatchFlag;
	}	
	
	public String getCardGenMode() {
		return cardGenMode;
	}
	
	public String getCardGenSrc() {
		return cardGenSrc;
	}
	
	public void setCardBatchFlag(String cardBatchFlag) {
		this.cardBatchFlag = cardBatchFlag;
	}		
	
	public void setCardGenMode(String cardGenMode) {
		this.cardGenMode = cardGenMode;
	}
	
	
	/**
	 * Any value, including null, is stored exactly as given.
	 */
	public void setCardGenSrc(String cardGenSrc) {
		this.cardGenSrc = cardGenSrc;
	}
		

}
