/*
 * Carries a Bestpay merchant's basic registration data: its names, location, area code,
 * head-office number, founding date, joining platform and postcode. Setters return this so calls
 * can be chained. They accept any value, including null, and check no formats.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import java.util.Date;

/**
 * 基本信息
 */
public class BestBasic {
    //商户名称
    private String merchantName;
    //商户简称
    private String merchantSimpleName;
    //所在地区
    private String merchantAddress;
    //地址详情
    private String merchantDetailAddress;
    //总行编号
    private String branchOffice;
    //县域编码
    private String areaCode;
    //成立日期
    private Date foundTime;
    //加入平台公司名称
    private String joinedPlatform;

    private String postCode;

    public BestBasic setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }

    public BestBasic setMerchantSimpleName(String merchantSimpleName) {
        this.merchantSimpleName = merchantSimpleName;
        return this;
    }

    public BestBasic setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
        return this;
    }

    public BestBasic setMerchantDetailAddress(String merchantDetailAddress) {
        this.merchantDetailAddress = merchantDetailAddress;
        return this;
    }

    public BestBasic setBranchOffice(String branchOffice) {
        this.branchOffice = branchOffice;
        return this;
    }

    public BestBasic setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        return this;
    }

    /**
     * The Date is stored by reference and not copied. If the caller later changes that Date
     * object, getFoundTime shows the change.
     */
    public BestBasic setFoundTime(Date foundTime) {
        this.foundTime = foundTime;
        return this;
    }

    public BestBasic setJoinedPlatform(String joinedPlatform) {
        this.joinedPlatform = joinedPlatform;
        return this;
    }

    public BestBasic setPostCode(String postCode) {
        this.postCode = postCode;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantSimpleName() {
        return merchantSimpleName;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public String getMerchantDetailAddress() {
        return merchantDetailAddress;
    }

    public String getBranchOffice() {
        return branchOffice;
    }

    public String getAreaCode() {
        return areaCode;
    }

    /**
     * Returns the same Date instance that was set, so changing the returned object also changes
     * this record's founding date.
     */
    public Date getFoundTime() {
        return foundTime;
    }

    public String getJoinedPlatform() {
        return joinedPlatform;
    }

    public String getPostCode() {
        return postCode;
    }
}
