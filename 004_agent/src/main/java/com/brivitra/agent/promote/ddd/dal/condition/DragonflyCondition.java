package com.brivitra.agent.promote.ddd.dal.condition;

import com.brivitra.commons.QueryCondition;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * Filter by merchant name, device number and a registration date range. Jackson reads and writes
 * both dates as yyyy-MM-dd at offset GMT+8, so a day-only string becomes midnight at that offset
 * and any time of day is dropped on output.
 */
public class DragonflyCondition extends QueryCondition {

    /**
     * 商户全称
     */
    private String merchantName;

    /**
     * 设备sn号
     */
    private String deviceNumber;

    /**
     * 注册起始日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date beginTime;

    /**
     * 注册结束日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date endTime;

    public String getMerchantName() {
        return merchantName;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public Date getBeginTime() {
        return beginTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    /**
     * Keeps the caller's Date object itself, so later changes the caller makes to it show up in
     * this filter.
     */
    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
