/*
 * Lists the two audit outcomes a service provider can give on an Alipay signing application, each
 * with a label and a byte code for storage.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model;

import java.util.Objects;

/**
 * 服务商对支付宝签约申请的审核结果
 */
public enum AuditType {
    ACCEPT_APPLICATION("通过申请", (byte) 1),
    REJECT_APPLICATION("拒绝申请", (byte) 0);

    public final String name;
    public final Byte code;

    AuditType(String name, Byte code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Compares with Objects.equals, so null or an unknown code such as 2 returns null.
     */
    public static AuditType getByCode(Byte code) {
        for (AuditType e : AuditType.values()) {
            if (Objects.equals(e.code, code)) {
                return e;
            }
        }
        return null;
    }

}
