/*
 * Exception for a merchant action taken without permission, with code 003009 and a fixed message.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description:商户无权限异常
 */
public class MerchantNoAuthorityException extends BaseException {


    /**
     *  无权限异常
     */
    public MerchantNoAuthorityException() {
        super("003009", "没有权限");
    }

}
