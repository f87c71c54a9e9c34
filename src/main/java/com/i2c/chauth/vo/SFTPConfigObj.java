/*
 * Mutable bean holding SFTP settings: a String flag beside a boolean allowed switch, the address,
 * port, user id, password and remote location, plus switchActive and batchAllowed booleans.
 * Accessors only read and write their own field with no checks.
 */
package com.i2c.chauth.vo;

public class SFTPConfigObj 
{
	/**
	 * sftpFlag and sftpAllowed are set independently, and nothing here keeps the text flag and the
	 * boolean in step.
	 */
	private String sftpFlag;
	private boolean sftpAllowed;	
	private String sftpAddress;
	private String userId;
	private String password;
	private String sftpLocation;
	/**
	 * As a primitive int, sftpPort reads 0 until set, and no range check is applied.
	 */
	private int sftpPort;
	private boolean switchActive;
	private boolean batchAllowed;
	
	public String getSftpFlag() {
		return sftpFlag;
	}
	public void setSftpFlag(String sftpFlag) {
		this.sftpFlag = sftpFlag;
	}
	public boolean isSftpAllowed() {
		return sftpAllowed;
	}
	public void setSftpAllowed(boolean sftpAllowed) {
		this.sftpAllowed = sftpAllowed;
	}
	public String getSftpAddress() {
		return sftpAddress;
	}
	public void setSftpAddress(String sftpAddress) {
		this.sftpAddress = sftpAddress;
	}
	
	public int getSftpPort() {
		return sftpPort;
	}
	public void setSftpPort(int sftpPort) {
		this.sftpPort = sftpPort;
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
	public String getSftpLocation() {
		return sftpLocation;
	}
	public void setSftpLocation(String sftpLocation) {
		this.sftpLocation = sftpLocation;
	}
	public boolean isSwitchActive() {
		return switchActive;
	}
	public void setSwitchActive(boolean switchActive) {
		this.switchActive = switchActive;
	}
	public boolean isBatchAllowed() {
		return batchAllowed;
	}
	public void setBatchAllowed(boolean batchAllowed) {
		this.batchAllowed = batchAllowed;
	}	
}
