/*
 * Reads card program, verification host, switch and employer settings over a connection the caller
 * supplies, which this class neither commits nor closes. The two program lookups share one
 * left-joined query, so a program with no matching host row still comes back, with its host
 * columns read as empty strings through the trimming helper. Each method opens and closes its own
 * prepared statement.
 */
package com.i2c.chauth.dao;

import com.i2c.chauth.exceptions.InvalidInfoExcep;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;
import com.i2c.chauth.vo.CardProgramInfoObj;
import com.i2c.chauth.vo.ConfigInfoObj;
import com.i2c.chauth.vo.SFTPConfigObj;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Configuration of the card programs, their verification hosts and the switches.
 */
public class ConfigDAO
{
	/**
	 * Kept for the object's life and used by every query; a null connection fails only on first
	 * use.
	 */
	private Connection con = null;

	/**
	 * Columns are later read by name, so renaming one here needs the matching value(...) call
	 * changed too. Each caller appends its own where or order by clause.
	 */
	private static final String PROGRAM_QUERY = "select p.card_prg_id, p.switch_id, p.ch_auth_host_id, h.host_address, h.user_id, h.password, " +
			"h.is_active, p.calc_avs_flag, p.apply_ofac, p.apply_ccv, p.apply_ssn_auth, p.apply_dob_auth, p.apply_dl_auth, p.apply_phv_auth " +
			"from card_programs p left join ch_auth_hosts h on h.host_id = p.ch_auth_host_id";

	public ConfigDAO(Connection con)
	{
		this.con = con;
	}

	/**
	 * Maps SQL NULL to an empty string and trims padding, so callers can compare with equals
	 * without null checks. For example, a padded "Y  " reads as "Y".
	 */
	private static String value(ResultSet rs, String column) throws SQLException
	{
		return rs.getString(column) == null ? "" : rs.getString(column).trim();
	}

	/**
	 * The verification host and the checks of the card program.
	 */
	public ConfigInfoObj getConfigInfo(String cardPrgId) throws SQLException, InvalidInfoExcep
	{
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Getting configuration of card program -- > " + cardPrgId);
		try(PreparedStatement stmt = con.prepareStatement(PROGRAM_QUERY + " where p.card_prg_id = ?"))
		{
			// Trimmed so a padded id still matches. A null id binds SQL NULL, which equals no row,
			// so the call ends in the not-defined exception.
			stmt.setString(1, cardPrgId == null ? null : cardPrgId.trim());
			ResultSet rs = stmt.executeQuery();
			if(!rs.next())
				throw new InvalidInfoExcep(-1, "Card program not defined -- > " + cardPrgId);
			ConfigInfoObj config = new ConfigInfoObj();
			config.setSwitchId(value(rs, "switch_id"));
			config.setHostId(value(rs, "ch_auth_host_id"));
			config.setHostAddress(value(rs, "host_address"));
			config.setUserId(value(rs, "user_id"));
			config.setPassword(value(rs, "password"));
			config.setApplyAvs(value(rs, "calc_avs_flag"));
			config.setApplyOfac(value(rs, "apply_ofac"));
			config.setApplyCcv(value(rs, "apply_ccv"));
			config.setApplySSNAuth(value(rs, "apply_ssn_auth"));
			config.setApplyDOBAuth(value(rs, "apply_dob_auth"));
			config.setApplyDLAuth(value(rs, "apply_dl_auth"));
			config.setApplyPhvAuth(value(rs, "apply_phv_auth"));
			return config;
		}
	}

	/**
	 * Every card program with its verification host settings.
	 */
	public ArrayList getCardPrgsInfo() throws SQLException
	{
		ArrayList list = new ArrayList();
		try(PreparedStatement stmt = con.prepareStatement(PROGRAM_QUERY + " order by p.card_prg_id"))
		{
			ResultSet rs = stmt.executeQuery();
			while(rs.next())
			{
				CardProgramInfoObj obj = new CardProgramInfoObj();
				obj.setCardPrgId(value(rs, "card_prg_id"));
				obj.setChAuthHost(value(rs, "ch_auth_host_id"));
				obj.setChAuthHostAddress(value(rs, "host_address"));
				obj.setChAuthHostUser(value(rs, "user_id"));
				obj.setChAuthHostPwd(value(rs, "password"));
				obj.setIsActive(value(rs, "is_active"));
				obj.setApplyAVS(value(rs, "calc_avs_flag"));
				obj.setApplyOFAC(value(rs, "apply_ofac"));
				list.add(obj);
			}
		}
		return list;
	}

	public SFTPConfigObj getSftpConfigForSwitch(String switchId) throws SQLException, InvalidInfoExcep
	{
		try(PreparedStatement stmt = con.prepareStatement("select * from iso_switches where switch_id = ?"))
		{
			// The switch id is trimmed without a null check, so a null id throws
			// NullPointerException before any query runs.
			stmt.setString(1, switchId.trim());
			ResultSet rs = stmt.executeQuery();
			if(!rs.next())
				throw new InvalidInfoExcep(-1, "Switch not defined -- > " + switchId);
			SFTPConfigObj config = new SFTPConfigObj();
			// Only an exact "Y" after trimming sets these flags; "y", "N" and NULL all read as
			// false.
			config.setSwitchActive(value(rs, "is_active").equals("Y"));
			config.setBatchAllowed(value(rs, "bat_trans_allowed").equals("Y"));
			config.setSftpFlag(value(rs, "sftp_allowed"));
			config.setSftpAllowed(config.getSftpFlag().equals("Y"));
			config.setSftpAddress(value(rs, "sftp_address"));
			// getInt returns 0 for a NULL port, as JDBC specifies.
			config.setSftpPort(rs.getInt("sftp_port"));
			config.setUserId(value(rs, "sftp_user"));
			config.setPassword(value(rs, "sftp_password"));
			config.setSftpLocation(value(rs, "sftp_location"));
			return config;
		}
	}

	/**
	 * The employers (stake holders) of the switch.
	 */
	public ArrayList getEmployerIds(String switchId) throws SQLException
	{
		ArrayList list = new ArrayList();
		try(PreparedStatement stmt = con.prepareStatement("select stake_holder_id from stake_holders where switch_id = ? order by stake_holder_id"))
		{
			stmt.setString(1, switchId);
			ResultSet rs = stmt.executeQuery();
			while(rs.next())
				list.add(rs.getString(1).trim());
		}
		return list;
	}
}
