/*
 * Raised when the salesperson does not exist, passing error code 006001 and that message to
 * BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.exception;

import com.brivitra.commons.exception.BaseException;

public class WxSubNoManagerException extends BaseException {

    public WxSubNoManagerException(){
        super("006001", "业务员不存在");
    }
}
