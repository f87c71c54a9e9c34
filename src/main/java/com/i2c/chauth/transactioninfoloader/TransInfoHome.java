/*
 * Loads one batch of transactions through a temporary database table and records the batch in
 * trans_load_batchs. initializeTransProcess rebuilds the empty temporary table, and
 * insertTransInfo adds one row per transaction together with its line number.
 * processTempTransInformation then reads the rows back ordered by trans_id, cuts each description
 * to the length limit and hands each one, with the batch number and currency set, to a
 * TransInfoModuleHome. insertBatchInfo creates the batch row and keeps its number in batchNum for
 * that processing step, and updateBatchInfo later writes the counts, remarks and status. The
 * TransInfoHandler given to the constructor is shared state: this class writes its batch date,
 * time and status and adds to its error count and error ID list.
 */
package com.i2c.chauth.transactioninfoloader;

import com.i2c.chauth.CardInfoLoader.base.CardsBaseHome;
import com.i2c.chauth.exceptions.InsertValuesExcep;
import com.i2c.chauth.exceptions.LoadInfoExcep;
import com.i2c.chauth.exceptions.ProcessValuesExcep;
import com.i2c.chauth.exceptions.SaveInfoExcep;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;

public class TransInfoHome extends CardsBaseHome 
{
	/**
	 * Shared with the caller; several methods here write results back into its public fields
	 * instead of returning them.
	 */
	private TransInfoHandler transHandler=null;
	/**
	 * Takes the handler's batchNumber in the constructor and is then replaced by the number
	 * insertBatchInfo gets back; the handler's own batchNumber is not written in this class.
	 */
	private long batchNum=-1;
	/**
	 * Read by getTransTypeMapInfo, keyed by trimmed description; populateTransMapStatuses only
	 * returns its table, so a caller must assign it here before any lookup.
	 */
	public Hashtable transMapTable=null;
	
	/** This is the contructor, Sets the handler object for calls back
	 * 
	 * @param _transInfo
	 */
	public TransInfoHome(TransInfoHandler _transInfo)
	{
		transHandler=_transInfo;
		this.batchNum=transHandler.batchNumber;
	}
	
