/*
 * Thrown when agent.web.domain is missing or empty; it shares code 003001 with the other signing
 * exceptions, so callers must distinguish them by type.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * @Description 乐百分商户签约审核结果回调地址未找到异常
 */
@Deprecated
public class BackUrlNotFindException extends BaseException {
    public BackUrlNotFindException() {
        super("003001", "乐百分商户签约审核结果回调地址未找到");
    }
}
