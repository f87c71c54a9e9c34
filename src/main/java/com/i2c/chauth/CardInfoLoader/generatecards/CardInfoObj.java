/*
 * Holds one card's worth of descriptive values as a mutable bean in which every property is a
 * String with a matching getter and setter. Values go in through setters and come out through
 * getters unchanged. Nothing here parses, trims, validates or relates one property to another. An
 * instance starts with every field null, and reset returns it to that same state, so one object
 * can be filled, read and cleared again for record after record. The fields are the only shared
 * state, and none of them is guarded by synchronization.
 */
package com.i2c.chauth.CardInfoLoader.generatecards;

/**
 * No constructor is declared, so the implicit no-argument constructor applies, and a fresh
 * instance is in the same state as one on which reset has just run.
 */
public class CardInfoObj
{
	/**
	 * Each field is set to null explicitly, which is the value Java would give it by default
	 * anyway. The explicit form lines up with the assignments in reset, which lists the fields in
	 * this same order, so a missing entry is easy to spot by comparing the two blocks.
	 */
	private String assignmentNo = null;
	/**
	 * Limit and amount fields such as this one are kept as text. A value like "500" or "500.00" is
	 * stored as given, and no arithmetic, range check or format rule applies inside this class.
	 */
	private String posOLWLimit = null;
	private String lastDepositOn = null;
	private String logicalNetworkNo = null;
	private String businessName = null;
	private String pinOffset = null;
	private String ssnIssueDate = null;
	private String atmOFWLimit = null;
	private String branchFIID = null;
	private String achAgreementOn = null;
	private String maxDayDepositATM = null;
	private String ssnNIDNo = null;
	private String fraudInfoFlag = null;
	private String posOFWLimit = null;
	/**
	 * Date-like fields such as expiryOn, createdOn and the other ...On fields have no fixed
	 * format. Whatever text a caller supplies, including an empty string, is returned as is. No
	 * ordering between, for example, firstIssueOn and lastReIssueOn is enforced.
	 */
	private String expiryOn = null;
	private String lastDepositATM = null;
	private String email = null;
	private String lastExpireOn = null;
	private String posStatus = null;
	private String pinMailerFlag = null;
	private String stateCode = null;
	private String maxDeposit = null;
	/**
	 * First, middle and last names each have four numbered slots. Each slot is independent, so
	 * setting lastName2 without lastName1 is accepted, and none of the slots is combined into
	 * nameOnCard here.
	 */
	private String lastName4 = null;
	private String lastName3 = null;
	private String lastName2 = null;
	private String cardMembers = null;
	private String lastName1 = null;
	private String firstActOn = null;
	private String middleName4 = null;
	private String lastPINChangeOn = null;
	private String middleName3 = null;
	private String middleName2 = null;
	private String middleName1 = null;
	/**
	 * reIssueMonths, expireMonths and noReissues hold counts as text. A non-numeric value is
	 * stored without complaint, and it can only fail where a caller converts it.
	 */
	private String reIssueMonths = null;
	private String motherMaidenName = null;
	private String lifeHighPOSAmount = null;
	/**
	 * isMainCard and the other flag-like fields (fraudInfoFlag, pinFlag, achFlag, calcAVSFlag,
	 * isCheckDigit) are Strings rather than booleans. Any value can be stored, not just two, and
	 * null is distinct from every explicit value.
	 */
	private String isMainCard = null;
	private String cardProgramID = null;
	private String lastInactOn = null;
	private String zipPostalCode = null;
	private String cardProgramName = null;
	/**
	 * avsZip, avsValue and zipPostalCode are separate fields. Setting one does not copy into or
	 * check against the others, and calcAVSFlag has no effect on them inside this class.
	 */
	private String avsZip = null;
	private String userID = null;
	private String creditOLWLimit = null;
	private String noReissues = null;
	private String creditOFWLimit = null;
	private String lastAdrChangeOn = null;
	private String cardStyle = null;
	private String avsValue = null;
	private String totalAccounts = null;
	private String atmStatus = null;
	private String lastTransDTime = null;
	private String cardType = null;
	private String calcAVSFlag = null;
	private String minTransAmount = null;
	private String firstInactOn = null;
	private String logicalNetwork = null;
	private String address2 = null;
	private String maxLoadAmount = null;
	private String address1 = null;
	private String accessCode = null;
	private String maxTransAmount = null;
	private String lastSTSChangeOn = null;
	private String achFlag = null;
	private String homePhone = null;
	private String ssnIssuePlace = null;
	/**
	 * This field name is all capitals, unlike its neighbours, and the accessors follow it as
	 * getDOB and setDOB. Renaming the field in the usual way means renaming both accessors as
	 * well.
	 */
	private String DOB = null;
	private String lastUsedDate = null;
	private String workPhone = null;
	private String minLoadAmount = null;
	private String teleRefNo = null;
	private String countryCode = null;
	private String firstName4 = null;
	private String firstName3 = null;
	private String firstName2 = null;
	private String firstName1 = null;
	private String lifeHighAVLBalance = null;
	/**
	 * Nothing here checks cardNo against cardBin, cardNoLength, cardStartNos or isCheckDigit. A
	 * number of any length or content is stored exactly as given.
	 */
	private String cardNo = null;
	private String agentID = null;
	private String nameOnCard = null;
	private String lifeHighATMAmount = null;
	private String lastActOn = null;
	private String pinChangeAt = null;
	private String cardNoLength = null;
	private String cardStartNos = null;
	private String city = null;
	private String pinFlag = null;
	private String remarks = null;
	private String cardBin = null;
	private String cardSTDIndicator = null;
	private String isCheckDigit = null;
	private String maxMembers = null;
	private String createdOn = null;
	private String atmOLWLimit = null;
	private String firstIssueOn = null;
	private String pinLength = null;
	private String lastReIssueOn = null;
	private String expireMonths = null;
	private String earnedPoints = null;
	/**
	 * blockFromCardNumbers and blockToCardNumbers form a pair by name only. The class does not
	 * check that both are set or how they compare, so a caller reading them as a range must handle
	 * either end being null.
	 */
	private String blockFromCardNumbers = null;
	private String blockToCardNumbers = null;
	/**
	 * These two fields are declared last and their accessors come after reset, yet reset still
	 * clears them. Any field added later must also be added to reset, or its value would carry
	 * into the next record when an instance is reused.
	 */
	private String generatePINMethod = null;
	private String generateAccessCodeMethod = null;
	
