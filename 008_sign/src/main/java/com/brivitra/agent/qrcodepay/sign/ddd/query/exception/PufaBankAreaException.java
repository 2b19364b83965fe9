/*
 * Signals that an address could not be obtained, using code 006059 and a fixed message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.exception;

import com.brivitra.commons.exception.BaseException;

public class PufaBankAreaException extends BaseException {

    public PufaBankAreaException() {
        super("006059","地址获取异常");
    }
}
