/*
 * Merchant operation failure under code 03001, carrying either a generic message or one the caller
 * supplies.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Description:商户操作异常
 */
public class MerchantException extends BaseException {


    public MerchantException() {
        super("03001", "商户操作异常");
    }

    public MerchantException(String errMessage) {
        super("03001", errMessage);
    }
}
