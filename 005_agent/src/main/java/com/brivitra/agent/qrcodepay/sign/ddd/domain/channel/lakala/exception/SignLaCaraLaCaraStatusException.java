/*
 * Signals that the current Lakala status does not allow the requested operation, with a fixed code
 * and message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.exception;

import com.brivitra.commons.exception.BaseException;

public class SignLaCaraLaCaraStatusException extends BaseException {
    public SignLaCaraLaCaraStatusException() {
        super("006307", "该状态不允许此操作");
    }
}
