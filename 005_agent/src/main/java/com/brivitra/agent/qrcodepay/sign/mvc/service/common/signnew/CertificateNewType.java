/*
 * Lists identification document kinds keyed by an Integer type from 1 to 5, each with a
 * description. getByType looks up a constant by that type. A null type throws, and an unknown type
 * returns null.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew;

import java.util.Objects;

import org.apache.commons.lang.Validate;

public enum CertificateNewType {

    IDENTIFICATION_TYPE_IDCARD(1, "中国大陆居民-身份证"),
    
    IDENTIFICATION_TYPE_OVERSEA_PASSPORT(2, "其他国家或地区居民-护照"),
    
    IDENTIFICATION_TYPE_HONGKONG_PASSPORT(3, "中国香港居民-来往内地通行证"),
    
    IDENTIFICATION_TYPE_MACAO_PASSPORT(4, "国澳门居民-来往内地通行证"),
    
    IDENTIFICATION_TYPE_TAIWAN_PASSPORT(5, "国台湾居民-来往大陆通行证")
    ;

    private Integer type;
    private String desc;

    /**
     * 通过构造函数，实现为枚举创建成员变量，利用get**获取。
     */
    CertificateNewType(Integer type, String desc) {
        this.type = type;
        this.desc =  desc;
    }

    /**
     * 内部成员方法实现枚举取值
     */
    public Integer getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 通过值获取枚举
     */
    public static CertificateNewType getByType(Integer type) {
        // Throws IllegalArgumentException when type is null, so the scan only ever sees a real
        // number.
        Validate.notNull(type);
        for (CertificateNewType cnt : CertificateNewType.values()) {
            // Objects.equals compares Integer values rather than references. For example,
            // getByType(3) returns IDENTIFICATION_TYPE_HONGKONG_PASSPORT, and getByType(6) returns
            // null.
            if (Objects.equals(cnt.getType(), type)) {
                return cnt;
            }
        }
        return null;
    }
}
