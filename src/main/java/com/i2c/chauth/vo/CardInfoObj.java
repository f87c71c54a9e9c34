/*
 * Holds one card record as a flat set of mutable properties, each stored exactly as the caller
 * supplies it and read back unchanged through its matching getter. Apart from pvkHsmInd, which is
 * an int, every property is a String, so amounts, limits, counts, dates and flags pass through as
 * text and any parsing or range checking falls to the code that reads them. No property is derived
 * from another, and no call has to precede another. The only behaviour beyond plain get and set is
 * reset(), which returns every property to its starting value so one instance can be filled again
 * for another card.
 */
package com.i2c.chauth.vo;

/**
 * Inherits equals, hashCode and toString from Object, so two instances holding identical values
 * are still unequal and behave as distinct map keys. Comparing two records means comparing their
 * getters field by field. The fields are plain and non-volatile with no synchronization, so an
 * instance shared between threads needs ordering supplied by its callers.
 */
public class CardInfoObj {
	
	/**
	 * Each property is explicitly initialised to null, the same value Java gives an unassigned
	 * String field. Null therefore means either never set or cleared by reset(), and every getter
	 * returns it as-is.
	 */
	private String	assignmentNo		= null;
	/**
	 * Limits and amounts such as this one are text, not numbers. A value like "250.00" is kept
	 * character for character, and a malformed value is accepted just as readily because no setter
	 * parses its argument. Comparing two of them as Strings gives text order, not numeric order:
	 * "90".compareTo("100") is positive because '9' sorts after '1'. Callers must parse before
	 * comparing.
	 */
	private String	posOLWLimit		= null;
	private String	lastDepositOn		= null;
	private String	logicalNetworkNo 	= null;
	private String	businessName		= null;
	private String	pinOffset			= null;
	private String	ssnIssueDate		= null;
	private String	atmOFWLimit		= null;
	private String	branchFIID			= null;
	private String	achAgreementOn		= null;
	private String	maxDayDepositATM	= null;
	private String	ssnNIDNo			= null;
	private String	fraudInfoFlag		= null;
	private String	posOFWLimit		= null;
	private String	expiryOn			= null;
	private String	lastDepositATM		= null;
	private String	email				= null;
	private String	lastExpireOn 		= null;
	private String	pinMailerFlag		= null;
	private String	stateCode			= null;
	private String	maxDeposit			= null;
	/**
	 * The numbered name slots (first, middle and last, 1 to 4) are independent fields. Nothing
	 * ties one slot to another or requires them to be filled in order, so a record may hold
	 * lastName3 while lastName1 is still null.
	 */
	private String	lastName4			= null;
	private String	lastName3			= null;
	private String	lastName2			= null;
	private String	cardMembers		= null;
	private String	lastName1			= null;
	private String	firstActOn		= null;
	private String	middleName4		= null;
	private String	lastPINChangeOn 	= null;
	private String	middleName3		= null;
	private String	middleName2		= null;
	private String	middleName1		= null;
	private String	reIssueMonths		= null;
	private String	motherMaidenName	= null;
	private String	lifeHighPOSAmount	= null;
	private String	isMainCard		= null;
	private String	cardProgramID		= null;
	private String	lastInactOn       = null;
	private String	zipPostalCode		= null;
	private String	cardProgramName	= null;
	private String	avsZip			= null;
	private String	userID            = null;
	private String	creditOLWLimit	= null;
	private String	noReissues     	= null;
	private String	creditOFWLimit	= null;
	private String	lastAdrChangeOn  	= null;
	private String	cardStyle			= null;
	private String	avsValue			= null;
	private String	totalAccounts		= null;
	private String	lastTransDTime	= null;
	private String	cardType			= null;
	private String	calcAVSFlag		= null;
	private String	minTransAmount	= null;
	private String	firstInactOn		= null;
	private String	logicalNetwork	= null;
	private String	address2			= null;
	private String	maxLoadAmount		= null;
	private String	address1			= null;
	private String	accessCode		= null;
	private String	maxTransAmount	= null;
	private String	lastSTSChangeOn	= null;
	private String	achFlag			= null;
	private String	homePhone			= null;
	private String	ssnIssuePlace		= null;
	private String	DOB				= null;
	private String	lastUsedDate		= null;
	private String	workPhone			= null;
	private String	minLoadAmount		= null;
	private String	teleRefNo			= null;
	private String	countryCode	= null;
	private String	firstName4		= null;
	private String	firstName3		= null;
	private String	firstName2		= null;
	private String	firstName1		= null;
	private String	lifeHighAVLBalance	= null;
	private String	cardNo			= null;
	private String	agentID			= null;
	private String	nameOnCard		= null;
	private String	lifeHighATMAmount	= null;
	private String	lastActOn         = null;
	private String	pinChangeAt		= null;
	private String	cardNoLength		= null;
	private String	cardStartNos		= null;
	private String	city				= null;
	private String	pinFlag			= null;
	private String	remarks			= null;
	private String	cardBin			= null;
	private String	cardSTDIndicator	= null;
	private String	isCheckDigit		= null;
	private String	maxMembers		= null;
	private String	createdOn		    = null;
	private String	atmOLWLimit		= null;
	private String	firstIssueOn		= null;
	private String	pinLength			= null;
	private String	lastReIssueOn	    = null;
	private String	expireMonths		= null;
	private String	earnedPoints		= null;
	private String	blockFromCardNumbers=null;
	private String	blockToCardNumbers=null;
	private String 	generatePINMethod=null;
	private String 	generateAccessCodeMethod=null;
	/**
	 * Fields from here through pvkHsmInd have no initializer, but Java still starts them at null,
	 * or 0 for the int. They therefore behave exactly like the explicitly nulled fields above.
	 */
	private String doChAuthOnBatch;
	private String applyAvs;
	private String applyOfac;
	private String applyCCV;
	private String cvkIndex;
	private String cvv;
	/**
	 * This is the only primitive property. It starts at 0, reset() sets it back to 0, and its
	 * getter can never return null. As a result, a stored 0 cannot be told apart from a value that
	 * was never set.
	 */
	private int pvkHsmInd;

