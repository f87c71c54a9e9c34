/*
 * Stores each line of the card-holder extract through the SQL helpers it inherits, and counts each
 * outcome on a shared CardInfoHandler. For one line, storeCardsInfo first makes sure the card
 * program exists, creating it when allowed. It then maps the extract status, inserts or updates
 * the card, and opens a MAIN account. linkCardAssignmentInfo then assigns the card through
 * CardsAssignmentHome. The flag and card-program lookups let the caller decide which of these
 * steps to run. buildRemarks turns the counters into text, and updateBatchInfo writes that text to
 * the batch row and records the batch status on the handler.
 */
package com.i2c.chauth.CardInfoLoader;

import com.i2c.chauth.CardInfoLoader.base.CardsBaseHome;
import com.i2c.chauth.CardInfoLoader.cardsassignment.CardsAssignmentHome;
import com.i2c.chauth.exceptions.SaveInfoExcep;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LabelValueBean;
import com.i2c.chauth.util.LogLevel;

import java.sql.Connection;
import java.util.Vector;

/**
 * Stores the lines of the card-holder extract: cards, their accounts and assignments, and the load batch.
 */
public class CardInfoHome extends CardsBaseHome
{
	/**
	 * Handler whose counters and batchStatus the methods advance. It is set only by the
	 * one-argument constructor, so every method that counts needs that constructor.
	 */
	private CardInfoHandler cardInfo = null;

	public CardInfoHome(CardInfoHandler _cardInfo)
	{
		cardInfo = _cardInfo;
	}

	/**
	 * Leaves cardInfo null. Only methods that touch no counter can be used: the flag checks,
	 * loadValidCardProgInfo, checkAssignedCard and buildRemarks.
	 */
	public CardInfoHome()
	{
	}

	/**
	 * Tells whether the system flag is set in system_variables.
	 */
	private boolean checkSystemFlag(Connection dbConn, String flag) throws Exception
	{
		// The flag is a column name placed into the SQL text. The result is true when some
		// system_variables row holds 'Y' in that column, so a value of 'N', null or no rows all
		// read as false.
		return checkValueExist(dbConn, "select count(*) from system_variables where " + flag + " = 'Y'");
	}

	/**
	 * Tells whether cards of a card program that is not defined create the card program.
	 */
	public boolean loadNewCardProgFlag(Connection dbConn) throws Exception
	{
		return checkSystemFlag(dbConn, "new_card_prg_allowed");
	}

	public boolean checkUseFCFlag(Connection dbConn) throws Exception
	{
		return checkSystemFlag(dbConn, "use_fc_db");
	}

	public boolean checkExtCardAssignment(Connection dbConn) throws Exception
	{
		return checkSystemFlag(dbConn, "ext_card_assignment");
	}

	/**
	 * The card programs whose flag column (Constants.VALID_CARD_PRG_COLUMN_CL or _TL) allows the load.
	 */
	public Vector loadValidCardProgInfo(Connection dbConn, String column) throws Exception
	{
		// The column name goes into the SQL as given. The result holds each matching card_prg_id
		// trimmed, or is empty when no program is flagged.
		return getKeyValues("select card_prg_id from card_programs where " + column + " = 'Y'", dbConn);
	}

