package com.brivitra.agent.base.web.request.validate.mybank;

/**
 * <p>
 * 账户类型 对私时条件验证
 * </p>
 *
 */
public interface AccountType01Condition {
}
