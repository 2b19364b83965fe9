/*
 * Maps two bank account kinds to the string values "1" and "2". getByValue rejects a null argument
 * and returns null for any string that matches no constant, so callers must check the result.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew;

import java.util.Objects;

import org.apache.commons.lang.Validate;

public enum BankAccountType {

    BANK_ACCOUNT_TYPE_CORPORATE("对公银行账户", "1"),
    BANK_ACCOUNT_TYPE_PERSONAL("经营者个人银行卡", "2");
    private String name;
    private String value;

    /**
     * 通过构造函数，实现为枚举创建成员变量，利用get**获取。
     */
    BankAccountType(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * 内部成员方法实现枚举取值
     */
    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * 通过值获取枚举
     */
    public static BankAccountType getByValue(String value) {
        // Validate.notNull throws IllegalArgumentException on null, before the scan runs; "3" gets
        // past it and returns null.
        Validate.notNull(value);
        for (BankAccountType cnt : BankAccountType.values()) {
            if (Objects.equals(cnt.getValue(), value)) {
                return cnt;
            }
        }
        return null;
    }
}
