/*
 * Merchant list row: ids, merchant and manager names, ISV id and name, sign status with its text,
 * and agent and sub-agent names.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class LklPolyMerchantListDTO {

    private Byte signStatus;
    private Long id;
    private Long merchantId;
    private String merchantName;
    private String managerName;
    private Long isvId;
    private String isvName;
    private String signStatusText;
    private String agentName;
    private String subAgentName;
}
