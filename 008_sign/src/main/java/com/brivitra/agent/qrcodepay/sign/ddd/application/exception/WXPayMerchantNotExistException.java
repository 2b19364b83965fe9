/*
 * Signals that the payment service provider does not exist, reusing code 003001 with its own
 * message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 微信支付服务商不存在异常
 *
 */
public class WXPayMerchantNotExistException extends BaseException  {
	
	public WXPayMerchantNotExistException() {
		super("003001", "微信支付服务商不存在");
	}
	
}
