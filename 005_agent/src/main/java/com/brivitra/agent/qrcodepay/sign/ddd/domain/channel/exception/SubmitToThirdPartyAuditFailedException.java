/*
 * Signals that submitting for third-party audit failed; both constructors use the same error code,
 * and the second lets the caller supply the message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.exception;

import com.brivitra.commons.exception.BaseException;

public class SubmitToThirdPartyAuditFailedException extends BaseException {
    public SubmitToThirdPartyAuditFailedException() {
        super("006306", "提交第三方审核失败");
    }

    public SubmitToThirdPartyAuditFailedException(String message) {
        super("006306", message);
    }
}
