/*
 * Signals that an authorization cannot be used, carrying error code 004008 and a fixed message to
 * BaseException.
 */
package com.brivitra.agent.product.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

public class WxAppletAuditDisableException extends BaseException {
    public WxAppletAuditDisableException() {
        super("004008", "授权不可用");
    }
}
