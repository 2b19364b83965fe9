/*
 * Five APP signing states with integer codes 0 to 4 in declaration order, each carrying a short
 * label and an alternate label.
 */
package com.brivitra.agent.qrcodepay.sign.web.controller.status;

public enum NewAppSignedStatus {
    NO_OPEN(0, "未开通", "未开通"),
    WAIT_REVIEW(1, "待审核", "待审核"),
    AUDITING(2, "审核中", "第三方审核中"),
    SIGNED(3, "已签约", "已签约"),
    SIGNED_FAILER(4, "签约失败", "签约失败");

    public final Integer value;
    public final String name;
    /**
     * Alternate label; only AUDITING differs from name here.
     */
    public final String highname;

    NewAppSignedStatus(final Integer value, final String name, final String highname) {
        this.value = value;
        this.name = name;
        this.highname = highname;
    }
}