	/**
	 * Inserts or updates the card of the line and its account; a card program that is not defined is created when
	 * newCardPrgFlag allows it, else the card is counted bad and not stored.
	 */
	public boolean storeCardsInfo(CardInfoObj infoObj, Connection dbConn, boolean newCardPrgFlag) throws Exception
	{
		StringBuffer query = new StringBuffer();
		// The trimmed pan is used for the lookup, the card write and the MAIN account, so all
		// three refer to the same key.
		String pan = infoObj.getPan().trim();
		query.append("select count(*) from card_programs where card_prg_id = ");
		CommonUtilities.buildQueryInfo(query, infoObj.getInstProgID(), true);
		// The program check runs before anything is written. When the program is missing and
		// creation is not allowed, nothing is stored, badCards goes up and the method returns
		// false.
		if(!checkValueExist(dbConn, query.toString()))
		{
			if(!newCardPrgFlag)
			{
				cardInfo.badCards++;
				return false;
			}
			query = new StringBuffer("insert into card_programs(card_prg_id, card_prg_name) values (");
			CommonUtilities.buildQueryInfo(query, infoObj.getInstProgID(), false);
			CommonUtilities.buildQueryInfo(query, infoObj.getInstProgName(), true);
			storeValues(query.append(")").toString(), dbConn);
			cardInfo.newCardPrograms++;
		}
		// The status lookup runs before the card write and can itself insert a card_status_maps
		// row and bump a status counter.
		String cardStatus = loadCardStatus(dbConn, infoObj.getCardStatus());
		String name = infoObj.getName() == null ? "" : infoObj.getName().trim();
		// Splits the name at its first space. "Ann Lee Smith" gives first "Ann" and last "Lee
		// Smith", while "Ann" alone gives first "Ann" and a null last name. A null name becomes ""
		// and is stored as an empty first name.
		String firstName = name.indexOf(' ') > 0 ? name.substring(0, name.indexOf(' ')) : name;
		String lastName = name.indexOf(' ') > 0 ? name.substring(name.indexOf(' ') + 1).trim() : null;
		query = new StringBuffer("select count(*) from cards where card_no = ");
		CommonUtilities.buildQueryInfo(query, pan, true);
		boolean exists = checkValueExist(dbConn, query.toString());
		// Insert and update share one column list; the update uses the row form "set (columns) =
		// (values)".
		query = new StringBuffer(exists ? "update cards set (" : "insert into cards(");
		query.append("card_prg_id, first_name1, last_name1, date_of_birth, email, address1, address2, city, state_code, zip_postal_code, ");
		query.append("expiry_on, bill_address1, bill_address2, bill_city, bill_state_code, bill_zip_code, member_id, ssn_nid_no, employer_id, ");
		query.append("card_status, card_no) ");
		query.append(exists ? "= (" : "values (");
		// These 19 values must stay in the order of the column list above. card_status and card_no
		// follow them to make 21.
		String[] values = { infoObj.getInstProgID(), firstName, lastName, infoObj.getDob(), infoObj.getEmail(), infoObj.getMailStreet1(),
				infoObj.getMailStreet2(), infoObj.getMailCity(), infoObj.getMailState(), infoObj.getMailZip(), infoObj.getExpDate(),
				infoObj.getBillingStreet1(), infoObj.getBillingStreet2(), infoObj.getBillingCity(), infoObj.getBillingState(),
				infoObj.getBillingZip(), infoObj.getMemberID(), infoObj.getSsn(), infoObj.getEmployerID() };
		for(int i = 0; i < values.length; i++)
			CommonUtilities.buildQueryInfo(query, values[i], false);
		// With no mapped status, an update sets card_status to itself and so keeps the stored
		// status, while a new card starts as 'N'.
		if(cardStatus == null)
			query.append(exists ? "card_status," : "'N',");
		else
			CommonUtilities.buildQueryInfo(query, cardStatus, false);
		CommonUtilities.buildQueryInfo(query, pan, true);
		query.append(")");
		if(exists)
		{
			query.append(" where card_no = ");
			CommonUtilities.buildQueryInfo(query, pan, true);
		}
		storeValues(query.toString(), dbConn);
		// Exactly one of updateCards or instCards is counted per stored line, depending on whether
		// the card already existed.
		if(exists)
			cardInfo.updateCards++;
		else
			cardInfo.instCards++;
		// Uses insert-select with "not exists", so a card that already has a MAIN account keeps
		// its first account number even when a later line carries another.
		query = new StringBuffer("insert into card_accounts(card_no, account_number, account_type) select ");
		CommonUtilities.buildQueryInfo(query, pan, false);
		CommonUtilities.buildQueryInfo(query, infoObj.getAccountNum(), false);
		query.append("'MAIN' where not exists (select 1 from card_accounts where card_no = ");
		CommonUtilities.buildQueryInfo(query, pan, true);
		query.append(" and account_type = 'MAIN')");
		storeValues(query.toString(), dbConn);
		return true;
	}

	/**
	 * The card status mapped to the status of the extract; a status not yet known is recorded as new, one without a
	 * card status as missing.
	 */
	private String loadCardStatus(Connection dbConn, String extStatus) throws Exception
	{
		StringBuffer query = new StringBuffer("select card_status from card_status_maps where ext_status = ");
		CommonUtilities.buildQueryInfo(query, extStatus.trim(), true);
		Vector statuses = getKeyValues(query.toString(), dbConn);
		// An unknown extract status gets a map row with no card_status and is counted as new. When
		// the same status arrives again, getKeyValues returns "" for that empty column, so the
		// branch below counts it as missing instead.
		if(statuses.size() == 0)
		{
			query = new StringBuffer("insert into card_status_maps(ext_status) values (");
			CommonUtilities.buildQueryInfo(query, extStatus.trim(), true);
			storeValues(query.append(")").toString(), dbConn);
			cardInfo.newStatusType++;
			return null;
		}
		if(statuses.elementAt(0).toString().length() == 0)
		{
			cardInfo.missingStatusType++;
			return null;
		}
		return statuses.elementAt(0).toString();
	}

	public boolean checkAssignedCard(String pan, Connection dbConn) throws Exception
	{
		// True only when the card exists and already has an assignment_no.
		StringBuffer query = new StringBuffer("select count(*) from cards where assignment_no is not null and card_no = ");
		CommonUtilities.buildQueryInfo(query, pan.trim(), true);
		return checkValueExist(dbConn, query.toString());
	}

