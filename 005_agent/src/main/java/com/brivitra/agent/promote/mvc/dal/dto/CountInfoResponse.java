/*
 * Holds the three totals returned together by selectCountInfoByExample; the boxed Integer fields
 * can be null.
 */
package com.brivitra.agent.promote.mvc.dal.dto;

import lombok.Data;

@Data
public class CountInfoResponse {
    /**
     * 代理商总数
     */
    private Integer agentCount;
    /**
     * 子代理总数
     */
    private Integer subAgentCount;
    /**
     * 商户总数
     */
    private Integer merchantCount;
}
