package com.brivitra.agent.base.web.request.validate.mybank;

/**
 * 结算方式 T+1
 *
 */
public interface SettleMode01Condition {
}