	/**
	 * These two are declared last and their accessors sit at the end of the class. reset() clears
	 * both to null like the rest.
	 */
	private String cardGenSrc=null;
	private String srcCardNo=null;	
	
	

	/**
	 * Returns the stored reference unchanged. Because String is immutable, a caller holding the
	 * result cannot alter this object's state through it.
	 */
	public String getBlockToCardNumbers() {
		return blockToCardNumbers;
	}

	/**
	 * Stores the argument as given, with no null check, trimming or format test, so passing null
	 * simply clears the property. The from and to values are two independent strings, and nothing
	 * here checks that one precedes the other or that both are set together.
	 */
	public void setBlockToCardNumbers(String blockToCardNumbers) {
		this.blockToCardNumbers = blockToCardNumbers;
	}

	public String getBlockFromCardNumbers() {
		return blockFromCardNumbers;
	}

	public void setBlockFromCardNumbers(String blockFromCardNumbers) {
		this.blockFromCardNumbers = blockFromCardNumbers;
	}

	/**
	 * From here on, each getter returns its field and each setter overwrites it. No accessor reads
	 * or changes any other field, so they can be called in any order.
	 */
	public String getAssignmentNo()
	{
		return assignmentNo;
	}
	public void setAssignmentNo(String assignmentNo)
	{
		this.assignmentNo = assignmentNo;
	}
	public String getPosOLWLimit()
	{
		return posOLWLimit;
	}
	public void setPosOLWLimit(String posOLWLimit)
	{
		this.posOLWLimit = posOLWLimit;
	}
	public String getLastDepositOn()
	{
		return lastDepositOn;
	}
	public void setLastDepositOn(String lastDepositOn)
	{
		this.lastDepositOn = lastDepositOn;
	}
	public String getLogicalNetworkNo()
	{
		return logicalNetworkNo;
	}
	public void setLogicalNetworkNo(String logicalNetworkNo)
	{
		this.logicalNetworkNo = logicalNetworkNo;
	}
	public String getBusinessName()
	{
		return businessName;
	}
	public void setBusinessName(String businessName)
	{
		this.businessName = businessName;
	}
	public String getPinOffset()
	{
		return pinOffset;
	}
	public void setPinOffset(String pinOffset)
	{
		this.pinOffset = pinOffset;
	}
	public String getSsnIssueDate()
	{
		return ssnIssueDate;
	}
	public void setSsnIssueDate(String ssnIssueDate)
	{
		this.ssnIssueDate = ssnIssueDate;
	}
	public String getAtmOFWLimit()
	{
		return atmOFWLimit;
	}
	public void setAtmOFWLimit(String atmOFWLimit)
	{
		this.atmOFWLimit = atmOFWLimit;
	}
	public String getBranchFIID()
	{
		return branchFIID;
	}
	public void setBranchFIID(String branchFIID)
	{
		this.branchFIID = branchFIID;
	}
	public String getAchAgreementOn()
	{
		return achAgreementOn;
	}
	public void setAchAgreementOn(String achAgreementOn)
	{
		this.achAgreementOn = achAgreementOn;
	}
	public String getMaxDayDepositATM()
	{
		return maxDayDepositATM;
	}
	public void setMaxDayDepositATM(String maxDayDepositATM)
	{
		this.maxDayDepositATM = maxDayDepositATM;
	}
	public String getSsnNIDNo()
	{
		return ssnNIDNo;
	}
	public void setSsnNIDNo(String ssnNIDNo)
	{
		this.ssnNIDNo = ssnNIDNo;
	}
	public String getFraudInfoFlag()
	{
		return fraudInfoFlag;
	}
	public void setFraudInfoFlag(String fraudInfoFlag)
	{
		this.fraudInfoFlag = fraudInfoFlag;
	}
	public String getPosOFWLimit()
	{
		return posOFWLimit;
	}
	public void setPosOFWLimit(String posOFWLimit)
	{
		this.posOFWLimit = posOFWLimit;
	}
	/**
	 * Dates and timestamps in this class are Strings in whatever format the caller used. Nothing
	 * here parses or normalises them, so two values in different formats are stored side by side
	 * without complaint.
	 */
	public String getExpiryOn()
	{
		return expiryOn;
	}
	public void setExpiryOn(String expiryOn)
	{
		this.expiryOn = expiryOn;
	}
	public String getLastDepositATM()
	{
		return lastDepositATM;
	}
	public void setLastDepositATM(String lastDepositATM)
	{
		this.lastDepositATM = lastDepositATM;
	}
	public String getEmail()
	{
		return email;
	}
	public void setEmail(String email)
	{
		this.email = email;
	}
	public String getLastExpireOn()
	{
		return lastExpireOn;
	}
	public void setLastExpireOn(String lastExpireOn)
	{
		this.lastExpireOn = lastExpireOn;
	}
	public String getPinMailerFlag()
	{
		return pinMailerFlag;
	}
	public void setPinMailerFlag(String pinMailerFlag)
	{
		this.pinMailerFlag = pinMailerFlag;
	}
	public String getStateCode()
	{
		return stateCode;
	}
	public void setStateCode(String stateCode)
	{
		this.stateCode = stateCode;
	}
	/**
	 * Maximum and minimum values, such as maxDeposit, minLoadAmount and maxLoadAmount, are stored
	 * separately and never compared here. A minimum larger than its maximum is therefore accepted.
	 */
	public String getMaxDeposit()
	{
		return maxDeposit;
	}
	public void setMaxDeposit(String maxDeposit)
	{
		this.maxDeposit = maxDeposit;
	}
	public String getLastName4()
	{
		return lastName4;
	}
	public void setLastName4(String lastName4)
	{
		this.lastName4 = lastName4;
	}
	public String getLastName3()
	{
		return lastName3;
	}
	public void setLastName3(String lastName3)
	{
		this.lastName3 = lastName3;
	}
	public String getLastName2()
	{
		return lastName2;
	}
	public void setLastName2(String lastName2)
	{
		this.lastName2 = lastName2;
	}
	public String getCardMembers()
	{
		return cardMembers;
	}
	public void setCardMembers(String cardMembers)
	{
		this.cardMembers = cardMembers;
	}
	public String getLastName1()
	{
		return lastName1;
	}
	public void setLastName1(String lastName1)
	{
		this.lastName1 = lastName1;
	}
	public String getFirstActOn()
	{
		return firstActOn;
	}
	public void setFirstActOn(String firstActOn)
	{
		this.firstActOn = firstActOn;
	}
	public String getMiddleName4()
	{
		return middleName4;
	}
	public void setMiddleName4(String middleName4)
	{
		this.middleName4 = middleName4;
	}
	public String getLastPINChangeOn()
	{
		return lastPINChangeOn;
	}
	public void setLastPINChangeOn(String lastPINChangeOn)
	{
		this.lastPINChangeOn = lastPINChangeOn;
	}
	public String getMiddleName3()
	{
		return middleName3;
	}
	public void setMiddleName3(String middleName3)
	{
		this.middleName3 = middleName3;
	}
	public String getMiddleName2()
	{
		return middleName2;
	}
	public void setMiddleName2(String middleName2)
	{
		this.middleName2 = middleName2;
	}
	public String getMiddleName1()
	{
		return middleName1;
	}
	public void setMiddleName1(String middleName1)
	{
		this.middleName1 = middleName1;
	}
	public String getReIssueMonths()
	{
		return reIssueMonths;
	}
	public void setReIssueMonths(String reIssueMonths)
	{
		this.reIssueMonths = reIssueMonths;
	}
	public String getMotherMaidenName()
	{
		return motherMaidenName;
	}
	public void setMotherMaidenName(String motherMaidenName)
	{
		this.motherMaidenName = motherMaidenName;
	}
	public String getLifeHighPOSAmount()
	{
		return lifeHighPOSAmount;
	}
	public void setLifeHighPOSAmount(String lifeHighPOSAmount)
	{
		this.lifeHighPOSAmount = lifeHighPOSAmount;
	}
	/**
	 * Despite the is prefix this returns a String, not a boolean. Whatever text was stored comes
	 * back, including null, so callers must decide which strings count as true.
	 */
	public String getIsMainCard()
	{
		return isMainCard;
	}
	public void setIsMainCard(String isMainCard)
	{
		this.isMainCard = isMainCard;
	}
	public String getCardProgramID()
	{
		return cardProgramID;
	}
	public void setCardProgramID(String cardProgramID)
	{
		this.cardProgramID = cardProgramID;
	}
	public String getLastInactOn()
	{
		return lastInactOn;
	}
	public void setLastInactOn(String lastInactOn)
	{
		this.lastInactOn = lastInactOn;
	}
	public String getZipPostalCode()
	{
		return zipPostalCode;
	}
	public void setZipPostalCode(String zipPostalCode)
	{
		this.zipPostalCode = zipPostalCode;
	}
	public String getCardProgramName()
	{
		return cardProgramName;
	}
	public void setCardProgramName(String cardProgramName)
	{
		this.cardProgramName = cardProgramName;
	}
	public String getAvsZip()
	{
		return avsZip;
	}
	public void setAvsZip(String avsZip)
	{
		this.avsZip = avsZip;
	}
	public String getUserID()
	{
		return userID;
	}
	public void setUserID(String userID)
	{
		this.userID = userID;
	}
	public String getCreditOLWLimit()
	{
		return creditOLWLimit;
	}
	public void setCreditOLWLimit(String creditOLWLimit)
	{
		this.creditOLWLimit = creditOLWLimit;
	}
	public String getNoReissues()
	{
		return noReissues;
	}
	public void setNoReissues(String noReissues)
	{
		this.noReissues = noReissues;
	}
	public String getCreditOFWLimit()
	{
		return creditOFWLimit;
	}
	public void setCreditOFWLimit(String creditOFWLimit)
	{
		this.creditOFWLimit = creditOFWLimit;
	}
	public String getLastAdrChangeOn()
	{
		return lastAdrChangeOn;
	}
	public void setLastAdrChangeOn(String lastAdrChangeOn)
	{
		this.lastAdrChangeOn = lastAdrChangeOn;
	}
	public String getCardStyle()
	{
		return cardStyle;
	}
	public void setCardStyle(String cardStyle)
	{
		this.cardStyle = cardStyle;
	}
	public String getAvsValue()
	{
		return avsValue;
	}
	public void setAvsValue(String avsValue)
	{
		this.avsValue = avsValue;
	}
	/**
	 * The count is text: "3" and "03" are stored as different values. Nothing checks it against
	 * any collection of accounts, because the class holds none.
	 */
	public String getTotalAccounts()
	{
		return totalAccounts;
	}
	public void setTotalAccounts(String totalAccounts)
	{
		this.totalAccounts = totalAccounts;
	}
	public String getLastTransDTime()
	{
		return lastTransDTime;
	}
	public void setLastTransDTime(String lastTransDTime)
	{
		this.lastTransDTime = lastTransDTime;
	}
	public String getCardType()
	{
		return cardType;
	}
	public void setCardType(String cardType)
	{
		this.cardType = cardType;
	}
	public String getCalcAVSFlag()
	{
		return calcAVSFlag;
	}
	public void setCalcAVSFlag(String calcAVSFlag)
	{
		this.calcAVSFlag = calcAVSFlag;
	}
	public String getMinTransAmount()
	{
		return minTransAmount;
	}
	public void setMinTransAmount(String minTransAmount)
	{
		this.minTransAmount = minTransAmount;
	}
	public String getFirstInactOn()
	{
		return firstInactOn;
	}
	public void setFirstInactOn(String firstInactOn)
	{
		this.firstInactOn = firstInactOn;
	}
	public String getLogicalNetwork()
	{
		return logicalNetwork;
	}
	public void setLogicalNetwork(String logicalNetwork)
	{
		this.logicalNetwork = logicalNetwork;
	}
	public String getAddress2()
	{
		return address2;
	}
	public void setAddress2(String address2)
	{
		this.address2 = address2;
	}
	public String getMaxLoadAmount()
	{
		return maxLoadAmount;
	}
	public void setMaxLoadAmount(String maxLoadAmount)
	{
		this.maxLoadAmount = maxLoadAmount;
	}
	public String getAddress1()
	{
		return address1;
	}
	public void setAddress1(String address1)
	{
		this.address1 = address1;
	}
	public String getAccessCode()
	{
		return accessCode;
	}
	public void setAccessCode(String accessCode)
	{
		this.accessCode = accessCode;
	}
	public String getMaxTransAmount()
	{
		return maxTransAmount;
	}
	public void setMaxTransAmount(String maxTransAmount)
	{
		this.maxTransAmount = maxTransAmount;
	}
	public String getLastSTSChangeOn()
	{
		return lastSTSChangeOn;
	}
	public void setLastSTSChangeOn(String lastSTSChangeOn)
	{
		this.lastSTSChangeOn = lastSTSChangeOn;
	}
	public String getAchFlag()
	{
		return achFlag;
	}
	public void setAchFlag(String achFlag)
	{
		this.achFlag = achFlag;
	}
	public String getHomePhone()
	{
		return homePhone;
	}
	public void setHomePhone(String homePhone)
	{
		this.homePhone = homePhone;
	}
	public String getSsnIssuePlace()
	{
		return ssnIssuePlace;
	}
	public void setSsnIssuePlace(String ssnIssuePlace)
	{
		this.ssnIssuePlace = ssnIssuePlace;
	}
	/**
	 * Returns the field named DOB in upper case. The getter name follows the field name, not the
	 * lower-camel style of the other accessors.
	 */
	public String getDOB()
	{
		return DOB;
	}
	/**
	 * The parameter dOB differs from the field DOB only in case. Java names are case-sensitive, so
	 * the bare assignment writes the field without needing this. Renaming the parameter to DOB
	 * would turn the line into a self-assignment of the parameter and leave the field unchanged.
	 */
	public void setDOB(String dOB)
	{
		DOB = dOB;
	}
	public String getLastUsedDate()
	{
		return lastUsedDate;
	}
	public void setLastUsedDate(String lastUsedDate)
	{
		this.lastUsedDate = lastUsedDate;
	}
	public String getWorkPhone()
	{
		return workPhone;
	}
	public void setWorkPhone(String workPhone)
	{
		this.workPhone = workPhone;
	}
	public String getMinLoadAmount()
	{
		return minLoadAmount;
	}
	public void setMinLoadAmount(String minLoadAmount)
	{
		this.minLoadAmount = minLoadAmount;
	}
	public String getTeleRefNo()
	{
		return teleRefNo;
	}
	public void setTeleRefNo(String teleRefNo)
	{
		this.teleRefNo = teleRefNo;
	}
	public String getCountryCode()
	{
		return countryCode;
	}
	public void setCountryCode(String countryCode)
	{
		this.countryCode = countryCode;
	}
	public String getFirstName4()
	{
		return firstName4;
	}
	public void setFirstName4(String firstName4)
	{
		this.firstName4 = firstName4;
	}
	public String getFirstName3()
	{
		return firstName3;
	}
	public void setFirstName3(String firstName3)
	{
		this.firstName3 = firstName3;
	}
	public String getFirstName2()
	{
		return firstName2;
	}
	public void setFirstName2(String firstName2)
	{
		this.firstName2 = firstName2;
	}
	public String getFirstName1()
	{
		return firstName1;
	}
	public void setFirstName1(String firstName1)
	{
		this.firstName1 = firstName1;
	}
	public String getLifeHighAVLBalance()
	{
		return lifeHighAVLBalance;
	}
	public void setLifeHighAVLBalance(String lifeHighAVLBalance)
	{
		this.lifeHighAVLBalance = lifeHighAVLBalance;
	}
	public String getCardNo()
	{
		return cardNo;
	}
	public void setCardNo(String cardNo)
	{
		this.cardNo = cardNo;
	}
	public String getAgentID()
	{
		return agentID;
	}
	public void setAgentID(String agentID)
	{
		this.agentID = agentID;
	}
	public String getNameOnCard()
	{
		return nameOnCard;
	}
	public void setNameOnCard(String nameOnCard)
	{
		this.nameOnCard = nameOnCard;
	}
	public String getLifeHighATMAmount()
	{
		return lifeHighATMAmount;
	}
	public void setLifeHighATMAmount(String lifeHighATMAmount)
	{
		this.lifeHighATMAmount = lifeHighATMAmount;
	}
	public String getLastActOn()
	{
		return lastActOn;
	}
	public void setLastActOn(String lastActOn)
	{
		this.lastActOn = lastActOn;
	}
	public String getPinChangeAt()
	{
		return pinChangeAt;
	}
	public void setPinChangeAt(String pinChangeAt)
	{
		this.pinChangeAt = pinChangeAt;
	}
	/**
	 * This length is held apart from cardNo. Nothing checks that cardNo actually has this many
	 * characters, so the two can disagree.
	 */
	public String getCardNoLength()
	{
		return cardNoLength;
	}
	public void setCardNoLength(String cardNoLength)
	{
		this.cardNoLength = cardNoLength;
	}
	public String getCardStartNos()
	{
		return cardStartNos;
	}
	public void setCardStartNos(String cardStartNos)
	{
		this.cardStartNos = cardStartNos;
	}
	public String getCity()
	{
		return city;
	}
	public void setCity(String city)
	{
		this.city = city;
	}
	public String getPinFlag()
	{
		return pinFlag;
	}
	public void setPinFlag(String pinFlag)
	{
		this.pinFlag = pinFlag;
	}
	public String getRemarks()
	{
		return remarks;
	}
	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}
	public String getCardBin()
	{
		return cardBin;
	}
	public void setCardBin(String cardBin)
	{
		this.cardBin = cardBin;
	}
	public String getCardSTDIndicator()
	{
		return cardSTDIndicator;
	}
	public void setCardSTDIndicator(String cardSTDIndicator)
	{
		this.cardSTDIndicator = cardSTDIndicator;
	}
	/**
	 * This is a string flag, not a boolean or a computed check. The class never examines cardNo's
	 * digits, so this value is only whatever the caller stored.
	 */
	public String getIsCheckDigit()
	{
		return isCheckDigit;
	}
	public void setIsCheckDigit(String isCheckDigit)
	{
		this.isCheckDigit = isCheckDigit;
	}
	/**
	 * Nothing compares cardMembers with maxMembers. Both are free text, so a member count above
	 * the maximum is stored as readily as one below it.
	 */
	public String getMaxMembers()
	{
		return maxMembers;
	}
	public void setMaxMembers(String maxMembers)
	{
		this.maxMembers = maxMembers;
	}
	public String getCreatedOn()
	{
		return createdOn;
	}
	public void setCreatedOn(String createdOn)
	{
		this.createdOn = createdOn;
	}
	public String getAtmOLWLimit()
	{
		return atmOLWLimit;
	}
	public void setAtmOLWLimit(String atmOLWLimit)
	{
		this.atmOLWLimit = atmOLWLimit;
	}
	public String getFirstIssueOn()
	{
		return firstIssueOn;
	}
	public void setFirstIssueOn(String firstIssueOn)
	{
		this.firstIssueOn = firstIssueOn;
	}
	public String getPinLength()
	{
		return pinLength;
	}
	public void setPinLength(String pinLength)
	{
		this.pinLength = pinLength;
	}
	public String getLastReIssueOn()
	{
		return lastReIssueOn;
	}
	public void setLastReIssueOn(String lastReIssueOn)
	{
		this.lastReIssueOn = lastReIssueOn;
	}
	public String getExpireMonths()
	{
		return expireMonths;
	}
	public void setExpireMonths(String expireMonths)
	{
		this.expireMonths = expireMonths;
	}
	public String getEarnedPoints()
	{
		return earnedPoints;
	}
	public void setEarnedPoints(String earnedPoints)
	{
		this.earnedPoints = earnedPoints;
	}
	/**
	 * Assigns all 110 fields back to their initial values, null for each String and 0 for
	 * pvkHsmInd. This leaves the object indistinguishable from a freshly constructed one. Any
	 * field added to the class must also be added here; otherwise a reused instance keeps that
	 * field from the previous card while everything else is cleared. The order of assignments does
	 * not matter, since none reads another field.
	 */
	public void reset()
	{
		this.assignmentNo			=null;
		this.posOLWLimit			=null;
		this.lastDepositOn		=null;
		this.logicalNetworkNo 	=null;
		this.businessName			=null;
		this.pinOffset			=null;
		this.ssnIssueDate		=null;
		this.atmOFWLimit			=null;
		this.branchFIID			=null;
		this.achAgreementOn		=null;
		this.maxDayDepositATM		=null;
		this.ssnNIDNo			=null;
		this.fraudInfoFlag		=null;
		this.posOFWLimit			=null;
		this.expiryOn				=null;
		this.lastDepositATM		=null;
		this.email				=null;
		this.lastExpireOn 		=null;
		this.pinMailerFlag		=null;
		this.stateCode			=null;
		this.maxDeposit			=null;
		this.lastName4			=null;
		this.lastName3			=null;
		this.lastName2			=null;
		this.cardMembers			=null;
		this.lastName1			=null;
		this.firstActOn			=null;
		this.middleName4			=null;
		this.lastPINChangeOn 	=null;
		this.middleName3			=null;
		this.middleName2			=null;
		this.middleName1			=null;
		this.reIssueMonths		=null;
		this.motherMaidenName	=null;
		this.lifeHighPOSAmount	=null;
		this.isMainCard			=null;
		this.cardProgramID		=null;
		this.lastInactOn        =null;
		this.zipPostalCode		=null;
		this.cardProgramName		=null;
		this.avsZip				=null;
		this.userID             =null;
		this.creditOLWLimit		=null;
		this.noReissues     		=null;
		this.creditOFWLimit		=null;
		this.lastAdrChangeOn  	=null;
		this.cardStyle			=null;
		this.avsValue			=null;
		this.totalAccounts		=null;
		this.lastTransDTime		=null;
		this.cardType			=null;
		this.calcAVSFlag			=null;
		this.minTransAmount		=null;
		this.firstInactOn		=null;
		this.logicalNetwork		=null;
		this.address2			=null;
		this.maxLoadAmount		=null;
		this.address1			=null;
		this.accessCode			=null;
		this.maxTransAmount		=null;
		this.lastSTSChangeOn		=null;
		this.achFlag				=null;
		this.homePhone			=null;
		this.ssnIssuePlace		=null;
		this.DOB					=null;
		this.lastUsedDate		=null;
		this.workPhone			=null;
		this.minLoadAmount		=null;
		this.teleRefNo			=null;
		this.countryCode			=null;
		this.firstName4			=null;
		this.firstName3			=null;
		this.firstName2			=null;
		this.firstName1			=null;
		this.lifeHighAVLBalance	=null;
		this.cardNo				=null;
		this.agentID				=null;
		this.nameOnCard			=null;
		this.lifeHighATMAmount	=null;
		this.lastActOn            =null;
		this.pinChangeAt			=null;
		this.cardNoLength		=null;
		this.cardStartNos		=null;
		this.city					=null;
		this.pinFlag				=null;
		this.remarks				=null;
		this.cardBin				=null;
		this.cardSTDIndicator	=null;
		this.isCheckDigit		=null;
		this.maxMembers			=null;
		this.createdOn		    =null;
		this.atmOLWLimit			=null;
		this.firstIssueOn		=null;
		this.pinLength			=null;
		this.lastReIssueOn	    =null;
		this.expireMonths		=null;
		this.earnedPoints		=null;
		// These entries cover the fields declared after earnedPoints, including the ones with no
		// initializer, so the whole set of properties is cleared and not just the explicitly
		// nulled block.
		this.blockFromCardNumbers	=null;
		this.blockToCardNumbers	=null;
		this.generatePINMethod	=null;
		this.generateAccessCodeMethod	=null;
		this.doChAuthOnBatch		=null;
		this.applyAvs			=null;
		this.applyOfac			=null;
		this.applyCCV			=null;
		this.cvkIndex			=null;
		this.cvv					=null;
		// Set to 0 rather than null because the field is a primitive int. 0 matches both its
		// default and the value a new instance starts with.
		this.pvkHsmInd			=0;
		this.cardGenSrc			=null;
		this.srcCardNo			=null;
	}
	/**
	 * Returns null until the setter is called, and again after reset(). The class does not choose
	 * or apply a generation method; it only carries the string the caller stored.
	 */
	public String getGenerateAccessCodeMethod() {
		return generateAccessCodeMethod;
	}
	public String getGeneratePINMethod() {
		return generatePINMethod;
	}
	public void setGenerateAccessCodeMethod(String generateAccessCodeMethod) {
		this.generateAccessCodeMethod = generateAccessCodeMethod;
	}
	public void setGeneratePINMethod(String generatePINMethod) {
		this.generatePINMethod = generatePINMethod;
	}

	/**
	 * Flag-like properties such as this one and the apply ones below are plain Strings, not
	 * booleans. The class imposes no set of allowed values, so any string, including an empty one,
	 * is stored and returned unchanged.
	 */
	public String getDoChAuthOnBatch() {
		return doChAuthOnBatch;
	}

	public void setDoChAuthOnBatch(String doChAuthOnBatch) {
		this.doChAuthOnBatch = doChAuthOnBatch;
	}

	public String getApplyAvs() {
		return applyAvs;
	}

	public void setApplyAvs(String applyAvs) {
		this.applyAvs = applyAvs;
	}

	public String getApplyOfac() {
		return applyOfac;
	}

	public void setApplyOfac(String applyOfac) {
		this.applyOfac = applyOfac;
	}

	public String getApplyCCV() {
		return applyCCV;
	}

	public void setApplyCCV(String applyCCV) {
		this.applyCCV = applyCCV;
	}

	public String getCvkIndex() {
		return cvkIndex;
	}

	public void setCvkIndex(String cvkIndex) {
		this.cvkIndex = cvkIndex;
	}

	/**
	 * Held like every other property: stored by reference in an ordinary String field and cleared
	 * to null only when reset() runs or the setter is given null.
	 */
	public String getCvv() {
		return cvv;
	}

	public void setCvv(String cvv) {
		this.cvv = cvv;
	}

	/**
	 * Returns a primitive, so unlike every other getter here the result never needs a null check.
	 */
	public int getPvkHsmInd() {
		return pvkHsmInd;
	}
	
	

	public String getCardGenSrc() {
		return cardGenSrc;
	}

	/**
	 * Holds a card number separate from cardNo. The class never copies, compares or links the two,
	 * so setting one leaves the other untouched.
	 */
	public String getSrcCardNo() {
		return srcCardNo;
	}

	
	
	/**
	 * Accepts any int, including negative values. No range is enforced here, and the only value
	 * the class itself ever assigns is 0, in reset().
	 */
	public void setPvkHsmInd(int pvkHsmInd) {
		this.pvkHsmInd = pvkHsmInd;
	}

	public void setCardGenSrc(String cardGenSrc) {
		this.cardGenSrc = cardGenSrc;
	}

	/**
	 * Overwrites any earlier value with the argument, null included. After this call, getSrcCardNo
	 * returns the same reference until the next set or a reset().
	 */
	public void setSrcCardNo(String srcCardNo) {
		this.srcCardNo = srcCardNo;
	}

	
	

}
