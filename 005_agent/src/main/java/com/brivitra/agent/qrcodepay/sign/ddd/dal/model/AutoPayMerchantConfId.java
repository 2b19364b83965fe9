/*
 * Long-valued identity for merchant auto-pay configuration entities.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.model;

import com.brivitra.dddbase.LongIdentity;

public class AutoPayMerchantConfId extends LongIdentity {
	public AutoPayMerchantConfId(Long id) {
		super(id);
	}
}
