/*
 * Signals a sub-merchant number that is not 10 characters long, under the shared code 003001.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 子商户号长度不是10位异常
 *
 */
public class SubMchIdLenthException extends BaseException {
	
	public SubMchIdLenthException() {
		super("003001", "子商户号长度不是10位");
	}

}
