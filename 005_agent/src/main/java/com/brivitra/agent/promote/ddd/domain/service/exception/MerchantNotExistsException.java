/*
 * Exception for a merchant that does not exist, with code 000020.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description:商户不存在异常
 */
public class MerchantNotExistsException extends BaseException {

    public MerchantNotExistsException() {
        super("000020","商户不存在");
    }
}