	/**
	 * Returns the reference last passed to setBlockToCardNumbers, or null if it has not been set
	 * since construction or since the last reset.
	 */
	public String getBlockToCardNumbers()
	{
		return this.blockToCardNumbers;
	}
	
	/**
	 * Overwrites any earlier value. Passing null is accepted and has the same effect on this field
	 * as reset.
	 */
	public void setBlockToCardNumbers(String pBlockToCardNumbers)
	{
		this.blockToCardNumbers = pBlockToCardNumbers;
	}
	
	/**
	 * Same contract as getBlockToCardNumbers: null until set, and null again after reset.
	 */
	public String getBlockFromCardNumbers()
	{
		return this.blockFromCardNumbers;
	}
	
	/**
	 * Overwrites unconditionally. Setting the from and to values in either order gives the same
	 * final state.
	 */
	public void setBlockFromCardNumbers(String pBlockFromCardNumbers)
	{
		this.blockFromCardNumbers = pBlockFromCardNumbers;
	}
	
	/**
	 * The remaining accessors follow one pattern. Each getter returns its field directly and each
	 * setter assigns its argument directly, with no defaulting and no side effect on any other
	 * field.
	 */
	public String getAssignmentNo()
	{
		return this.assignmentNo;
	}
	
	public void setAssignmentNo(String pAssignmentNo)
	{
		this.assignmentNo = pAssignmentNo;
	}
	
	public String getPosOLWLimit()
	{
		return this.posOLWLimit;
	}
	
	public void setPosOLWLimit(String pPosOLWLimit)
	{
		this.posOLWLimit = pPosOLWLimit;
	}
	
	public String getLastDepositOn()
	{
		return this.lastDepositOn;
	}
	
	public void setLastDepositOn(String pLastDepositOn)
	{
		this.lastDepositOn = pLastDepositOn;
	}
	
	public String getLogicalNetworkNo()
	{
		return this.logicalNetworkNo;
	}
	
	public void setLogicalNetworkNo(String pLogicalNetworkNo)
	{
		this.logicalNetworkNo = pLogicalNetworkNo;
	}
	