	/**
	 * Assigns the card by its employer id: a stake holder ("M...") through its sale node for the card's program, or
	 * another card number through that card's stake holder and sale node.
	 */
	public void linkCardAssignmentInfo(Connection dbConn, CardInfoObj infoObj) throws Exception
	{
		// A null employer id throws here, before any counter changes.
		String employerID = infoObj.getEmployerID().trim();
		String stakeHolder = employerID;
		String saleNode = null;
		StringBuffer query = new StringBuffer();
		// "M1234" is looked up as stake holder M1234 for the card's program. Any other value is
		// taken as a card number whose stake holder and sales node are reused.
		if(employerID.startsWith("M"))
		{
			// The M and C counters go up before the lookup, so they count attempts, including
			// those that then stop for lack of a sale node or info.
			cardInfo.mAssignedCards++;
			query.append("select sales_node_no from sale_chanels where stake_holder_id = ");
			CommonUtilities.buildQueryInfo(query, employerID, true);
			query.append(" and card_prg_id = ");
			CommonUtilities.buildQueryInfo(query, infoObj.getInstProgID(), true);
			Vector nodes = getKeyValues(query.toString(), dbConn);
			if(nodes.size() == 0)
			{
				cardInfo.mNoSaleNodeFound++;
				return;
			}
			// When several sale channels match, the first row returned is used.
			saleNode = nodes.elementAt(0).toString();
		}
		else
		{
			cardInfo.cAssignedCards++;
			query.append("select stake_holder_id, sales_node_no from cards where card_no = ");
			CommonUtilities.buildQueryInfo(query, employerID, true);
			query.append(" and stake_holder_id is not null");
			Vector infos = getKeyValuePairs(query.toString(), dbConn);
			if(infos.size() == 0)
			{
				cardInfo.cNoInfoFound++;
				return;
			}
			// getKeyValuePairs puts column 1 in the value and column 2 in the label, so the value
			// is stake_holder_id and the label is sales_node_no.
			stakeHolder = ((LabelValueBean) infos.elementAt(0)).getValue();
			saleNode = ((LabelValueBean) infos.elementAt(0)).getLabel();
			if(saleNode == null)
			{
				cardInfo.cNoSaleNodeFound++;
				return;
			}
		}
		// The trimmed pan goes in as both card arguments. successfulCardsAssign is counted only if
		// assignCards returns without throwing.
		new CardsAssignmentHome().assignCards(dbConn, infoObj.getPan().trim(), infoObj.getPan().trim(), stakeHolder, saleNode, infoObj.getInstProgID());
		cardInfo.successfulCardsAssign++;
	}

	/**
	 * Appends to the caller's buffer only the items that are set, each with a leading space. For
	 * example, badCards 2 and newCardPrograms 1 give " Bad Cards: 2 New Card Programs: 1".
	 */
	public void buildRemarks(StringBuffer remarks, String errorLine, long badCards, int newStatusType, int missingStatusType,
			int newCardPrograms, int invalidCardPrg, long unsuccessfulAssign)
	{
		if(errorLine != null && errorLine.trim().length() > 0)
			remarks.append(" Bad Line No: " + errorLine);
		if(badCards > 0)
			remarks.append(" Bad Cards: " + badCards);
		if(newStatusType > 0)
			remarks.append(" New Status: " + newStatusType);
		if(missingStatusType > 0)
			remarks.append(" Missing Status: " + missingStatusType);
		if(newCardPrograms > 0)
			remarks.append(" New Card Programs: " + newCardPrograms);
		if(invalidCardPrg > 0)
			remarks.append(" Invalid Card Program: " + invalidCardPrg);
		if(unsuccessfulAssign > 0)
			remarks.append(" Unsuccessful Assignments: " + unsuccessfulAssign);
	}

	public boolean updateBatchInfo(Connection dbConn, long batchNo, long badCards, long totalCards, long instCards, long updateCards,
			String _batchStatus, String remarks) throws SaveInfoExcep
	{
		StringBuffer query = new StringBuffer("update card_load_batchs set ncards = ");
		try
		{
			// The numeric counts are turned into strings with + "" before buildQueryInfo adds them
			// to the update text.
			CommonUtilities.buildQueryInfo(query, totalCards + "", false);
			query.append(" nbad_cards = ");
			CommonUtilities.buildQueryInfo(query, badCards + "", false);
			query.append(" ninserted = ");
			CommonUtilities.buildQueryInfo(query, instCards + "", false);
			query.append(" nupdated = ");
			CommonUtilities.buildQueryInfo(query, updateCards + "", false);
			query.append(" batch_status = ");
			CommonUtilities.buildQueryInfo(query, _batchStatus, false);
			query.append(" remarks = ");
			CommonUtilities.buildQueryInfo(query, remarks, true);
			query.append(" where batch_no = ");
			CommonUtilities.buildQueryInfo(query, batchNo + "", true);
			return storeValues(query.toString(), dbConn);
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in updating card load batch -->" + e);
			// Any failure while building or running the update is logged and surfaces as
			// SaveInfoExcep.
			throw new SaveInfoExcep(-1, "Exception in saving card load batch information -->" + e);
		}
		finally
		{
			// Runs in finally, so the handler takes the new batch status even when the update
			// throws.
			cardInfo.batchStatus = _batchStatus;
		}
	}
}
