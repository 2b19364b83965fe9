/*
 * Lists the merchant onboarding steps for this payment channel, each tied to an integer code where
 * the tens digit gives the step, and maps a stored code back to its constant.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.common;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public enum  BestpaySignedValidateFlag {

    // 填写企业信息
    FIRST_SETP(10),
    // 填写企业信息_验证通过
    FIRST_SETP_STRICT(11),
    // 填写结算卡信息
    SECOND_SETP(20),
    // 填写结算卡信息_验证通过
    SECOND_SETP_STRICT(21),
    // 商户入驻平台
    THIRD_SETP(30),
    // 商户入驻平台_资料补充
    THIRD_SETP_STRICT(31),
    // 入驻完成
    FOURTH_STEP_STRICT(41)
    ;

    public final Integer value;

    /**
     * Scans every constant in declaration order; an unmatched code, including null, returns null
     * rather than throwing, so callers must check the result.
     */
    public static BestpaySignedValidateFlag getByValue(Integer value) {
        for (BestpaySignedValidateFlag v : values()) {
            if (v.value.equals(value)) {
                return v;
            }
        }
        return null;
    }
}
