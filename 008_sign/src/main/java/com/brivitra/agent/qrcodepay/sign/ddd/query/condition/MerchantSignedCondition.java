/*
 * Paging condition with scope, agent, manager and merchant-name filters; queryScope is a nullable
 * Integer.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

@Data
public class MerchantSignedCondition extends QueryCondition {

    private Integer queryScope;
    private Long agentId;
    private Long managerId;
    private String merchantName;
}
