/*
 * Carries merchant identifiers and connection settings for a channel-status query, and only
 * merchantId is constrained.
 */
package com.brivitra.agent.sign.mvc.application.request;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class MerchantChannelStatusOutRequest {

    @NotNull(message = "商户id不能为空")
    private Long merchantId;

    private String  bestpolyMchNo;

    private String requestSystem;

    private String merchantNo;

    private String agentMerchantCode;

    private String operatorNo;

    private String url;

    private String priKeyPwd;

    private String iv;

}
