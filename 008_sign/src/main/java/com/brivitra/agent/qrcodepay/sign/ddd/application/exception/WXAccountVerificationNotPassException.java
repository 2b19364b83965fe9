/*
 * Signals failed account verification; code 006002 is shared with the agreement and data-audit
 * exceptions.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class WXAccountVerificationNotPassException extends BaseException {

    public WXAccountVerificationNotPassException() {
        super("006002", "账号验证未通过");
    }
}
