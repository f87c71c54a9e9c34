/*
 * Holds one column's name, position and two flags as a mutable bean; each field starts at a
 * default (null name, index -1, both flags false) until its setter changes it.
 */
package com.i2c.chauth.vo;

public class ColumnsObject
{
	private String columnName=null;
	/**
	 * -1 marks an index no setter has assigned yet, and getIndex returns it unchanged.
	 */
	private int index=-1;
	private boolean exists=false;
	private boolean mandatory=false;
	public String getColumnName() {
		return columnName;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	public void setExists(boolean exists) {
		this.exists = exists;
	}
	public void setMandatory(boolean mandatory) {
		this.mandatory = mandatory;
	}
	public int getIndex() {
		return this.index;
	}
	public boolean isExists() {
		return exists;
	}
	public boolean isMandatory() {
		return mandatory;
	}	
}
