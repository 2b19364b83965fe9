/*
 * Pairs an agent id with a query object for a sub-agent detail query; Lombok supplies accessors,
 * equals, hashCode and toString.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.request;

import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.AgentWXPayCountCommonVO;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class SubAgentDetailRequest {
    /**
     * 代理商id
     */
    private Long managerId;

    /**
     * 查询对象
     */
    private AgentWXPayCountCommonVO vo;

    /**
     * Assigns both fields as passed.
     */
    public SubAgentDetailRequest(Long managerId, AgentWXPayCountCommonVO vo) {
        this.managerId = managerId;
        this.vo = vo;
    }
}
