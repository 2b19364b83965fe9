/*
 * Lombok @Data row for a merchant list with agent, sub-agent, ISV, sign status and shop fields.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Data;

@Data
public class AliPayMerchantListResponse {
    private Long id;

    private Long merchantId;

    private String merchantName;

    private String agentName;

    private String isvName;

    private Byte signStatus;

    private String signStatusText;

    /**
     * Primitive double, so an unset value reads 0.0, not null.
     */
    private double aliProraraLimit;

    private String shopId;

    private Byte openShopStatus;

    private String subAgentName;
}
