/*
 * Carries the merchant id that searchInfoById passes to selectAliPayMerchantInfo, with agentId and
 * managerId alongside it.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

@Data
public class AliPayAgentQueryMerchantCondition extends QueryCondition {

    private Long id;
    private Long agentId;
    private Long managerId;
}
