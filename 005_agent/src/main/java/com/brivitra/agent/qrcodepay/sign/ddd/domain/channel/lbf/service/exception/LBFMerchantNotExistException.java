/*
 * Signals that no merchant exists for the given id; its code 003001 matches its sibling
 * exceptions, so the type distinguishes it.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * @Description 乐百分商户不存在异常
 */
@Deprecated
public class LBFMerchantNotExistException extends BaseException {
    public LBFMerchantNotExistException() {
        super("003001", "乐百分商户不存在");
    }
}
