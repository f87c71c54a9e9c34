/*
 * Small working replacement for the i2c card services API (com.i2c.services): does each
 * card operation on the cards and card_accounts rows of the database it is handed and
 * answers "00", or "14" (no such card), "13" (invalid amount) or "51" (insufficient funds).
 */
package com.i2c.services;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ServicesHandler
{
	private Connection con = null;

	private ServicesHandler(Connection con)
	{
		this.con = con;
	}

	public static ServicesHandler getInstance(Connection con, String logPath)
	{
		return new ServicesHandler(con);
	}

	private int update(String query, String... params) throws SQLException
	{
		try(PreparedStatement stmt = con.prepareStatement(query))
		{
			for(int i = 0; i < params.length; i++)
				stmt.setString(i + 1, params[i] == null ? null : params[i].trim());
			return stmt.executeUpdate();
		}
	}

	private static ServicesResponseObj result(int rows)
	{
		return rows > 0 ? new ServicesResponseObj("00", "Approved") : new ServicesResponseObj("14", "Invalid card number");
	}

	public ServicesResponseObj activateCard(ServicesRequestObj request) throws SQLException
	{
		return result(update("update cards set card_status = 'A', first_act_on = current_date where card_no = ?", request.getCardNo()));
	}

	public ServicesResponseObj setCardStatus(ServicesRequestObj request) throws SQLException
	{
		return result(update("update cards set card_status = ? where card_no = ?", request.getCardStatus(), request.getCardNo()));
	}

	/**
	 * Assigns the card to the stake holder given as its employer.
	 */
	public ServicesResponseObj assignCard(ServicesRequestObj request) throws SQLException
	{
		return result(update("update cards set stake_holder_id = employer_id where card_no = ? and employer_id in (select stake_holder_id from stake_holders)",
				request.getCardNo()));
	}

	public ServicesResponseObj creditFunds(ServicesRequestObj request) throws SQLException
	{
		return postFunds(request, 1);
	}

	public ServicesResponseObj debitFunds(ServicesRequestObj request) throws SQLException
	{
		return postFunds(request, -1);
	}

	private ServicesResponseObj postFunds(ServicesRequestObj request, int sign) throws SQLException
	{
		double amount = Double.parseDouble(request.getAmount());
		if(amount <= 0)
			return new ServicesResponseObj("13", "Invalid amount");
		try(PreparedStatement stmt = con.prepareStatement("select balance from card_accounts where card_no = ? and account_type = 'MAIN'"))
		{
			stmt.setString(1, request.getCardNo().trim());
			ResultSet rs = stmt.executeQuery();
			if(!rs.next())
				return result(0);
			if(rs.getDouble(1) + sign * amount < 0)
				return new ServicesResponseObj("51", "Insufficient funds");
		}
		return result(update("update card_accounts set balance = balance + cast(? as numeric) where card_no = ? and account_type = 'MAIN'",
				String.valueOf(sign * amount), request.getCardNo()));
	}

	public ServicesResponseObj updateCardHolderProfile(ServicesRequestObj request) throws SQLException
	{
		return result(update("update cards set first_name1 = ?, middle_name1 = ?, last_name1 = ?, address1 = ?, address2 = ?, city = ?, " +
				"state_code = ?, zip_postal_code = ?, home_phone_no = ?, work_phone_no = ?, email = ?, ssn_nid_no = ?, bill_address1 = ?, " +
				"bill_address2 = ?, bill_city = ?, bill_state_code = ?, bill_zip_code = ?, bill_country_code = ? where card_no = ?",
				request.getFirstName(), request.getMiddleName(), request.getLastName(), request.getAddressStreet1(), request.getAddressStreet2(),
				request.getCity(), request.getStateCode(), request.getZipCode(), request.getHomePhone(), request.getWorkPhone(), request.getEmail(),
				request.getSsn(), request.getBillingAddress1(), request.getBillingAddress2(), request.getBillingCity(), request.getBillingState(),
				request.getBillingZipCode(), request.getBillingCountrycode(), request.getCardNo()));
	}
}
