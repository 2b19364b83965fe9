/*
 * Carries one row of a merchant list, pairing each merchant with its agent and its signing status.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.dto;

import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString, and every boxed field reads null
 * until set.
 */
@Data
public class AliAuthMerchantListDTO {

    /** 主键 */
    private Long id;

    /** 商户id */
    private Long merchantId;

    /** 商户名称 */
    private String merchantName;

    /** 代理商name */
    private String isvName;

    /** 代理商id */
    private Long isvId;

    /** 签约状态 */
    private Byte signStatus;
}
