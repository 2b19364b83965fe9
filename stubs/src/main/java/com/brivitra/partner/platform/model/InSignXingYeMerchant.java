package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InSignXingYeMerchant (table `sign_xing_ye_merchant`).
 */
public class InSignXingYeMerchant {
    private Long id;
    private String chPayAuth;
    private Date createTime;
    private String feeType;
    private Integer isHaveWxPublic;
    private String mchDealType;
    private String mchId;
    private Long merchantId;
    private String name;
    private Long outMerchantId;
    private Long payChannelId;
    private String remark;
    private String secretKey;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getChPayAuth() { return chPayAuth; }
    public void setChPayAuth(String chPayAuth) { this.chPayAuth = chPayAuth; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public String getFeeType() { return feeType; }
    public void setFeeType(String feeType) { this.feeType = feeType; }
    public Integer getIsHaveWxPublic() { return isHaveWxPublic; }
    public void setIsHaveWxPublic(Integer isHaveWxPublic) { this.isHaveWxPublic = isHaveWxPublic; }
    public String getMchDealType() { return mchDealType; }
    public void setMchDealType(String mchDealType) { this.mchDealType = mchDealType; }
    public String getMchId() { return mchId; }
    public void setMchId(String mchId) { this.mchId = mchId; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Long getOutMerchantId() { return outMerchantId; }
    public void setOutMerchantId(Long outMerchantId) { this.outMerchantId = outMerchantId; }
    public Long getPayChannelId() { return payChannelId; }
    public void setPayChannelId(Long payChannelId) { this.payChannelId = payChannelId; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getSecretKey() { return secretKey; }
    public void setSecretKey(String secretKey) { this.secretKey = secretKey; }
}
