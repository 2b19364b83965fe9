package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

/**
 * Argument or answer of the former remote service's SignAggregatorMerchantApplication API, which nothing calls; no caller
 * reads or sets its fields.
 */
public class QueryMerchantInfoRequest {
}
