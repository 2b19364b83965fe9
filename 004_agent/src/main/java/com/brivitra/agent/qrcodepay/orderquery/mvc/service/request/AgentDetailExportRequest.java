/*
 * Bundles an agent id, an output stream and a query object for an agent detail export; Lombok adds
 * getters, setters and a no-argument constructor.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.request;

import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.AgentWXPayCountCommonVO;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.OutputStream;

@Data
@NoArgsConstructor
public class AgentDetailExportRequest {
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
     * Stores each reference as given, with no null checks.
     */
    public AgentDetailExportRequest(Long managerId, OutputStream out, AgentWXPayCountCommonVO vo) {
        this.managerId = managerId;
        this.out = out;
        this.vo = vo;
    }
}
