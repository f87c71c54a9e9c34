/*
 * Plain stand-in for the HSM (a device) behind the i2c HSM service (com.i2c.service.hsm).
 * The PIN offset is computed IBM 3624 style: each PIN digit less the matching digit of the
 * natural PIN, modulo 10; the natural PIN is the card number's digits before its last one.
 */
package com.i2c.service.hsm;

import com.i2c.api.hsm.HSMResponse;

import java.sql.Connection;

public class HSMService
{
	public HSMService(String logPath, String confPath, Connection con, String cardProgram)
	{
	}

	public HSMResponse setPin(String cardNo, String pin, int length)
	{
		String natural = cardNo.substring(cardNo.length() - 1 - length, cardNo.length() - 1);
		StringBuffer offset = new StringBuffer();
		for(int i = 0; i < length; i++)
			offset.append((pin.charAt(i) - natural.charAt(i) + 10) % 10);
		return new HSMResponse(offset.toString());
	}
}
