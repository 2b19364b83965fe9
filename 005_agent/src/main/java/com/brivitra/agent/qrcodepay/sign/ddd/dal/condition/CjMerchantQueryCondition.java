/*
 * Carries the filter values that every SignCjMerchantDalMapper query receives; Lombok @Data
 * generates its getters, setters, equals, hashCode and toString.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.condition;

import lombok.Data;

import java.util.List;

@Data
public class CjMerchantQueryCondition {

    private String merchantName;

    /**
     * A list, so one query can match several status values at once.
     */
    private List<Byte> statuses;

    private Long agentId;

    private Long subAgentId;

    private Long managerId;
}
