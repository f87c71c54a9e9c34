package com.i2c.chauth.CardInfoLoader.base;

import com.i2c.chauth.exceptions.CheckValueExistExcep;
import com.i2c.chauth.exceptions.StoreValuesExcep;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LabelValueBean;
import com.i2c.chauth.util.LogLevel;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Runs the SQL of the loaders' homes on the connection they are handed; none commits or closes it.
 */
public class CardsBaseHome
{
	/**
	 * Runs the statement.
	 */
	public boolean storeValues(String query, Connection con) throws StoreValuesExcep
	{
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Store Values Query -->" + query);
		try(Statement stmt = con.createStatement())
		{
			stmt.executeUpdate(query);
			return true;
		}
		catch(SQLException e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in Store Values -->" + e);
			throw new StoreValuesExcep(-1, "Exception in storing values -->" + e.getMessage());
		}
	}

	/**
	 * Runs the insert and returns the serial it gave the new row (the table's first column), -1 on failure.
	 */
	public long insertValues(String query, Connection con)
	{
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Insert Values Query -->" + query);
		try(Statement stmt = con.createStatement())
		{
			stmt.executeUpdate(query, Statement.RETURN_GENERATED_KEYS);
			ResultSet rs = stmt.getGeneratedKeys();
			return rs.next() ? rs.getLong(1) : -1;
		}
		catch(SQLException e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in Insert Values -->" + e);
			return -1;
		}
	}

	/**
	 * The first column of every row of the query, trimmed.
	 */
	public Vector getKeyValues(String query, Connection con) throws SQLException
	{
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Key Values Query -->" + query);
		Vector values = new Vector();
		try(Statement stmt = con.createStatement())
		{
			ResultSet rs = stmt.executeQuery(query);
			while(rs.next())
				values.add(rs.getString(1) == null ? "" : rs.getString(1).trim());
		}
		return values;
	}

	/**
	 * A LabelValueBean for every row of the query: the value from its first column, the label from its second.
	 */
	public Vector getKeyValuePairs(String query, Connection con) throws SQLException
	{
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Key Value Pairs Query -->" + query);
		Vector values = new Vector();
		try(Statement stmt = con.createStatement())
		{
			ResultSet rs = stmt.executeQuery(query);
			while(rs.next())
				values.add(new LabelValueBean(rs.getString(2) == null ? null : rs.getString(2).trim(), rs.getString(1) == null ? null : rs.getString(1).trim()));
		}
		return values;
	}

	/**
	 * Tells whether the count the query selects is above 0.
	 */
	public boolean checkValueExist(Connection con, String query) throws CheckValueExistExcep
	{
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Check Value Exist Query -->" + query);
		try(Statement stmt = con.createStatement())
		{
			ResultSet rs = stmt.executeQuery(query);
			return rs.next() && rs.getLong(1) > 0;
		}
		catch(SQLException e)
		{
			throw new CheckValueExistExcep(-1, "Exception in checking value -->" + e.getMessage());
		}
	}
}
