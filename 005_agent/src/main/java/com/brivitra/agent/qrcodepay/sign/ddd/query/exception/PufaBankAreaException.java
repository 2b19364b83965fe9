/*
 * Business exception with the fixed code 006059 and a message reporting an address lookup failure.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 地址获取异常
 */
@Deprecated
public class PufaBankAreaException extends BaseException {

    public PufaBankAreaException() {
        super("006059", "地址获取异常");
    }
}
