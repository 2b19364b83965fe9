/*
 * Bundles an agent id, an output stream and a query object for a sub-agent detail export; Lombok
 * generates the accessors and the empty constructor.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.request;

import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.AgentWXPayCountCommonVO;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.OutputStream;

@Data
@NoArgsConstructor
public class SubAgentDetailExportRequest {
    /**
     * 代理商id
     */
    private Long managerId;

    /**
     * 导出文件
     */
    private OutputStream out;

    /**
     * 查询对象
     */
    private AgentWXPayCountCommonVO vo;

    /**
     * Keeps the caller's stream reference; nothing here opens or closes it.
     */
    public SubAgentDetailExportRequest(Long managerId, OutputStream out, AgentWXPayCountCommonVO vo) {
        this.managerId = managerId;
        this.out = out;
        this.vo = vo;
    }
}
