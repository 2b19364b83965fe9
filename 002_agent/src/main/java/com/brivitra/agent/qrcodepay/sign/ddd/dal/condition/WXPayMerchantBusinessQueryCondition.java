/*
 * Filter for merchant business records by merchant, franchisee and manager names, status, type,
 * franchisee ID, two time ranges and a table name, extending QueryCondition.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Getter;
import lombok.Setter;

/**
 * Only getters and setters are generated here; equals, hashCode and toString are not overridden.
 */
public class WXPayMerchantBusinessQueryCondition extends QueryCondition {

    //商户名称
    @Getter
    @Setter
    private String merchantName;

    @Getter
    @Setter
    private String agentName;

    @Getter
    @Setter
    private Byte status;

    @Getter
    @Setter
    private Byte type;

    //申请时间起始范围
    @Getter
    @Setter
    private String startTime;
    //申请时间结束范围
    @Getter
    @Setter
    private String endTime;

    /**
     * A second start and end pair, kept as strings with no parsing or order check.
     */
    @Getter
    @Setter
    private String countTimeStart;

    @Getter
    @Setter
    private String countTimeEnd;

    @Getter
    @Setter
    private String managerName;

    @Getter
    @Setter
    private Long agentId;

    @Getter
    @Setter
    private String tableName;

}
