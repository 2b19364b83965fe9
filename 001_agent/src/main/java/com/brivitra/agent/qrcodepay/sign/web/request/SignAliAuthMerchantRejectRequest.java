/*
 * Input for rejecting a merchant, made of its id and a reason.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

/**
 * merchantId must be present; rejectReason may be null but fails beyond 1024 characters.
 */
@Data
public class SignAliAuthMerchantRejectRequest {
    //商户id
    @NotNull(message = "商户id不能为空")
    private Long merchantId;
    //驳回原因
    @Length(max = 1024, message = "驳回信息不能超过1024位")
    private String rejectReason;
}
