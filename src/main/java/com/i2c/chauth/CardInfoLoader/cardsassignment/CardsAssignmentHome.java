/*
 * Records the assignment of a range of cards in one card program to a stake holder and sales node.
 * assignCards first counts every card in the inclusive range, then selects the ones with no
 * assignment and no sales node. It inserts a card_assignments row and keeps the value insertValues
 * returns in recMaxValue. It then passes that value to updateCardsValues, which stamps it on each
 * selected card. The insert must come first because the card updates need its result as their
 * assignment_no.
 */
package com.i2c.chauth.CardInfoLoader.cardsassignment;

import com.i2c.chauth.CardInfoLoader.base.CardsBaseHome;
import com.i2c.chauth.exceptions.InvalidCardRangeExcep;
import com.i2c.chauth.exceptions.UnAssignedCardException;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CardsAssignmentHome extends CardsBaseHome
{

	/**
	 * Holds the value returned by insertValues for the most recent assignment on this instance;
	 * each call of assignCards overwrites it.
	 */
	long recMaxValue;

	// doubles single quotes so a value cannot end its SQL string literal
	private static String escapeSql(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Issues one update per card, in vector order, and returns false at the first failure; updates
	 * already run for earlier cards are not undone here. An empty vector returns true without
	 * touching the database.
	 */
	public boolean updateCardsValues(String assignmentNo,String stkId,String salesNodeNo,Vector cardsVector,Connection con )
	{
		for(int i=0;i<cardsVector.size();i++)
		{
			// The cast is outside the try, so a non-String element throws ClassCastException to
			// the caller instead of returning false.
			String cardNo=(String)cardsVector.get(i);

			String updateQuery="update cards set assignment_no='"+escapeSql(assignmentNo)+"',stake_holder_id='"+escapeSql(stkId)+"',sales_node_no='"+escapeSql(salesNodeNo)+"'";
			updateQuery=updateQuery+" where card_no='"+escapeSql(cardNo)+"'";

			try
			{
				storeValues(updateQuery,con);
			}
			catch(Exception e)
			{
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "CardsAssignmentHome::updateCardsValues--------------->Exception : "+e.getMessage());
				
				// A false result makes assignCards throw UnAssignedCardException.
				return false;
			}
		}
		return true;
	}

	public void assignCards (Connection con,
			String cardNoFrom, String cardNoTo,
			String stkId, String salesNodeNo,String cardPrgId) throws InvalidCardRangeExcep, Exception
			{
				// Escaping here lets every later query literal use these values directly; they
				// must not be escaped again.
				cardPrgId=escapeSql(cardPrgId);
				cardNoFrom=escapeSql(cardNoFrom);
				cardNoTo=escapeSql(cardNoTo);

				 	Vector columns = new Vector(); 
					List values=new ArrayList();
			     try
				 {
				        StringBuffer cardsCheckQuery=new StringBuffer();
					    cardsCheckQuery.append("select card_no from cards");
					       cardsCheckQuery.append(" where card_prg_id='"+cardPrgId +"'");
					       cardsCheckQuery.append(" and card_no>='"+cardNoFrom.trim()+"' and card_no <='"+cardNoTo.trim()+"'");
					   

					       // This count ignores assignment state and is used only to tell an empty
					       // range apart from a fully assigned one.
					       Vector totalCards=getKeyValues(cardsCheckQuery.toString(),con);
					    
					       CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"CardsAssignmentHome---------------->Total Cards in Range : "+totalCards.size());
					
						StringBuffer cardsQuery=new StringBuffer();
				    cardsQuery.append("select card_no from cards");
				    cardsQuery.append(" where card_prg_id='"+cardPrgId +"'");
				    cardsQuery.append(" and card_no>='"+cardNoFrom.trim()+"' and card_no <='"+cardNoTo.trim()+"'");
					// A card counts as free only when both assignment_no and sales_node_no are
					// null.
					cardsQuery.append(" and assignment_no is null and sales_node_no is null ");
					
			
				
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"CardsAssignmentHome---------------->Before executing keyvalues::Query : "+cardsQuery.toString());

					Vector cardNos=getKeyValues(cardsQuery.toString(),con);
					
					// The empty-range check runs first, so a range with no cards reports an
					// invalid range rather than "already assigned".
					if(totalCards.size()==0){
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Invalid Card Range provided--->");
						throw new InvalidCardRangeExcep(-1, "Invalid Card Range Provided");
					}
					if(cardNos.size()==0){
						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Cards in provided range are already assigned");
						throw new InvalidCardRangeExcep(-1, "Cards in provided range are already assigned");
					}
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"CardsAssignmentHome---------------->After Executing:: Total Cards : "+cardNos.size());

			        // Columns whose value is null are left out, so the column list varies from
			        // call to call.
			        if(cardPrgId !=null){
				    	columns.add("card_prg_id");
						values.add("'" + cardPrgId+ "'");}
					
						if(stkId !=null){
				    	columns.add("stake_holder_id");
						values.add("'" + escapeSql(stkId)+ "'");}
						
						
						String date=CommonUtilities.getCurrentFormatDate(Constants.DATE_FORMAT);
						String time=CommonUtilities.getCurrentFormatTime(Constants.TIME_FORMAT);
						columns.add("assign_date");
						values.add("'" + date+ "'");
						
						columns.add("assign_time");
						values.add("'" + time+ "'");
					
						// Both counts start at the number of free cards found; for example, a
						// range of 10 cards with 3 already assigned stores 7 in each.
						columns.add("ncards");
						values.add("'" + cardNos.size()+ "'");
						
						columns.add("current_ncards");
						values.add("'" + cardNos.size()+ "'");
						if(cardNoFrom !=null){
							columns.add("card_no_start");
							values.add("'" + cardNoFrom.trim()+ "'");
						}
						else{columns.add("card_no_start");
						values.add("''");
						}
						if(cardNoTo !=null){
							columns.add("card_no_to");
							values.add("'" + cardNoTo.trim()+ "'");
						}
						else{
							columns.add("card_no_to");
							values.add("''");
						}
						if(salesNodeNo !=null){
				    	columns.add("sales_node_no");
						values.add("'" + escapeSql(salesNodeNo)+ "'");}
				
						int size=values.size();
		     
				       // Columns and values are always added in pairs, so the sizes match. If they
				       // ever differed, no insert or card update would run and the method would
				       // return normally.
				       if(size == columns.size()){
					       
					       CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),String.valueOf(values.size()));
					         StringBuffer sqlQuery=new StringBuffer();
					         sqlQuery.append(" insert into card_assignments ");
					         sqlQuery.append(" (");
					          for(int i=0;i<size-1;i++){
						    sqlQuery.append(columns.get(i));
						    sqlQuery.append(" ,");
						    }
						    // last value appended separately to avoid comma
						    sqlQuery.append(columns.get(size-1));
					            sqlQuery.append(")");
						    sqlQuery.append(" values");
						    sqlQuery.append(" (");
						    for(int i=0;i<size-1;i++){
						    sqlQuery.append(values.get(i));
						    sqlQuery.append(" ,");
						    }
						    // last value appended separately to avoid comma
						    sqlQuery.append(values.get(size-1));
						    sqlQuery.append(")");
				        	CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINER), "QUERY -> " + sqlQuery.toString());

						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"CardsAssignmentHome--------------->CardsAssignment Query : "+sqlQuery.toString());
						
						// The returned value becomes the assignment number written to every
						// selected card.
						recMaxValue=insertValues(sqlQuery.toString(),con);

						CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"CardsAssignmentHome-----------------> Value of assignment_no: "+recMaxValue);

						// stkId and salesNodeNo are passed unescaped because updateCardsValues
						// escapes them itself; passing the escaped form would double the quotes
						// again.
						if(!updateCardsValues(String.valueOf(recMaxValue),stkId,salesNodeNo,cardNos,con))
							throw new UnAssignedCardException("Unable to assign the cards from " + cardNoFrom + " to " + cardNoTo);
                      }
		     
	
		}
			catch(Exception exp)
		{
			// Message to set record is not inserted
			String[] message = new String[1];
			// Every exception, including InvalidCardRangeExcep, is logged with its customized
			// message and then rethrown unchanged to the caller.
			message[0] = CommonUtilities.getCustomizedMessage(exp.getMessage());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Error during Insert Operation-" +message[0]);
			
			throw exp;
		}
		 
	}

}
