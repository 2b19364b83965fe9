/*
 * Holds the configuration a Bestpay parent merchant needs: its id and name, two keys, an access
 * code, an institution type and code, and a certificate's local path, password and name. Values
 * arrive only through the full constructor and are read through getters. There are no setters, so
 * the fields keep the values they were given at construction.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import com.brivitra.dddbase.Entity;

/**
 * 翼支付商户密钥
 */
public class BestPayMchConfig extends Entity<BestPayMchConfigId> {

    private String bestpayParentMerchantId;

    private String bestpayParentMerchantName;

    private String dataKey;

    private String dealKey;

    private String accessCode;

    private String institutionType;

    private String institutionCode;

    private String certLocalPath;

    private String certPassword;

    private String certName;

    public String getBestpayParentMerchantId() {
        return this.bestpayParentMerchantId;
    }

    public String getBestpayParentMerchantName() {
        return this.bestpayParentMerchantName;
    }

    public String getDataKey() {
        return this.dataKey;
    }

    public String getDealKey() {
        return this.dealKey;
    }

    public String getAccessCode() {
        return this.accessCode;
    }

    public String getInstitutionType() {
        return this.institutionType;
    }

    public String getInstitutionCode() {
        return this.institutionCode;
    }

    public String getCertLocalPath() {
        return this.certLocalPath;
    }

    public String getCertPassword() {
        return this.certPassword;
    }

    public String getCertName() {
        return this.certName;
    }

    /**
     * Assigns the ten arguments in order with no validation. Order matters, because all ten
     * parameters are Strings and swapping two of them still compiles.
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
     * Leaves every field null, and this class offers no way to fill them later.
     */
    public BestPayMchConfig() {
    }
}