	/** This method is used to initialize the process for processing the transaction
	 * 
	 * @param dbConn
	 * @throws ProcessValuesExcep
	 */
	public void initializeTransProcess(Connection dbConn)
	throws ProcessValuesExcep
	{
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Method for Initialize Transaction Process ");
			
			//--------------------------------------------------
			// Creating the Temporary Holding Table
			//--------------------------------------------------
			this.createTempTable(dbConn);
			
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING)," Exception in initialize Transaction Process -->"+e);
			// createTempTable is the only step that can throw here, so this wraps a failed create;
			// a failed drop has already been logged and ignored.
			throw new ProcessValuesExcep(-1,"Unable to initialize transaction process"+e);
		}
	}
	
	/** This method is responsible for Reteriving all the trans type, Map with their 
	 * Corresponding Trans Types and Keys
	 * 
	 * @param dbConn
	 * @return
	 * @throws LoadInfoExcep
	 */
	public Hashtable populateTransMapStatuses(Connection dbConn)
	throws LoadInfoExcep
	{
		// Keyed by the trimmed trans_type_desc, which matches the trimmed key getTransTypeMapInfo
		// looks up.
		Hashtable transTable=new Hashtable();
		StringBuffer query=new StringBuffer();
		ResultSet rs=null;
		Statement stmt=null;
		TransMapObj mapObj=null;
		
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Method for populating the Transaction Type Maps -->");
			
			// Distinct applies to all four columns together, so one description can still come
			// back on several rows.
			query.append(" select distinct trans_type_desc,trans_type_map_sr,device_type,trans_type");
			query.append(" from trans_type_maps");
			query.append(" order by trans_type_desc ");
			
			stmt=dbConn.createStatement();
			rs=stmt.executeQuery(query.toString());
			
			while(rs.next())
			{
				mapObj=new TransMapObj();
			
				// A null column skips its setter, so that field keeps the default value of a fresh
				// TransMapObj.
				if(rs.getString(1)!=null)
					mapObj.setTransTypeDesc(rs.getString(1).trim());		
				if(rs.getString(2)!=null)
					mapObj.setTransTypeMapSer(rs.getString(2).trim());		
				if(rs.getString(3)!=null)
					mapObj.setDeviceType(rs.getString(3).trim());	
				if(rs.getString(4)!=null)
					mapObj.setTransType(rs.getString(4).trim());	
				
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Transaction Type Maps Key - setTransTypeDesc-->"+mapObj.getTransTypeDesc()+"<-Serial-->"+mapObj.getTransTypeMapSer()+"<---Trans Type sys -->"+mapObj.getTransType()+"<--Device->"+mapObj.getDeviceType());
				
				// A later row with the same description replaces the earlier one, and the query
				// orders by description alone, so which of those rows is kept is not fixed; a null
				// description makes Hashtable.put throw, which ends up as a LoadInfoExcep.
				transTable.put(mapObj.getTransTypeDesc(),mapObj);
				
			}
			
			return transTable;
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception in Pouplating Trans Map statuses -->"+e);
			throw new LoadInfoExcep(-1,"Error in Saving File -->"+e);
		}
		finally
		{
			// Errors while closing are ignored so they cannot hide the returned table or the
			// exception already being thrown.
			try
			{
				if(rs!=null)
					rs.close();
				if(stmt!=null)
					stmt.close();
			}
			catch(Exception e)
			{}
		}
	}
	
	/** This method is responsible for returning the Trans information based on the
	 * Transaction Description
	 * 
	 * @param transDesc
	 * @return
	 */
	public TransMapObj getTransTypeMapInfo(String transDesc)
	{
		TransMapObj mapObj=null;
	
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Method for Getting the Transaction Type Info Desc -->"+transDesc+"<--HasTable-->"+this.transMapTable+"<--Size-->"+(this.transMapTable==null?0:this.transMapTable.size()));
			
			// Returns null when the table is missing or empty, when the description is null, or
			// when its trimmed form is not a key.
			if((this.transMapTable!=null && this.transMapTable.size()>0) && (transDesc!=null && this.transMapTable.containsKey(transDesc.trim())))
			{
				// Keys were trimmed when stored, so trimming here lets " ATM " and "ATM" find the
				// same entry.
				mapObj=(TransMapObj)this.transMapTable.get(transDesc.trim());
				
				CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Reterived Trans Type Map Info Desc-->"+mapObj.getTransTypeDesc()+"<--Serial-->"+mapObj.getTransTypeMapSer()+"<---Tran Type -->"+mapObj.getTransType()+"<--Device-->"+mapObj.getDeviceType());
			}		
			
		}
		catch(Exception e)
		{
			// Failures are only logged, so the caller gets null or the object already found and
			// must check for null.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception in Getting Trans Type Info -->"+e);
		}
		
		return mapObj;
	}
	
	/** This method is responsible for updating the Trans Batch Information
	 * 
	 * @param dbConn
	 * @param batchNo
	 * @param remarks
	 * @param badTrans
	 * @param totalTrans
	 * @param _batchStatus
	 * @return
	 * @throws SaveInfoExcep
	 */
	
	public boolean updateBatchInfo(Connection dbConn,long batchNo,String remarks,long badTrans,long totalTrans,String _batchStatus)
	throws SaveInfoExcep
	{
		boolean flag=true;
		StringBuffer query=new StringBuffer();
		
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Method for updating Trans Load Status<---batchNo-->"+batchNo+"<-- remarks -->"+remarks+"<---badTrans--->"+badTrans+"<---totalTrans--->"+totalTrans+"<---batchStatus-->"+_batchStatus);
		
			query.append(" update trans_load_batchs set ntrans = ");
			// Across this class, every value is passed with false except the last one before a
			// closing part such as the where clause or the closing bracket, which is passed with
			// true.
			CommonUtilities.buildQueryInfo(query,totalTrans+"",false);
			
			if(remarks!=null)
			{
				// The new remarks are added to the end of the existing ones instead of replacing
				// them; coalesce treats a null remarks column as empty so the concatenation does
				// not produce null.
				query.append(" remarks = coalesce(remarks,'') || ");
				CommonUtilities.buildQueryInfo(query,remarks,false);
			}
			
			// A count of zero or less leaves nbad_trans unchanged, so zero cannot be written
			// through this method.
			if(badTrans>0)
			{
				query.append(" nbad_trans = ");
				CommonUtilities.buildQueryInfo(query,badTrans+"",false);
			}
			
			// A null or blank status leaves batch_status unchanged in the table.
			if(_batchStatus!=null && _batchStatus.trim().length()>0)
			{
				query.append(" batch_status = ");
				CommonUtilities.buildQueryInfo(query,_batchStatus,true);
			}
			
			// the values before end with a separator when no batch status is given
			if(query.charAt(query.length()-1)==',')
				query.deleteCharAt(query.length()-1);
			query.append(" where trans_batch_no = ");
			// The batch number is passed as the last value, which is why it takes true.
			CommonUtilities.buildQueryInfo(query,batchNo+"",true);
		
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Query for Updating Trans Load Batch Information -->"+query);
			// The returned flag is whatever storeValues reports for this update.
			flag=storeValues(query.toString(),dbConn);
		
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Trans Load Batch Number --->"+batchNo);
			
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception in Updating Trans Account Information --->"+e);
			// The finally block still runs after this throw, so the handler's batchStatus is set
			// to the passed status even when the update fails, and to null when null was passed.
			throw new SaveInfoExcep(-1,"Exception in saving Transaction load batch information -->"+e);
		}
		
		finally
		{
			//---------------------------------------------------------
			// Keeping the handler's batch status in line with the
			// status passed for this batch
			//---------------------------------------------------------
			transHandler.batchStatus=_batchStatus;
		}
		
		return flag;
	}
	
	/** This method is responsible for inserting the Trans information into the
	 * Trans Batches Table
	 * 
	 * @param dbConn
	 * @param fileName
	 * @param userID
	 * @param switchID
	 * @return
	 * @throws SaveInfoExcep
	 */
	public long insertBatchInfo(Connection dbConn,String fileName,String userID,String switchID)
	throws SaveInfoExcep
	{
		StringBuffer query=new StringBuffer();
		long batchNo=-1;
		
		try
		{
			query.append(" insert into trans_load_batchs(user_id,trans_batch_date,trans_batch_time,trans_file,switch_id) values (");
		
			CommonUtilities.buildQueryInfo(query,userID,false);
			
			// Stored on the handler before the insert runs, so the handler keeps this date and
			// time even if the insert then fails.
			transHandler.batchDate=CommonUtilities.getCurrentFormatDate(Constants.DATE_FORMAT);
			transHandler.batchTime=CommonUtilities.getCurrentFormatTime(Constants.TIME_FORMAT);
			
			CommonUtilities.buildQueryInfo(query,transHandler.batchDate,false);
			CommonUtilities.buildQueryInfo(query,transHandler.batchTime,false);
			CommonUtilities.buildQueryInfo(query,fileName,false);
			// The switch ID is the last value in the list, so it is passed with true before the
			// closing bracket is added.
			CommonUtilities.buildQueryInfo(query,switchID,true);
			
			query.append(" )");
		
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Query for Inserting Trans Load Batch Information -->"+query);
			// The value from insertValues is taken as the new batch number and returned to the
			// caller.
			batchNo=insertValues(query.toString(),dbConn);
			// Later calls to processTempTransInformation stamp each transaction with this number.
			this.batchNum=batchNo;
		
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Trans Load Batch Number --->"+batchNo);
			
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Exception in Inserting Trans Account Information --->"+e);
			throw new SaveInfoExcep(-1,"Exception in saving Transaction load batch information -->"+e);
		}
		
		return batchNo;
	}
	
	/** This method is responsible for dropping the temporary table. This would be
	 * called before the temporary table is created
	 * 
	 * @param dbConn
	 */
	
	public void dropTempTable(Connection dbConn)
	{
		StringBuffer query=new StringBuffer();
		
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Method for dropping Trans Temporary Table -->");
			// The table name comes from a constant, so no caller value enters this statement.
			query.append(" drop table "+Constants.TEMP_TRANS_TABLE);
			
			// Any exception is only logged, so createTempTable still goes on to the create step
			// even when the drop fails.
			storeValues(query.toString(),dbConn);
			
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception in dropping Temp Table For Transaction --->"+e);
		}
	}
	
	/** This method is responsible for creating a temporary table for performing
	 * the trans processing
	 * 
	 * @param dbConn
	 * @throws InsertValuesExcep
	 */
	
	public void createTempTable(Connection dbConn)
	throws InsertValuesExcep
	{
		StringBuffer query=new StringBuffer();
		
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Method for creating Trans Temporary Table -->");
			
			//-----------------------------------------------------
			// Droping the temp table first
			//-----------------------------------------------------
			this.dropTempTable(dbConn);
			
			// The buffer is still empty at this point, so clearing it has no effect.
			query.delete(0,query.length());
			// Because of the always-false where clause the select copies no rows; the new table
			// only takes its columns from the selected fields, named by their aliases, such as
			// rec_no becoming trans_id and mcat_group_id becoming line_num.
			query.append(" create temp table "+Constants.TEMP_TRANS_TABLE+" as select a.card_prg_id,a.card_prg_name,b.card_no,b.account_number, ");
			query.append(" a.rec_no trans_id,s.schedule_datetime trans_date,c.description, ");
			query.append(" c.i_004amttran amount,c.i_message_type trans_type_id, d.trans_type_desc, ");
			query.append(" f.merchant_cat_code,f.merchant_cat_name,f.mcat_group_id line_num ");
			query.append(" from card_programs a,card_accounts b, ");
			query.append(" iso_finance_msgs c,trans_type_maps d, ");
			query.append(" merchant_cat_codes f,report_schedules s ");
			query.append(" where 1!= 1 ");
			
			
			storeValues(query.toString(),dbConn);
			
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Exception in Creating Temp Table For Transaction --->"+e);
			throw new InsertValuesExcep(-1,"Exception in creating temp table for Transactions -->"+e);
		}
	}
	
	/** This method is responsible for inserting Trans information into the Temp
	 * Table
	 * 
	 * @param infoObj
	 * @param dbConn
	 * @param lineNum
	 * @throws InsertValuesExcep
	 */
	public void insertTransInfo(TransInfoObj infoObj,Connection dbConn ,long lineNum)
	throws InsertValuesExcep
	{
		StringBuffer query=new StringBuffer();
		
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Method for inserting Trans information into Temporary Table Line Num -->"+lineNum+"<--- Transaction ID -->"+infoObj.getTransID());
			// The values appended below must follow exactly the order of this column list.
			query.append(" insert into "+Constants.TEMP_TRANS_TABLE+" (");
			query.append(" card_prg_id,card_prg_name,card_no,account_number,trans_id,");
			query.append(" trans_date,description, amount,trans_type_id,trans_type_desc,");
			query.append(" merchant_cat_code,merchant_cat_name,line_num ");
			query.append(" ) values ( ");
			CommonUtilities.buildQueryInfo(query,infoObj.getInstProgID(),false);
			CommonUtilities.buildQueryInfo(query,infoObj.getInstProg(),false);
			CommonUtilities.buildQueryInfo(query,infoObj.getPan(),false);
			CommonUtilities.buildQueryInfo(query,infoObj.getAccountNum(),false);
			CommonUtilities.buildQueryInfo(query,infoObj.getTransID(),false);
			// convertDate returns either an already quoted literal or the bare word null, so it is
			// appended directly with its own comma; both format arguments end up being the same
			// constant here.
			query.append(this.convertDate(infoObj.getTransDate(),Constants.SOLSPARK_DATE_TIME_FORMAT)+",");
			CommonUtilities.buildQueryInfo(query,infoObj.getTransDesc(),false);
			CommonUtilities.buildQueryInfo(query,infoObj.getAmount(),false);
			CommonUtilities.buildQueryInfo(query,infoObj.getTransTypeID(),false);
			CommonUtilities.buildQueryInfo(query,infoObj.getTransType(),false);
			CommonUtilities.buildQueryInfo(query,infoObj.getMcc(),false);
			CommonUtilities.buildQueryInfo(query,infoObj.getMccDesc(),false);
			// The line number is the last value, passed with true before the closing bracket.
			CommonUtilities.buildQueryInfo(query,lineNum+"",true);
			
			query.append(" )");
			
			this.storeValues(query.toString(),dbConn);
			
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception in inserting trans information in Temp Table -->"+e);
			throw new InsertValuesExcep(-1,"Exception in inserting trans information in temp table -->"+e);
		}
	}
	
	/** This method is responsible for processing the Trans Data from the Temporary
	 * Table
	 * 
	 * @param dbConn
	 * @throws ProcessValuesExcep
	 */
	public void processTempTransInformation(Connection dbConn)
	throws ProcessValuesExcep
	{
		StringBuffer query=new StringBuffer();
		ResultSet rs=null;
		Statement stmt=null;
		TransInfoObj infoObj=null;
		
		String currency=null;
		
		//------------------------------------------------------
		// Trans Info Module home
		//------------------------------------------------------		
		TransInfoModuleHome homeObj=null;
		
		try
		{
			//------------------------------------------------------
			// Creating an instance of the TransInfoModuleHome, 
			// used to store each transaction
			//------------------------------------------------------
			homeObj=new TransInfoModuleHome(this.transHandler,false);
			
			//--------------------------------------------------------
			// Getting Currency info
			//--------------------------------------------------------
			currency=homeObj.getCurrencyInfo(dbConn);
			
			// The currency is fetched once before the loop, and that same value is set on every
			// transaction of the batch.
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Method for processing trans information from Temp Table Batch Number-->"+batchNum+"<---Currency--->"+currency);
		
			query.append(" select card_prg_id,card_prg_name,card_no,account_number,trans_id,");
			query.append(" trans_date,description, amount,trans_type_id,trans_type_desc,");
			query.append(" merchant_cat_code,merchant_cat_name,line_num");
			query.append(" from "+Constants.TEMP_TRANS_TABLE);
			// Rows are handed on in trans_id order, not in the order their lines were inserted.
			query.append(" order by trans_id");
			
			stmt=dbConn.createStatement();
			
			rs=stmt.executeQuery(query.toString());
			
			while(rs.next())
			{
				// Reset on every pass so that a failure in the constructor cannot record the
				// previous row's transaction ID.
				infoObj=null;
				
				try
				{
					infoObj=new TransInfoObj();
					
					infoObj.setCurrency(currency);
					
					// Null columns are skipped, leaving those fields at the defaults of a new
					// TransInfoObj.
					if(rs.getString(1)!=null)
						infoObj.setInstProgID(rs.getString(1).trim());
					if(rs.getString(2)!=null)
						infoObj.setInstProg(rs.getString(2).trim());
					if(rs.getString(3)!=null)
						infoObj.setPan(rs.getString(3).trim());
					if(rs.getString(4)!=null)
						infoObj.setAccountNum(rs.getString(4).trim());
					if(rs.getString(5)!=null)
						infoObj.setTransID(rs.getString(5).trim());
					if(rs.getString(6)!=null)
						infoObj.setTransDate(rs.getString(6).trim());
					if(rs.getString(7)!=null)
						infoObj.setTransDesc(rs.getString(7).trim());
					if(rs.getString(8)!=null)
						infoObj.setAmount(rs.getString(8).trim());
					if(rs.getString(9)!=null)
						infoObj.setTransTypeID(rs.getString(9).trim());
					if(rs.getString(10)!=null)
						infoObj.setTransType(rs.getString(10).trim());
					if(rs.getString(11)!=null)
						infoObj.setMcc(rs.getString(11).trim());
					if(rs.getString(12)!=null)
						infoObj.setMccDesc(rs.getString(12).trim());
					if(rs.getString(13)!=null)
						infoObj.setLineNum(rs.getString(13).trim());
					
					// This is the batch number this object holds when the loop runs, so
					// insertBatchInfo must run first for the new number to be used.
					infoObj.setBatchNo(batchNum+"");
					
					//------------------------------------------
					// Converting the Transaction Description
					// to meet the Transaction Desc Lenght 
					// Limit
					//------------------------------------------
					infoObj.setTransDesc(this.convertTransactionDesc(infoObj.getTransDesc()));
					
					// Each row is stored on its own; a failure affects only this row.
					homeObj.storeTransInfo(infoObj,dbConn);
				}
				catch(Exception e)
				{
					CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Exception in getting trans loop -->"+e);
					
					//--------------------------------------------------------------
					// Caution, any exception should not lead the loop to break
					//--------------------------------------------------------------
					try
					{
						// Failed rows are counted on the handler, and their IDs are appended with
						// a trailing comma, so two failed rows 101 and 205 give "101,205,".
						this.transHandler.errorTransCounter++;
						
						if(infoObj!=null && infoObj.getTransID()!=null)
							this.transHandler.errorTransIDs.append(infoObj.getTransID()+",");
					}
					catch(Exception ex)
					{}
				}
			}
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception in processing trans information from Temp Table -->"+e);
			// Reached only when a step outside the per-row block fails, such as fetching the
			// currency, running the query or moving to the next row.
			throw new ProcessValuesExcep(-1,"Exception in processing trans information from temp table -->"+e);
		}
		finally
		{
			try
			{
				if(rs!=null)
					rs.close();
				if(stmt!=null)
					stmt.close();
			}
			catch(Exception e)
			{}
		}
		
	}
	
	/** This method is responsible for converting the Transaction Description
	 * to make it comply with the DB Limits
	 * 
	 * @param transactionDesc
	 * @return
	 */
	public String convertTransactionDesc(String transactionDesc)
	{
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Method for converting the Transaction Description into Limit -->"+transactionDesc+"<--- Limit -->"+Constants.MAX_TRANS_DESCRIPTION_LIMIT);
			
			// The length test uses the trimmed text, but the cut uses the untrimmed text and keeps
			// its end, not its start. If the limit were 10, "GROCERY STORE 42 " (17 characters, 16
			// when trimmed) keeps the characters from index 7 to the end, " STORE 42 ", which
			// trims to "STORE 42", only 8 characters.
			if(transactionDesc!=null && transactionDesc.trim().length()>Constants.MAX_TRANS_DESCRIPTION_LIMIT)
			{
				// A trimmed length above the limit means the full length is above it too, so the
				// start index can never be negative.
				transactionDesc=transactionDesc.substring(transactionDesc.length()-Constants.MAX_TRANS_DESCRIPTION_LIMIT,transactionDesc.length());
				
				transactionDesc=transactionDesc.trim();
			}
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),"Exception in Converting Transaction Description--->"+e);
		}
		
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST)," Final Transaction Description value after conversion -->"+transactionDesc);
		
		// Null and text within the limit come back unchanged.
		return transactionDesc;
	}
	
	/** This method is responsible for converting the Date into the DB 
	 * Format
	 * @param date
	 * @param format
	 * @return
	 */
	public String convertDate(String date,String format)
	{
		try
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Convert Dates Method --->"+date+"<--- Format -->"+format);
			// The unquoted word null is returned so that it is written into the SQL as a NULL
			// value.
			if(date==null)
				return "null";
			else
			{
				// Everything from the first dot onward is removed, so a value ending in "45.250"
				// keeps only the part up to "45".
				if(date.indexOf(".")>-1)
					date=date.substring(0,date.indexOf("."));
				
				// The converted value is wrapped in single quotes so it can be placed directly
				// into the SQL text.
				date="'"+CommonUtilities.convertDateFormat(format,Constants.SOLSPARK_DATE_TIME_FORMAT,date)+"'";
			}
			
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Convert Dates Method Final --->"+date);
		}
		catch(Exception e)
		{
			CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),"Exception in Converting date --->"+e);
			// When conversion fails, the date as it stands at that point is quoted as it is, and
			// each single quote is doubled so the literal stays whole: a'b becomes 'a''b'.
			date="'"+date.replace("'","''")+"'";
		}
		
		return date;
	}
}
