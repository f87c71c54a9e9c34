/*
 * Loads card transaction records into iso_finance_msgs. storeTransInfo is the entry point: it may
 * drop a fee that pairs with a queued web reload, rejects a repeated retrieval reference, inserts
 * the message row to obtain its serial, and handleTransaction sets the type map, process code and
 * device, links reversals, fees and card-to-card transfers to their originals, and calls the
 * load_trans procedure. Rejections such as an unknown type, a missing device or a failing response
 * code are written to trans_load_errors and counted on the shared TransInfoHandler. Service caches
 * and the reload queue are instance fields, so state carries from record to record.
 */
package com.i2c.chauth.transactioninfoloader;

import com.i2c.chauth.CardInfoLoader.base.CardsBaseHome;
import com.i2c.chauth.exceptions.CheckValueExistExcep;
import com.i2c.chauth.exceptions.InsertValuesExcep;
import com.i2c.chauth.exceptions.InvalidInfoExcep;
import com.i2c.chauth.exceptions.LoadInfoExcep;
import com.i2c.chauth.exceptions.ProcessValuesExcep;
import com.i2c.chauth.exceptions.StoreValuesExcep;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Database work goes through storeValues, insertValues, getKeyValues and checkValueExist, which
 * this class calls on itself without declaring them, so they come from the CardsBaseHome
 * hierarchy. Every statement is built as text with CommonUtilities.buildQueryInfo. Throughout the
 * class its last argument is false where another value or column follows in the same list, and
 * true for the last value before WHERE, AND or a closing bracket. The caches, counters and queue
 * used below have no locking.
 */
public class TransInfoModuleHome extends CardsBaseHome {

    /**
     * Shared handler. It supplies the fcDBConn given to the upgrade helper and the switchID
     * written on every new row. It also receives the badTransCounter, newTransType,
     * newTransTypeRecord and newMerchantCounter tallies that the methods below increment.
     */
    private TransInfoHandler cardInfo = null;

    /**
     * Supplies convertDate, which turns the record's transaction date into the ISO, date, time and
     * log-time text placed into the SQL.
     */
    private TransInfoHome homeObj = null;

    /**
     * Decides whether a record is handled as an upgrade-service transaction; it is asked only when
     * serviceObj is non-null.
     */
    private UpgradeServiceHandler upgradeHomeObj = null;

    /**
     * True when records are being loaded again. Error rows are then updated in place instead of
     * inserted, and each linking method first checks its link flag column and returns early if the
     * row is already linked.
     */
    boolean partialLoading = false;

    /**
     * Card program whose upgrade service was last loaded into serviceObj. handleTransaction
     * reloads only when a record's program differs, compared trimmed and ignoring case.
     */
    String prevCardProgID = null;

    /**
     * Upgrade service of prevCardProgID, or null when that program has no active upgrade service.
     * A null result is kept as well, so the same program is not queried again until a different
     * program arrives.
     */
    ServiceInfoObj serviceObj = null;

    /**
     * Deposit fee service of feeCardPrgID; its negated retail price is the amount an explicit
     * deposit fee carries.
     */
    ServiceInfoObj serviceDepositFeeObj = null;

    /**
     * Withdrawal fee service of feeCardPrgID, tested before the deposit service when a fee amount
     * fits both.
     */
    ServiceInfoObj serviceWithDrawalFeeObj = null;

    // card program of the two fee services above
    String feeCardPrgID = null;

    /**
     * Queue of web reloads that arrived as repeats of an already stored retrieval reference. Each
     * entry can absorb one later fee for the same PAN and account and is then removed. The queue
     * lives as long as the instance, so a reload must be queued before its fee is offered to
     * storeTransInfo.
     */
    Vector explictTransList = new Vector();

    /**
     * _transInfo must be non-null, since its fcDBConn is read here to build the upgrade helper and
     * the handler itself is handed to the date helper.
     */
    public TransInfoModuleHome(TransInfoHandler _transInfo, boolean _partialFlag) {
        this.cardInfo = _transInfo;
        this.upgradeHomeObj = new UpgradeServiceHandler(cardInfo.fcDBConn);
        this.homeObj = new TransInfoHome(this.cardInfo);
        this.partialLoading = _partialFlag;
    }

    /**
     * Entry point for one record. It returns true when the record is stored and handled, when it
     * is dropped without insertion as an explicit reload fee, and when handling fails after
     * insertion. Only an insert failure, a repeated retrieval reference or a -1 serial leave as
     * StoreValuesExcep.
     */
    public boolean storeTransInfo(TransInfoObj infoObj, Connection dbConn) throws StoreValuesExcep {
        boolean flag = true;
        long serial = 0;
        try {
            System.out.println("\n Information to be Stored -->" + infoObj);
            System.out.println(" infoObj.getInstProg()  -->" + infoObj.getInstProg());
            System.out.println(" infoObj.getPan()  -->" + infoObj.getPan());
            System.out.println(" infoObj.getTransID()  -->" + infoObj.getTransID());
            System.out.println(" infoObj.getTransDate()  -->" + infoObj.getTransDate());
            System.out.println(" infoObj.getTransDesc()  -->" + infoObj.getTransDesc());
            System.out.println(" infoObj.getAmount()  -->" + infoObj.getAmount());
            System.out.println(" infoObj.getTransType()  -->" + infoObj.getTransType());
            System.out.println(" infoObj.getTransTypeID()  -->" + infoObj.getTransTypeID());
            System.out.println(" infoObj.getMcc()  -->" + infoObj.getMcc());
            System.out.println(" infoObj.getMccDesc()  -->" + infoObj.getMccDesc());
            System.out.println(" infoObj.getInstProgID()  -->" + infoObj.getInstProgID());
            System.out.println(" infoObj.getAccountNum()  -->" + infoObj.getAccountNum() + "\n\n");

            // Runs before the insert. When the record is a fee paired with a queued reload this
            // throws CheckValueExistExcep; the generic catch below does not rethrow it, so no row
            // is written and true is returned.
            skipExplicitFeeTransaction(infoObj, dbConn);
            // Throws InsertValuesExcep for a repeated retrieval reference or any insert error; on
            // success the serial of the new iso_finance_msgs row comes back.
            serial = insertTransDetailInfo(infoObj, dbConn);
            // This StoreValuesExcep is thrown inside the try, so it reaches the generic catch,
            // which rethrows it unchanged.
            if (serial == -1) {
                throw new StoreValuesExcep(-1, "Unable to Store Transaction Information ");
            }
            // The serial must be on infoObj before handleTransaction, because every later update,
            // error row and the load_trans call key on it.
            infoObj.setTransSerialNum(String.valueOf(serial));
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Serial Number for the Transaction is -->" + infoObj.getTransSerialNum() + "<--- Upgrade Service -->" + this.serviceObj);
            // handleTransaction only throws InvalidInfoExcep, which the generic catch logs without
            // rethrowing, so the row stays inserted and the method still returns true.
            handleTransaction(infoObj, dbConn);
        } catch (InsertValuesExcep e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in Inserting Trans Information Condition--->" + e);
            // A repeated retrieval reference also ends here, wrapped twice: insertTransDetailInfo
            // turns its own StoreValuesExcep into InsertValuesExcep, and this turns that back into
            // StoreValuesExcep.
            throw new StoreValuesExcep(-1, "Exception in Inserting Trans Information -->" + e);
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in Storing Trans Information --->" + e);
            // a handling error is already written to the error table and counted there
            if (e instanceof StoreValuesExcep)
                throw (StoreValuesExcep) e;
        }
        // Stays true on every normal return; failures are reported only by exception.
        return flag;
    }

