/*
 * Declares one boolean-returning operation taking a merchant id, an id, a flag, a type byte and
 * message text.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service;

public interface BcrmGeTuiService{
     boolean geTui(Long merchantId, Long id, boolean isTx, byte type, String message);
}
