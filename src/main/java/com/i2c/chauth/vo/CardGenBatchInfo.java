/*
 * Holds four text fields describing a card generation batch: cards generated so far, total cards,
 * and the first and last card numbers. Each field has a plain getter and setter with no checks.
 */
package com.i2c.chauth.vo;

public class CardGenBatchInfo 
{
	/**
	 * Counts and card numbers are stored as strings, and nothing here checks that they are
	 * numeric.
	 */
	private String cardsGenerated;
	private String totalCards;
	private String cardNoStart;
	private String cardNoTo;
	public String getCardsGenerated() {
		return cardsGenerated;
	}
	public void setCardsGenerated(String cardsGenerated) {
		this.cardsGenerated = cardsGenerated;
	}
	public String getTotalCards() {
		return totalCards;
	}
	public void setTotalCards(String totalCards) {
		this.totalCards = totalCards;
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


}
