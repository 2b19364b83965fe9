/*
 * Maps each Alipay shop-opening state to a byte code for storage. getByCode turns a stored code
 * back into a constant, and AliPayMerchantRepository does the same match inline when it loads a
 * merchant.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model;

import java.util.Objects;

/**
 * 支付宝口碑开店状态; name 为支付宝返回的审核状态
 */
public enum OpenShopStatus {
    NOT_OPEN("未开店", (byte) 0),
    AUDITING("AUDITING", (byte) 1),
    AUDIT_SUCCESS("AUDIT_SUCCESS", (byte) 2),
    AUDIT_FAILED("AUDIT_FAILED", (byte) 3);

    public final String name;
    public final Byte code;

    OpenShopStatus(String name, Byte code) {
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
     * Compares with Objects.equals, so a null or unmatched code such as 4 gives null rather than
     * an exception.
     */
    public static OpenShopStatus getByCode(Byte code) {
        for (OpenShopStatus e : OpenShopStatus.values()) {
            if (Objects.equals(e.code, code)) {
                return e;
            }
        }
        return null;
    }

}
