package com.brivitra.agent.promote.ddd.query.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**   
 * @ClassName: QueryForListByManagerReq 
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QueryForListByManagerReq {
	/**
	 * 大区经理id
	 */
	private Long managerId;
}
