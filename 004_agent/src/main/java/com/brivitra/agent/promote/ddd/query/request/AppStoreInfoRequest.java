/*
 * Carries a merchant user id and a store id as one query object, with accessors, equals and
 * toString generated by Lombok.
 */
package com.brivitra.agent.promote.ddd.query.request;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AppStoreInfoRequest {
	
	private Long merchantUserId;
	private Long storeId;
	
	public AppStoreInfoRequest(Long merchantUserId, Long storeId) {
		this.merchantUserId = merchantUserId;
		this.storeId = storeId;
	}

}
