package com.brivitra.agent.base.web.request.validate.mybank;

/**
 * 盛钱包+汇付天下:03时条件验证
 *
 */
public interface PartnerType03Condition {
}
