/*
 * Carries a paged merchant list filter. Paging comes from PageRequest, and every filter field sits
 * in one nested object that Jackson reads from the JSON key agentMchCommon. The join date bounds
 * are read as plain days in GMT+8.
 */
package com.brivitra.agent.promote.web.request;

import com.brivitra.commons.request.PageRequest;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.Date;

/**
 * 商户基本信息列表查询
 */
@Data
public class MerchantQueryRequest  extends PageRequest {

    /**
     * The JSON key differs from the field name, so a client that sends agentMerchantCommon leaves
     * this field null.
     */
    @JsonProperty(value = "agentMchCommon")
    private AgentMerchantCommon agentMerchantCommon;

    @Data
    public static class AgentMerchantCommon{
        /**
         * 商户名称
         */
        private String name;
        /**负责人姓名*/
        private String contact;
        /**
         * 负责人电话
         */
        @JsonProperty(value = "mobilePhone")
        private String phone;
        /**管理员姓名*/
        private String managerName;
        /**
         * 商户类目
         */
        private String category;
        /**
         * 二级代理
         */
        private Long subAgentId;
        /**
         * Parsed as yyyy-MM-dd at midnight in the fixed zone GMT+8, which is 16:00 UTC of the
         * previous day.
         */
        @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
        private Date joinBeginDate;
        /**
         * Uses the same format and zone as the begin date, so the value is the start of the given
         * day, not its end.
         */
        @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
        private Date joinEndDate;
        /**
         *商户状态
         */
        private Integer status;
        /**
         * 商户登录账户
         */
        private String merchantUserName;

        private String agentName;

        private String customerServiceName;

        private Integer allocation;
    }

}
