/*
 * Holds filter values for a Best sub-merchant audit query. Lombok @Data generates its accessors,
 * and the inherited QueryCondition supplies shared fields.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

import java.util.List;

/**
 * Best子商户审核查询条件
 */
@Data
@Deprecated
public class SignBestMerSubAuditorCondition extends QueryCondition {
    private Long agentId;
    private String agentName;
    private String subAgentName;
    private String merchantName;
    private String subMerchant;
    private String merchantNumber;
    /**
     * A list of status codes, so several statuses can be given together.
     */
    private List<Integer> status;
    /**
     * 应用类型
     */
    private Byte applicationType;
}
