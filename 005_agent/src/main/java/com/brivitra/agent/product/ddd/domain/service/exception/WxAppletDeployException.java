/*
 * Signals a failed mini-program release by passing code 004006 and a fixed message to
 * BaseException.
 */
package com.brivitra.agent.product.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

public class WxAppletDeployException extends BaseException {
    public WxAppletDeployException() {
        super("004006", "小程序发布异常");
    }
}
