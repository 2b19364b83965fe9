package com.brivitra.domain.shared.model;

/** Stand-in for the maker's shared domain enum PayType: the way of paying with its stored code and display name. */
public enum PayType {
    SCAN_PAY("扫码支付", 1),
    MICRO_PAY("刷卡支付", 2),
    POS_PAY("POS支付", 3),
    INSTALLMENT_PAY("分期支付", 4),
    ALI_PAY_FUND_AUTH("资金授权", 5);

    public final String name;
    public final int value;

    PayType(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /** Throws IllegalArgumentException for a null or unknown code. */
    public static PayType getPayType(Integer value) {
        for (PayType type : values()) {
            if (value != null && type.value == value) {
                return type;
            }
        }
        throw new IllegalArgumentException("unknown pay type: " + value);
    }

    public static PayType getPayType(Byte value) {
        return getPayType(value == null ? null : value.intValue());
    }
}
