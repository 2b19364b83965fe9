package com.brivitra.agent.qrcodepay.pay.mvc.service;

/**
 * Looks up a name for a byte value; see PayTerminalServiceImpl.
 */
public interface PayTerminalService {
	
	String getName(byte value);

}
