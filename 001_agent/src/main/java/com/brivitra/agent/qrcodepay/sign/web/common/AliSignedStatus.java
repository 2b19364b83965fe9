/*
 * Lists the Alipay signing states with values 0 to 6, each carrying a display name and a second
 * label, highname. Only APPLICATION_OPENED and APPLICATION_SUBMIT show different text in the two
 * labels.
 */
package com.brivitra.agent.qrcodepay.sign.web.common;

/**
 * 签约状态
 */
public enum AliSignedStatus {
    NO_STATUS(0, "未开通", "未开通"),
    APPLICATION_OPENED(1, "待审核", "未开通"),
    APPLICATION_SUBMIT(2, "审核中", "待审核"),
    APPLICATION_SUCCESS(3, "申请成功", "申请成功"),
    APPLICATION_FAILURE(4, "申请失败", "申请失败"),
    AUTHORIZATION_SUCCESS(5, "授权成功", "授权成功"),
    AUTHORIZATION_FAILURE(6, "授权失败", "授权失败"),
    ;

    public final Integer value;
    /**
     * This public field is separate from Enum.name(), which still returns the constant's
     * identifier.
     */
    public final String name;
    public final String highname;

    AliSignedStatus(Integer value, String name, String highname) {
        this.value = value;
        this.name = name;
        this.highname = highname;
    }
}
