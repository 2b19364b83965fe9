/*
 * Holds the current agent id and the query object for a sub-agent search, with Lombok-generated
 * accessors and an empty constructor.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.request;

import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.AgentWXPayCountCommonVO;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SearchSubAgentRequest {
    /**
     * 当前代理商id
     */
    private Long managerId;

    /**
     * 查询对象
     */
    private AgentWXPayCountCommonVO vo;

    /**
     * Stores both arguments unchanged.
     */
    public SearchSubAgentRequest(Long managerId, AgentWXPayCountCommonVO vo) {
        this.managerId = managerId;
        this.vo = vo;
    }
}
