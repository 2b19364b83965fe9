/*
 * Signals a data audit that did not pass; code 006002 matches two sibling exceptions, and only the
 * message differs.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

public class WXDataAuditNotPassException extends BaseException {

    public WXDataAuditNotPassException() {
        super("006002", "资料审核未通过");
    }
}
