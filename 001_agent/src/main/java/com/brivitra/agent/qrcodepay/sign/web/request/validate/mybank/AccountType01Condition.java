package com.brivitra.agent.qrcodepay.sign.web.request.validate.mybank;

/**
 * <p>
 * 校验条件标识 当账户类型为对私
 * </p>
 *
 */
public interface AccountType01Condition {
}
