/*
 * Configuration entity for a Bestpay parent merchant. It holds the parent merchant identity, keys,
 * an access code, institution data and certificate settings. Values come in only through the full
 * constructor and are read through getters; the class has no setters. The identity comes from the
 * Entity base and is typed as BestPayMchConfigId.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.dddbase.Entity;

/**
 * 翼支付商户配置
 * @Deprecated 废弃不用
 */
@Deprecated
public class BestPayMchConfig extends Entity<BestPayMchConfigId> {

    /**
     * 天翼支付父商户号
     */
    private String bestpayParentMerchantId;

    /**
     * 天翼支付父商户名称
     */
    private String bestpayParentMerchantName;

    /**
     * 翼支付商户密匙
     */
    private String dataKey;

    /**
     * 翼支付通讯密钥
     */
    private String dealKey;

    /**
     * 天翼支付查询接口用到的accessCode
     */
    private String accessCode;

    /**
     * 翼支付机构类别
     */
    private String institutionType;

    /**
     * 翼支付机构代码
     */
    private String institutionCode;

    /**
     * 翼支付证书本地路径
     */
    private String certLocalPath;

    /**
     * 翼支付证书密码
     */
    private String certPassword;

    /**
     * 翼支付证书名称
     */
    private String certName;

    public String getBestpayParentMerchantId() {
        return bestpayParentMerchantId;
    }

    public String getBestpayParentMerchantName() {
        return bestpayParentMerchantName;
    }

    public String getDataKey() {
        return dataKey;
    }

    public String getDealKey() {
        return dealKey;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public String getInstitutionType() {
        return institutionType;
    }

    public String getInstitutionCode() {
        return institutionCode;
    }

    public String getCertLocalPath() {
        return certLocalPath;
    }

    public String getCertPassword() {
        return certPassword;
    }

    public String getCertName() {
        return certName;
    }

    /**
     * All ten arguments are Strings passed by position, so swapping two of them, such as dataKey
     * and dealKey, still compiles; the call order must match this parameter list.
     */
    public BestPayMchConfig(String bestpayParentMerchantId, String bestpayParentMerchantName, String dataKey, String dealKey, String accessCode, String institutionType, String institutionCode, String certLocalPath, String certPassword, String certName) {
        this.bestpayParentMerchantId = bestpayParentMerchantId;
        this.bestpayParentMerchantName = bestpayParentMerchantName;
        this.dataKey = dataKey;
        this.dealKey = dealKey;
        this.accessCode = accessCode;
        this.institutionType = institutionType;
        this.institutionCode = institutionCode;
        this.certLocalPath = certLocalPath;
        this.certPassword = certPassword;
        this.certName = certName;
    }

    /**
     * Leaves every field null, and nothing in this class can set them afterwards, so an instance
     * built this way has only nulls unless its fields are filled from outside the class.
     */
    public BestPayMchConfig() {
    }
}
