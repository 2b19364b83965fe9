/*
 * Holds filter values for a Best merchant audit query. Unlike the sub-merchant condition, it adds
 * a manager id and a parent merchant name.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

import java.util.List;

/**
 * Best商户审核查询条件
 */
@Data
@Deprecated
public class SignBestMerchantAuditorCondition extends QueryCondition {
    /**
     * A list of status codes, so several statuses can be given together.
     */
    private List<Integer> status;
    private String merchantName;
    private Long managerId;
    private Long agentId;
    private String subMerchant;
    private String parentMerchantName;
    private String merchantNumber;
    private String agentName;
    private String subAgentName;
    /**
     * 应用类型
     */
    private Byte applicationType;
}
