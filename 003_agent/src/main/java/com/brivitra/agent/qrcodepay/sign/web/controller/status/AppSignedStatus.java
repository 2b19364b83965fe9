/*
 * Three APP channel onboarding states, each with an integer code from 0 to 2 and a display label
 * stored in the field code.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller.status;

/**
 * APP渠道入驻状态
 */
public enum AppSignedStatus {
    NO_OPEN(0, "未开通"), OPENED(1, "已开通"), AUDITING(2, "审核中");

    public final Integer value;
    public final String code;

    AppSignedStatus(final Integer value, final String code) {
        this.value = value;
        this.code = code;
    }
}
