package com.brivitra.agent.base.web.request.validate.mybank;

/**
 * <p>
 * 商户类型 个体对公时条件验证
 * </p>
 *
 */
public interface MerchantType02Condition {
}
