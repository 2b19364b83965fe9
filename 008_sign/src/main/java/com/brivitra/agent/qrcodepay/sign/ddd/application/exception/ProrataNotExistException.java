/*
 * Signals a missing rebate configuration; its code 003001 is also used by three other exceptions
 * here.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 返佣配置不存在异常
 */
public class ProrataNotExistException extends BaseException {
	
	public ProrataNotExistException() {
		super("003001", "返佣配置不存在");
	}

}
