/*
 * Pairs an agent id with a query object for an agent detail query; unlike the detail export
 * request, it carries no output stream.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.request;

import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.AgentWXPayCountCommonVO;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class AgentDetailRequest {
    /**
     * 代理商id
     */
    private Long managerId;

    /**
     * 查询对象
     */
    private AgentWXPayCountCommonVO vo;

    public AgentDetailRequest(Long managerId, AgentWXPayCountCommonVO vo) {
        this.managerId = managerId;
        this.vo = vo;
    }
}
