/*
 * Signals a sub-merchant number that already exists; code 003001 is shared with three other
 * exceptions here.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 子商户号已存在异常
 *
 */
public class SubMchIdExistException extends BaseException {
	
	public SubMchIdExistException() {
		super("003001", "子商户号已存在");
	}

}
