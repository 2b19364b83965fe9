/*
 * Carries filter values for a merchant query on top of whatever QueryCondition supplies; Lombok's
 * @Data generates accessors, equals, hashCode and toString.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

import java.util.List;

@Data
public class AliPayMerchantQueryCondition extends QueryCondition {

    /**
     * 身份标识
     */
    private Long agentId;

    /**
     * 身份标识
     */
    private Long managerId;

    private String merchantName;

    private String agentName;

    private String isvName;

    /**
     * Holds several status bytes at once, unlike the single openShopStatus.
     */
    private List<Byte> signStatusList;

    private Byte openShopStatus;

    private String subAgentName;

    /**
     * 身份标识
     */
    private String roleType;

    /**
     * 身份标识
     */
    private Integer roleCode;


    /**
     * 身份标识
     */
    private Long subAgentId;

}
