/*
 * Signals that no signing record exists, carrying code 000000 and a fixed Chinese message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.exception;

import com.brivitra.commons.exception.BaseException;

public class AliPayMerchantNotExistException extends BaseException {

    public AliPayMerchantNotExistException() {
        super("000000", "签约信息不存在");
    }
}
