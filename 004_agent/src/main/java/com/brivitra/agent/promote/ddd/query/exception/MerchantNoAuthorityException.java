/*
 * Signals a missing permission by passing the fixed code "003009" and its message to
 * BaseException.
 */
package com.brivitra.agent.promote.ddd.query.exception;

import com.brivitra.commons.exception.BaseException;

public class MerchantNoAuthorityException extends BaseException {
    public MerchantNoAuthorityException(){
        super("003009","没有权限");
    }
}
