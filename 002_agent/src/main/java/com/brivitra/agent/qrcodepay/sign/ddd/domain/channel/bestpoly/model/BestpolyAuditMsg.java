package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

/**
 * Argument or answer of the former remote service's SignBestPolyMerchantApplication API, which nothing calls; no caller
 * reads or sets its fields.
 */
public class BestpolyAuditMsg {
}
