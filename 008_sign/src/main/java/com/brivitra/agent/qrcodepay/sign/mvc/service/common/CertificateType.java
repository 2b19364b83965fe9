/*
 * Enumerates document types as byte values, IDENTITY_CARD as 1 and the constant spelled POSSPORT
 * as 2, each with a description.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common;

import java.util.Objects;

import org.apache.commons.lang3.Validate;

/**
 * 证件类型
 * 1 身份证
 * 2 护照
 */
public enum CertificateType {

    /**
     * 身份证
     */
    IDENTITY_CARD("身份证", (byte)1),
    /**
     * 护照
     */
    POSSPORT("护照", (byte)2);

    /**
     * 枚举对应的中文描述
     * */
    public final String name;
    /**
     * 枚举对应的值
     * */
    public final Byte value;

    CertificateType(String name, Byte value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Returns the constant whose value equals the argument, checked in declaration order; (byte)2
     * gives POSSPORT, (byte)0 gives null, and null throws NullPointerException from
     * Validate.notNull.
     */
    public static CertificateType get(Byte value){
        Validate.notNull(value);
        for (CertificateType returnValue: CertificateType.values()) {
            if(Objects.equals(returnValue.value,value)){
                return returnValue;
            }
        }
        return null;
    }
}
