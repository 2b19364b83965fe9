package com.brivitra.agent.base.web.request.validate.mybank;

/**
 * 结算方式 T
 *
 */
public interface SettleMode02Condition {
}
