/*
 * Sub-merchant audit list row: ids, merchant and sub-merchant names, status, application type,
 * creation and update times, agent and sub-agent names, and merchant number.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.Date;
import lombok.Data;

@Data
public class SignBestMerSubAuditorListDTO {
    private Long id;
    private Long merchantId;
    private String merchantName;
    private String subMerchant;
    private Integer status;
    private Byte applicationType;
    private Date createTime;
    private Date updateTime;
    private String agentName;
    private String subAgentName;
    private String merchantNumber;
}
