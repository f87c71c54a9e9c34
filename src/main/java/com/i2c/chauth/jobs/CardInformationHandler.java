/*
 * Carries one input record through card issue, assignment, information update, activation and
 * initial funding, all over the caller's database connection. generateAndprocessCardInfo chooses
 * the steps from the record's action type. "01" generates a new card, which sets the record's card
 * number used by every later step. "01" or "03" with an employer id assigns the card through the
 * services API. "03" updates the stored card information. An activation flag of "Y" activates the
 * card, and "01" with a positive amount credits or debits funds after a minimum-initial-funds
 * parameter check. A failing step throws and stops the rest, and earlier completed steps are not
 * reversed by this code.
 */
package com.i2c.chauth.jobs;

import com.i2c.auth.MessageInfoObj;
import com.i2c.chauth.dao.BatchDAO;
import com.i2c.chauth.exceptions.CardActivateExcep;
import com.i2c.chauth.exceptions.CardGenerateExcep;
import com.i2c.chauth.exceptions.CardLoadExcep;
import com.i2c.chauth.exceptions.CardUpdateExcep;
import com.i2c.chauth.exceptions.LoadParameterViolatedException;
import com.i2c.chauth.exceptions.UnAssignedCardException;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;
import com.i2c.chauth.vo.BatchInfoObj;
import com.i2c.chauth.vo.CardGenBatchInfo;
import com.i2c.chauth.vo.CardGenerateInfoObj;
import com.i2c.chauth.vo.CardInfoObj;
import com.i2c.services.ServicesHandler;
import com.i2c.services.ServicesRequestObj;
import com.i2c.services.ServicesResponseObj;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;

