/*
 * Mutable bean carrying connection settings (host id and address, switch id, user id and password)
 * together with seven apply flags, all stored as Strings. Getters and setters only read and write
 * their own field, with no parsing or checks, so every field stays null until set and any text is
 * accepted.
 */
package com.i2c.chauth.vo;

public class ConfigInfoObj
{
	private String hostId;
	private String userId;
	private String password;
	/**
	 * The apply flags stay as raw text here; nothing in this class turns them into booleans, so a
	 * reader must interpret the value itself, and null means the setter was never called.
	 */
	private String applyAvs;
	private String applyCcv;
	private String applyOfac;
	private String hostAddress;
	private String switchId;
	/**
	 * The four Auth flags use the same String form as applyAvs, applyCcv and applyOfac.
	 */
	private String applySSNAuth;
	private String applyDOBAuth;
	private String applyDLAuth;
	private String applyPhvAuth;
	
	public String getHostId() {
		return hostId;
	}
	public void setHostId(String hostId) {
		this.hostId = hostId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getApplyOfac() {
		return applyOfac;
	}
	public void setApplyOfac(String applyOfac) {
		this.applyOfac = applyOfac;
	}
	public String getApplyAvs() {
		return applyAvs;
	}
	public void setApplyAvs(String applyAvs) {
		this.applyAvs = applyAvs;
	}
	public String getApplyCcv() {
		return applyCcv;
	}
	public void setApplyCcv(String applyCcv) {
		this.applyCcv = applyCcv;
	}
	public String getHostAddress() {
		return hostAddress;
	}
	public void setHostAddress(String hostAddress) {
		this.hostAddress = hostAddress;
	}
	public String getSwitchId() {
		return switchId;
	}
	public void setSwitchId(String switchId) {
		this.switchId = switchId;
	}
	public void setApplySSNAuth(String applySSNAuth) {
		this.applySSNAuth = applySSNAuth;
	}
	public String getApplySSNAuth() {
		return applySSNAuth;
	}
	public void setApplyDOBAuth(String applyDOBAuth) {
		this.applyDOBAuth = applyDOBAuth;
	}
	public String getApplyDOBAuth() {
		return applyDOBAuth;
	}
	public void setApplyDLAuth(String applyDLAuth) {
		this.applyDLAuth = applyDLAuth;
	}
	public String getApplyDLAuth() {
		return applyDLAuth;
	}
	public void setApplyPhvAuth(String applyPhvAuth) {
		this.applyPhvAuth = applyPhvAuth;
	}
	public String getApplyPhvAuth() {
		return applyPhvAuth;
	}
}
