package com.i2c.chauth.transactioninfoloader;

import com.i2c.chauth.CardInfoLoader.base.CardsBaseHome;
import com.i2c.chauth.util.CommonUtilities;
import com.i2c.chauth.util.Constants;
import com.i2c.chauth.util.LogLevel;

import java.sql.Connection;

/**
 * Recognises the transaction of the card program's upgrade service and gives it the service's attributes.
 */
public class UpgradeServiceHandler extends CardsBaseHome
{
	public UpgradeServiceHandler(Connection _fcDBConn)
	{
	}

	/**
	 * True when the transaction is the upgrade service: its type is the service's name. Its message then takes the
	 * service's processing code, device, international and PIN based flags.
	 */
	public boolean handleUpgradeServiceHandler(ServiceInfoObj serviceObj, TransInfoObj infoObj, Connection dbConn) throws Exception
	{
		if(serviceObj.getServiceName() == null || infoObj.getTransType() == null || !serviceObj.getServiceName().equalsIgnoreCase(infoObj.getTransType().trim()))
			return false;
		CommonUtilities.getLogger().log(LogLevel.getLevel(Constants.LOG_FINEST), " Upgrade Service Transaction -->" + infoObj.getTransID());
		infoObj.setProcessCode(CommonUtilities.addCharPadding(serviceObj.getTransType(), "0", 6, false).toString());
		StringBuffer query = new StringBuffer("update iso_finance_msgs set i_003proscode = ");
		CommonUtilities.buildQueryInfo(query, infoObj.getProcessCode(), false);
		query.append(" device_type = ");
		CommonUtilities.buildQueryInfo(query, serviceObj.getDeviceType(), false);
		query.append(" is_international = ");
		CommonUtilities.buildQueryInfo(query, serviceObj.getIsInternational(), false);
		query.append(" is_pin_based = ");
		CommonUtilities.buildQueryInfo(query, serviceObj.getIsPinBased(), true);
		query.append(" where i_serial_no = ");
		CommonUtilities.buildQueryInfo(query, infoObj.getTransSerialNum(), true);
		return storeValues(query.toString(), dbConn);
	}
}
