/*
 * Declares one callback taking a ReturnMessage, an Integer type and an advice id string.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service;

import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.ReturnMessage;

public interface SignSuccessAdviceService {

     void returnBack(ReturnMessage returnMessage, Integer type, String adviceId);
}
