package com.brivitra.agent.base.web.request.validate.mybank;

/**
 * <p>
 * 账户类型 对公时条件验证
 * </p>
 *
 */
public interface AccountType02Condition {
}
