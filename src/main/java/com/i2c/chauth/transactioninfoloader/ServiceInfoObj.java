/*
 * Holds one service record's attributes as ten independent string fields. Each field has its own
 * plain getter and setter, with no validation, conversion or shared state between them. Every
 * field starts as null and stays null until its setter is called, so callers must handle null for
 * any attribute that was never set.
 */
package com.i2c.chauth.transactioninfoloader;

public class ServiceInfoObj
{
    private String serviceAbv = null;
    private String serviceName = null;
    /**
     * The fee is kept as text and is never parsed here, so any caller doing arithmetic must
     * convert it and deal with malformed or null values.
     */
    private String serviceFee = null;
    private String serviceID = null;
    private String cardProgram = null;
    private String deviceType = null;
    private String transType = null;
    /**
     * Both flags are strings rather than booleans, so any text, including null, is stored and
     * returned unchanged.
     */
    private String isInternational = null;
    private String isPinBased = null;
    private String respCode = null;

    public String getServiceAbv() {
        return serviceAbv;
    }

    public void setServiceAbv(String serviceAbv) {
        this.serviceAbv = serviceAbv;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getServiceID() {
        return serviceID;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public String getCardProgram() {
        return cardProgram;
    }

    public void setCardProgram(String cardProgram) {
        this.cardProgram = cardProgram;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getIsInternational() {
        return isInternational;
    }

    public String getIsPinBased() {
        return isPinBased;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getTransType() {
        return transType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIsInternational(String isInternational) {
        this.isInternational = isInternational;
    }

    public void setIsPinBased(String isPinBased) {
        this.isPinBased = isPinBased;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }
}