	public String getBusinessName()
	{
		return this.businessName;
	}
	
	public void setBusinessName(String pBusinessName)
	{
		this.businessName = pBusinessName;
	}
	
	public String getPinOffset()
	{
		return this.pinOffset;
	}
	
	public void setPinOffset(String pPinOffset)
	{
		this.pinOffset = pPinOffset;
	}
	
	public String getSsnIssueDate()
	{
		return this.ssnIssueDate;
	}
	
	public void setSsnIssueDate(String pSsnIssueDate)
	{
		this.ssnIssueDate = pSsnIssueDate;
	}
	
	public String getAtmOFWLimit()
	{
		return this.atmOFWLimit;
	}
	
	public void setAtmOFWLimit(String pAtmOFWLimit)
	{
		this.atmOFWLimit = pAtmOFWLimit;
	}
	
	public String getBranchFIID()
	{
		return this.branchFIID;
	}
	
	public void setBranchFIID(String pBranchFIID)
	{
		this.branchFIID = pBranchFIID;
	}
	
	public String getAchAgreementOn()
	{
		return this.achAgreementOn;
	}
	
	public void setAchAgreementOn(String pAchAgreementOn)
	{
		this.achAgreementOn = pAchAgreementOn;
	}
	
	public String getMaxDayDepositATM()
	{
		return this.maxDayDepositATM;
	}
	
	public void setMaxDayDepositATM(String pMaxDayDepositATM)
	{
		this.maxDayDepositATM = pMaxDayDepositATM;
	}
	
	public String getSsnNIDNo()
	{
		return this.ssnNIDNo;
	}
	
	public void setSsnNIDNo(String pSsnNIDNo)
	{
		this.ssnNIDNo = pSsnNIDNo;
	}
	
	public String getFraudInfoFlag()
	{
		return this.fraudInfoFlag;
	}
	
	public void setFraudInfoFlag(String pFraudInfoFlag)
	{
		this.fraudInfoFlag = pFraudInfoFlag;
	}
	
	public String getPosOFWLimit()
	{
		return this.posOFWLimit;
	}
	
	public void setPosOFWLimit(String pPosOFWLimit)
	{
		this.posOFWLimit = pPosOFWLimit;
	}
	
	public String getExpiryOn()
	{
		return this.expiryOn;
	}
	
	public void setExpiryOn(String pExpiryOn)
	{
		this.expiryOn = pExpiryOn;
	}
	
	public String getLastDepositATM()
	{
		return this.lastDepositATM;
	}
	
	public void setLastDepositATM(String pLastDepositATM)
	{
		this.lastDepositATM = pLastDepositATM;
	}
	
	public String getEmail()
	{
		return this.email;
	}
	
	public void setEmail(String pEmail)
	{
		this.email = pEmail;
	}
	
	public String getLastExpireOn()
	{
		return this.lastExpireOn;
	}
	
	public void setLastExpireOn(String pLastExpireOn)
	{
		this.lastExpireOn = pLastExpireOn;
	}
	
	public String getPosStatus()
	{
		return this.posStatus;
	}
	
	public void setPosStatus(String pPosStatus)
	{
		this.posStatus = pPosStatus;
	}
	
	public String getPinMailerFlag()
	{
		return this.pinMailerFlag;
	}
	
	public void setPinMailerFlag(String pPinMailerFlag)
	{
		this.pinMailerFlag = pPinMailerFlag;
	}
	
	public String getStateCode()
	{
		return this.stateCode;
	}
	
	public void setStateCode(String pStateCode)
	{
		this.stateCode = pStateCode;
	}
	
	public String getMaxDeposit()
	{
		return this.maxDeposit;
	}
	
	public void setMaxDeposit(String pMaxDeposit)
	{
		this.maxDeposit = pMaxDeposit;
	}
	
	/**
	 * The name slots are independent. For example, after setLastName4("X") on a fresh instance,
	 * getLastName4() returns "X" while getLastName1() through getLastName3() still return null.
	 */
	public String getLastName4()
	{
		return this.lastName4;
	}
	
	public void setLastName4(String pLastName4)
	{
		this.lastName4 = pLastName4;
	}
	
	public String getLastName3()
	{
		return this.lastName3;
	}
	
	public void setLastName3(String pLastName3)
	{
		this.lastName3 = pLastName3;
	}
	
