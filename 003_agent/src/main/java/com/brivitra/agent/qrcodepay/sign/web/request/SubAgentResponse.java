package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

/**
 * 渠道商列表项，属性从 SubAgentDTO 按名复制
 */
@Data
public class SubAgentResponse {

    /**
     * 渠道商id
     */
    private Long subAgentId;

    /**
     * 渠道商名称
     */
    private String subAgentName;
}
