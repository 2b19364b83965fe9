/*
 * Passes the fixed code "0030010" and a message saying the special merchant number does not exist
 * to BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class SubMchIdNotExistException extends BaseException {

    public SubMchIdNotExistException() {
        super("0030010", "特约商户号不存在");
    }

}
