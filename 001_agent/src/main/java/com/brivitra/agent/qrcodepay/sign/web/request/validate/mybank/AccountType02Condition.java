package com.brivitra.agent.qrcodepay.sign.web.request.validate.mybank;

/**
 * <p>
 * 校验条件标识 当账户类型为对公
 * </p>
 *
 */
public interface AccountType02Condition {
}