	public String getLastName2()
	{
		return this.lastName2;
	}
	
	public void setLastName2(String pLastName2)
	{
		this.lastName2 = pLastName2;
	}

	public String getCardMembers()
	{
		return this.cardMembers;
	}
	
	public void setCardMembers(String pCardMembers)
	{
		this.cardMembers = pCardMembers;
	}
	
	public String getLastName1()
	{
		return this.lastName1;
	}
	
	public void setLastName1(String pLastName1)
	{
		this.lastName1 = pLastName1;
	}
	
	public String getFirstActOn()
	{
		return this.firstActOn;
	}
	
	public void setFirstActOn(String pFirstActOn)
	{
		this.firstActOn = pFirstActOn;
	}
	
	public String getMiddleName4()
	{
		return this.middleName4;
	}
	
	public void setMiddleName4(String pMiddleName4)
	{
		this.middleName4 = pMiddleName4;
	}
	
	public String getLastPINChangeOn()
	{
		return this.lastPINChangeOn;
	}
	
	public void setLastPINChangeOn(String pLastPINChangeOn)
	{
		this.lastPINChangeOn = pLastPINChangeOn;
	}
	
	public String getMiddleName3()
	{
		return this.middleName3;
	}
	
	public void setMiddleName3(String pMiddleName3)
	{
		this.middleName3 = pMiddleName3;
	}
	
	public String getMiddleName2()
	{
		return this.middleName2;
	}
	
	public void setMiddleName2(String pMiddleName2)
	{
		this.middleName2 = pMiddleName2;
	}
	
	public String getMiddleName1()
	{
		return this.middleName1;
	}
	
	public void setMiddleName1(String pMiddleName1)
	{
		this.middleName1 = pMiddleName1;
	}
	
	public String getReIssueMonths()
	{
		return this.reIssueMonths;
	}
	
	public void setReIssueMonths(String pReIssueMonths)
	{
		this.reIssueMonths = pReIssueMonths;
	}
	
	public String getMotherMaidenName()
	{
		return this.motherMaidenName;
	}
	
	public void setMotherMaidenName(String pMotherMaidenName)
	{
		this.motherMaidenName = pMotherMaidenName;
	}

	public String getLifeHighPOSAmount()
	{
		return this.lifeHighPOSAmount;
	}
	
	public void setLifeHighPOSAmount(String pLifeHighPOSAmount)
	{
		this.lifeHighPOSAmount = pLifeHighPOSAmount;
	}
	
	public String getIsMainCard()
	{
		return this.isMainCard;
	}
	
	public void setIsMainCard(String pIsMainCard)
	{
		this.isMainCard = pIsMainCard;
	}
	
	public String getCardProgramID()
	{
		return this.cardProgramID;
	}
	
	public void setCardProgramID(String pCardProgramID)
	{
		this.cardProgramID = pCardProgramID;
	}
	
	public String getLastInactOn()
	{
		return this.lastInactOn;
	}
	
	public void setLastInactOn(String pLastInactOn)
	{
		this.lastInactOn = pLastInactOn;
	}
	
	public String getZipPostalCode()
	{
		return this.zipPostalCode;
	}
	
	public void setZipPostalCode(String pZipPostalCode)
	{
		this.zipPostalCode = pZipPostalCode;
	}
	
	public String getCardProgramName()
	{
		return this.cardProgramName;
	}
	
	public void setCardProgramName(String pCardProgramName)
	{
		this.cardProgramName = pCardProgramName;
	}
	
	/**
	 * Returns the stored text only. It is not derived from zipPostalCode, so the two can differ or
	 * one can be null while the other is set.
	 */
	public String getAvsZip()
	{
		return this.avsZip;
	}
	
	public void setAvsZip(String pAvsZip)
	{
		this.avsZip = pAvsZip;
	}
	
	public String getUserID()
	{
		return this.userID;
	}
	
	public void setUserID(String pUserID)
	{
		this.userID = pUserID;
	}
	
	public String getCreditOLWLimit()
	{
		return this.creditOLWLimit;
	}
	
	public void setCreditOLWLimit(String pCreditOLWLimit)
	{
		this.creditOLWLimit = pCreditOLWLimit;
	}
	
