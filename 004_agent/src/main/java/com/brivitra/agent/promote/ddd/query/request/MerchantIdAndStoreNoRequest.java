/*
 * Carries a store code and merchant id as a mutable Lombok data object for a query.
 */
package com.brivitra.agent.promote.ddd.query.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 根据商户id和门店code查询
 * @ClassName MerchantIdAndStoreNoRequest
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MerchantIdAndStoreNoRequest {
    
	/**
	 * Declared first, so it is the all-args constructor's first argument.
	 */
	private String storeCode;

	private Long merchantId;

}
