/*
 * Bundles an agent id and a query object for an agent search; the id field is named manager here
 * rather than managerId, so Lombok names its accessors getManager and setManager.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.request;

import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.AgentWXPayCountCommonVO;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class SearchAgentRequest {
    /**
     * 代理商id
     */
    private Long manager;

    /**
     * 查询对象
     */
    private AgentWXPayCountCommonVO vo;

    public SearchAgentRequest(Long manager, AgentWXPayCountCommonVO vo) {
        this.manager = manager;
        this.vo = vo;
    }
}