	/**
	 * Returns the stored text, for example "3" after setNoReissues("3"). Any conversion to a
	 * number is left to the caller, who must also handle null.
	 */
	public String getNoReissues()
	{
		return this.noReissues;
	}
	
	public void setNoReissues(String pNoReissues)
	{
		this.noReissues = pNoReissues;
	}
	
	public String getCreditOFWLimit()
	{
		return this.creditOFWLimit;
	}
	
	public void setCreditOFWLimit(String pCreditOFWLimit)
	{
		this.creditOFWLimit = pCreditOFWLimit;
	}
	
	public String getLastAdrChangeOn()
	{
		return this.lastAdrChangeOn;
	}
	
	public void setLastAdrChangeOn(String pLastAdrChangeOn)
	{
		this.lastAdrChangeOn = pLastAdrChangeOn;
	}
	
	public String getCardStyle()
	{
		return this.cardStyle;
	}
	
	public void setCardStyle(String pCardStyle)
	{
		this.cardStyle = pCardStyle;
	}
	
	public String getAvsValue()
	{
		return this.avsValue;
	}
	
	public void setAvsValue(String pAvsValue)
	{
		this.avsValue = pAvsValue;
	}
	
	public String getTotalAccounts()
	{
		return this.totalAccounts;
	}
	
	public void setTotalAccounts(String pTotalAccounts)
	{
		this.totalAccounts = pTotalAccounts;
	}
	
	public String getAtmStatus()
	{
		return this.atmStatus;
	}
	
	public void setAtmStatus(String pAtmStatus)
	{
		this.atmStatus = pAtmStatus;
	}
	
	public String getLastTransDTime()
	{
		return this.lastTransDTime;
	}
	
	public void setLastTransDTime(String pLastTransDTime)
	{
		this.lastTransDTime = pLastTransDTime;
	}
	
	public String getCardType()
	{
		return this.cardType;
	}
	
	public void setCardType(String pCardType)
	{
		this.cardType = pCardType;
	}
	
	public String getCalcAVSFlag()
	{
		return this.calcAVSFlag;
	}
	
	public void setCalcAVSFlag(String pCalcAVSFlag)
	{
		this.calcAVSFlag = pCalcAVSFlag;
	}
	
	public String getMinTransAmount()
	{
		return this.minTransAmount;
	}
	
	public void setMinTransAmount(String pMinTransAmount)
	{
		this.minTransAmount = pMinTransAmount;
	}
	
	public String getFirstInactOn()
	{
		return this.firstInactOn;
	}
	
	public void setFirstInactOn(String pFirstInactOn)
	{
		this.firstInactOn = pFirstInactOn;
	}
	
	public String getLogicalNetwork()
	{
		return this.logicalNetwork;
	}
	
	public void setLogicalNetwork(String pLogicalNetwork)
	{
		this.logicalNetwork = pLogicalNetwork;
	}
	
	public String getAddress2()
	{
		return this.address2;
	}
	
	public void setAddress2(String pAddress2)
	{
		this.address2 = pAddress2;
	}
	
	public String getMaxLoadAmount()
	{
		return this.maxLoadAmount;
	}
	
	public void setMaxLoadAmount(String pMaxLoadAmount)
	{
		this.maxLoadAmount = pMaxLoadAmount;
	}
	
	public String getAddress1()
	{
		return this.address1;
	}
	
	public void setAddress1(String pAddress1)
	{
		this.address1 = pAddress1;
	}
	
	public String getAccessCode()
	{
		return this.accessCode;
	}
	
	public void setAccessCode(String pAccessCode)
	{
		this.accessCode = pAccessCode;
	}
	
	public String getMaxTransAmount()
	{
		return this.maxTransAmount;
	}
	
	public void setMaxTransAmount(String pMaxTransAmount)
	{
		this.maxTransAmount = pMaxTransAmount;
	}
	
	public String getLastSTSChangeOn()
	{
		return this.lastSTSChangeOn;
	}
	
	public void setLastSTSChangeOn(String pLastSTSChangeOn)
	{
		this.lastSTSChangeOn = pLastSTSChangeOn;
	}
	
	public String getAchFlag()
	{
		return this.achFlag;
	}
	
	public void setAchFlag(String pAchFlag)
	{
		this.achFlag = pAchFlag;
	}
	
	public String getHomePhone()
	{
		return this.homePhone;
	}
	
