/*
 * Mutable holder for a Bestpay merchant's basic data: full and short name, address and detailed
 * address, branch office, area code, founding time, joined platform and post code. Setters return
 * this for chaining and getters read the values back; nothing validates or formats them.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model;

import java.util.Date;

@Deprecated
public class BestBasic {

    private String merchantName;
    private String merchantSimpleName;
    private String merchantAddress;
    private String merchantDetailAddress;
    private String branchOffice;
    private String areaCode;
    /**
     * This is the only non-String field. The Date object is stored and returned as the same
     * reference.
     */
    private Date foundTime;
    private String joinedPlatform;
    private String postCode;

    /**
     * Each setter assigns one field and returns this. For example, new
     * BestBasic().setMerchantName(a).setPostCode(p) gives one instance with two fields set and the
     * rest null.
     */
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
     * Only the caller's reference is kept, so later changes to that Date also show through
     * getFoundTime.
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
     * Returns the stored reference itself, so a caller that changes the returned Date also changes
     * this object's founding time.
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
