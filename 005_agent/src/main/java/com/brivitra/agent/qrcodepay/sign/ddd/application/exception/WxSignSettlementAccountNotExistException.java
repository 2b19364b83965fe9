/*
 * Passes the fixed code "016100" and a message saying the WeChat onboarding settlement account
 * does not exist to BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 微信进件-结算账户信息不存在
 */
public class WxSignSettlementAccountNotExistException extends BaseException {

    public WxSignSettlementAccountNotExistException() {
        super("016100", "微信进件结算账户不存在");
    }
}
