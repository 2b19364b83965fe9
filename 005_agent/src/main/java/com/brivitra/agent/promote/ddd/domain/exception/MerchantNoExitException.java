/*
 * Business exception raised with error code 003001 and a message that the merchant does not exist.
 */
package com.brivitra.agent.promote.ddd.domain.exception;

import com.brivitra.commons.exception.BaseException;

public class MerchantNoExitException extends BaseException {
    public MerchantNoExitException() {
        super("003001","商户不存在");
    }
}
