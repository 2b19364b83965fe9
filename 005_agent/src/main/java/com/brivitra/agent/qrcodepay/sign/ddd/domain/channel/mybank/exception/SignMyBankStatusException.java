/*
 * Exception with one fixed code and message set in its constructor, so every instance reports
 * identically.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 状态异常
 */
@Deprecated
public class SignMyBankStatusException extends BaseException {

    public SignMyBankStatusException() {
        super("006203", "网商银行状态异常");
    }
}
