/*
 * Signals that the current state cannot be reset to pending release, with BaseException code
 * 004009 and a fixed message.
 */
package com.brivitra.agent.product.ddd.domain.service.exception;

import com.brivitra.commons.exception.BaseException;

public class WxAppletReDeployException extends BaseException {
    public WxAppletReDeployException() {
        super("004009", "当前状态不可重置为待发布状态");
    }
}
