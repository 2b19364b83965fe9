/*
 * Holds one row of a merchant listing with agent and sub-agent names, shop id, onboarding and
 * signing status, and an Ali limit.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.dto;

import lombok.Data;

/**
 * aliProraraLimit is a primitive double, so it reads 0.0 when never set, while the boxed fields
 * read null.
 */
@Data
public class AliPayMerchantListDTO {
    /** 主键 */
    private Long id;

    /** 商户id */
    private Long merchantId;

    /** 商户名称 */
    private String merchantName;

    /** 代理商Name */
    private String agentName;

    /** 代理商Name */
    private String isvName;

    /** 签约状态 */
    private Byte signStatus;

    /** 阿里额度限制 */
    private double aliProraraLimit;

    /** shop_id **/
    private String shopId;

    /** 进件状态 */
    private Byte openShopStatus;

    /** 子代理商Name */
    private String subAgentName;

    /** 标识 */
    private String flagId;

}
