/*
 * Query filter for merchant records by name, a list of signing states, manager ID and franchisee
 * ID, extending the shared QueryCondition base.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * Lombok's generated equals, hashCode and toString cover only these four fields, not inherited
 * ones.
 */
@ToString
@EqualsAndHashCode
public class AilAuthMerchantQueryCondition extends QueryCondition {

    @Getter
    @Setter
    private String merchantName;
    //签约状态列表
    @Getter
    @Setter
    private List<Byte> signStatusList;
    @Getter
    @Setter
    private Long managerId;
    //加盟商ID
    @Getter
    @Setter
    private Long agentId;
}
