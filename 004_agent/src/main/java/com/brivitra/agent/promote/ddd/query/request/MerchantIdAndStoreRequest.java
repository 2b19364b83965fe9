/*
 * Carries a store id and merchant id as a mutable Lombok data object for a query.
 */
package com.brivitra.agent.promote.ddd.query.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 根据商户id和门店id查询
 * @ClassName MerchantIdAndStoreRequest
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MerchantIdAndStoreRequest {
    
	/**
	 * Comes first in the all-args constructor; it stays null with the no-args one.
	 */
	private String apiStoreId;

	private Long merchantId;

}
