/*
 * Row for a merchant list seen by a sub-agent. It combines merchant, agent and ISV names with
 * separate status codes for data audit, account verification, agreement signing, sign and verify
 * state, plus signUrl.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SubAgentWXPayMerchantListResponse {

    private Date theCurrentTime;
    private String name;
    private String companyName;
    private Byte status;
    private Long id;
    private Long merchantId;
    private String merchantName;
    private String merchantUserName;
    private Long agentId;
    private String agentName;
    private String subAgentName;
    private String isvName;
    private String wxMerchantName;
    private Integer dataAuditStatus;
    private Integer accountVerificationStatus;
    private Integer agreementSignedStatus;
    private String subMchId;
    private Byte wxAppidConf;
    private String openid;
    private Byte signStatus;
    /**
     * This is a primitive double, so an unset value reads as 0.0, not null, and binary floating
     * point can round decimal amounts.
     */
    private double proraraLimit;
    private Byte verifyStatus;
    private String contact;
    private String applymentId;
    private String businessCode;
    private Byte platFormStatus;
    private String signUrl;
}
