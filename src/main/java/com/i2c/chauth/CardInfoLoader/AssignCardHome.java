/*
 * Assigns a card to a stake holder's sales node by chaining lookups across two database
 * connections. assignCards first asks the connection given to the constructor for the stake holder
 * recorded against the card. It then asks the caller's connection for the matching sales node and
 * card program, and finally hands all three to CardsAssignmentHome. A failing stage raises
 * ProcessValuesExcep, which assignCards catches and logs, so one bad card does not stop the
 * caller. Outcomes are tallied in counters on the shared CardInfoHandler, which this class
 * increments but never resets.
 */
package com.i2c.chauth.CardInfoLoader;

import com.i2c.chauth.CardInfoLoader.base.CardsBaseHome;
import com.i2c.chauth.CardInfoLoader.cardsassignment.CardsAssignmentHome;
import com.i2c.chauth.exceptions.ProcessValuesExcep;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LabelValueBean;
import com.i2c.chauth.util.LogLevel;

import java.sql.Connection;
import java.util.Vector;

public class AssignCardHome extends CardsBaseHome
{
	/**
	 * Shared with the caller, which can read the counters that every stage of this class
	 * increments.
	 */
	private CardInfoHandler cardInfo=null;
	/**
	 * Used only for the stake holder lookup; the sales node lookup and the assignment itself use
	 * the connection passed to assignCards.
	 */
	private Connection fastCashDbConn=null;
	
