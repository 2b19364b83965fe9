/*
 * Paged query parameters that nest a filter object holding an application name and a merchant
 * name; Lombok @Data supplies accessors, equality and toString for both classes.
 */
package com.brivitra.agent.openapp.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Data;

/**
 * 申请审核请求参数
 */

@Data
public class MerchantApplicationQueryRequest extends PageRequest {

    private AgentMerchantApplicationVo agentMerchantApplicationVo;

    @Data
    public static class AgentMerchantApplicationVo {
        /**
         * 应用名称
         */
        private String applicationName;

        /**
         * 商户名称
         */
        private String merName;
    }
}
