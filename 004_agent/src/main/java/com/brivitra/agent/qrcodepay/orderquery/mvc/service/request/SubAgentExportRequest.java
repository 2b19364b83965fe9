/*
 * Holds the current agent id, the target output stream and the query object for a sub-agent
 * export, as a Lombok data bean.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.request;

import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.AgentWXPayCountCommonVO;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.OutputStream;

@Data
@NoArgsConstructor
public class SubAgentExportRequest {
    /**
     * 当前代理商id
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
     * Only stores the stream reference; no writing or closing happens here.
     */
    public SubAgentExportRequest(Long managerId, OutputStream out, AgentWXPayCountCommonVO vo) {
        this.managerId = managerId;
        this.out = out;
        this.vo = vo;
    }
}
