/*
 * Paged auditor query over merchant applications: PageRequest supplies the paging and the nested
 * class holds the filters.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.commons.request.PageRequest;
import lombok.Data;

import java.util.List;

@Data
public class BestpayMchAuditorQueryRequest extends PageRequest {

    /**
     * 条件查询
     */
    private BestpayMchSignedCommon bestpayMchSignedCommon;


    /**
     * Filter fields; status is a list so one query can name several application states. Unlike the
     * agent-side query it also has a second-level agent name.
     */
    @Data
    public static class BestpayMchSignedCommon {
        /**
         * 商户名称
         */
        private String merchantName;

        /**
         * 进件申请状态
         */
        private List<Integer> status;

        /**
         * 子商户号
         */
        private String subMerchant;

        /**
         * 父商户名称
         */
        private String parentMerchantName;

        /**
         * 父商户号
         */
        private String merchantNumber;

        /**
         * 代理商
         */
        private String agentName;

        /**
         * 二级代理商
         */
        private String subAgentName;

        /**
         * 申请进件类型
         */
        private Byte applicationType;
    }

}
