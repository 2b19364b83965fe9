/*
 * Paging condition with agent, sub-agent and manager ids and name filters. status is a list of
 * Strings rather than numbers.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import java.util.List;
import lombok.Data;

@Data
public class SignChinaumsMerchantCondition extends QueryCondition {

    private Long agentId;
    private Long managerId;
    private String merchantName;
    private List<String> status;
    private String agentName;
    private String subAgentName;
    private Long subAgentId;
}
