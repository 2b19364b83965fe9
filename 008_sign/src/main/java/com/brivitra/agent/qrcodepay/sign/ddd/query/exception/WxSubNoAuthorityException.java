/*
 * Signals missing permission, passing code 006003 and a fixed message to BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.exception;

import com.brivitra.commons.exception.BaseException;

public class WxSubNoAuthorityException extends BaseException {

    public WxSubNoAuthorityException(){
        super("006003","没有权限");
    }
}
