/*
 * BaseException raised with the fixed error code 006303 and a fixed message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.exception;

import com.brivitra.commons.exception.BaseException;

public class AuditMerchantNoExistException extends BaseException {
    public AuditMerchantNoExistException() {
        super("006303", "审核商户不存在");
    }
}
