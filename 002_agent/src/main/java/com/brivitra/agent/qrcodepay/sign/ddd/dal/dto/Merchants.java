package com.brivitra.agent.qrcodepay.sign.ddd.dal.dto;

/**
 * Argument or answer of the former remote service's SignAggregatorMerchantApplication API, which nothing calls; no caller
 * reads or sets its fields.
 */
public class Merchants {
}
