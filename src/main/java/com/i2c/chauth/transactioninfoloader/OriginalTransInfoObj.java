/*
 * Mutable holder for six string values describing an original transaction, each reached through a
 * plain getter and setter with no validation. Every field starts null and stays null until set, so
 * callers must be ready for null from any getter.
 */
package com.i2c.chauth.transactioninfoloader;

public class OriginalTransInfoObj 
{
    /**
     * Amounts are kept as strings, so no numeric format or range is enforced here.
     */
    private String amountTransaction = null;
    private String processCode = null;
    private String deviceType = null;
    private String mapSerialNo = null;
    private String orgDataElement = null;
    /**
     * Stored independently of amountTransaction; nothing in this class ties the two amounts
     * together.
     */
    private String replacementAmount = null;

    public String getAmountTransaction() {
        return amountTransaction;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getMapSerialNo() {
        return mapSerialNo;
    }

    public String getOrgDataElement() {
        return orgDataElement;
    }

    public String getProcessCode() {
        return processCode;
    }

    public String getReplacementAmount() {
        return replacementAmount;
    }

    public void setAmountTransaction(String amountTransaction) {
        this.amountTransaction = amountTransaction;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setMapSerialNo(String mapSerialNo) {
        this.mapSerialNo = mapSerialNo;
    }

    public void setOrgDataElement(String orgDataElement) {
        this.orgDataElement = orgDataElement;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public void setReplacementAmount(String replacementAmount) {
        this.replacementAmount = replacementAmount;
    }
}
