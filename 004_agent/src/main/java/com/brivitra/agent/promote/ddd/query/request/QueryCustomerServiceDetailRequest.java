/*
 * Wraps a single manager id as a Lombok data object.
 */
package com.brivitra.agent.promote.ddd.query.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**   
 * @ClassName: QueryCustomerServiceDetailRequest 
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QueryCustomerServiceDetailRequest {
	/**
	 * Boxed Long, so it is null when built with the no-args constructor.
	 */
	private Long managerId;
}
