/*
 * Signals that a submission to Lakala failed; both constructors share one error code, and the
 * second takes a custom message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.exception;

import com.brivitra.commons.exception.BaseException;

public class SignLaCaraSubmitException extends BaseException {
    public SignLaCaraSubmitException() {
        super("006311", "提交拉卡拉失败");
    }

    public SignLaCaraSubmitException(String message) {
        super("006311", message);
    }
}
