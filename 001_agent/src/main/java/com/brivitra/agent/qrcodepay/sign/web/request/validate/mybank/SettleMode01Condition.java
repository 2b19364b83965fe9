package com.brivitra.agent.qrcodepay.sign.web.request.validate.mybank;

/**
 * <p>
 * 校验条件标识 当结算方式为01时
 * </p>
 *
 */
public interface SettleMode01Condition {
}