	public AssignCardHome(CardInfoHandler _cardInfo,Connection _fastCashDBConn)
	{
		cardInfo=_cardInfo;
		fastCashDbConn=_fastCashDBConn;
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "CardInfoHome --- Constructor ---- Arguments --- "+" CardInfoHandler---->"+cardInfo+" Fast Cash DB Conn--->"+fastCashDbConn);	
	}

	
	public void closeDBConnection()
	{
		try
		{
						
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Method for closing the database connection --->"+fastCashDbConn);
		}
		catch(Throwable e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Exception in Closing FastCash Database Connection -->"+e);
		}
	}
	
	/**
	 * Runs three stages in order, since each needs the result of the one before: the stake holder
	 * feeds the sales node query, and both feed the assignment. Any failure ends the chain at that
	 * stage and is logged at warning level rather than rethrown, so the method returns normally
	 * for every card.
	 */
	public void assignCards(String cardNumber,Connection mcpDbConn)
	{
			String stakeHolderId=null;
			LabelValueBean saleNodeObj=null;
		
		try
		{			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Assign Cards Method -->"+cardNumber+"<--- FastCash DB Object -->"+fastCashDbConn);			
			stakeHolderId=loadCardAssignmentInfo(cardNumber, fastCashDbConn);			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " After Loading Stake Holder Information -->"+stakeHolderId);
			// This query goes to mcpDbConn, not to the stored connection.
			saleNodeObj=loadSaleNodeInformation(cardNumber, stakeHolderId, mcpDbConn);			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " After Loading Sale Node Information Sale Node Num -->"+saleNodeObj.getValue()+"<--- Card Program -->"+saleNodeObj.getLabel());
			assignCardInformation(cardNumber,stakeHolderId,saleNodeObj.getValue(),saleNodeObj.getLabel(),mcpDbConn);
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), " Exception in Assign Cards  --->"+e);
		}
		
		// Logged whether or not the assignment succeeded; this method does not change that
		// counter.
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Card Un-Assigned Counter -->"+cardInfo.unAssignedCards);		
	}
	
	/**
	 * Delegates the write to a new CardsAssignmentHome and counts a success only after that call
	 * returns. Any exception from it is logged and replaced by a ProcessValuesExcep with code -1,
	 * which drops the original message.
	 */
	private void assignCardInformation(String cardNo,String stakeHolder, String saleNode,String cardProg,Connection dbConn) throws ProcessValuesExcep
	{
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Assign Card Information cardNo -->"+cardNo+"<--stakeHolder---->"+stakeHolder+"<---saleNode--->"+saleNode+"<---cardProg--->"+cardProg);			
			CardsAssignmentHome cardsAssignObj=new CardsAssignmentHome();
			cardsAssignObj.assignCards(dbConn, cardNo,cardNo, stakeHolder, saleNode, cardProg);			
			cardInfo.successfulCardsAssign++;
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Total Successful Cards Assignments --->"+cardInfo.successfulCardsAssign);
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in Assign Cards Information --->"+e);
			throw new ProcessValuesExcep(-1, "Exception in Assigning Card Information ");
		}
	}
	
	/**
	 * Tries function code 205 first and falls back to 206 only when the first result is null or
	 * blank. If both are empty, the exception thrown below lands in this method's own catch. As a
	 * result, every failure path here increments fcNoMerchantInfo exactly once before rethrowing.
	 */
	public String loadCardAssignmentInfo(String cardNumber,Connection dbConn) throws ProcessValuesExcep
	{
		String stakeHolder=null;
		
		try
		{			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "	Load Card Assignment Info Method -->"+cardNumber);
			stakeHolder=loadStakeHolderInformation(cardNumber, "205",dbConn);			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " After Loading Activate loadStakeHolderInformation Stake Holder -->"+stakeHolder);
			
			// Whitespace-only ids count as missing, for example " " trims to length 0 and triggers
			// the fallback.
			if(stakeHolder==null || stakeHolder.trim().length()<1)
				stakeHolder=loadStakeHolderInformation(cardNumber, "206",dbConn);			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " After Loading Reload loadStakeHolderInformation Stake Holder -->"+stakeHolder);
			if(stakeHolder==null || stakeHolder.trim().length()<1)
				throw new ProcessValuesExcep(-1, "Unable to Card Assigned Stake Holder Information --->"+cardNumber);				
			
			return stakeHolder;
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in Load Assign Cards Information --->"+e);
			cardInfo.fcNoMerchantInfo++;
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Total cards with no merchant info found from fastcash --->"+cardInfo.fcNoMerchantInfo);
			throw new ProcessValuesExcep(-1,"Exception in  Load Card Assignment Info -->"+e);				
		}
	}

	/**
	 * Returns the first stake_holder_id from vw_trans_requests matching the function code and
	 * card, or null when no row matches or the query fails. Exceptions are logged, not thrown,
	 * which is why the caller checks for null itself. With several matching rows only element 0 is
	 * used.
	 */
	public String loadStakeHolderInformation(String cardNum ,String function,Connection dbConn)
	{
		StringBuffer query=new StringBuffer();
		Vector stakeHolderList=new Vector();
		String stakeHolder=null;
		
		try
		{			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "	Load Stake Holder Information Info Method Card Num -->"+cardNum+"<--- Function --->"+function);			
			
			query.append(" select stake_holder_id  ");
			query.append(" from vw_trans_requests f ");
			query.append(" where f.function_code = ");
			CommonUtilities.buildQueryInfo(query, function,true);
			query.append(" and f.card_no = ");
			CommonUtilities.buildQueryInfo(query, cardNum,true);		
						
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Load Stake Holder Information Query -->"+query.toString());			
			stakeHolderList=getKeyValues(query.toString(), dbConn);
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Load Stake Holder List Size -->"+stakeHolderList.size());
			
			if(stakeHolderList.size()>0)
				stakeHolder=stakeHolderList.elementAt(0).toString();				
				
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Final Stake Holder GOT -->"+stakeHolder);
			
			return stakeHolder;
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in Load Stake Holder Information --->"+e);
		}
		return stakeHolder;
	}
	
	/**
	 * Looks up the sales channel whose card program is the card's own and whose stake holder is
	 * the given one, joined to stake_holders through pol_stk_holder_id. Exactly one row is
	 * accepted: zero rows leaves saleNodeObj null and fails the later check, while two or more
	 * fail at once. Either way the catch increments fcNoSaleNodeFound and rethrows.
	 */
	public LabelValueBean loadSaleNodeInformation(String cardNum ,String stakeHolder,Connection dbConn) throws ProcessValuesExcep
	{
		StringBuffer query=new StringBuffer();
		Vector saleNodesList=new Vector();
		LabelValueBean saleNodeObj=null;
		
		try
		{			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "	Load Sale Node Information Info Method Card Num -->"+cardNum+"<--- stakeHolder --->"+stakeHolder);			
			
			query.append(" select sc1.sales_node_no,sc1.card_prg_id ");
			// The left join on the parent node keeps channels that have no parent; none of its
			// columns are selected.
			query.append(" from sale_chanels sc1 left join (sale_chanels sc2 join stake_holders sh2 on sc2.stake_holder_id = sh2.stake_holder_id) on sc1.parent_node_no = sc2.sales_node_no, stake_holders sh1 ");
			query.append(" where sc1.card_prg_id= (select card_prg_id from cards where card_no =");
			CommonUtilities.buildQueryInfo(query, cardNum,true);
			query.append(" )");
			query.append(" and sc1.stake_holder_id = ");
			CommonUtilities.buildQueryInfo(query, stakeHolder,true);
			query.append(" AND sc1.pol_stk_holder_id = sh1.stake_holder_id ");
									
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Load Sale Node Information Query -->"+query.toString());			
			// Each row comes back as a LabelValueBean; the rest of the class reads its value as
			// the sales node number and its label as the card program.
			saleNodesList=getKeyValuePairs(query.toString(), dbConn);
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Load Sale Node List Size -->"+saleNodesList.size());
			
			if(saleNodesList!=null)
			{
				if(saleNodesList.size()==1)
					saleNodeObj=(LabelValueBean)saleNodesList.elementAt(0);
				else if(saleNodesList.size()>1)
					throw new ProcessValuesExcep(-1, "Multiple Sales Nodes Found against the Stake Holder -->"+stakeHolder);
			}
				
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Load Sale Node Obj -->"+saleNodeObj);
			
			// A single row with a null column is rejected the same way as no row at all.
			if(saleNodeObj==null || saleNodeObj.getLabel()==null || saleNodeObj.getValue()==null)
				throw new ProcessValuesExcep(-1, "Unable to Load Sales Node Information for the Stake Holder -->"+stakeHolder);
				
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Card Program Loaded -->"+saleNodeObj.getLabel()+"<--- Sale Node Number -->"+saleNodeObj.getValue());
			
			return saleNodeObj;
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in Load Sale Node Information --->"+e);
			cardInfo.fcNoSaleNodeFound++;
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Total cards with no Sale Node/Card Program info found for stake holder id found from fastcash -->"+cardInfo.fcNoSaleNodeFound);			
			throw new ProcessValuesExcep(-1,"Exception in  Load Sale Node Info -->"+e);				
		}		
	}	
}
