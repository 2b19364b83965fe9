/*
 * Holds the current agent id, the output stream to write into and the query object for an agent
 * export, as a Lombok data bean.
 */
package com.brivitra.agent.qrcodepay.orderquery.mvc.service.request;

import com.brivitra.agent.qrcodepay.orderquery.mvc.service.dto.AgentWXPayCountCommonVO;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.OutputStream;

@NoArgsConstructor
@Data
public class AgentExportRequest {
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
     * Assigns the arguments unchanged and accepts nulls.
     */
    public AgentExportRequest(Long managerId, OutputStream out, AgentWXPayCountCommonVO vo) {
        this.managerId = managerId;
        this.out = out;
        this.vo = vo;
    }
}