	public void setHomePhone(String pHomePhone)
	{
		this.homePhone = pHomePhone;
	}
	
	public String getSsnIssuePlace()
	{
		return this.ssnIssuePlace;
	}
	
	public void setSsnIssuePlace(String pSsnIssuePlace)
	{
		this.ssnIssuePlace = pSsnIssuePlace;
	}
	
	/**
	 * The accessor names keep the capitalised DOB, so JavaBeans introspection, which leaves a name
	 * unchanged when its first two letters are capitals, reports the property as "DOB" rather than
	 * a lowercase form.
	 */
	public String getDOB()
	{
		return this.DOB;
	}
	
	public void setDOB(String pDOB)
	{
		this.DOB = pDOB;
	}
	
	public String getLastUsedDate()
	{
		return this.lastUsedDate;
	}
	
	public void setLastUsedDate(String pLastUsedDate)
	{
		this.lastUsedDate = pLastUsedDate;
	}
	
	public String getWorkPhone()
	{
		return this.workPhone;
	}
	
	public void setWorkPhone(String pWorkPhone)
	{
		this.workPhone = pWorkPhone;
	}
	
	public String getMinLoadAmount()
	{
		return this.minLoadAmount;
	}
	
	public void setMinLoadAmount(String pMinLoadAmount)
	{
		this.minLoadAmount = pMinLoadAmount;
	}
	
	public String getTeleRefNo()
	{
		return this.teleRefNo;
	}
	
	public void setTeleRefNo(String pTeleRefNo)
	{
		this.teleRefNo = pTeleRefNo;
	}

	public String getCountryCode()
	{
		return this.countryCode;
	}
	
	public void setCountryCode(String pCountryCode)
	{
		this.countryCode = pCountryCode;
	}

	public String getFirstName4()
	{
		return this.firstName4;
	}
	
	public void setFirstName4(String pFirstName4)
	{
		this.firstName4 = pFirstName4;
	}
	
	public String getFirstName3()
	{
		return this.firstName3;
	}
	
	public void setFirstName3(String pFirstName3)
	{
		this.firstName3 = pFirstName3;
	}
	
	public String getFirstName2()
	{
		return this.firstName2;
	}
	
	public void setFirstName2(String pFirstName2)
	{
		this.firstName2 = pFirstName2;
	}
	
	public String getFirstName1()
	{
		return this.firstName1;
	}
	
	public void setFirstName1(String pFirstName1)
	{
		this.firstName1 = pFirstName1;
	}
	
	public String getLifeHighAVLBalance()
	{
		return this.lifeHighAVLBalance;
	}
	
	public void setLifeHighAVLBalance(String pLifeHighAVLBalance)
	{
		this.lifeHighAVLBalance = pLifeHighAVLBalance;
	}
	
	/**
	 * Returns the card number text as it was set, with no masking or formatting. A value set with
	 * spaces or dashes comes back with them.
	 */
	public String getCardNo()
	{
		return this.cardNo;
	}
	
	public void setCardNo(String pCardNo)
	{
		this.cardNo = pCardNo;
	}
	
	public String getAgentID()
	{
		return this.agentID;
	}
	
	public void setAgentID(String pAgentID)
	{
		this.agentID = pAgentID;
	}
	
	public String getNameOnCard()
	{
		return this.nameOnCard;
	}
	
	public void setNameOnCard(String pNameOnCard)
	{
		this.nameOnCard = pNameOnCard;
	}
	
	public String getLifeHighATMAmount()
	{
		return this.lifeHighATMAmount;
	}
	
	public void setLifeHighATMAmount(String pLifeHighATMAmount)
	{
		this.lifeHighATMAmount = pLifeHighATMAmount;
	}
	
	public String getLastActOn()
	{
		return this.lastActOn;
	}
	
	public void setLastActOn(String pLastActOn)
	{
		this.lastActOn = pLastActOn;
	}
	
	public String getPinChangeAt()
	{
		return this.pinChangeAt;
	}
	
	public void setPinChangeAt(String pPinChangeAt)
	{
		this.pinChangeAt = pPinChangeAt;
	}
	
	/**
	 * The length is returned as text. Comparing it with getCardNo().length() means parsing it
	 * first and handling a null from either getter.
	 */
	public String getCardNoLength()
	{
		return this.cardNoLength;
	}
	
