/*
 * Stand-in for the MessageInfoObj of the i2c card-holder authentication client
 * (com.i2c.auth): the card-holder record sent to the verification host. Holds the
 * fields the CH Auth service reads and writes, and writes the record back as the
 * fixed-length PO record that RequestMsgBuilder.buildMsgFromPORecord reads.
 */
package com.i2c.auth;

public class MessageInfoObj
{
	private String drCardNo;
	private String instProgID;
	private String recId;
	private String actionType;
	private String cardDesign;
	private String cardCarrier;
	private String pinMailer;
	private String shippingMethod;
	private String firstName;
	private String middleName;
	private String lastName;
	private String ssn;
	private String driverLicenseNo;
	private String driverLicenseState;
	private String email;
	private String currentAddress1;
	private String currentAddress2;
	private String currentCity;
	private String currentState;
	private String currentZip;
	private String telephoneNo;
	private String nightPhone;
	private String drCrFlag;
	private String amount;
	private String applyDate;
	private String activateCard;
	private String extraEmbossing;
	private String memberId;
	private String traceNo;
	private String dayOfBirth;
	private String monthOfBirth;
	private String yearOfBirth;
	private String accountNo;
	private String shippingLocCode;
	private String employerId;
	private String foreignCountryCode;
	private String foreignTypeId;
	private String foreignId;
	private String mailingAddress1;
	private String mailingAddress2;
	private String mailingCity;
	private String mailingState;
	private String mailingZip;
	private String mailingCountryCode;
	private String status;
	private String isCardAccepted;
	private String authDocExpDate;
	private String cPSearchType;

	public String getDrCardNo()
	{
		return drCardNo;
	}

	public void setDrCardNo(String drCardNo)
	{
		this.drCardNo = drCardNo;
	}

	public String getInstProgID()
	{
		return instProgID;
	}

	public void setInstProgID(String instProgID)
	{
		this.instProgID = instProgID;
	}

	public String getRecId()
	{
		return recId;
	}

	public void setRecId(String recId)
	{
		this.recId = recId;
	}

	public String getActionType()
	{
		return actionType;
	}

	public void setActionType(String actionType)
	{
		this.actionType = actionType;
	}

	public String getCardDesign()
	{
		return cardDesign;
	}

	public void setCardDesign(String cardDesign)
	{
		this.cardDesign = cardDesign;
	}

	public String getCardCarrier()
	{
		return cardCarrier;
	}

	public void setCardCarrier(String cardCarrier)
	{
		this.cardCarrier = cardCarrier;
	}

	public String getPinMailer()
	{
		return pinMailer;
	}

	public void setPinMailer(String pinMailer)
	{
		this.pinMailer = pinMailer;
	}

	public String getShippingMethod()
	{
		return shippingMethod;
	}

	public void setShippingMethod(String shippingMethod)
	{
		this.shippingMethod = shippingMethod;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}

	public String getMiddleName()
	{
		return middleName;
	}

	public void setMiddleName(String middleName)
	{
		this.middleName = middleName;
	}

