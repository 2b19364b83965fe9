/*
 * Auditor list row: agentLevel, pagent and agent strings, merchant and sub-merchant ids and names,
 * status, parent merchant name, merchant number, sign mode, agent names and application type.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class SignBestMerchantAuditorListDTO {

    private String agentLevel;
    private String pagent;
    private String agent;
    private Long id;
    private Long merchantId;
    private String merchantName;
    private String subMerchant;
    private Integer status;
    private String parentMerchantName;
    private String merchantNumber;
    private Integer signMode;
    private String agentName;
    private String subAgentName;
    private Integer applicationType;
}
