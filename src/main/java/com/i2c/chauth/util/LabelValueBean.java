/*
 * Pair of label and value, set once in the constructor with no setters.
 */
package com.i2c.chauth.util;

public class LabelValueBean
{
	private String label;
	private String value;

	public LabelValueBean(String label, String value)
	{
		this.label = label;
		this.value = value;
	}

	public String getLabel()
	{
		return label;
	}

	public String getValue()
	{
		return value;
	}
}
