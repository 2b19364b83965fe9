/*
 * Signals that a merchant has not granted authorization, using BaseException code 004007 and a
 * fixed message.
 */
package com.brivitra.agent.product.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

public class WxAppletNoAuditException extends BaseException {
    public WxAppletNoAuditException() {
        super("004007", "商户未授权");
    }
}