public class CardInformationHandler 
{
	/**
	 * This method will be responsible to generate and process
	 * the card information against card.
	 */
	public boolean generateAndprocessCardInfo(Connection con,BatchInfoObj batchInfo,MessageInfoObj msgInfoObj,
			String hostId,String avsCode,String ofacCode,String ssnCode,String dobCode, String phvCode,String dlCode  ) 
			throws CardGenerateExcep, CardActivateExcep, CardUpdateExcep, CardLoadExcep,Exception
	{
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Inside generateAndprocessCard....");
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Action Type -- > "+msgInfoObj.getActionType());
		
		// getActionType must not be null here. The comparison trims the value and ignores case.
		// Generation has to come first because it fills in the card number that assignment,
		// activation and funding send.
		if(msgInfoObj.getActionType().trim().equalsIgnoreCase("01"))
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Its a new issue...Going to generate card..");
			generateCardInfo(con, msgInfoObj, batchInfo, hostId, avsCode, ofacCode, ssnCode, dobCode, phvCode, dlCode);
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Card generated successfully....");
			// The batch counter rises only after generateCardInfo returned without throwing.
			batchInfo.setTotalCardsInserted(batchInfo.getTotalCardsInserted()+1);
		}
		
		
		// For "03" the card number sent is the one already present in the input record.
		if((msgInfoObj.getActionType().trim().equalsIgnoreCase("01")||msgInfoObj.getActionType().trim().equalsIgnoreCase("03"))
				&&msgInfoObj.getEmployerId()!=null&&!msgInfoObj.getEmployerId().trim().equals(""))
		{
			ServicesHandler handler = ServicesHandler.getInstance(con,Constants.LOG_FILE_PATH);
			ServicesRequestObj request = new ServicesRequestObj();
			request.setCardNo(msgInfoObj.getDrCardNo());
			request.setDescription("Assignment during Card Holder Authentication");
			ServicesResponseObj response = handler.assignCard(request);
		
			// A response that reports the card as not assigned stops processing before any update,
			// activation or funding.
			if(!response.isIsCardAssigned())
			{
				throw new UnAssignedCardException("Unable to Assign Card for this Record");
			}
		}

		
		if(msgInfoObj.getActionType().trim().equalsIgnoreCase("03"))
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Its update request.. Going to update the card info...");
			BatchDAO dbObj=new BatchDAO(con);
			dbObj.updateCardInformation(msgInfoObj, hostId, avsCode, ofacCode, ssnCode, dobCode, phvCode, dlCode);
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Information updated successfully....");
			batchInfo.setTotalCardsUpdated(batchInfo.getTotalCardsUpdated()+1);
		}
		
		
		
		// Activation does not depend on the action type, so it can also apply to an "03" update or
		// to any other type.
		if(msgInfoObj.getActivateCard()!=null&&msgInfoObj.getActivateCard().trim().equalsIgnoreCase("Y"))//check for card activation
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Activate card is 'Y'..Going to active card...");
			
			ServicesRequestObj requestObj=new ServicesRequestObj();
			requestObj.setCardNo(msgInfoObj.getDrCardNo());
			requestObj.setDeviceType("W");
			
			ServicesResponseObj respObj = ServicesHandler.getInstance(con,Constants.LOG_FILE_PATH+File.separator+"Services").activateCard(requestObj);
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Response from Services API :: Code -- > "+respObj.getRespCode() 
						+" && Desc -- > "+respObj.getRespDesc());
		
			// A null response code is not treated as a failure; only a non-null code that differs
			// from API_SUCCESS_CODE throws.
			if(respObj.getRespCode()!=null&&!respObj.getRespCode().equalsIgnoreCase(Constants.API_SUCCESS_CODE))
				throw new CardActivateExcep("Unable to activate card");
		}

		// The amount is converted before the checks below. Funding then needs action "01", a
		// non-blank raw amount and a converted value above zero.
		double amt=CommonUtilities.getOriginalAmount(msgInfoObj.getAmount());
		
		if(msgInfoObj.getActionType().trim().equalsIgnoreCase("01")&&msgInfoObj.getAmount()!=null&&!msgInfoObj.getAmount().trim().equals("")&&amt>0)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Going to load the funds... amount is present -- > "+msgInfoObj.getAmount());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Operation DR/CR-- > "+msgInfoObj.getDrCrFlag());
			
			ServicesRequestObj requestObj=new ServicesRequestObj();
			requestObj.setCardNo(msgInfoObj.getDrCardNo());
			requestObj.setDeviceType("W");
			requestObj.setServiceId(Constants.PO_BATCH_SERVICE);
			// String.valueOf on a double always keeps a decimal point, so 25 becomes "25.0". This
			// string is what the parameter check receives.
			requestObj.setAmount(String.valueOf(amt));
			
			BatchDAO dbObj=new BatchDAO(con);
			// The check is made against the card's program id before any money moves. Violating it
			// throws instead of loading.
			if(!dbObj.isParameterAllowed(Constants.MIN_INIT_FUNDS_PARAM,msgInfoObj.getInstProgID(),requestObj.getAmount()))
			{
				throw new LoadParameterViolatedException("Unable to Load Amount[Initial Load Amount Parameter violated]");
			}
			
			// Only a trimmed "C" credits. Any other flag, including null or blank, takes the debit
			// branch.
			if(msgInfoObj.getDrCrFlag()!=null&&msgInfoObj.getDrCrFlag().trim().equals("C"))
			{
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"The Operation is Credit.....");
				ServicesResponseObj respObj = ServicesHandler.getInstance(con,Constants.LOG_FILE_PATH+File.separator+"Services").creditFunds(requestObj);
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Response after Credit::Code -- > "+respObj.getRespCode() +" && Desc -- > "+respObj.getRespDesc());
				if(respObj.getRespCode()!=null&&!respObj.getRespCode().equalsIgnoreCase(Constants.API_SUCCESS_CODE))
					throw new CardLoadExcep("Unable to load the amount in card");
			}
			else
			{
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"The Operation is Debit.....");
				ServicesResponseObj respObj = ServicesHandler.getInstance(con,Constants.LOG_FILE_PATH+File.separator+"Services").debitFunds(requestObj);
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Response after Credit::Code -- > "+respObj.getRespCode() +" && Desc -- > "+respObj.getRespDesc());
				
				if(respObj.getRespCode()!=null&&!respObj.getRespCode().equalsIgnoreCase(Constants.API_SUCCESS_CODE))
					throw new CardLoadExcep("Unable to debit the amount from card");
			}
		}
		return true;
	}

	
	
	/**
	 * This method is responsible to 
	 * generate the card information 
	 */
	public void generateCardInfo(Connection con,MessageInfoObj msgInfoObj,BatchInfoObj batchInfo,String hostId,String avsCode,
			String ofacCode,String ssnCode,String dobCode, String phvCode,String dlCode) throws CardGenerateExcep 
	{
		try
		{
			
			CardGenerateInfoObj infoObj = new CardGenerateInfoObj();
			// The generation request describes one card of type "P" under the current batch
			// number, with batch flag "A".
			infoObj.setCardBatchFlag("A");
			infoObj.setCardBatchNo(batchInfo.getBatchNo());
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Converting the apply date format...Apply Date-- > "+msgInfoObj.getApplyDate());
			// The apply date is reformatted from the date-of-birth input format to the
			// effective-date format expected by card generation.
			String effectiveDate=CommonUtilities.convertDateFormat(Constants.EFFECTIVE_DATE_FORMAT,Constants.PO_DATE_FORMAT_DOB,msgInfoObj.getApplyDate());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Converted Date -- > "+effectiveDate);
			
			infoObj.setCardEffectiveDate(effectiveDate);
			infoObj.setCardProgram(msgInfoObj.getInstProgID());
			infoObj.setTotalCards("1");
			infoObj.setTypeOfCard("P");
	
			CardInfoObj contactInfo=new CardInfoObj();
			contactInfo.setSsnNIDNo(msgInfoObj.getSsn());
			contactInfo.setHomePhone(msgInfoObj.getNightPhone());
			contactInfo.setWorkPhone(msgInfoObj.getTelephoneNo());
			
			// Turning autocommit off makes card generation and the card information update one
			// transaction. Setting it back to true afterwards commits that transaction under JDBC
			// rules.
			con.setAutoCommit(false);
			CardGenBatchInfo cardGenBatchInfo =new CardGenerator(Constants.LOG_FILE_PATH).generateCards(con, infoObj, contactInfo,false);
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Card Generated -- > "+cardGenBatchInfo.getCardNoStart());
		
			// The generated number is stored on the record first, so the record passed to
			// updateCardInformation carries the new card.
			msgInfoObj.setDrCardNo(cardGenBatchInfo.getCardNoStart());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Going to insert the card information against card...");
			BatchDAO dbObj=new BatchDAO(con);
			dbObj.updateCardInformation(msgInfoObj, hostId, avsCode, ofacCode, ssnCode, dobCode, phvCode, dlCode);
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Card information updated successfully...");
		
			con.setAutoCommit(true);
			
			msgInfoObj.setDrCardNo(cardGenBatchInfo.getCardNoStart());
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"-----------------------------------------------------------------");
		}catch(Exception exp)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Unable to generate card -- > "+exp.getMessage());
			try
			{
				// Rollback runs only while autocommit is off, which covers failures between the
				// two autocommit calls. Autocommit is then restored for the caller.
				if(!con.getAutoCommit())
				{
					con.rollback();
					con.setAutoCommit(true);
				}
			}
			catch(SQLException sqlex)
			{
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Unable to roll back the card -- > "+sqlex.getMessage());
			}
			// The original failure is wrapped and rethrown. A failed rollback is only logged, so
			// the caller still sees the generation error.
			throw new CardGenerateExcep(exp);
		}
		
	}
	

}
