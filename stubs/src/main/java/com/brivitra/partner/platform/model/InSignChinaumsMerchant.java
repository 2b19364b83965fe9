package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InSignChinaumsMerchant (table `sign_chinaums_merchant`).
 */
public class InSignChinaumsMerchant {
    private Long id;
    private String chinaumsNumber;
    private Date createTime;
    private String imgBankCardAgreement;
    private String imgTerminalSalesAgreement;
    private Long merchantId;
    private Integer payChannelId;
    private Byte status;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getChinaumsNumber() { return chinaumsNumber; }
    public void setChinaumsNumber(String chinaumsNumber) { this.chinaumsNumber = chinaumsNumber; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public String getImgBankCardAgreement() { return imgBankCardAgreement; }
    public void setImgBankCardAgreement(String imgBankCardAgreement) { this.imgBankCardAgreement = imgBankCardAgreement; }
    public String getImgTerminalSalesAgreement() { return imgTerminalSalesAgreement; }
    public void setImgTerminalSalesAgreement(String imgTerminalSalesAgreement) { this.imgTerminalSalesAgreement = imgTerminalSalesAgreement; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public Integer getPayChannelId() { return payChannelId; }
    public void setPayChannelId(Integer payChannelId) { this.payChannelId = payChannelId; }
    public Byte getStatus() { return status; }
    public void setStatus(Byte status) { this.status = status; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
