/*
 * Uses the same "1" and "2" values as BankAccountType under different constant names. A value
 * therefore converts between the two enums: getByValue("2") returns ACCOUNT_TYPE_PRIVATE here and
 * BANK_ACCOUNT_TYPE_PERSONAL there.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew;

import java.util.Objects;

import org.apache.commons.lang.Validate;

public enum BankAccountTypeModify {

    ACCOUNT_TYPE_BUSINESS("对公银行账户", "1"),
    ACCOUNT_TYPE_PRIVATE("经营者个人银行卡", "2");
    private String name;
    private String value;

    /**
     * 通过构造函数，实现为枚举创建成员变量，利用get**获取。
     */
    BankAccountTypeModify(String name, String value) {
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
    public static BankAccountTypeModify getByValue(String value) {
        // A null value throws IllegalArgumentException here rather than returning null.
        Validate.notNull(value);
        for (BankAccountTypeModify cnt : BankAccountTypeModify.values()) {
            if (Objects.equals(cnt.getValue(), value)) {
                return cnt;
            }
        }
        return null;
    }
}
