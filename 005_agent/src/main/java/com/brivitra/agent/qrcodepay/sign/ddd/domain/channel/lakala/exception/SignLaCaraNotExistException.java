/*
 * Signals that a Lakala signing record could not be found, with a fixed code and message.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.exception;

import com.brivitra.commons.exception.BaseException;

public class SignLaCaraNotExistException extends BaseException {
    public SignLaCaraNotExistException() {
        super("006308", "拉卡拉签约信息不存在");
    }
}
