/*
 * Stand-in for the request of the i2c card services API (com.i2c.services): the card
 * and the values of one card operation.
 */
package com.i2c.services;

public class ServicesRequestObj
{
	private String cardNo;
	private String description;
	private String deviceType;
	private String serviceId;
	private String amount;
	private String cardStatus;
	private String firstName;
	private String middleName;
	private String lastName;
	private String dob;
	private String addressStreet1;
	private String addressStreet2;
	private String city;
	private String stateCode;
	private String zipCode;
	private String homePhone;
	private String workPhone;
	private String email;
	private String ssn;
	private String applyFee;
	private String billingAddress1;
	private String billingAddress2;
	private String billingCity;
	private String billingCountrycode;
	private String billingState;
	private String billingZipCode;

	public String getCardNo()
	{
		return cardNo;
	}

	public void setCardNo(String cardNo)
	{
		this.cardNo = cardNo;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setDeviceType(String deviceType)
	{
		this.deviceType = deviceType;
	}

	public void setServiceId(String serviceId)
	{
		this.serviceId = serviceId;
	}

	public String getAmount()
	{
		return amount;
	}

	public void setAmount(String amount)
	{
		this.amount = amount;
	}

	public String getCardStatus()
	{
		return cardStatus;
	}

	public void setCardStatus(String cardStatus)
	{
		this.cardStatus = cardStatus;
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

	public void setDob(String dob)
	{
		this.dob = dob;
	}

	public String getAddressStreet1()
	{
		return addressStreet1;
	}

	public void setAddressStreet1(String addressStreet1)
	{
		this.addressStreet1 = addressStreet1;
	}

	public String getAddressStreet2()
	{
		return addressStreet2;
	}

	public void setAddressStreet2(String addressStreet2)
	{
		this.addressStreet2 = addressStreet2;
	}

	public String getCity()
	{
		return city;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public String getStateCode()
	{
		return stateCode;
	}

	public void setStateCode(String stateCode)
	{
		this.stateCode = stateCode;
	}

	public String getZipCode()
	{
		return zipCode;
	}

	public void setZipCode(String zipCode)
	{
		this.zipCode = zipCode;
	}

	public String getHomePhone()
	{
		return homePhone;
	}

	public void setHomePhone(String homePhone)
	{
		this.homePhone = homePhone;
	}

	public String getWorkPhone()
	{
		return workPhone;
	}

	public void setWorkPhone(String workPhone)
	{
		this.workPhone = workPhone;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public String getSsn()
	{
		return ssn;
	}

	public void setSsn(String ssn)
	{
		this.ssn = ssn;
	}

	public void setApplyFee(String applyFee)
	{
		this.applyFee = applyFee;
	}

	public String getBillingAddress1()
	{
		return billingAddress1;
	}

	public void setBillingAddress1(String billingAddress1)
	{
		this.billingAddress1 = billingAddress1;
	}

	public String getBillingAddress2()
	{
		return billingAddress2;
	}

	public void setBillingAddress2(String billingAddress2)
	{
		this.billingAddress2 = billingAddress2;
	}

	public String getBillingCity()
	{
		return billingCity;
	}

	public void setBillingCity(String billingCity)
	{
		this.billingCity = billingCity;
	}

	public String getBillingCountrycode()
	{
		return billingCountrycode;
	}

	public void setBillingCountrycode(String billingCountrycode)
	{
		this.billingCountrycode = billingCountrycode;
	}

	public String getBillingState()
	{
		return billingState;
	}

	public void setBillingState(String billingState)
	{
		this.billingState = billingState;
	}

	public String getBillingZipCode()
	{
		return billingZipCode;
	}

	public void setBillingZipCode(String billingZipCode)
	{
		this.billingZipCode = billingZipCode;
	}
}
