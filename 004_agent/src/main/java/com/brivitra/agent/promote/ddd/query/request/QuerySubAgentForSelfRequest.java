package com.brivitra.agent.promote.ddd.query.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**   
 * @ClassName: QuerySubAgentForSelfRequest 
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QuerySubAgentForSelfRequest {
	/**
	 * 大区经理id
	 */
	private Long managerId;
	/**
	 * 运营服务商id
	 */
	private Long subAgentId;
}
