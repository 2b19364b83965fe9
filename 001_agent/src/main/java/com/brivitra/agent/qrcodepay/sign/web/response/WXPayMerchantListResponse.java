/*
 * Flat response object for one merchant row in a list, with no logic of its own; Lombok @Data
 * generates getters, setters, equals, hashCode and toString for every field.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Data;

@Data
public class WXPayMerchantListResponse {
    private Long id;
    private Long merchantId;
    private String merchantName;
    private String merchantUserName;
    private String wxMerchantName;
    private String contact;
    private String agentName;
    private String subAgentName;
    private String isvName;
    private Integer dataAuditStatus;
    private Integer accountVerificationStatus;
    private Integer agreementSignedStatus;
    private String subMchId;
    private Byte wxAppidConf;
    private String openid;
    private Byte signStatus;
    private String signStatusText;
    /**
     * This field is a primitive double, so it reads 0.0 when never set, while the boxed fields
     * stay null.
     */
    private double proraraLimit;
    private Byte verifyStatus;
}
