package com.brivitra.agent.qrcodepay.sign.web.request.validate.mybank;

/**
 * <p>
 *  校验条件标识 当商户类型为企业时
 * </p>
 *
 */
public interface MerchantType01Condition {
}
