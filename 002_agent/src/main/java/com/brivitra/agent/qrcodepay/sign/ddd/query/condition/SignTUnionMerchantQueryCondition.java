package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

/**
 * Argument or answer of the former remote service's SignTUnionMerchantQuery API, which nothing calls; no caller
 * reads or sets its fields.
 */
public class SignTUnionMerchantQueryCondition {
}
