/*
 * Carries the merchant id, a consent flag and a verification code for the fourth submission step.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SubmitFourthStepRequest {

    private Long merchantId;

    /**
     * 是否同意授权
     */
    private Byte agreed;
    /**
     * 验证码
     */
    private String verificationCode;
}
