package com.brivitra.agent.promote.ddd.query.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**   
 * @ClassName: QuerySubAgentForAllRequest 
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QuerySubAgentForAllRequest {
	/**
	 * 大区经理下的子代理商信息
	 */
	private Long subAgentId;

}
