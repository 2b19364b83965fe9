package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

/**
 * Filters of the MyBank list: those of SignMyBankQueryRequest (copied by name) and the caller's
 * agent or manager scope; null filters nothing.
 */
@Data
public class SignMyBankMerchantQueryCondition extends QueryCondition {

    private String merchantName;
    private Byte[] signStatus;
    private String agentName;
    private String subAgentName;
    private Long subAgentId;
    private Long agentId;
    private Long managerId;
}
