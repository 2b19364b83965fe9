/*
 * Signals an agreement signing that did not pass; it shares code 006002, so only the message
 * differs.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class WXAgreementSignedNotPassException extends BaseException {

    public WXAgreementSignedNotPassException() {
        super("006002", "协议签署未通过");
    }
}
