package com.brivitra.agent.qrcodepay.sign.ddd.query.request;

/**
 * Argument or answer of the former remote service's SignedCanpsQuery API, which nothing calls; no caller
 * reads or sets its fields.
 */
public class QueryCanpsListRequest {
}
