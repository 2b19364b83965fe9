package com.brivitra.agent.base.web.request.validate.mybank;

/**
 * <p>
 * 商户类型 企业对私时条件验证
 * </p>
 *
 */
public interface MerchantType03Condition {
}