	public String getLastName()
	{
		return lastName;
	}

	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}

	public String getSsn()
	{
		return ssn;
	}

	public void setSsn(String ssn)
	{
		this.ssn = ssn;
	}

	public String getDriverLicenseNo()
	{
		return driverLicenseNo;
	}

	public void setDriverLicenseNo(String driverLicenseNo)
	{
		this.driverLicenseNo = driverLicenseNo;
	}

	public String getDriverLicenseState()
	{
		return driverLicenseState;
	}

	public void setDriverLicenseState(String driverLicenseState)
	{
		this.driverLicenseState = driverLicenseState;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public String getCurrentAddress1()
	{
		return currentAddress1;
	}

	public void setCurrentAddress1(String currentAddress1)
	{
		this.currentAddress1 = currentAddress1;
	}

	public String getCurrentAddress2()
	{
		return currentAddress2;
	}

	public void setCurrentAddress2(String currentAddress2)
	{
		this.currentAddress2 = currentAddress2;
	}

	public String getCurrentCity()
	{
		return currentCity;
	}

	public void setCurrentCity(String currentCity)
	{
		this.currentCity = currentCity;
	}

	public String getCurrentState()
	{
		return currentState;
	}

	public void setCurrentState(String currentState)
	{
		this.currentState = currentState;
	}

	public String getCurrentZip()
	{
		return currentZip;
	}

	public void setCurrentZip(String currentZip)
	{
		this.currentZip = currentZip;
	}

	public String getTelephoneNo()
	{
		return telephoneNo;
	}

	public void setTelephoneNo(String telephoneNo)
	{
		this.telephoneNo = telephoneNo;
	}

	public String getNightPhone()
	{
		return nightPhone;
	}

	public void setNightPhone(String nightPhone)
	{
		this.nightPhone = nightPhone;
	}

	public String getDrCrFlag()
	{
		return drCrFlag;
	}

	public void setDrCrFlag(String drCrFlag)
	{
		this.drCrFlag = drCrFlag;
	}

	public String getAmount()
	{
		return amount;
	}

	public void setAmount(String amount)
	{
		this.amount = amount;
	}

	public String getApplyDate()
	{
		return applyDate;
	}

	public void setApplyDate(String applyDate)
	{
		this.applyDate = applyDate;
	}

	public String getActivateCard()
	{
		return activateCard;
	}

	public void setActivateCard(String activateCard)
	{
		this.activateCard = activateCard;
	}

	public String getExtraEmbossing()
	{
		return extraEmbossing;
	}

	public void setExtraEmbossing(String extraEmbossing)
	{
		this.extraEmbossing = extraEmbossing;
	}

	public String getMemberId()
	{
		return memberId;
	}

	public void setMemberId(String memberId)
	{
		this.memberId = memberId;
	}

	public String getTraceNo()
	{
		return traceNo;
	}

	public void setTraceNo(String traceNo)
	{
		this.traceNo = traceNo;
	}

	public String getDayOfBirth()
	{
		return dayOfBirth;
	}

	public void setDayOfBirth(String dayOfBirth)
	{
		this.dayOfBirth = dayOfBirth;
	}

	public String getMonthOfBirth()
	{
		return monthOfBirth;
	}

	public void setMonthOfBirth(String monthOfBirth)
	{
		this.monthOfBirth = monthOfBirth;
	}

	public String getYearOfBirth()
	{
		return yearOfBirth;
	}

	public void setYearOfBirth(String yearOfBirth)
	{
		this.yearOfBirth = yearOfBirth;
	}

	public String getAccountNo()
	{
		return accountNo;
	}

	public void setAccountNo(String accountNo)
	{
		this.accountNo = accountNo;
	}

	public String getShippingLocCode()
	{
		return shippingLocCode;
	}

	public void setShippingLocCode(String shippingLocCode)
	{
		this.shippingLocCode = shippingLocCode;
	}

	public String getEmployerId()
	{
		return employerId;
	}

	public void setEmployerId(String employerId)
	{
		this.employerId = employerId;
	}

	public String getForeignCountryCode()
	{
		return foreignCountryCode;
	}

	public void setForeignCountryCode(String foreignCountryCode)
	{
		this.foreignCountryCode = foreignCountryCode;
	}

	public String getForeignTypeId()
	{
		return foreignTypeId;
	}

	public void setForeignTypeId(String foreignTypeId)
	{
		this.foreignTypeId = foreignTypeId;
	}

	public String getForeignId()
	{
		return foreignId;
	}

	public void setForeignId(String foreignId)
	{
		this.foreignId = foreignId;
	}

	public String getMailingAddress1()
	{
		return mailingAddress1;
	}

	public void setMailingAddress1(String mailingAddress1)
	{
		this.mailingAddress1 = mailingAddress1;
	}

	public String getMailingAddress2()
	{
		return mailingAddress2;
	}

	public void setMailingAddress2(String mailingAddress2)
	{
		this.mailingAddress2 = mailingAddress2;
	}

	public String getMailingCity()
	{
		return mailingCity;
	}

	public void setMailingCity(String mailingCity)
	{
		this.mailingCity = mailingCity;
	}

	public String getMailingState()
	{
		return mailingState;
	}

	public void setMailingState(String mailingState)
	{
		this.mailingState = mailingState;
	}

	public String getMailingZip()
	{
		return mailingZip;
	}

	public void setMailingZip(String mailingZip)
	{
		this.mailingZip = mailingZip;
	}

	public String getMailingCountryCode()
	{
		return mailingCountryCode;
	}

	public void setMailingCountryCode(String mailingCountryCode)
	{
		this.mailingCountryCode = mailingCountryCode;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getIsCardAccepted()
	{
		return isCardAccepted;
	}

	public void setIsCardAccepted(String isCardAccepted)
	{
		this.isCardAccepted = isCardAccepted;
	}

	public String getAuthDocExpDate()
	{
		return authDocExpDate;
	}

	public void setAuthDocExpDate(String authDocExpDate)
	{
		this.authDocExpDate = authDocExpDate;
	}

	public void setCPSearchType(String cPSearchType)
	{
		this.cPSearchType = cPSearchType;
	}

	/**
	 * The record in the batch layout of the PO file (395 characters).
	 */
	public String buildMessage()
	{
		return buildMessage("B");
	}

	/**
	 * The record in the PO layout: "O" the online layout (571 characters), any other mode the batch layout.
	 */
	public String buildMessage(String mode)
	{
		boolean online = "O".equals(mode);
		StringBuffer buf = new StringBuffer();
		field(buf, instProgID, 12).field(buf, recId, 7).field(buf, actionType, 2).field(buf, drCardNo, 19);
		field(buf, cardDesign, 2).field(buf, cardCarrier, 1).field(buf, pinMailer, 1).field(buf, shippingMethod, 1);
		field(buf, firstName, 15).field(buf, lastName, 15).field(buf, ssn, 9);
		if(online)
		{
			field(buf, driverLicenseNo, 21).field(buf, driverLicenseState, 2);
		}
		field(buf, email, 50).field(buf, currentAddress1, 30).field(buf, currentAddress2, 30).field(buf, currentCity, 25);
		field(buf, currentState, 2).field(buf, currentZip, 10).field(buf, telephoneNo, 10).field(buf, nightPhone, 10);
		field(buf, drCrFlag, 1).field(buf, amount, 7).field(buf, applyDate, 8).field(buf, activateCard, 1);
		field(buf, extraEmbossing, 25).field(buf, memberId, 25).field(buf, traceNo, 25);
		String dob = monthOfBirth == null || dayOfBirth == null || yearOfBirth == null ? null : monthOfBirth + dayOfBirth + yearOfBirth;
		field(buf, dob, 8).field(buf, accountNo, 17).field(buf, shippingLocCode, 2).field(buf, employerId, 25);
		if(online)
		{
			field(buf, foreignCountryCode, 3).field(buf, foreignTypeId, 20).field(buf, foreignId, 30);
			field(buf, mailingAddress1, 30).field(buf, mailingAddress2, 30).field(buf, mailingCity, 25);
			field(buf, mailingState, 2).field(buf, mailingZip, 10).field(buf, mailingCountryCode, 3);
		}
		return buf.toString();
	}

	private MessageInfoObj field(StringBuffer buf, String value, int length)
	{
		String text = value == null ? "" : value;
		if(text.length() > length)
		{
			text = text.substring(0, length);
		}
		buf.append(text);
		for(int i = text.length(); i < length; i++)
		{
			buf.append(' ');
		}
		return this;
	}
}
