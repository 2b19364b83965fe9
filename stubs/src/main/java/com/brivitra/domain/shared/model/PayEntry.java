package com.brivitra.domain.shared.model;

/** Stand-in for the maker's shared domain enum PayEntry: the payment entrance (wallet) with its stored code and display name. */
public enum PayEntry {
    WXPAY("微信", 0),
    ALIPAY("支付宝", 1),
    CARDPAY("银行卡", 2),
    BESTPAY("翼支付", 3),
    LBFPAY("乐百分", 4),
    UNIONPAY("银联二维码", 5),
    MSCARDPAY("储值", 6),
    CASHPAY("现金", 7);

    public final String name;
    public final int value;

    PayEntry(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /** Throws IllegalArgumentException for a null or unknown code. */
    public static PayEntry getPayEntry(Integer value) {
        for (PayEntry entry : values()) {
            if (value != null && entry.value == value) {
                return entry;
            }
        }
        throw new IllegalArgumentException("unknown pay entry: " + value);
    }

    public static PayEntry getPayEntry(Byte value) {
        return getPayEntry(value == null ? null : value.intValue());
    }
}
