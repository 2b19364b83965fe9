/*
 * Alipay merchant list row: ids, merchant, agent, sub-agent and ISV names, sign status with text,
 * shop id and shop-opening status.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class AliPayMerchantListDTO {

    private Byte signStatus;
    private Long id;
    private Long merchantId;
    private String merchantName;
    private String agentName;
    private String isvName;
    private String signStatusText;
    /**
     * A primitive double, so it reads 0.0 when never set, while the boxed fields default to null.
     */
    private double aliProraraLimit;
    private String shopId;
    private Byte openShopStatus;
    private String subAgentName;
}
