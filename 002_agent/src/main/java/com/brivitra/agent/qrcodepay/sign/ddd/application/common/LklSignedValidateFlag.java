/*
 * Lists the merchant onboarding steps for this channel as integer codes, where a units digit of 1
 * marks the verified form of a step, and resolves a code back to its constant.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.common;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public enum LklSignedValidateFlag {

    // 填写商户信息
    FIRST_SETP(10),
    // 填写商户信息_验证通过
    FIRST_SETP_STRICT(11),
    // 填写结算卡信息
    SECOND_SETP(20),
    // 填写结算卡信息_验证通过
    SECOND_SETP_STRICT(21),
    // 商户入驻平台
    THIRD_SETP(30),
    // 商户入驻平台_验证通过
    THIRD_SETP_STRICT(31),;

    public final Integer value;

    /**
     * Linear scan over all constants; returns null for a null or unknown code such as 41, which
     * this enum lacks.
     */
    public static LklSignedValidateFlag getByValue(Integer value) {
        for (LklSignedValidateFlag v : values()) {
            if (v.value.equals(value)) {
                return v;
            }
        }
        return null;
    }
}
