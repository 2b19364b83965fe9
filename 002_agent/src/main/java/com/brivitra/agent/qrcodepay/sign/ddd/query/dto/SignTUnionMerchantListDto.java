/*
 * Carries one row of a merchant signing list: IDs and display names for the merchant, its agent,
 * its salesperson and its service provider, plus onboarding and signing status codes and a text
 * label for the signing status.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from every field, so a new
 * field also changes equality and string output.
 */
@Data
public class SignTUnionMerchantListDto {

    /**
     * Sign_t_union_merchant表ID
     */
    private Long id;

    /**
     * 见证宝商户id
     */
    private Long merchantId;

    /**
     * 代理商id
     */
    private Long agentId;

    /**
     * 见证宝商户名称
     */
    private String merchantName;

    /**
     * 见证宝商户的业务员id
     */
    private Long managerId;

    /**
     * 见证宝商户的业务员名称
     */
    private String managerName;

    /**
     * 所属服务商ID
     */
    private Long isvId;

    /**
     * 所属服务商
     */
    private String isvName;

    /**
     * 所属一级代理商
     */
    private String agentName;

    /**
     * 所属二级代理商
     */
    private String subAgentName;

    /**
     * 商户号
     */
    private String merchantNo;

    /**
     * 商户入驻状态（0：未认证、1：审核通过、2：审核未通过）
     */
    private Byte merStatus;

    /**
     * 签约状态（1-待签约，2-已签约，3-已驳回,4授权中）
     */
    private Byte signStatus;

    /**
     * 签约状态描述
     */
    private String signStatusText;

    /**
     * 该商户是否已分配进件工号
     */
    private String flagId;

    /**
     * 通联的商户号
     */
    private String mchId;

}
