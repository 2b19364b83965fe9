/*
 * Raised when an audit record cannot be found, with the fixed error code 011000.
 */
package com.brivitra.agent.openapp.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class MerchantApplicationNoExitException extends BaseException {

    public MerchantApplicationNoExitException() {super("011000", "审核记录不存在"); }

}
