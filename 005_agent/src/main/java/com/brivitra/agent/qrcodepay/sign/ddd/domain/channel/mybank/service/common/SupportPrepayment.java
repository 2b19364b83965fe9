/*
 * Maps integer codes 0 and 1 to the N and Y constants and their labels, with a linear lookup from
 * code back to constant.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.common;

import java.util.Objects;

/**
 * 是否支持预付卡类型
 *
 */
@Deprecated
public enum SupportPrepayment {

    N(0,"实体特约商户"),
    Y(1,"网络特约商户");

    public final int code;
    public final String name;

    SupportPrepayment(int code, String name) {
        this.code = code;
        this.name = name;
    }
    /**
     * No constant matches a code such as 2, and the method then returns null.
     */
    public static SupportPrepayment getTypeByCode(int code) {
        for (SupportPrepayment type : SupportPrepayment.values()) {
            if (type.code==Objects.requireNonNull(code)) {
                return type;
            }
        }
        return null;
    }
}
