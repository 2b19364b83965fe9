/*
 * Holds the same role id and plat pair as QueryByRoleIdAndPlatRequst.
 */
package com.brivitra.agent.promote.ddd.query.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**   
 * @ClassName: QueryComponentCodeByRoleIdAndPlatRequest 
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QueryComponentCodeByRoleIdAndPlatRequest {
	/**
	 * The two classes are unrelated types, so Lombok's equals never treats them as equal.
	 */
	private Long roleId;
	private Integer plat;
}
