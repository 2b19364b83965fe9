package com.brivitra.partner.platform.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InQrcode (table `qrcode`).
 */
public class InQrcode {
    private Long id;
    private BigDecimal amount;
    private Date createTime;
    private String detail;
    private Long merchantId;
    private String name;
    private Byte status;
    private Long storeId;
    private Long storeUserId;
    private Date updateTime;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public BigDecimal getAmount() { return amount; }
    public void setAmount(BigDecimal amount) { this.amount = amount; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Byte getStatus() { return status; }
    public void setStatus(Byte status) { this.status = status; }
    public Long getStoreId() { return storeId; }
    public void setStoreId(Long storeId) { this.storeId = storeId; }
    public Long getStoreUserId() { return storeUserId; }
    public void setStoreUserId(Long storeUserId) { this.storeUserId = storeUserId; }
    public Date getUpdateTime() { return updateTime; }
    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }
}
