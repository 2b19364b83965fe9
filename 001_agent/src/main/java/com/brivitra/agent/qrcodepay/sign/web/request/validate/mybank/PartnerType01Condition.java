package com.brivitra.agent.qrcodepay.sign.web.request.validate.mybank;

/**
 * <p>
 * 校验条件标识 当合作方类型为01时
 * </p>
 *
 */
public interface PartnerType01Condition {
}
