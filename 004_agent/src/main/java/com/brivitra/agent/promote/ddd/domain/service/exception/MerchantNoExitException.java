/*
 * Business exception for a missing merchant, carrying fixed error code 003001 and message.
 */
package com.brivitra.agent.promote.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

public class MerchantNoExitException extends BaseException {

    public MerchantNoExitException() {
        super("003001", "商户不存在");
    }
}
