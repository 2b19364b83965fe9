/*
 * Holds one row of the merchant audit list. @Data generates its accessors, and status, signMode
 * and applicationType are boxed Integer codes, so each may be null.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Data;

/**
 * @Description 商户审核列表返回对象
 */
@Data
public class SignBestMerchantAuditorListResponse {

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
