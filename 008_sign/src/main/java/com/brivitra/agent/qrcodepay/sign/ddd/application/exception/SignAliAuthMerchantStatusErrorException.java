/*
 * Signals that the current status forbids the operation, under code 006803 rather than the BestPay
 * status code.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class SignAliAuthMerchantStatusErrorException extends BaseException  {
	
	public SignAliAuthMerchantStatusErrorException() {
		super("006803", "当前状态不允许此操作");
	}
	
}
