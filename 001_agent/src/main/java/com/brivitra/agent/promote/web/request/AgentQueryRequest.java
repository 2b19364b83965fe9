/*
 * Paged agent search filter. PageRequest carries the paging, and the nested agentCommon holds
 * optional criteria with no validation constraints declared.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;

import lombok.Getter;
import lombok.Setter;

/**
 * 代理商信息查询Request
 *
 */
@Getter
@Setter
public class AgentQueryRequest extends PageRequest {

    private AgentCommon agentCommon;


    @Getter
    @Setter
    public static class AgentCommon {

        private Long id;

        private String companyName;

        private String contact;

        private String contactPhone;

        /**
         * The due and join ranges are both begin/end string pairs with no declared format.
         */
        private String dueBeginDate;

        private String dueEndDate;


        /**
         * 入驻开始时间
         */
        private String joinBeginDate;

        /**
         * 入驻结束时间
         */
        private String joinEndDate;


        private Integer level;

        private String managerName;

        private Integer status;
    }
}