    /**
     * Classifies and posts a row already inserted by storeTransInfo, so infoObj must already carry
     * the row's serial and MTI. Any failure, from the service load, verification or posting, is
     * rethrown as InvalidInfoExcep with code -1.
     */
    public void handleTransaction(TransInfoObj infoObj, Connection dbConn) throws InvalidInfoExcep {
        try {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Method for Handling Tranasction  transSerial-->" + infoObj.getTransSerialNum()
                    + "<---- serviceObj --->" + this.serviceObj);
            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    " Condition for loading the information for Upgrade service -- prevCardProgID -->" + prevCardProgID + "<---serviceObj -->" + this.serviceObj
                            + "<-- Current Card Program Id -->" + infoObj.getInstProgID());
            // The upgrade service is reloaded only when the card program changes, so a run of
            // records from one program costs a single service query.
            if (this.prevCardProgID == null || !this.prevCardProgID.trim().equalsIgnoreCase(infoObj.getInstProgID())) {

                // May be null; the null is kept until a record from a different program arrives.
                this.serviceObj = loadServiceInformation(Constants.UPGRADE_SERVICE_ID, infoObj.getInstProgID(), dbConn);
                this.prevCardProgID = infoObj.getInstProgID();
            }
            // verifyTransInfo writes type, device and link columns onto the row before posting; if
            // it throws, processTransInformation is not reached.
            verifyTransInfo(infoObj, dbConn);
            processTransInformation(infoObj, dbConn);
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in Handling Trans Information Condition--->" + e);
            throw new InvalidInfoExcep(-1, "Exception in Handling Trans Information -->" + e);
        }
    }

    /**
     * Reads an active service for a card program by joining card_program1s to services on
     * service_id; retail_price becomes the service fee. Returns null both when no active row
     * exists and when the query fails, the failure being logged only at finest level, so callers
     * cannot tell the two apart.
     */
    public ServiceInfoObj loadServiceInformation(String serviceID, String cardPrgID, Connection dbConn) {
        ResultSet rs = null;
        Statement stmt = null;
        StringBuffer query = new StringBuffer();
        ServiceInfoObj serviceInfo = null;
        try {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Method for load Service Information Service ID -->" + serviceID + "<--- Card Program Id -->" + cardPrgID);
            // Both the program's link to the service and the service itself must have is_active =
            // 'Y'.
            query.append(" select cps.card_prg_id,cps.service_id,srv.service_name,srv.service_abrv,cps.retail_price");
            query.append(" ,srv.device_type,srv.trans_type,srv.is_international,srv.is_pin_based,srv.resp_code ");
            query.append(" from card_program1s cps,services srv");
            query.append(" where cps.card_prg_id = ");
            CommonUtilities.buildQueryInfo(query, cardPrgID, true);
            query.append(" and cps.service_id = srv.service_id");
            query.append(" and cps.service_id = ");
            CommonUtilities.buildQueryInfo(query, serviceID, true);
            query.append(" and cps.is_active= ");
            CommonUtilities.buildQueryInfo(query, "Y", true);
            query.append(" and srv.is_active = ");
            CommonUtilities.buildQueryInfo(query, "Y", true);
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "Query for getting the Service Information -->" + query);
            stmt = dbConn.createStatement();
            rs = stmt.executeQuery(query.toString());
            // Only the first row is read and any further matching rows are ignored; a null column
            // leaves the matching field of the object unset.
            if (rs.next()) {
                serviceInfo = new ServiceInfoObj();
                if (rs.getString(1) != null) {
                    serviceInfo.setCardProgram(rs.getString(1).trim());
                }
                if (rs.getString(2) != null) {
                    serviceInfo.setServiceID(rs.getString(2).trim());
                }
                if (rs.getString(3) != null) {
                    serviceInfo.setServiceName(rs.getString(3).trim());
                }
                if (rs.getString(4) != null) {
                    serviceInfo.setServiceAbv(rs.getString(4).trim());
                }
                if (rs.getString(5) != null) {
                    serviceInfo.setServiceFee(rs.getString(5).trim());
                }
                if (rs.getString(6) != null) {
                    serviceInfo.setDeviceType(rs.getString(6).trim());
                }
                if (rs.getString(7) != null) {
                    serviceInfo.setTransType(rs.getString(7).trim());
                }
                if (rs.getString(8) != null) {
                    serviceInfo.setIsInternational(rs.getString(8).trim());
                }
                if (rs.getString(9) != null) {
                    serviceInfo.setIsPinBased(rs.getString(9).trim());
                }
                if (rs.getString(10) != null) {
                    serviceInfo.setRespCode(rs.getString(10).trim());
                }
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "Exception in load Service Information --->" + e);
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
            } catch (Exception e) {
            }
        }
        return serviceInfo;
    }

    /**
     * Posts a stored row through the load_trans procedure, passing the serial and a fixed second
     * argument of "0", then hands the returned response code and description to
     * processResponseInfo. An SQLException also records an error row; every failure leaves as
     * ProcessValuesExcep with code -1.
     */
    public void processTransInformation(TransInfoObj infoObj, Connection dbConn) throws ProcessValuesExcep {
        CallableStatement cs = null;
        ResultSet rs = null;
        String respCode = null;
        String respDesc = null;
        String currBalance = null;
        String chargeAmount = null;
        try {
            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    " Calling API Processing Transaction Method  transSerial -->" + infoObj.getTransSerialNum() + "<---- MTI ---->" + infoObj.getMti());
            // The MTI is set on infoObj by buildTransInfoQuery during insertion. The
            // StoreValuesExcep thrown here is caught by the generic catch below and leaves as
            // ProcessValuesExcep.
            if (infoObj.getTransSerialNum() == null || infoObj.getMti() == null) {
                throw new StoreValuesExcep(20, "Either Transaction Serial # or MTI value is missing");
            }
            // Invoked through the JDBC call escape and read as a result set rather than through
            // output parameters.
            cs = dbConn.prepareCall("{call load_trans(?,?)}");
            cs.setString(1, infoObj.getTransSerialNum());
            cs.setString(2, "0");
            rs = cs.executeQuery();
            // Every returned row is read, and a later row's non-null value overwrites an earlier
            // one, so with several rows the last non-null code, description, charge and balance
            // win. Charge and balance are only logged.
            while (rs.next()) {
                if (rs.getString(1) != null) {
                    respCode = rs.getString(1).trim();
                }
                if (rs.getString(2) != null) {
                    respDesc = rs.getString(2).trim();
                }
                if (rs.getString(3) != null) {
                    chargeAmount = rs.getString(3).trim();
                }
                if (rs.getString(4) != null) {
                    currBalance = rs.getString(4).trim();
                }
            }
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " API Returned Values Resp Code -->" + respCode + "<--Response Desc--->" + respDesc + "<-- Current Balance--->" + currBalance + "<--Charge Amount--->" + chargeAmount);
            // Its StoreValuesExcep, including the one for a non-success code, is not an
            // SQLException, so it falls to the generic catch and leaves as ProcessValuesExcep
            // without a second error row.
            processResponseInfo(respCode, respDesc, infoObj, dbConn);
        } catch (SQLException e) {
            CommonUtilities
                    .getLogger()
                    .log(LogLevel.getLevel(Constants.LOG_WARNING),
                            "SQL Exception in Processing Transaction Information API --->" + e);
            try {
                // The error-row write is best effort: its own failure is swallowed so the
                // ProcessValuesExcep below still reports the SQL error.
                insertTransErrorInformation(infoObj, dbConn, "API Processing Error -->" + e.getMessage());
            } catch (Exception e1) {
            }
            throw new ProcessValuesExcep(-1, "SQL Exception in Processing Transaction Info API ->" + e);
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Processing Transaction Information API --->" + e);
            throw new ProcessValuesExcep(-1, "Exception in Processing Transaction Info API ->" + e);

        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (cs != null) {
                    cs.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Writes the procedure's response onto the message row and fails the record when the code is
     * not API_SUCCESS_CODE. A null code means the procedure returned no usable row; the method
     * then returns without touching the row or raising anything.
     */
    public void processResponseInfo(String respCode, String respDesc, TransInfoObj infoObj, Connection dbConn) throws StoreValuesExcep {
        StringBuffer query = new StringBuffer();
        try {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Processing Response Message Information Resp Code -->" + respCode + "<- Resp Desc-->" + respDesc + "<---Trans Serail-->"
                            + infoObj.getTransSerialNum());
            if (respCode == null) {
                return;
            }
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Update the Response Code Condition  -->" + respCode + "<--- respDesc--->" + respDesc);
            // Code and description are saved before the success test, so a rejected row still
            // shows the reason it was rejected.
            query.append("update iso_finance_msgs set api_resp_code = ");
            CommonUtilities.buildQueryInfo(query, respCode, false);
            query.append(" api_resp_desc = ");
            CommonUtilities.buildQueryInfo(query, respDesc, true);
            query.append(" where i_serial_no = ");
            CommonUtilities.buildQueryInfo(query, infoObj.getTransSerialNum(), true);
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Query for Updating the Transaction Response Code information -->" + query);
            storeValues(query.toString(), dbConn);
            // Compared ignoring case. A non-success code adds an error row, which also counts the
            // record as bad, and then throws; the catch below wraps that exception once more.
            if (!respCode.equalsIgnoreCase(Constants.API_SUCCESS_CODE)) {
                insertTransErrorInformation(infoObj, dbConn, " API Processing Error -->" + respDesc);
                throw new StoreValuesExcep(-1, "Error in Processing Response Info API Code ->" + respCode + "<---CardsConstants.API_SUCCESS_CODE-->"
                        + Constants.API_SUCCESS_CODE);
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Processing Response Information API --->" + e);
            throw new StoreValuesExcep(-1, "Exception in Processing Response Info API ->" + e);
        }
    }

    /**
     * Records why a record failed in trans_load_errors and increments cardInfo.badTransCounter. On
     * a partial reload only the description of the row for this serial is updated, and nothing is
     * inserted when no such row exists. Otherwise a full row is inserted with serial, batch,
     * program and type ids and descriptions, and the transaction time.
     */
    public boolean insertTransErrorInformation(TransInfoObj infoObj, Connection dbConn, String errorDesc) throws StoreValuesExcep {
        boolean flag = true;
        StringBuffer query = new StringBuffer();
        try {
            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    " Method for saving the Error Information infoObj.getTransSerialNum -->" + infoObj.getTransSerialNum() + "<---infoObj.getBatchNo()--->"
                            + infoObj.getBatchNo() + "<---errorDesc---->" + errorDesc + "<---partialLoading--->" + this.partialLoading);
            if (this.partialLoading) {
                query.append(" update trans_load_errors set error_desc = ");
                CommonUtilities.buildQueryInfo(query, errorDesc, true);
                query.append(" where i_serial_no = ");
                CommonUtilities.buildQueryInfo(query, infoObj.getTransSerialNum(), true);
            } else {
                query.append(" insert into trans_load_errors(i_serial_no,trans_batch_no,error_desc,");
                query.append(" instprog_id,instprog_desc,transtype_id,transtype_desc,trans_dtime ) values (");
                CommonUtilities.buildQueryInfo(query, infoObj.getTransSerialNum(), false);
                CommonUtilities.buildQueryInfo(query, infoObj.getBatchNo(), false);
                CommonUtilities.buildQueryInfo(query, errorDesc, false);
                CommonUtilities.buildQueryInfo(query, infoObj.getInstProgID(), false);
                CommonUtilities.buildQueryInfo(query, infoObj.getInstProg(), false);
                CommonUtilities.buildQueryInfo(query, infoObj.getTransTypeID(), false);
                CommonUtilities.buildQueryInfo(query, infoObj.getTransType(), false);
                // The date is appended as convertDate returns it, with no separator after it, so
                // it has to stay the last value before the closing bracket.
                query.append(homeObj.convertDate(infoObj.getTransDate(), Constants.SOLSPARK_DATE_TIME_FORMAT));
                query.append(" )");
            }
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Query for Saving the Error Trans Info -->" + query);
            flag = storeValues(query.toString(), dbConn);
            // Counted only after storeValues returns without throwing, on both the update and the
            // insert path.
            cardInfo.badTransCounter++;
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Storing Error Trans Info --->" + e);
            throw new StoreValuesExcep(-1, "Exception in Storing Error Trans Info-->" + e);
        }
        return flag;
    }

    /**
     * Chooses which tagging and linking steps a stored row gets. Upgrade transactions get none.
     * Reversals and fee reversals skip the type-map lookup and go straight to linking; other
     * records get the type map, process code and device first and are linked only when their type
     * is not an admin type.
     */
    public void verifyTransInfo(TransInfoObj infoObj, Connection dbConn) throws InvalidInfoExcep {
        boolean adminServiceFlag = false;
        try {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "  Method for verify the Transaction Information serviceObj -->" + this.serviceObj);
            // ^^^^^^^^^^^^^^^^^^^^^^ Skip the Upgrade Transaction Condition ^^^^^^^^^^^^^^^^^^^
            if (!checkMCUpgradeTransaction(infoObj, dbConn)) {
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), "  Not a MC Upgrade Transaction -->");
                if (!isFeeReversalTransaction(infoObj) && !isReversalTransaction(infoObj)) {
                    // Throws StoreValuesExcep for a new or unmapped type or a missing device;
                    // linking is then skipped and the catch rethrows it as InvalidInfoExcep.
                    adminServiceFlag = setTransStatusDeviceInformation(infoObj, dbConn);
                }
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        " Admin Service Flag Value After Transaction Type Method -->" + adminServiceFlag);
                // Admin types are those whose transaction_types row has is_admin_trans = 'Y'; they
                // receive no link.
                if (!adminServiceFlag) {
                    linkAdditionalTransAttributes(infoObj, dbConn);
                }
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Verifying Transaction Information --->" + e);
            throw new InvalidInfoExcep(-1, "Exception in verifying Transaction Information -->" + e);
        }
    }

    /**
     * True only when the record is neither a fee, a fee reversal nor a reversal, an upgrade
     * service is cached for its card program, and the upgrade helper accepts it. Any exception,
     * including one from the helper, yields false, so the record then goes through normal tagging.
     */
    public boolean checkMCUpgradeTransaction(TransInfoObj infoObj, Connection dbConn) {
        boolean flag = false;
        try {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Method for Checking that if it is MC Upgrade Transacrion -->>" + this.serviceObj);
            // Fees and reversals are excluded before the helper is asked, so they are never
            // handled as upgrades.
            if (isFeeTransaction(infoObj) || isFeeReversalTransaction(infoObj) || isReversalTransaction(infoObj)) {
                return false;
            }
            if (this.serviceObj != null) {
                if (this.upgradeHomeObj.handleUpgradeServiceHandler(this.serviceObj, infoObj, dbConn)) {
                    return true;
                }
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), "Exception in Checking MC Upgrade Transaction -->");
        }
        return flag;
    }

    /**
     * Confirms that the record's account number, PAN and card program belong together by counting
     * joined rows of card_programs, cards and card_accounts. When checkValueExist reports none, an
     * error row is written and the method fails. Every failure leaves as InvalidInfoExcep with
     * code -1, because the code-10 exception is caught and rewrapped.
     */
    public void checkCardProgramAccountInformationExist(TransInfoObj infoObj, Connection dbConn) throws InvalidInfoExcep {
        boolean flag = false;
        StringBuffer query = new StringBuffer();
        try {
            query.append(" select count(*) from card_programs a,cards b, card_accounts c");
            query.append(" where c.card_no = b.card_no");
            query.append(" and a.card_prg_id = b.card_prg_id");
            query.append(" and c.account_number = ");
            CommonUtilities.buildQueryInfo(query, infoObj.getAccountNum(), true);
            query.append(" and b.card_no = ");
            CommonUtilities.buildQueryInfo(query, infoObj.getPan(), true);
            query.append(" and a.card_prg_id = ");
            CommonUtilities.buildQueryInfo(query, infoObj.getInstProgID(), true);
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Query for Checking Card,Account and Program -->" + query);
            flag = this.checkValueExist(dbConn, query.toString());
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Check Value Exist Flag -->" + flag);
            if (!flag) {
                insertTransErrorInformation(infoObj, dbConn, Constants.MISSING_TRANS_CARD_INFO);
                throw new InvalidInfoExcep(10, "Card,Account Information not exist");
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Checking Card,Account Information existance --->" + e);
            throw new InvalidInfoExcep(-1, "Exception in checking Card,Account Information -->" + e);
        }
    }

    /**
     * Derives a fee's base transaction type from its description, used as the trans_type_maps key
     * for fee records. Text from FEE_STRING_TOKEN onward is cut off, then everything up to and
     * including the first channel token found is cut off, trying POS, ATM, IVR, WEB and BOUNCE in
     * that order. For a description shaped as A, POS token, B, fee token, C the result is B
     * trimmed. The description must be non-null, since the final trim sits outside the try.
     */
    public String prepareFeeTransType(String transDesc) {
        try {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Fee Transaction Desc -->" + transDesc);
            if (transDesc.indexOf(Constants.FEE_STRING_TOKEN) > -1) {
                transDesc = transDesc.substring(0, transDesc.indexOf(Constants.FEE_STRING_TOKEN));
            }
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Truncting Fee Desc -->" + transDesc);
            // Only one channel branch applies, chosen by the first token in this order that occurs
            // anywhere in the remaining text.
            if (transDesc.indexOf(Constants.POS_STRING_TOKEN) > -1) {
                transDesc = transDesc.substring(transDesc.indexOf(Constants.POS_STRING_TOKEN) + Constants.POS_STRING_TOKEN.length(),
                        transDesc.length());
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        " B$ Decline Condiction -->" + transDesc);
                // When the remainder still holds the decline token, the type collapses to the
                // plain "Purchase"; the ATM, IVR and WEB branches map the same case to
                // "Withdrawal". The token is trimmed before searching.
                if (transDesc.indexOf(Constants.DECLINE_STRING_TOKEN.trim()) > -1) {
                    transDesc = "Purchase";
                }
            } else if (transDesc.indexOf(Constants.ATM_STRING_TOKEN) > -1) {
                transDesc = transDesc.substring(transDesc.indexOf(Constants.ATM_STRING_TOKEN) + Constants.ATM_STRING_TOKEN.length(), transDesc.length());
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        " B$ Decline Condiction -->" + transDesc);
                if (transDesc.indexOf(Constants.DECLINE_STRING_TOKEN.trim()) > -1) {
                    transDesc = "Withdrawal";
                }
            } else if (transDesc.indexOf(Constants.IVR_STRING_TOKEN) > -1) {
                transDesc = transDesc.substring(transDesc.indexOf(Constants.IVR_STRING_TOKEN) + Constants.IVR_STRING_TOKEN.length(), transDesc.length());
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        " B$ Decline Condiction -->" + transDesc);
                if (transDesc.indexOf(Constants.DECLINE_STRING_TOKEN.trim()) > -1) {
                    transDesc = "Withdrawal";
                }
            } else if (transDesc.indexOf(Constants.WEB_STRING_TOKEN) > -1) {
                transDesc = transDesc.substring(transDesc.indexOf(Constants.WEB_STRING_TOKEN) + Constants.WEB_STRING_TOKEN.length(), transDesc.length());
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        " B$ Decline Condiction -->" + transDesc);
                if (transDesc.indexOf(Constants.DECLINE_STRING_TOKEN.trim()) > -1) {
                    transDesc = "Withdrawal";
                }
            } else if (transDesc.indexOf(Constants.BOUNCE_STRING_TOKEN) > -1) {
                // BOUNCE only strips its prefix; there is no decline rewrite in this branch.
                transDesc = transDesc.substring(transDesc.indexOf(Constants.BOUNCE_STRING_TOKEN) + Constants.BOUNCE_STRING_TOKEN.length(),
                        transDesc.length());
            }
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Truncting Device Fee Desc -->" + transDesc);
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Preparing the Fee Trans Type Info -->" + e);
        }
        return transDesc.trim();
    }

    /**
     * A fee is any record whose trimmed transaction type ends with FEE_STRING_TOKEN; the type id
     * plays no part. A null type gives false.
     */
    public boolean isFeeTransaction(TransInfoObj infoObj) {
        boolean flag = false;
        try {
            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    " Method for checking that if it is Fee Transaction Transaction Type -->" + infoObj.getTransType() + "<-- Transaction Type ID --->"
                            + infoObj.getTransTypeID());
            if (infoObj.getTransType() != null && infoObj.getTransType().trim().endsWith(Constants.FEE_STRING_TOKEN)) {
                flag = true;
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "Exception in Checking that Is It a Fee Transaction -->" + e);
        }
        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                " Final Conculsion that it is Fee Transaction -->" + flag);
        return flag;
    }

    /**
     * A fee whose amount is zero or positive counts as a fee reversal, while a negative fee is a
     * charge: "-2.50" is a charge, "2.50" a reversal, and "0" also a reversal. A null or
     * unparseable amount throws inside the logging call, which is caught, so the result is false.
     */
    public boolean isFeeReversalTransaction(TransInfoObj infoObj) {
        boolean flag = false;
        try {
            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    " Method for checking that if it is Fee Reversal Transaction Transaction Type -->" + infoObj.getTransType() + "<-- Transaction Type ID --->"
                            + infoObj.getTransTypeID() + "   Fee Amount -->" + infoObj.getAmount() + "< After Calulating Amount Value -->"
                            + Double.parseDouble(infoObj.getAmount().trim()));
            if (isFeeTransaction(infoObj) && Double.parseDouble(infoObj.getAmount().trim()) >= 0) {
                return true;
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "Exception in Checking that Is It a Fee Reversal Transaction -->" + e);
        }
        return flag;
    }

    /**
     * Reversal is decided only by the type id matching TRANSACTION_TYPE_REVERSAL ignoring case; a
     * null id gives false. A fee carrying that id still counts as a reversal here.
     */
    public boolean isReversalTransaction(TransInfoObj infoObj) {
        boolean flag = false;
        try {
            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    " Method for checking that if it is Reversal Transaction Transaction Type -->" + infoObj.getTransType() + "<-- Transaction Type ID --->"
                            + infoObj.getTransTypeID() + "   Transaction Description  -->" + infoObj.getTransDesc());
            if (infoObj.getTransTypeID() != null
                    && infoObj.getTransTypeID().equalsIgnoreCase(Constants.TRANSACTION_TYPE_REVERSAL)) {
                return true;
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "Exception in Checking that Is It a Reversal Transaction -->" + e);
        }
        return flag;
    }

    /**
     * Looks up the record's type in trans_type_maps and writes the mapped process code, map serial
     * and device onto the row; returns true when the joined transaction_types row marks the type
     * as admin. The key is the transaction type, or for fees the base type from
     * prepareFeeTransType. An unknown key is stored as a new mapping and the record is still
     * failed as a new type, as is a mapping with no type; a missing device also fails it. Every
     * failure leaves as StoreValuesExcep.
     */
    public boolean setTransStatusDeviceInformation(TransInfoObj infoObj, Connection dbConn) throws StoreValuesExcep {
        StringBuffer query = new StringBuffer();
        String feeTransType = null;
        Statement smt = null;
        ResultSet rs = null;
        boolean insertStatusFlag = false;
        boolean insertDeviceFlag = false;
        boolean isAdminTrans = false;
        String defaultDevice = null;
        String mapSerial = null;
        String transType = null;
        String adminTrans = null;
        try {
            // trans_type_desc is the lookup key; the left join keeps a mapping even when its
            // trans_type has no transaction_types row.
            query.append(" select a.trans_type_map_sr,a.trans_type,a.device_type,b.is_admin_trans ");
            query.append(" from trans_type_maps a left join transaction_types b  ");
            query.append(" on b.trans_type = a.trans_type ");
            query.append(" where a.trans_type_desc =  ");
            // The logging call trims the type id, so a null id fails the method here, before any
            // query runs.
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " setTransStatusDeviceInformation Transaction Type ID -->" + infoObj.getTransTypeID() + "<---- Trim---->" + infoObj.getTransTypeID().trim());
            if (isFeeTransaction(infoObj)) {
                feeTransType = prepareFeeTransType(infoObj.getTransDesc());
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        " Final Calculated Fee Transaction Type -->" + feeTransType + "<-->");
                // A fee whose description yields no base type is left untagged and false is
                // returned, so verifyTransInfo goes on to link it as a non-admin fee.
                if (feeTransType == null || feeTransType.trim().length() < 1) {
                    return isAdminTrans;
                }
                CommonUtilities.buildQueryInfo(query, feeTransType.trim(), true);
            } else {
                CommonUtilities.buildQueryInfo(query, infoObj.getTransType(), true);
            }
            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    " Query for Checking the Trans Status -->" + query + "<--infoObj.getTransDesc()-->"
                            + infoObj.getTransDesc());
            smt = dbConn.createStatement();
            rs = smt.executeQuery(query.toString());
            // Only the first mapping is used if a description maps more than once; adminTrans
            // stays null for a mapping whose type has no transaction_types row.
            if (rs.next()) {
                if (rs.getString(1) != null) {
                    mapSerial = rs.getString(1).trim();
                }
                if (rs.getString(2) != null) {
                    transType = rs.getString(2).trim();
                }
                if (rs.getString(3) != null) {
                    defaultDevice = rs.getString(3).trim();
                }
                if (rs.getString(4) != null) {
                    adminTrans = rs.getString(4).trim();
                }
            }
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " After Getting Values  mapSerial-->" + mapSerial + "<--transType-->" + transType + "<----defaultDevice--->" + defaultDevice
                            + "<---adminTrans--->" + adminTrans);
            // Both values null means no mapping row was found. After the mapping is stored,
            // insertStatusFlag is still false, so the record is failed below as a new type.
            if (transType == null && mapSerial == null) {
                // ### New Trans Type: store its mapping ####
                insertTransStatusInformation(infoObj, feeTransType, dbConn);
            } else {
                // ##### Setting Device Type & Trans Type Value in the Transaction
                query.delete(0, query.length());
                // Only an exact 'Y', ignoring case, marks an admin type; null or any other value
                // leaves the record non-admin.
                if (adminTrans != null && adminTrans.equalsIgnoreCase("Y")) {
                    isAdminTrans = true;
                }
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        " isAdminTrans flag value -->" + isAdminTrans + "<-- Fee Trans Type -->" + feeTransType);
                // A mapping with a type gives the process code: the type padded with zeros to six
                // characters. It is stored on infoObj too, because card-to-card linking later
                // matches on it.
                if (transType != null && transType.trim().length() > 0) {
                    query.append(" update iso_finance_msgs set i_003proscode = ");
                    infoObj.setProcessCode(CommonUtilities.addCharPadding(transType, "0", 6, false).toString());
                    CommonUtilities.buildQueryInfo(query, infoObj.getProcessCode(), false);
                    query.append(" trans_type_map_sr = ");
                    CommonUtilities.buildQueryInfo(query, mapSerial, true);
                    insertStatusFlag = true;
                } else {
                    // A mapping that exists but has no type yet: only the map serial is written
                    // and the record is counted in newTransTypeRecord, and it is still failed
                    // below as a new type.
                    query.append("update iso_finance_msgs set trans_type_map_sr = ");
                    CommonUtilities.buildQueryInfo(query, mapSerial, true);
                    cardInfo.newTransTypeRecord++;
                }
                // &&&&&&&&&&&&&& Checking the Device &&&&&&&&&&&&&&&&&&&&
                String device = calcTransDeviceType(infoObj, defaultDevice);
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        " Device GOT -->" + device);
                // ######### Setting the Device Information ########
                if (device != null && device.trim().length() > 0) {
                    // The description's channel token overrides the mapping's default device. With
                    // neither, the column is left unchanged and the record fails for a missing
                    // device. The comma is written here because mapSerial was added as the last
                    // value.
                    query.append(" ,device_type = ");
                    CommonUtilities.buildQueryInfo(query, device, true);
                    insertDeviceFlag = true;
                }
                query.append(" where i_serial_no = ");
                CommonUtilities.buildQueryInfo(query, infoObj.getTransSerialNum(), true);
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        "Query for Updating Transaction Type Information -->" + query.toString());
                // The update is written before the checks below, so a record failed for a missing
                // device still keeps its process code and map serial.
                storeValues(query.toString(), dbConn);
            }
            if (!insertStatusFlag) {
                if (feeTransType != null && feeTransType.trim().length() > 0) {
                    // The error text names the fee's base type when one was derived, otherwise the
                    // raw transaction type.
                    insertTransErrorInformation(infoObj, dbConn, Constants.NEW_TRANS_TYPE_INFO + "  -->" + feeTransType);
                } else {
                    insertTransErrorInformation(infoObj, dbConn, Constants.NEW_TRANS_TYPE_INFO + "  -->" + infoObj.getTransType());
                }
                throw new InvalidInfoExcep(11, "New Transaction Type found");
            }
            if (!insertDeviceFlag) {
                insertTransErrorInformation(infoObj, dbConn, Constants.MISSING_TRANS_DEVICE_INFO);
                throw new InvalidInfoExcep(12, "Transaction Device Information not found");
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "Exception in Storing Trans Status & Device Information --->" + e);
            throw new StoreValuesExcep(-1, "Unable to setting the Trans Status & Device Information " + e);
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (smt != null) {
                    smt.close();
                }
            } catch (Exception e) {
            }
        }
        return isAdminTrans;
    }

    /**
     * Picks the device from channel tokens in the description, tested in this order: starting with
     * WEB_STRING_TOKEN gives WEB_DEVICE, starting with POS_STRING_TOKEN or PIN_POS_STRING_TOKEN
     * gives POS_DEVICE, containing IVR_STRING_TOKEN anywhere gives IVR_DEVICE, and starting with
     * ATM_STRING_TOKEN gives ATM_DEVICE. With no match, or with a null description, defaultDevice
     * comes back unchanged.
     */
    public String calcTransDeviceType(TransInfoObj infoObj, String defaultDevice) {
        try {
            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    " Calculating Default Device Type -- defaultDevice-->" + defaultDevice + "<--infoObj.getTransDesc()-->"
                            + infoObj.getTransDesc());
            if (infoObj.getTransDesc().startsWith(Constants.WEB_STRING_TOKEN)) {
                defaultDevice = Constants.WEB_DEVICE;
            } else if (infoObj.getTransDesc().startsWith(Constants.POS_STRING_TOKEN)
                    || infoObj.getTransDesc().startsWith(Constants.PIN_POS_STRING_TOKEN)) {
                defaultDevice = Constants.POS_DEVICE;
            } else if (infoObj.getTransDesc().indexOf(Constants.IVR_STRING_TOKEN) > -1) {
                defaultDevice = Constants.IVR_DEVICE;
            } else if (infoObj.getTransDesc().startsWith(Constants.ATM_STRING_TOKEN)) {
                defaultDevice = Constants.ATM_DEVICE;
            }
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Final Device Found -->" + defaultDevice);
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "Exception in Calculating Default Device --->" + e);
        }
        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                " Final Calculated Device -->" + defaultDevice);
        return defaultDevice;
    }

    /**
     * Adds a trans_type_maps row for an unmapped description, keyed by the fee's base type when
     * given and otherwise by the transaction type, and points the message row at the new serial.
     * The device comes from calcTransDeviceType with a null default, so it is null unless the
     * description carries a channel token.
     */
    public boolean insertTransStatusInformation(TransInfoObj infoObj, String feeTransType, Connection dbConn) throws StoreValuesExcep {
        long serialNo = 0;
        boolean flag = true;
        StringBuffer query = new StringBuffer();
        String defaultDevice = null;
        try {
            query.append(" insert into  trans_type_maps(trans_type_desc) values (");
            if (feeTransType != null && feeTransType.trim().length() > 0) {
                CommonUtilities.buildQueryInfo(query, feeTransType.trim(), true);
            } else {
                CommonUtilities.buildQueryInfo(query, infoObj.getTransType(), true);
            }
            query.append(" )");
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Query for Inserting the Trans Status -->" + query + "<--feeTransType--->" + feeTransType);
            // ####################### Inserting the Trans Type Map, getting its Serial Number ####################
            serialNo = insertValues(query.toString(), dbConn);
            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    " Trans Status Serial Number -->" + serialNo + "<----- newTransType ---> "
                            + cardInfo.newTransType);
            // Only a positive serial is written to the row and counted in newTransType; otherwise
            // the message row is left as it was and true is returned.
            if (serialNo > 0) {
                // ######### Updating the Device Type and Trans Type Information ########
                query.delete(0, query.length());
                query.append("update iso_finance_msgs set trans_type_map_sr = ");
                CommonUtilities.buildQueryInfo(query, String.valueOf(serialNo), false);
                query.append(" device_type = ");
                CommonUtilities.buildQueryInfo(query, calcTransDeviceType(infoObj, defaultDevice),
                        true);
                query.append(" where i_serial_no = ");
                CommonUtilities.buildQueryInfo(query, infoObj.getTransSerialNum(), true);
                flag = storeValues(query.toString(), dbConn);
                cardInfo.newTransType++;
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "Exception in inserting Trans Status Information --->" + e);
            throw new StoreValuesExcep(-1, "Unable to insert new Trans Status Information " + e);
        }
        return flag;
    }

    /**
     * Tries to add the record's merchant category code and name before each new insert. Any
     * failure from storeValues is logged and ignored and the method returns true, while
     * newMerchantCounter grows only when the insert succeeds.
     */
    public boolean insertMCCInfo(TransInfoObj infoObj, Connection dbConn) {
        boolean flag = true;
        StringBuffer query = new StringBuffer();
        try {
            query.append(" insert into merchant_cat_codes (merchant_cat_code,merchant_cat_name) values (");
            CommonUtilities.buildQueryInfo(query, infoObj.getMcc(), false);
            CommonUtilities.buildQueryInfo(query, infoObj.getMccDesc(), true);
            query.append(" )");
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Query for Inserting Merchant Category Information -->" + query);
            flag = storeValues(query.toString(), dbConn);
            cardInfo.newMerchantCounter++;
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Inserting Merchant Category Information --->" + e);
        }
        return flag;
    }

    /**
     * Queues the record as an explicit reload when flag says its retrieval reference is already
     * stored, its transaction type starts with WEB_STRING_TOKEN, and it is not a fee, fee reversal
     * or reversal. A null type throws inside the try and is only logged, so nothing is queued.
     */
    public void checkExplicitReloadTransaction(boolean flag, TransInfoObj infoObj) {
        try {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Method for checking Explicit Reload Transaction Flag-->" + flag + "<-- Transaction ID -->" + infoObj.getTransID()
                            + "<-- Description -->" + infoObj.getTransDesc() + "<--- Explicit Vector Size  --->" + this.explictTransList.size());
            if (flag && infoObj.getTransType().startsWith(Constants.WEB_STRING_TOKEN)
                    && !isFeeTransaction(infoObj) && !isFeeReversalTransaction(infoObj)
                    && !isReversalTransaction(infoObj)) {
                this.explictTransList.addElement(infoObj);
            }
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "<---Final  Explicit Vector Size  --->" + this.explictTransList.size());
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Checking Explicit ReLoad Transaction -->" + e);
        }
    }

    /**
     * Searches the reload queue in arrival order for an entry with the same PAN and account, both
     * compared ignoring case. The first match is removed and true returned, so each queued reload
     * absorbs exactly one fee. With no match, or on an exception such as a null PAN on an entry,
     * false is returned.
     */
    public boolean checkExplicitTransFee(TransInfoObj infoObj) {
        boolean flag = false;
        TransInfoObj expTransObj = null;
        try {
            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    " Method for Checking that it is Explicit Fee transaction --explictTransList.size()--->" + this.explictTransList.size()
                            + "<--- Trasaction ID -->" + infoObj.getTransID() + "<--- Transaction Descritpion -->" + infoObj.getTransDesc()
                            + "<-- Transaction Type -->" + infoObj.getTransType() + "<--- Amount -->"
                            + infoObj.getAmount() + "<-- explictTransList -->" + this.explictTransList.size());
            for (int i = 0; i < this.explictTransList.size(); i++) {
                expTransObj = (TransInfoObj) explictTransList.elementAt(i);
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        " Trans ID -->" + expTransObj.getTransID() + "<--- Description -->"
                                + expTransObj.getTransDesc() + "<--- Trans Type -->" + expTransObj.getTransType()
                                + "<--- Card Number -->" + expTransObj.getPan() + "<-- Account -->" + expTransObj.getAccountNum());
                if (expTransObj.getPan().equalsIgnoreCase(infoObj.getPan())
                        && expTransObj.getAccountNum().equalsIgnoreCase(infoObj.getAccountNum())) {
                    CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                            i + " Matached Explicit Transaction Trans ID -->" + expTransObj.getTransID());
                    // Removing by index and returning at once avoids stepping past the element
                    // that shifts into this slot.
                    explictTransList.remove(i);
                    return true;
                }
            }
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "<-- Final Explict Trans List -->" + this.explictTransList.size());
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in checking that the Explicit Transaction Fee -->" + e);
        }
        return flag;
    }

    /**
     * Rejects a fee that is the charge for a queued explicit reload by throwing
     * CheckValueExistExcep, so storeTransInfo stores nothing for it. Only non-reversal fees with a
     * negative amount are examined, and only while the reload queue is non-empty.
     */
    public void skipExplicitFeeTransaction(TransInfoObj infoObj, Connection dbConn) throws CheckValueExistExcep {
        try {
            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    " Method for Skipping the Explicit Reload Fee Transaction --explictTransList.size()--->" + this.explictTransList.size()
                            + "<--- Trasaction ID -->" + infoObj.getTransID() + "<--- Transaction Descritpion -->" + infoObj.getTransDesc()
                            + "<-- Transaction Type -->" + infoObj.getTransType() + "<--- Amount -->" + infoObj.getAmount());
            // Non-zero and not a fee reversal, which needs an amount of zero or more, together
            // mean a negative amount. An unparseable amount throws here and leaves through the
            // catch as CheckValueExistExcep, which storeTransInfo also swallows, so such a fee is
            // not stored either.
            if (this.explictTransList.size() > 0 && isFeeTransaction(infoObj) && Double.parseDouble(infoObj.getAmount().trim()) != 0
                    && !isFeeReversalTransaction(infoObj) && !isReversalTransaction(infoObj)) {
                // Each fee service is reloaded when missing or when the card program changes; a
                // program lacking that service reloads it on every fee, since a null never passes
                // the cache test.
                if (this.serviceDepositFeeObj == null || !infoObj.getInstProgID().equals(this.feeCardPrgID)) {
                    this.serviceDepositFeeObj = loadServiceInformation(Constants.DEPOSIT_SERVICE_ID, infoObj.getInstProgID(), dbConn);
                }
                if (this.serviceWithDrawalFeeObj == null || !infoObj.getInstProgID().equals(this.feeCardPrgID)) {
                    this.serviceWithDrawalFeeObj = loadServiceInformation(Constants.WITHDRAWAL_SERVICE_ID, infoObj.getInstProgID(), dbConn);
                }
                this.feeCardPrgID = infoObj.getInstProgID();
                CommonUtilities.getLogger().log(
                        LogLevel.getLevel(Constants.LOG_FINEST),
                        " After Loading the Service Information Object WithDrawal -->" + this.serviceWithDrawalFeeObj + "<--- Despoist --->"
                                + this.serviceDepositFeeObj);
                if (this.serviceWithDrawalFeeObj != null) {
                    if (this.serviceWithDrawalFeeObj.getServiceFee() != null) {
                        // The service fee is stored positive and the fee row negative, so it is
                        // negated before comparing. A retail price of "1.50" gives -1.5, which
                        // equals a fee amount of "-1.50"; the skip also needs a queued reload with
                        // the same PAN and account. The comparison is exact double equality.
                        double withDrawalFee = -1 * Double.parseDouble(this.serviceWithDrawalFeeObj.getServiceFee().trim());
                        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                                " WithDrawal Service Fee --->" + withDrawalFee + "<--- Transaction Amount --->" + infoObj.getAmount());
                        if (withDrawalFee == Double.parseDouble(infoObj.getAmount().trim())
                                && checkExplicitTransFee(infoObj)) {
                            throw new CheckValueExistExcep(-1,
                                    "Current Transaction is explicit WithDrawal Fee Transaction ");
                        }
                    }
                }
                if (this.serviceDepositFeeObj != null) {
                    if (this.serviceDepositFeeObj.getServiceFee() != null) {
                        // Reached only when the withdrawal test did not throw; when both prices
                        // are equal, a fee is consumed as a withdrawal fee and this deposit test
                        // never sees it.
                        double depositFee = -1 * Double.parseDouble(this.serviceDepositFeeObj.getServiceFee().trim());
                        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                                " Depoist Service Fee --->" + depositFee + "<--- Transaction Amount --->" + infoObj.getAmount());
                        if (depositFee == Double.parseDouble(infoObj.getAmount().trim()) && checkExplicitTransFee(infoObj)) {
                            throw new CheckValueExistExcep(-1,
                                    "Current Transaction is explicit Depoist Fee Transaction ");
                        }
                    }
                }
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Skipping the Explicit Reload Fee Transaction --->" + e);
            // Every exception, including the two deliberate skips, leaves with this same type and
            // message, so a caller cannot tell a skip from a failure by type.
            throw new CheckValueExistExcep(-1, "Exception in Skipping the Explicit Reload Fee Transaction ->" + e);
        }
    }

    /**
     * Reports to the skip_trans procedure that a record repeating a stored retrieval reference was
     * skipped, passing the stored row's serial and the retrieval reference. The returned code and
     * description are only logged, and every failure, including the missing-argument check, is
     * swallowed.
     */
    public void processSkipTransInformation(String serialNo, TransInfoObj infoObj, Connection dbConn) throws ProcessValuesExcep {
        CallableStatement cs = null;
        ResultSet rs = null;
        String respCode = null;
        String respDesc = null;
        try {
            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    " Calling API Processing Skip Transaction Method  transSerial -->" + serialNo + " Ret Ref # "
                            + infoObj.getTransID());
            if (serialNo == null || infoObj.getTransID() == null) {
                throw new StoreValuesExcep(20, "Either Transaction Serial # or Ret Ref # value is missing");
            }
            cs = dbConn.prepareCall("{call skip_trans(?,?)}");
            cs.setString(1, serialNo);
            cs.setString(2, infoObj.getTransID());
            rs = cs.executeQuery();
            while (rs.next()) {
                if (rs.getString(1) != null) {
                    respCode = rs.getString(1).trim();
                }
                if (rs.getString(2) != null) {
                    respDesc = rs.getString(2).trim();
                }
            }
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Skip Transaction API Returned Values Resp Code -->" + respCode + "<--Response Desc--->" + respDesc);
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Skip Processing Transaction Information API --->" + e);
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (cs != null) {
                    cs.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Inserts the record as a new iso_finance_msgs row and returns the serial from insertValues. A
     * retrieval reference already present blocks the insert: the newest stored row with that
     * reference is reported to skip_trans, the record may be queued as an explicit reload, and the
     * method fails.
     */
    public long insertTransDetailInfo(TransInfoObj infoObj, Connection dbConn) throws InsertValuesExcep {
        long tranSerial = -1;
        StringBuffer query = new StringBuffer();
        boolean flag = false;
        try {
            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    " Inserting Trans Information infoObj.getPan()-->" + infoObj.getPan() + "<-infoObj.getAccountNum-->"
                            + infoObj.getAccountNum() + "<--infoObj.getTransType()-->" + infoObj.getTransType()
                            + "<---infoObj.getTransID() -->" + infoObj.getTransID() + "<--explictTransList.size()--->"
                            + this.explictTransList.size());
            query.append(" select i_serial_no,i_013datelocltran,i_message_type");
            query.append(" from iso_finance_msgs ");
            query.append(" where i_037retrrefno = ");
            CommonUtilities.buildQueryInfo(query, infoObj.getTransID(), true);
            // Newest local date first, then lowest message type, and limit 1 keeps only that row,
            // whose serial is what skip_trans receives.
            query.append(" order by i_013datelocltran desc,i_message_type limit 1 ");
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Query for checking the Transaction Existance -->" + query);
            Vector transSerialList = getKeyValues(query.toString(), dbConn);
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Transaction Information Exist list Size -->" + transSerialList.size());
            if (transSerialList != null && transSerialList.size() > 0) {
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        " Transaction Information Exist Serial Number -->" + transSerialList.elementAt(0));
                flag = true;
            }
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Transaction Exist Flag Value -->" + flag);
            // Called for every record but queues only when flag is true, so only repeats can
            // become explicit reloads.
            checkExplicitReloadTransaction(flag, infoObj);
            if (flag) {
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        " Transaction Information already Exist Condition -->");
                if (transSerialList.size() > 0) {
                    this.processSkipTransInformation(transSerialList.elementAt(0) + "", infoObj, dbConn);
                }
                // Caught below and wrapped as InsertValuesExcep, so a repeat reaches
                // storeTransInfo as an insert failure.
                throw new StoreValuesExcep(-1, "Transaction information already exist");
            }
            // Runs before the message insert; its own failure is swallowed and does not stop the
            // insert.
            insertMCCInfo(infoObj, dbConn);
            query = this.buildTransInfoQuery(infoObj, dbConn);
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Query for Trans Information -->" + query);
            tranSerial = insertValues(query.toString(), dbConn);
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Storing Trans Information Serial #-->" + tranSerial);
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in inserting Trans Program Information --->" + e);
            throw new InsertValuesExcep(-1, "Exception in inserting Trans Detail Info ->" + e);
        }
        return tranSerial;
    }

    /**
     * Builds the insert for a new message row. The column list and the value calls must stay in
     * the same order, nineteen each, so a new column needs its value at the same position. It also
     * sets infoObj's MTI as a side effect, which processTransInformation later requires.
     */
    public StringBuffer buildTransInfoQuery(TransInfoObj infoObj, Connection dbConn) throws StoreValuesExcep {
        StringBuffer query = new StringBuffer();
        String depositAmount = null;
        try {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Building Trans Info Query -->");
            query.append(" insert into iso_finance_msgs(");
            query.append(" description,i_002pan,i_004amttran,i_007transmissdt,i_013datelocltran,i_012timelocltran,i_018merchant_ccd, ");
            query.append(" i_037retrrefno,i_043cdacptnamelo,i_049curcodetran,i_102account_id1,i_log_datetime, ");
            query.append(" i_message_type,is_international,switch_id,i_123depositcramt,i_039respcode,trans_batch_no,is_pin_based ");
            query.append(" ) values ( ");
            CommonUtilities.buildQueryInfo(query, infoObj.getTransDesc(), false);
            CommonUtilities.buildQueryInfo(query, infoObj.getPan(), false);
            CommonUtilities.buildQueryInfo(query, infoObj.getAmount(), false);
            // One transaction date fills three columns in three formats; these are appended
            // directly with their own commas instead of through buildQueryInfo.
            query.append(homeObj.convertDate(infoObj.getTransDate(), Constants.ISO_DATE_TIME_FORMAT) + ",");
            query.append(homeObj.convertDate(infoObj.getTransDate(), Constants.DATE_FORMAT) + ",");
            query.append(homeObj.convertDate(infoObj.getTransDate(), Constants.TIME_FORMAT) + ",");
            CommonUtilities.buildQueryInfo(query, infoObj.getMcc(), false);
            CommonUtilities.buildQueryInfo(query, infoObj.getTransID(), false);
            // The description is stored twice, as description and as i_043cdacptnamelo;
            // getReversalOriginalTransaction matches a reversal to its original on the second.
            CommonUtilities.buildQueryInfo(query, infoObj.getTransDesc(), false);
            CommonUtilities.buildQueryInfo(query, infoObj.getCurrency(), false);
            CommonUtilities.buildQueryInfo(query, infoObj.getAccountNum(), false);
            // The log time is the current time in the SOLSPARK format, not the transaction's own
            // date.
            CommonUtilities.buildQueryInfo(query, CommonUtilities.getCurrentFormatDateTime(Constants.SOLSPARK_DATE_TIME_FORMAT), false);
            infoObj.setMti(this.getMTIInfo(infoObj));
            CommonUtilities.buildQueryInfo(query, infoObj.getMti(), false);
            CommonUtilities.buildQueryInfo(query, this.checkTransInternational(infoObj), false);
            CommonUtilities.buildQueryInfo(query, cardInfo.switchID, false);
            // i_123depositcramt carries the amount only when the transaction type contains
            // DEPOSIT_STRING_TOKEN; otherwise null is passed.
            if (infoObj.getTransType().indexOf(Constants.DEPOSIT_STRING_TOKEN) > -1) {
                depositAmount = infoObj.getAmount();
            }
            CommonUtilities.buildQueryInfo(query, depositAmount, false);
            CommonUtilities.buildQueryInfo(query, this.checkDeclineInfo(infoObj), false);
            CommonUtilities.buildQueryInfo(query, infoObj.getBatchNo(), false);
            CommonUtilities.buildQueryInfo(query, this.checkPINBaseInfo(infoObj, dbConn), true);
            query.append(" ) ");
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Building Query Information --->" + e);
            throw new StoreValuesExcep(-1, "Exception in Building Trans Details Info Query ->" + e);
        }
        return query;
    }

    /**
     * Returns "Y" when the description contains PIN_STRING_TOKEN. Otherwise it picks a device from
     * the first channel token found anywhere in the description, testing WEB, POS, IVR then ATM,
     * and returns that device's dflt_is_pin_based from device_types as stored. With no token, no
     * row or any exception it returns "N". Unlike calcTransDeviceType, tokens match anywhere in
     * the text.
     */
    public String checkPINBaseInfo(TransInfoObj infoObj, Connection dbConn) {

        String interFlag = "N";
        try {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "Getting PIN base International --->" + infoObj.getTransDesc());
            if (infoObj.getTransDesc().indexOf(Constants.PIN_STRING_TOKEN) > -1) {
                interFlag = "Y";
            } else {
                StringBuffer findQuery = new StringBuffer(" select dflt_is_pin_based from device_types where device_type = ");
                StringBuffer query = new StringBuffer();
                if (infoObj.getTransDesc().indexOf(Constants.WEB_STRING_TOKEN) > -1) {
                    CommonUtilities.buildQueryInfo(query, Constants.WEB_DEVICE, true);
                } else if (infoObj.getTransDesc().indexOf(Constants.POS_STRING_TOKEN) > -1) {
                    CommonUtilities.buildQueryInfo(query, Constants.POS_DEVICE, true);
                } else if (infoObj.getTransDesc().indexOf(Constants.IVR_STRING_TOKEN) > -1) {
                    CommonUtilities.buildQueryInfo(query, Constants.IVR_DEVICE, true);
                } else if (infoObj.getTransDesc().indexOf(Constants.ATM_STRING_TOKEN) > -1) {
                    CommonUtilities.buildQueryInfo(query, Constants.ATM_DEVICE, true);
                }
                // The device lookup runs only when a token chose a device, which is what makes the
                // appended lookup text non-empty.
                if (query.length() > 0) {
                    Vector vec = this.getKeyValues(findQuery.append(query).toString(), dbConn);
                    CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                            "Query for getting the PIN base info --->" + query + "<---- Vector Size -->" + vec.size());
                    if (vec.size() > 0) {
                        interFlag = vec.elementAt(0).toString();
                    }
                }
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Getting PIN Information --->" + e);
        }
        return interFlag;
    }

    /**
     * Response code written into i_039respcode at insert: DECLINE_RESPONSE_STRING when the
     * description contains the decline or bounce token, otherwise API_SUCCESS_CODE, which is also
     * the result for a null description.
     */
    public String checkDeclineInfo(TransInfoObj infoObj) {
        String declineRespString = Constants.API_SUCCESS_CODE;
        try {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "Checking Decline Information -->" + infoObj.getTransDesc());
            if (infoObj.getTransDesc() != null && (infoObj.getTransDesc().indexOf(Constants.DECLINE_STRING_TOKEN) > -1
                    || infoObj.getTransDesc().indexOf(Constants.BOUNCE_STRING_TOKEN) > -1)) {
                declineRespString = Constants.DECLINE_RESPONSE_STRING;
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "Exception in Checing Decline Information --->" + e);
        }
        return declineRespString;
    }

    /**
     * Links a stored row to the row it relates to, taking the first path that fits: reversal,
     * card-to-card from or to, then fee or fee reversal; other types get no link. A null type id
     * fails at the card-to-card test. Any failure leaves as InvalidInfoExcep.
     */
    public void linkAdditionalTransAttributes(TransInfoObj infoObj, Connection dbConn) throws InvalidInfoExcep {
        try {
            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    "Add Addtional Transaction Type Attributes TransType --->" + infoObj.getTransType() + "<--TransTypeID-->"
                            + infoObj.getTransTypeID());
            if (isReversalTransaction(infoObj)) {
                insertReversalTransAddionalInfo(infoObj, dbConn);
            } else if (infoObj.getTransTypeID().equalsIgnoreCase(Constants.TRANSACTION_TYPE_CARD_2_CARD_FROM)
                    || infoObj.getTransTypeID().equalsIgnoreCase(Constants.TRANSACTION_TYPE_CARD_2_CARD_TO)) {
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        " Card 2 Card Transfer Amount -->" + infoObj.getAmount());
                // Only the leg with an amount of zero or more searches for its counterpart; a
                // negative leg is skipped here and gets its c2c flag only when the other leg links
                // to it.
                if (Double.parseDouble(infoObj.getAmount().trim()) >= 0) {
                    insertCard2CardTransAddionalInfo(infoObj, dbConn);
                }
            } else if (isFeeTransaction(infoObj)) {
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        " Method for Inserting Addtional information for Fee Transaction Amount-->" + infoObj.getAmount());
                if (isFeeReversalTransaction(infoObj)) {
                    insertFeeReversalTransAddionalInfo(infoObj, dbConn);
                } else {
                    insertFeeTransAddionalInfo(infoObj, dbConn);
                }
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Transaction Type Attributes Information --->" + e);
            throw new InvalidInfoExcep(-1, "Unable to insert the Additional Information for the Transaction");
        }
    }

    /**
     * Marks a pair as linked: the parent by retrieval reference, which flags every row carrying
     * that reference, and the child by matching currentRefID against i_serial_no. isFeeFlagUpdate
     * selects is_tran_fee_linkd, otherwise is_rev_linkd. The two updates run separately and errors
     * are only logged, so the parent can end up flagged without the child.
     */
    public void updateLinksDetails(String parentRefID, String currentRefID, boolean isFeeFlagUpdate, Connection dbConn) {
        StringBuffer query = new StringBuffer();
        try {
            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    "Method for Updating Reference Links Flag Parent--->" + parentRefID + "<---- child --->" + currentRefID + "<--- IS Fee Flag -->"
                            + isFeeFlagUpdate);
            if (isFeeFlagUpdate) {
                query.append(" update iso_finance_msgs set is_tran_fee_linkd = ");
                CommonUtilities.buildQueryInfo(query, "Y", true);
                query.append(" where i_037retrrefno = ");
                CommonUtilities.buildQueryInfo(query, parentRefID.trim(), true);
                storeValues(query.toString(), dbConn);
                query.delete(0, query.length());
                query.append(" update iso_finance_msgs set is_tran_fee_linkd = ");
                CommonUtilities.buildQueryInfo(query, "Y", true);
                query.append(" where i_serial_no = ");
                CommonUtilities.buildQueryInfo(query, currentRefID.trim(), true);
                storeValues(query.toString(), dbConn);
            } else {
                query.append(" update iso_finance_msgs set is_rev_linkd = ");
                CommonUtilities.buildQueryInfo(query, "Y", true);
                query.append(" where i_037retrrefno = ");
                CommonUtilities.buildQueryInfo(query, parentRefID.trim(), true);
                storeValues(query.toString(), dbConn);
                query.delete(0, query.length());
                query.append(" update iso_finance_msgs set is_rev_linkd = ");
                CommonUtilities.buildQueryInfo(query, "Y", true);
                query.append(" where i_serial_no = ");
                CommonUtilities.buildQueryInfo(query, currentRefID.trim(), true);
                storeValues(query.toString(), dbConn);
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Updating Reference Links Flag --->" + e);
        }

    }

    /**
     * True when the row with this serial already has the named flag column set to 'Y'; the linking
     * methods call it on partial reloads to return early. Callers in this class pass fixed
     * column-name literals. Any failure leaves as CheckValueExistExcep.
     */
    public boolean checkLinkFlagState(String linkFlag, String serial, Connection dbConn) throws CheckValueExistExcep {
        StringBuffer query = new StringBuffer();
        boolean flag = false;
        try {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "Method for Checking Link State Link flag--->" + linkFlag + "<--serial---->" + serial);
            query.append(" select count(*) from iso_finance_msgs ");
            // linkFlag is the name of the link column to check
            query.append(" where ").append(linkFlag).append(" = ");
            CommonUtilities.buildQueryInfo(query, "Y", true);
            query.append(" and i_serial_no = ");
            CommonUtilities.buildQueryInfo(query, serial, true);
            flag = this.checkValueExist(dbConn, query.toString());
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " The Flag Value exist -->" + flag);
            return flag;
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Checking Link State --->" + e);
            throw new CheckValueExistExcep(-1, "Exception in checking Link Flag State" + e);
        }
    }

    /**
     * Finds the unlinked plain transaction a reversal undoes: same PAN, account, description as
     * acceptor name, merchant code and TRANSACTION_MTI, newest retrieval reference first. With
     * equalCondition the original must carry exactly the negated amount; without it any original
     * with a larger absolute amount matches, which covers a partial reversal. Throws LoadInfoExcep
     * when nothing matches or the match lacks a reference or process code.
     */
    public OriginalTransInfoObj getReversalOriginalTransaction(TransInfoObj infoObj, Connection dbConn, boolean equalCondition) throws LoadInfoExcep {
        OriginalTransInfoObj orgInfoObj = null;
        Statement smt = null;
        ResultSet rs = null;
        StringBuffer reverseQuery = new StringBuffer();
        CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                " Method for getReversalOriginalTransaction equalCondition -->" + equalCondition);
        try {
            reverseQuery.append(" select i_004amttran,i_037retrrefno,i_003proscode,device_type,trans_type_map_sr  ");
            reverseQuery.append(" from iso_finance_msgs ");
            reverseQuery.append(" where i_002pan = ");
            CommonUtilities.buildQueryInfo(reverseQuery, infoObj.getPan(), true);
            reverseQuery.append(" and i_102account_id1 =");
            CommonUtilities.buildQueryInfo(reverseQuery, infoObj.getAccountNum(), true);
            reverseQuery.append(" and i_043cdacptnamelo =");
            CommonUtilities.buildQueryInfo(reverseQuery, infoObj.getTransDesc(), true);
            if (equalCondition) {
                reverseQuery.append(" and i_004amttran = -1 * (");
                // The amount goes into the SQL unquoted, so it must be a plain numeric string.
                reverseQuery.append(infoObj.getAmount() + ")");
            } else {
                reverseQuery.append(" and abs(i_004amttran) > abs(");
                reverseQuery.append(infoObj.getAmount() + ")");
            }
            reverseQuery.append(" and i_message_type =");
            CommonUtilities.buildQueryInfo(reverseQuery, Constants.TRANSACTION_MTI, true);
            reverseQuery.append(" and i_018merchant_ccd =");
            CommonUtilities.buildQueryInfo(reverseQuery, infoObj.getMcc(), true);
            reverseQuery.append(" and is_rev_linkd =");
            CommonUtilities.buildQueryInfo(reverseQuery, "N", true);
            reverseQuery.append(" order by i_037retrrefno desc ");
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Query for Finding Original Transaction for Linking Reversal -->" + reverseQuery.toString());
            smt = dbConn.createStatement();
            rs = smt.executeQuery(reverseQuery.toString());
            if (rs.next()) {
                orgInfoObj = new OriginalTransInfoObj();
                if (rs.getString(1) != null) {
                    orgInfoObj.setAmountTransaction(rs.getString(1).trim());
                }
                if (rs.getString(2) != null) {
                    orgInfoObj.setOrgDataElement(rs.getString(2).trim());
                }
                if (rs.getString(3) != null) {
                    orgInfoObj.setProcessCode(rs.getString(3).trim());
                }
                if (rs.getString(4) != null) {
                    orgInfoObj.setDeviceType(rs.getString(4).trim());
                }
                if (rs.getString(5) != null) {
                    orgInfoObj.setMapSerialNo(rs.getString(5).trim());
                }
            }
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "  Original Transaction against the Reversal Information Found is orgInfoObj -->" + orgInfoObj);
            // A row without a reference or process code counts as not found, which lets the
            // exact-amount attempt fall back to the larger-amount one.
            if (orgInfoObj == null || orgInfoObj.getOrgDataElement() == null || orgInfoObj.getProcessCode() == null) {
                throw new LoadInfoExcep(-1, "Unable to load Original Reversal Transaction Information ");
            }

            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    " Original Information Loaded <--- amountTransaction --->" + orgInfoObj.getAmountTransaction() + "<----- Ret Ref No  ---->"
                            + orgInfoObj.getOrgDataElement() + "<---processCode -->" + orgInfoObj.getProcessCode() + "<---deviceType ----->"
                            + orgInfoObj.getDeviceType() + "<--- mapSerialNo ---->" + orgInfoObj.getMapSerialNo());
            if (orgInfoObj.getAmountTransaction() != null && orgInfoObj.getAmountTransaction().trim().length() > 0) {
                double orgValue = Double.parseDouble(orgInfoObj.getAmountTransaction().trim());
                double currValue = Double.parseDouble(infoObj.getAmount().trim());
                CommonUtilities.getLogger().log(
                        LogLevel.getLevel(Constants.LOG_FINEST),
                        " Current Amount -->" + currValue + "<-- Original Amount -->" + orgValue);
                // The replacement amount is what remains of the original after the reversal. For
                // an original of -40.00 and a reversal of 15.00, orgValue is not positive, so -40
                // + 15 gives "-25.0"; a full reversal of -25.00 by 25.00 gives "0.0".
                if (orgValue > 0) {
                    orgInfoObj.setReplacementAmount(orgValue - currValue + "");
                } else {
                    orgInfoObj.setReplacementAmount(orgValue + currValue + "");
                }
                CommonUtilities.getLogger().log(
                        LogLevel.getLevel(Constants.LOG_FINEST),
                        " Replacment Amount -->" + orgInfoObj.getReplacementAmount() + "<---Original Ref--->"
                                + orgInfoObj.getOrgDataElement());
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in getting Original Reversal Transaction Information--->" + e);
            throw new LoadInfoExcep(-1, "Exception in getting Original Reversal Transaction Information -->" + e);
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (smt != null) {
                    smt.close();
                }
            } catch (Exception e) {
            }
        }
        return orgInfoObj;
    }

    /**
     * Tries an exact opposite-amount match first and falls back to the larger-amount match on any
     * Throwable. When both fail, the fallback's exception is caught and null is returned, which
     * callers treat as no original.
     */
    public OriginalTransInfoObj loadReverseOriginalInfomation(TransInfoObj infoObj, Connection dbConn) {
        OriginalTransInfoObj orgInfoObj = null;
        try {
            CommonUtilities
                    .getLogger()
                    .log(LogLevel.getLevel(Constants.LOG_FINEST),
                            " Method for Loading Original Transaction for the Reversal -->");
            try {
                orgInfoObj = getReversalOriginalTransaction(infoObj, dbConn, true);
            } catch (Throwable e) {
                orgInfoObj = getReversalOriginalTransaction(infoObj, dbConn, false);
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in loading Original Reversal Transaction Information--->" + e);
        }
        return orgInfoObj;
    }

    /**
     * Links a reversal to its original: writes the original's reference into i_090orgdataelemt and
     * the replacement amount into i_095replacamts, copies process code, device and map serial onto
     * the reversal, and flags both rows as reversal-linked. With no original,
     * updateErrorReversalAttributes gives the row fallback attributes instead and no error row is
     * written.
     */
    public void insertReversalTransAddionalInfo(TransInfoObj infoObj, Connection dbConn) throws InvalidInfoExcep {
        OriginalTransInfoObj orgInfoObj = null;
        StringBuffer reverseQuery = new StringBuffer();
        try {
            CommonUtilities
                    .getLogger()
                    .log(LogLevel.getLevel(Constants.LOG_FINEST),
                            " Method for Inserting Addtional information for Reveral Transaction -->"
                                    + this.partialLoading);
            // On a partial reload a reversal already linked is left as it is.
            if (this.partialLoading) {
                boolean flag = checkLinkFlagState("is_rev_linkd", infoObj.getTransSerialNum(), dbConn);
                if (flag) {
                    return;
                }
            }
            orgInfoObj = loadReverseOriginalInfomation(infoObj, dbConn);
            if (orgInfoObj != null && orgInfoObj.getOrgDataElement() != null && orgInfoObj.getProcessCode() != null) {
                reverseQuery.delete(0, reverseQuery.length());
                reverseQuery.append("update iso_finance_msgs set i_090orgdataelemt =");
                // The original reference is zero-padded first to 28 characters and then to 58
                // before being stored.
                StringBuffer temp = CommonUtilities.addCharPadding(orgInfoObj.getOrgDataElement(), "0", 28, true);
                CommonUtilities.addCharPadding(temp, "0", 58, false);
                CommonUtilities.buildQueryInfo(reverseQuery, temp.toString(), false);
                reverseQuery.append(" i_095replacamts = ");
                CommonUtilities.buildQueryInfo(reverseQuery, orgInfoObj.getReplacementAmount(), true);
                reverseQuery.append(" where i_serial_no = ");
                CommonUtilities.buildQueryInfo(reverseQuery, infoObj.getTransSerialNum(), true);
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        "1 Query for Update the Linking Information for Reversal -->" + reverseQuery.toString());
                storeValues(reverseQuery.toString(), dbConn);
                reverseQuery.delete(0, reverseQuery.length());
                reverseQuery.append(" update iso_finance_msgs set i_003proscode = ");
                CommonUtilities.buildQueryInfo(reverseQuery, orgInfoObj.getProcessCode(), false);
                reverseQuery.append(" device_type = ");
                CommonUtilities.buildQueryInfo(reverseQuery, orgInfoObj.getDeviceType(), false);
                reverseQuery.append(" trans_type_map_sr = ");
                CommonUtilities.buildQueryInfo(reverseQuery, orgInfoObj.getMapSerialNo(), true);
                reverseQuery.append(" where i_serial_no = ");
                CommonUtilities.buildQueryInfo(reverseQuery, infoObj.getTransSerialNum(), true);
                // Copying applies only while the reversal's process code is still null, so
                // attributes already on the row are never overwritten.
                reverseQuery.append(" and i_003proscode is null ");
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        "2 Query for Update the Linking Information for Reversal -->" + reverseQuery.toString());
                storeValues(reverseQuery.toString(), dbConn);
                // Flags are set last, so if an update above fails the original stays unlinked and
                // can be matched again.
                this.updateLinksDetails(orgInfoObj.getOrgDataElement(), infoObj.getTransSerialNum(), false, dbConn);
            } else {
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Unable to find the Original Transaction for Reversal");
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), "Updating Device_Type and Process Code of SW_DEPOSIT service for this transaction");
                updateErrorReversalAttributes(dbConn, infoObj);
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Adding Reversal Transaction Additional Information --->" + e);
            throw new InvalidInfoExcep(-1, "Unable to insert Additional Information for Reversal Transaction");
        }
    }

    /**
     * Links the non-negative leg of a card-to-card transfer to its counterpart: the newest
     * unlinked TRANSACTION_MTI row, other than this one, with the same process code, merchant code
     * and absolute amount. PAN and account are not part of the match. With no counterpart an error
     * row is written and the method fails; otherwise the current row gets the padded reference,
     * its c2c flag and the amount as deposit credit, and the counterpart is flagged by reference.
     */
    public void insertCard2CardTransAddionalInfo(TransInfoObj infoObj, Connection dbConn) throws InvalidInfoExcep {
        StringBuffer query = new StringBuffer();
        try {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Method for Inserting Addtional information for Reveral Transaction -->" + infoObj.getTransType() + "<--- Transaction--->" + infoObj.getTransID() + "<---- Process Code -->" + infoObj.getProcessCode() + "<---partialLoading--->" + this.partialLoading);

            if (this.partialLoading) {
                boolean flag = checkLinkFlagState("is_c2c_linkd", infoObj.getTransSerialNum(), dbConn);
                if (flag) {
                    return;
                }
            }
            query.append(" select i_037retrrefno ");
            query.append(" from iso_finance_msgs ");
            query.append(" where ");
            query.append(" i_message_type =");
            CommonUtilities.buildQueryInfo(query, Constants.TRANSACTION_MTI, true);
            query.append(" and i_003proscode =");
            // infoObj's process code is set by setTransStatusDeviceInformation, which
            // verifyTransInfo runs before linking; a null here throws and fails the record.
            CommonUtilities.buildQueryInfo(query, infoObj.getProcessCode().trim(), true);
            query.append(" and i_018merchant_ccd =");
            CommonUtilities.buildQueryInfo(query, infoObj.getMcc(), true);
            query.append(" and is_c2c_linkd =");
            CommonUtilities.buildQueryInfo(query, "N", true);
            // Comparing absolute values pairs a 50.00 leg with a -50.00 leg.
            query.append(" and abs(i_004amttran) = abs(");
            query.append(infoObj.getAmount() + ")");
            // The current row would otherwise match itself: it also has TRANSACTION_MTI, the same
            // process code, merchant code and amount, and is not yet flagged.
            query.append(" and i_serial_no !=");
            CommonUtilities.buildQueryInfo(query, infoObj.getTransSerialNum(), true);
            query.append(" order by i_037retrrefno desc ");

            Vector attriVec = getKeyValues(query.toString(), dbConn);
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Card 2 Card Transfer Vector Size -->" + attriVec.size());
            if (attriVec == null || attriVec.size() <= 0) {
                insertTransErrorInformation(infoObj, dbConn, Constants.MISSING_C2C_TRANS_ORG_INFO);
                throw new InvalidInfoExcep(-1, "Unable to insert Additional Information for Reversal Transaction");
            }
            // Ordering by reference descending makes the most recent unlinked counterpart win.
            String parentRef = attriVec.elementAt(0).toString().trim();
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Card 2 Card Transfer Parent Reference -->" + parentRef);
            query.delete(0, query.length());
            query.append("update iso_finance_msgs set i_090orgdataelemt =");
            StringBuffer temp = CommonUtilities.addCharPadding(parentRef, "0", 28, true);
            CommonUtilities.addCharPadding(temp, "0", 58, false);
            CommonUtilities.buildQueryInfo(query, temp.toString(), false);
            query.append(" is_c2c_linkd = ");
            CommonUtilities.buildQueryInfo(query, "Y", false);
            query.append(" i_123depositcramt = ");
            CommonUtilities.buildQueryInfo(query, infoObj.getAmount(), true);
            query.append(" where i_serial_no = ");
            CommonUtilities.buildQueryInfo(query, infoObj.getTransSerialNum(), true);
            storeValues(query.toString(), dbConn);
            query.delete(0, query.length());
            // The counterpart is flagged by retrieval reference, so every row with that reference
            // is marked and cannot be chosen again.
            query.append("update iso_finance_msgs set is_c2c_linkd =");
            CommonUtilities.buildQueryInfo(query, "Y", true);
            query.append(" where i_037retrrefno = ");
            CommonUtilities.buildQueryInfo(query, parentRef, true);
            storeValues(query.toString(), dbConn);
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Adding Reversal Transaction Additional Information --->" + e);
            throw new InvalidInfoExcep(-1, "Unable to insert Additional Information for Reversal Transaction");
        }
    }

    /**
     * Links a fee charge to the transaction it was charged for: the newest TRANSACTION_MTI row on
     * the same PAN, account and merchant code that is neither fee-linked nor card-to-card linked.
     * When one is found, the fee row gets the padded parent reference and, where still missing,
     * the parent's process code, device and map serial, and both rows are fee-linked. A missing
     * parent and any failure are only logged; this method does not throw.
     */
    public void insertFeeTransAddionalInfo(TransInfoObj infoObj, Connection dbConn) throws InvalidInfoExcep {
        StringBuffer feeQuery = new StringBuffer();
        String orgDataElement = null;
        String processCode = null;
        String deviceType = null;
        String mapSerialNo = null;
        Statement smt = null;
        ResultSet rs = null;
        try {

            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "Fee Transaction -partialLoading->" + this.partialLoading);
            if (this.partialLoading) {
                boolean flag = checkLinkFlagState("is_tran_fee_linkd", infoObj.getTransSerialNum(), dbConn);
                if (flag) {
                    return;
                }
            }
            feeQuery.append(" select i_037retrrefno,i_003proscode,device_type,trans_type_map_sr ");
            feeQuery.append(" from iso_finance_msgs ");
            feeQuery.append(" where i_002pan = ");
            CommonUtilities.buildQueryInfo(feeQuery, infoObj.getPan(), true);
            feeQuery.append(" and i_102account_id1 =");
            CommonUtilities.buildQueryInfo(feeQuery, infoObj.getAccountNum(), true);
            feeQuery.append(" and i_message_type =");
            CommonUtilities.buildQueryInfo(feeQuery, Constants.TRANSACTION_MTI, true);
            feeQuery.append(" and i_018merchant_ccd =");
            CommonUtilities.buildQueryInfo(feeQuery, infoObj.getMcc(), true);
            feeQuery.append(" and is_tran_fee_linkd =");
            CommonUtilities.buildQueryInfo(feeQuery, "N", true);
            feeQuery.append(" and is_c2c_linkd =");
            CommonUtilities.buildQueryInfo(feeQuery, "N", true);
            feeQuery.append(" order by i_037retrrefno desc ");

            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "  Query for getting the Parent Fee Transaction --->" + feeQuery.toString());
            smt = dbConn.createStatement();
            rs = smt.executeQuery(feeQuery.toString());
            if (rs.next()) {
                if (rs.getString(1) != null) {
                    orgDataElement = rs.getString(1).trim();
                }
                if (rs.getString(2) != null) {
                    processCode = rs.getString(2).trim();
                }
                if (rs.getString(3) != null) {
                    deviceType = rs.getString(3).trim();
                }
                if (rs.getString(4) != null) {
                    mapSerialNo = rs.getString(4).trim();
                }
            }
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "  Original Fee  Transaction against the Reversal Information Found is "
                            + "<----- Ret Ref No  ---->" + orgDataElement + "<---processCode -->"
                            + processCode + "<---deviceType ----->" + deviceType
                            + "<--- mapSerialNo ---->" + mapSerialNo);
            // No parent means the fee stays unlinked with no error row, unlike a fee reversal
            // without its fee.
            if (orgDataElement != null) {
                feeQuery.delete(0, feeQuery.length());
                feeQuery.append("update iso_finance_msgs set i_090orgdataelemt =");
                StringBuffer temp = CommonUtilities.addCharPadding(orgDataElement, "0", 28, true);
                CommonUtilities.addCharPadding(temp, "0", 58, false);
                CommonUtilities.buildQueryInfo(feeQuery, temp.toString(), true);
                feeQuery.append(" where i_serial_no = ");
                CommonUtilities.buildQueryInfo(feeQuery, infoObj.getTransSerialNum(), true);
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        "1 Query for Update the Linking Information for Fee  -->" + feeQuery.toString());
                storeValues(feeQuery.toString(), dbConn);
                feeQuery.delete(0, feeQuery.length());
                feeQuery.append(" update iso_finance_msgs set i_003proscode = ");
                CommonUtilities.buildQueryInfo(feeQuery, processCode, false);
                feeQuery.append(" device_type = ");
                CommonUtilities.buildQueryInfo(feeQuery, deviceType, false);
                feeQuery.append(" trans_type_map_sr = ");
                CommonUtilities.buildQueryInfo(feeQuery, mapSerialNo, true);
                feeQuery.append(" where i_serial_no = ");
                CommonUtilities.buildQueryInfo(feeQuery, infoObj.getTransSerialNum(), true);
                // A fee tagged earlier by setTransStatusDeviceInformation already has a process
                // code, so this copy only fills rows left untagged.
                feeQuery.append(" and i_003proscode is null ");
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                        "2 Query for Update the Linking Information for fee  -->" + feeQuery.toString());
                storeValues(feeQuery.toString(), dbConn);
                this.updateLinksDetails(orgDataElement, infoObj.getTransSerialNum(), true, dbConn);
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Adding Reversal Transaction Additional Information --->" + e);
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (smt != null) {
                    smt.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Links a fee reversal to the fee it reverses: the newest unlinked TRANSACTION_FEE_MTI row on
     * the same PAN and account with exactly the negated amount, excluding this row. The reversal
     * gets the padded fee reference, the replacement amount and, where missing, the fee's process
     * code, device and map serial, and both rows are flagged reversal-linked. With no match an
     * error row is written and the method fails.
     */
    public void insertFeeReversalTransAddionalInfo(TransInfoObj infoObj, Connection dbConn) throws InvalidInfoExcep {
        String orgDataElement = null;
        String amountTransaction = null;
        String processCode = null;
        String deviceType = null;
        String replacementAmount = null;
        String mapSerialNo = null;
        StringBuffer reverseQuery = new StringBuffer();
        Statement smt = null;
        ResultSet rs = null;
        try {
            CommonUtilities
                    .getLogger()
                    .log(LogLevel.getLevel(Constants.LOG_FINEST),
                            " Method for Inserting Addtional information for Fee Reveral Transaction partialLoading-->"
                                    + this.partialLoading);
            if (this.partialLoading) {
                boolean flag = checkLinkFlagState("is_rev_linkd", infoObj.getTransSerialNum(), dbConn);
                if (flag) {
                    return;
                }
            }
            reverseQuery.append(" select i_004amttran,i_037retrrefno,i_003proscode,device_type,trans_type_map_sr ");
            reverseQuery.append(" from iso_finance_msgs ");
            reverseQuery.append(" where i_002pan = ");
            CommonUtilities.buildQueryInfo(reverseQuery, infoObj.getPan(), true);
            reverseQuery.append(" and i_102account_id1 =");
            CommonUtilities.buildQueryInfo(reverseQuery, infoObj.getAccountNum(), true);
            reverseQuery.append(" and i_004amttran = -1 * (");
            reverseQuery.append(infoObj.getAmount());
            reverseQuery.append(") and i_message_type =");
            // Only fee rows are candidates, so a fee reversal never links to a plain transaction.
            CommonUtilities.buildQueryInfo(reverseQuery, Constants.TRANSACTION_FEE_MTI, true);
            reverseQuery.append(" and is_rev_linkd =");
            CommonUtilities.buildQueryInfo(reverseQuery, "N", true);
            reverseQuery.append(" and i_serial_no !=");
            // A zero fee reversal would otherwise match itself, since -1 * (0) equals its own
            // amount and it also carries TRANSACTION_FEE_MTI.
            CommonUtilities.buildQueryInfo(reverseQuery, infoObj.getTransSerialNum(), true);
            reverseQuery.append(" order by i_037retrrefno desc ");
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Query for Finding Original Transaction for Linking Fee Reversal -->" + reverseQuery.toString());
            smt = dbConn.createStatement();
            rs = smt.executeQuery(reverseQuery.toString());
            if (rs.next()) {
                if (rs.getString(1) != null) {
                    amountTransaction = rs.getString(1).trim();
                }
                if (rs.getString(2) != null) {
                    orgDataElement = rs.getString(2).trim();
                }
                if (rs.getString(3) != null) {
                    processCode = rs.getString(3).trim();
                }
                if (rs.getString(4) != null) {
                    deviceType = rs.getString(4).trim();
                }
                if (rs.getString(5) != null) {
                    mapSerialNo = rs.getString(5).trim();
                }
            }
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "  Original Fee  Transaction against the Reversal Information Found is "
                            + "<--- amountTransaction --->" + amountTransaction
                            + "<----- Ret Ref No  ---->" + orgDataElement + "<---processCode -->"
                            + processCode + "<---deviceType ----->" + deviceType
                            + "<--- mapSerialNo ---->" + mapSerialNo);
            if (amountTransaction != null && amountTransaction.trim().length() > 0) {
                double orgValue = Double.parseDouble(amountTransaction.trim());
                double currValue = Double.parseDouble(infoObj.getAmount().trim());
                CommonUtilities.getLogger().log(
                        LogLevel.getLevel(Constants.LOG_FINEST),
                        " Current Amount -->" + currValue + "<-- Original Amount -->" + orgValue);
                // Same rule as for reversals: a fee of -2.50 reversed by 2.50 gives -2.5 + 2.5,
                // stored as "0.0". A matched row with a null amount leaves the replacement null.
                if (orgValue > 0) {
                    replacementAmount = (orgValue - currValue) + "";
                } else {
                    replacementAmount = (orgValue + currValue) + "";
                }
                CommonUtilities.getLogger().log(
                        LogLevel.getLevel(Constants.LOG_FINEST),
                        " Replacment Amount -->" + replacementAmount + "<---Original Ref--->"
                                + orgDataElement);
            }
            // The replacement amount is computed before this test, but nothing is written unless
            // an original fee was found.
            if (orgDataElement == null) {
                insertTransErrorInformation(infoObj, dbConn, Constants.MISSING_FEE_TRANS_ORG_INFO);
                throw new InvalidInfoExcep(-1, "Unable to find the Original Fee Transaction for Reversal ");
            }
            reverseQuery.delete(0, reverseQuery.length());
            reverseQuery.append("update iso_finance_msgs set i_090orgdataelemt =");
            StringBuffer temp = CommonUtilities.addCharPadding(orgDataElement, "0", 28, true);
            CommonUtilities.addCharPadding(temp, "0", 58, false);
            CommonUtilities.buildQueryInfo(reverseQuery, temp.toString(), false);
            reverseQuery.append(" i_095replacamts = ");
            CommonUtilities.buildQueryInfo(reverseQuery, replacementAmount, true);
            reverseQuery.append(" where i_serial_no = ");
            CommonUtilities.buildQueryInfo(reverseQuery, infoObj.getTransSerialNum(), true);
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "1 Query for Update the Linking Information for Fee Reversal -->" + reverseQuery.toString());
            storeValues(reverseQuery.toString(), dbConn);
            reverseQuery.delete(0, reverseQuery.length());
            reverseQuery.append(" update iso_finance_msgs set i_003proscode = ");
            CommonUtilities.buildQueryInfo(reverseQuery, processCode, false);
            reverseQuery.append(" device_type = ");
            CommonUtilities.buildQueryInfo(reverseQuery, deviceType, false);
            reverseQuery.append(" trans_type_map_sr = ");
            CommonUtilities.buildQueryInfo(reverseQuery, mapSerialNo, true);
            reverseQuery.append(" where i_serial_no = ");
            CommonUtilities.buildQueryInfo(reverseQuery, infoObj.getTransSerialNum(), true);
            reverseQuery.append(" and i_003proscode is null ");
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "2 Query for Update the Linking Information for fee Reversal -->" + reverseQuery.toString());
            storeValues(reverseQuery.toString(), dbConn);
            this.updateLinksDetails(orgDataElement, infoObj.getTransSerialNum(), false, dbConn);
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Adding Reversal Fee Transaction Additional Information --->" + e);
            throw new InvalidInfoExcep(-1, "Unable to insert Additional Information for Fee Reversal Transaction");
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (smt != null) {
                    smt.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns "Y" when the description contains INTERNATIONAL_STRING_TOKEN, otherwise "N", which
     * is also the result for a null description.
     */
    public String checkTransInternational(TransInfoObj infoObj) {
        String interFlag = "N";
        try {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "Getting Transaction International --->" + infoObj.getTransDesc());
            if (infoObj.getTransDesc().indexOf(Constants.INTERNATIONAL_STRING_TOKEN) > -1) {
                interFlag = "Y";
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Getting MTI Information --->" + e);
        }
        return interFlag;
    }

    /**
     * Message type for a new row: a reversal type id gives TRANSACTION_REVERSAL_MTI, otherwise a
     * fee gives TRANSACTION_FEE_MTI, otherwise TRANSACTION_MTI. The reversal test comes first, so
     * a fee carrying the reversal id gets the reversal MTI. A null type id throws before the fee
     * test, so the default is kept even for a fee.
     */
    public String getMTIInfo(TransInfoObj infoObj) {
        String mti = null, transType = infoObj.getTransType();
        mti = Constants.TRANSACTION_MTI;
        try {
            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    "Getting Message Type Info Default -->" + mti + "<--- Trans Type -->"
                            + transType + "<---Trans Type ID --->" + infoObj.getTransTypeID());
            if (infoObj.getTransTypeID().equalsIgnoreCase(Constants.TRANSACTION_TYPE_REVERSAL)) {
                mti = Constants.TRANSACTION_REVERSAL_MTI;
            } else if (this.isFeeTransaction(infoObj)) {
                mti = Constants.TRANSACTION_FEE_MTI;
            }
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    " Final MTI -->" + mti);
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Getting MTI Information --->" + e);
        }
        return mti;
    }

    /**
     * First ISO currency code found by joining currency_codes to system_variables on
     * currency_code, or null when there is none or the query fails.
     */
    public String getCurrencyInfo(Connection dbConn) {
        String currency = null;
        StringBuffer query = new StringBuffer();
        try {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST),
                    "Getting Curency Info ");
            query.append(" select b.iso_currency_code  from currency_codes b,system_variables a ");
            query.append(" where b.currency_code  =  a.currency_code ");
            Vector vec = this.getKeyValues(query.toString(), dbConn);
            if (vec != null && vec.size() > 0) {
                currency = vec.elementAt(0).toString();
            }
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Getting Currency Information --->" + e);
        }
        return currency;
    }

    /**
     * Only logs its arguments; the load_trans call for a stored row is made by
     * processTransInformation.
     */
    public void processTransaction(String transSerial, String mti) throws StoreValuesExcep {
        try {
            CommonUtilities.getLogger().log(
                    LogLevel.getLevel(Constants.LOG_FINEST),
                    "Calling API Processing Transaction Method  transSerial-->" + transSerial
                            + "<----- mti -->" + mti);
        } catch (Exception e) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING),
                    "Exception in Building Query Information --->" + e);
            throw new StoreValuesExcep(-1, "Exception in Processing Transaction Info ->" + e);
        }
    }

    /**
     * Fallback for a reversal with no original: gives the row the SW_DEPOSIT service's trans type,
     * zero-padded to six characters, as process code, plus that service's device type. When the
     * service lacks either value, the row's message type is set to TRANSACTION_MTI instead, so it
     * no longer carries the reversal MTI. Errors are only logged.
     */
    private void updateErrorReversalAttributes(Connection dbConn, TransInfoObj infoObj) {
        StringBuffer query = new StringBuffer();
        Statement stmt = null;
        ResultSet rs = null;

        String deviceType = null;
        String transType = null;
        try {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
                    "Method for updating Reversal (NO Original Trans Found) transaction Device Type and Process Code" + 
                    " ---- Reversal Error Transaction Serial Number--->" + infoObj.getTransSerialNum());
            // The service id is written literally into the SQL rather than taken from Constants.
            query.append("select device_type, trans_type from services where service_id = 'SW_DEPOSIT'");
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
                    "Query for getting Devcie Type and Trans Type for service SW_DEPOSIT --->" + query);
            stmt = dbConn.createStatement();
            rs = stmt.executeQuery(query.toString());
            // Only the first services row is read, and blank values count as missing.
            if(rs.next()) {
                if(rs.getString(1) != null && rs.getString(1).trim().length() >0){
                    deviceType = rs.getString(1).trim();
                }
                if(rs.getString(2) != null && rs.getString(2).trim().length() > 0) {
                    transType = rs.getString(2).trim();
                }
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
                        "Found Values for service SW_DEPOSIT " + 
                        "--- Device Type--->" + deviceType + "<---TransType--->" + transType);
            }
            // The result set is closed before the same Statement runs the update, and cleared so
            // the finally block does not close it a second time.
            if(rs != null) {
                rs.close();
                rs = null;
            }
            if(deviceType != null && deviceType.trim().length() > 0 && transType != null && transType.trim().length() > 0) {
                query.delete(0, query.length());
                query.append("update iso_finance_msgs set i_003proscode = ");
                transType = CommonUtilities.addCharPadding(transType, "0", 6, false).toString();
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
                        "Process Code prepared from transType --->" + transType);
                CommonUtilities.buildQueryInfo(query, transType, false);
                query.append(" device_type = ");
                CommonUtilities.buildQueryInfo(query,deviceType,true);
                query.append(" where i_serial_no = ");
                CommonUtilities.buildQueryInfo(query, infoObj.getTransSerialNum(), true);
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
                        "Query prepared for updating the Reversal (Error) transaction--->" + query);
                // Runs on the statement that performed the lookup; its row count is not checked.
                stmt.executeUpdate(query.toString());
            } else {
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
                        "Unable to find the device type and/or trans type for SW_DEPOSIT---" + 
                        " Now updating MTI Of the reversal transaction to 0220");
                query.delete(0, query.length());
                query.append("update iso_finance_msgs set i_message_type = ");
                CommonUtilities.buildQueryInfo(query, Constants.TRANSACTION_MTI, true);
                query.append(" where i_serial_no = ");
                CommonUtilities.buildQueryInfo(query, infoObj.getTransSerialNum(), true);
                CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_CONFIG), 
                        "Query for setting the Transaction MTI (i_message_type) to 0220--->" + query);
                stmt.executeUpdate(query.toString());
            }
        } catch(Exception ex) {
            CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_WARNING), 
                    "Method for updating Reversal (NO Original Trans Found) transaction Device Type and Process Code--->" + ex);
        } finally {
            try {
                if(rs != null) {
                    rs.close();
                }
                if(stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {
            }
        }
    }
}
