package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InProrataSyncLog (table `prorata_sync_log`).
 */
public class InProrataSyncLog {
    private Long id;
    private String aliUserId;
    private Date createTime;
    private Long merchantId;
    private String message;
    private String subMchId;
    private Integer yearMonth;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getAliUserId() { return aliUserId; }
    public void setAliUserId(String aliUserId) { this.aliUserId = aliUserId; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Long getMerchantId() { return merchantId; }
    public void setMerchantId(Long merchantId) { this.merchantId = merchantId; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getSubMchId() { return subMchId; }
    public void setSubMchId(String subMchId) { this.subMchId = subMchId; }
    public Integer getYearMonth() { return yearMonth; }
    public void setYearMonth(Integer yearMonth) { this.yearMonth = yearMonth; }
}