	public void setCardNoLength(String pCardNoLength)
	{
		this.cardNoLength = pCardNoLength;
	}
	
	public String getCardStartNos()
	{
		return this.cardStartNos;
	}
	
	public void setCardStartNos(String pCardStartNos)
	{
		this.cardStartNos = pCardStartNos;
	}

	public String getCity()
	{
		return this.city;
	}
	
	public void setCity(String pCity)
	{
		this.city = pCity;
	}
	
	public String getPinFlag()
	{
		return this.pinFlag;
	}
	
	public void setPinFlag(String pPinFlag)
	{
		this.pinFlag = pPinFlag;
	}
	
	public String getRemarks()
	{
		return this.remarks;
	}
	
	public void setRemarks(String pRemarks)
	{
		this.remarks = pRemarks;
	}
	
	/**
	 * Returns the stored text with no link to cardNo. A caller that wants the two to agree has to
	 * check that itself.
	 */
	public String getCardBin()
	{
		return this.cardBin;
	}
	
	public void setCardBin(String pCardBin)
	{
		this.cardBin = pCardBin;
	}
	
	public String getCardSTDIndicator()
	{
		return this.cardSTDIndicator;
	}
	
	public void setCardSTDIndicator(String pCardSTDIndicator)
	{
		this.cardSTDIndicator = pCardSTDIndicator;
	}
	
	/**
	 * Returns the stored flag text. Null means the flag was never set or the object was reset,
	 * which differs from any explicit value a caller may have stored.
	 */
	public String getIsCheckDigit()
	{
		return this.isCheckDigit;
	}
	
	public void setIsCheckDigit(String pIsCheckDigit)
	{
		this.isCheckDigit = pIsCheckDigit;
	}
	
	public String getMaxMembers()
	{
		return this.maxMembers;
	}
	
	public void setMaxMembers(String pMaxMembers)
	{
		this.maxMembers = pMaxMembers;
	}
	
	public String getCreatedOn()
	{
		return this.createdOn;
	}
	
	public void setCreatedOn(String pCreatedOn)
	{
		this.createdOn = pCreatedOn;
	}
	
	public String getAtmOLWLimit()
	{
		return this.atmOLWLimit;
	}
	
	public void setAtmOLWLimit(String pAtmOLWLimit)
	{
		this.atmOLWLimit = pAtmOLWLimit;
	}
	
	public String getFirstIssueOn()
	{
		return this.firstIssueOn;
	}
	
	public void setFirstIssueOn(String pFirstIssueOn)
	{
		this.firstIssueOn = pFirstIssueOn;
	}
	
	public String getPinLength()
	{
		return this.pinLength;
	}
	
	public void setPinLength(String pPinLength)
	{
		this.pinLength = pPinLength;
	}
	
	public String getLastReIssueOn()
	{
		return this.lastReIssueOn;
	}
	
	public void setLastReIssueOn(String pLastReIssueOn)
	{
		this.lastReIssueOn = pLastReIssueOn;
	}
	
	/**
	 * Returns the text last set by setExpireMonths. It is not used here to compute expiryOn or any
	 * other field.
	 */
	public String getExpireMonths()
	{
		return this.expireMonths;
	}
	
	public void setExpireMonths(String pExpireMonths)
	{
		this.expireMonths = pExpireMonths;
	}
	
	public String getEarnedPoints()
	{
		return this.earnedPoints;
	}
	
	public void setEarnedPoints(String pEarnedPoints)
	{
		this.earnedPoints = pEarnedPoints;
	}
	
