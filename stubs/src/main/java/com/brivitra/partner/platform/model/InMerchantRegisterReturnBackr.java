package com.brivitra.partner.platform.model;

import java.util.Date;

/**
 * Stand-in for the maker's partner-platform data-access library: record InMerchantRegisterReturnBackr (table `merchant_register_return_backr`).
 */
public class InMerchantRegisterReturnBackr {
    private Long id;
    private Date createTime;
    private Long merchantRegisterId;
    private Integer returnCount;
    private String returnTimeList;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Date getCreateTime() { return createTime; }
    public void setCreateTime(Date createTime) { this.createTime = createTime; }
    public Long getMerchantRegisterId() { return merchantRegisterId; }
    public void setMerchantRegisterId(Long merchantRegisterId) { this.merchantRegisterId = merchantRegisterId; }
    public Integer getReturnCount() { return returnCount; }
    public void setReturnCount(Integer returnCount) { this.returnCount = returnCount; }
    public String getReturnTimeList() { return returnTimeList; }
    public void setReturnTimeList(String returnTimeList) { this.returnTimeList = returnTimeList; }
}
