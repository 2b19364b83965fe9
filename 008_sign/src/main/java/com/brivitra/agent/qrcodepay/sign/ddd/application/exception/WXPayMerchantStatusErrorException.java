/*
 * Raised when deleting a merchant whose status is not pending review or rejected, under code
 * 003004 via BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 微信商户状态错误异常
 *
 */
public class WXPayMerchantStatusErrorException extends BaseException {

	public WXPayMerchantStatusErrorException() {
		super("003004", "只能删除状态为待审核和未通过的商户");
	}
	
}