	/**
	 * Clears every field, including the four declared last, back to null, so the object matches a
	 * freshly constructed one. For example, after setCardNo("123") and setCity("A"), calling reset
	 * makes getCardNo() and getCity() both return null. Without this call, an instance reused for
	 * a second record would keep any property that the second record does not set.
	 */
	public void reset()
	{
		// The order here does not matter for correctness because each assignment is independent.
		// It mirrors the field declarations only to keep the two lists easy to compare.
		this.assignmentNo = null;
		this.posOLWLimit = null;
		this.lastDepositOn = null;
		this.logicalNetworkNo = null;
		this.businessName = null;
		this.pinOffset = null;
		this.ssnIssueDate = null;
		this.atmOFWLimit = null;
		this.branchFIID = null;
		this.achAgreementOn = null;
		this.maxDayDepositATM = null;
		this.ssnNIDNo = null;
		this.fraudInfoFlag = null;
		this.posOFWLimit = null;
		this.expiryOn = null;
		this.lastDepositATM = null;
		this.email = null;
		this.lastExpireOn = null;
		this.posStatus = null;
		this.pinMailerFlag = null;
		this.stateCode = null;
		this.maxDeposit = null;
		this.lastName4 = null;
		this.lastName3 = null;
		this.lastName2 = null;
		this.cardMembers = null;
		this.lastName1 = null;
		this.firstActOn = null;
		this.middleName4 = null;
		this.lastPINChangeOn = null;
		this.middleName3 = null;
		this.middleName2 = null;
		this.middleName1 = null;
		this.reIssueMonths = null;
		this.motherMaidenName = null;
		this.lifeHighPOSAmount = null;
		this.isMainCard = null;
		this.cardProgramID = null;
		this.lastInactOn = null;
		this.zipPostalCode = null;
		this.cardProgramName = null;
		this.avsZip = null;
		this.userID = null;
		this.creditOLWLimit = null;
		this.noReissues = null;
		this.creditOFWLimit = null;
		this.lastAdrChangeOn = null;
		this.cardStyle = null;
		this.avsValue = null;
		this.totalAccounts = null;
		this.atmStatus = null;
		this.lastTransDTime = null;
		this.cardType = null;
		this.calcAVSFlag = null;
		this.minTransAmount = null;
		this.firstInactOn = null;
		this.logicalNetwork = null;
		this.address2 = null;
		this.maxLoadAmount = null;
		this.address1 = null;
		this.accessCode = null;
		this.maxTransAmount = null;
		this.lastSTSChangeOn = null;
		this.achFlag = null;
		this.homePhone = null;
		this.ssnIssuePlace = null;
		this.DOB = null;
		this.lastUsedDate = null;
		this.workPhone = null;
		this.minLoadAmount = null;
		this.teleRefNo = null;
		this.countryCode = null;
		this.firstName4 = null;
		this.firstName3 = null;
		this.firstName2 = null;
		this.firstName1 = null;
		this.lifeHighAVLBalance = null;
		this.cardNo = null;
		this.agentID = null;
		this.nameOnCard = null;
		this.lifeHighATMAmount = null;
		this.lastActOn = null;
		this.pinChangeAt = null;
		this.cardNoLength = null;
		this.cardStartNos = null;
		this.city = null;
		this.pinFlag = null;
		this.remarks = null;
		this.cardBin = null;
		this.cardSTDIndicator = null;
		this.isCheckDigit = null;
		this.maxMembers = null;
		this.createdOn = null;
		this.atmOLWLimit = null;
		this.firstIssueOn = null;
		this.pinLength = null;
		this.lastReIssueOn = null;
		this.expireMonths = null;
		this.earnedPoints = null;
		// The block pair is cleared here with everything else, so after reset neither end keeps a
		// value from the previous record.
		this.blockFromCardNumbers = null;
		this.blockToCardNumbers = null;
		// The two method fields, whose accessors come after this method, are still cleared here.
		// Leaving them out would let a previous record's values carry over.
		this.generatePINMethod = null;
		this.generateAccessCodeMethod = null;
	}
	
	/**
	 * Returns null until setGenerateAccessCodeMethod is called, and null again after reset.
	 */
	public String getGenerateAccessCodeMethod()
	{
		return this.generateAccessCodeMethod;
	}
	
	/**
	 * Same contract as the other getters: returns the last value set, or null.
	 */
	public String getGeneratePINMethod()
	{
		return this.generatePINMethod;
	}
	
	/**
	 * Stores the argument as given. No list of allowed values is checked, so any text, including
	 * an empty string, is kept.
	 */
	public void setGenerateAccessCodeMethod(String pGenerateAccessCodeMethod)
	{
		this.generateAccessCodeMethod = pGenerateAccessCodeMethod;
	}
	
	/**
	 * Replaces any earlier value outright and does not touch generateAccessCodeMethod or any other
	 * PIN-related field.
	 */
	public void setGeneratePINMethod(String pGeneratePINMethod)
	{
		this.generatePINMethod = pGeneratePINMethod;
	}
}
