/*
 * Carries one merchant row for a listing: the merchant, its account manager, service provider,
 * signing status, and the agent above it plus that agent's own parent, each agent with name and
 * level as strings; Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.dto;

import lombok.Data;

@Data
public class LklPolyMerchantListDTO {

    /**
     * Own row key, kept apart from merchantId below.
     */
    private Long id;

    /**
     * 商户id
     */

    private Long merchantId;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 客户经理id
     */
    private Long managerId;

    /**
     * 客户经理名称
     */
    private String managerName;

    /**
     * 服务商id
     */
    private String isvId;

    /**
     * 服务商名称
     */
    private String isvName;

    /**
     * 签约状态
     */
    private Byte signStatus;
    /**
     * 所属的上级代理商名称
     */
    private String agentName;
    /**
     * 所属的上级代理商信息
     */
    private String agent;

    /**
     * 所属的上级代理商的级别
     */
    private String agentLevel;
    /**
     * 所属上级代理商的上级代理商信息
     */
    private String pagent;

    /**
     * 所属上级代理商的上级代理商的级别
     */
    private String pagentLevel;
    /**
     * 下级代理商名称
     */
    private String subAgentName;

    //代理商标识
    private String flagId;


}
