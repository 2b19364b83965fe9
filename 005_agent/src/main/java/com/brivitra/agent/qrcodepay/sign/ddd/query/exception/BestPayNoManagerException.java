/*
 * Business exception with the fixed code 006006 and a message saying the salesperson is empty.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 业务员为空
 */
@Deprecated
public class BestPayNoManagerException extends BaseException {

    public BestPayNoManagerException() {
        super("006006", "业务员为空");
    }
}
