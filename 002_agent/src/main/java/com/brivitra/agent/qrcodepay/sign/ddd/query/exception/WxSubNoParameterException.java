/*
 * Raised when a parameter is empty, passing error code 006002 and that message to BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.exception;

import com.brivitra.commons.exception.BaseException;

public class WxSubNoParameterException extends BaseException {

    public WxSubNoParameterException(){
        super("006002", "参数为空");
    }
}
