/*
 * Filter for pay configuration lookups by manager ID, franchisee ID and merchant name, extending
 * QueryCondition.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Generated equals, hashCode and toString skip inherited fields; agentId is a primitive, so it
 * defaults to 0 rather than null.
 */
@ToString
@EqualsAndHashCode
public class PayConfigurationQueryCondition extends QueryCondition {

    //运营商id
    @Getter
    @Setter
    private Long managerId;
    //加盟商id
    @Getter
    @Setter
    private long agentId;
    //商户名称
    @Getter
    @Setter
    private String merchantName;


}
