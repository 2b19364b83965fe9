/*
 * Flat input for saving an ISV fee rate setting. IsvFeeRateApplication builds a FeeRate, a Pay and
 * an IsvFeeRateSetting from it.
 */
package com.brivitra.agent.system.ddd.application.command;

import java.math.BigDecimal;

public class UpdateIsvFeeRateCommand {
    /**
     * 标识（新增：null、修改：所以编号）
     */
    private Long id;
    /**
     * isv主键
     */
    private Long isvId;
    /**
     * 通道id
     */
    private Integer payChannelId;
    /**
     * 终端
     */
    private Byte payEntry;
    /**
     * 支付方式 （如果为空表示基础费率）
     */
    private Byte payType;
    /**
     * 通道费率
     */
    private BigDecimal feeRate;
    /**
     * 微信或支付宝费率
     */
    private BigDecimal payFeeRate;
    /**
     * 升级比率
     */
    private BigDecimal commissionRate;

    /**
     * Null means a new setting; otherwise it becomes the IsvFeeRateSettingId of the record being
     * changed.
     */
    public Long getId() {
        return id;
    }

    public Long getIsvId() {
        return isvId;
    }

    public Integer getPayChannelId() {
        return payChannelId;
    }

    /**
     * Required: the application unboxes it with intValue(), and a null value throws
     * NullPointerException.
     */
    public Byte getPayEntry() {
        return payEntry;
    }

    /**
     * Null selects the basic rate, and the Pay is then built with no PayType.
     */
    public Byte getPayType() {
        return payType;
    }

    public BigDecimal getFeeRate() {
        return feeRate;
    }

    public BigDecimal getPayFeeRate() {
        return payFeeRate;
    }

    public BigDecimal getCommissionRate() {
        return commissionRate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsvId(Long isvId) {
        this.isvId = isvId;
    }

    public void setPayChannelId(Integer payChannelId) {
        this.payChannelId = payChannelId;
    }

    public void setPayEntry(Byte payEntry) {
        this.payEntry = payEntry;
    }

    /**
     * saveBasicFeeRateSetting calls this with null, overwriting whatever the caller supplied.
     */
    public void setPayType(Byte payType) {
        this.payType = payType;
    }

    public void setFeeRate(BigDecimal feeRate) {
        this.feeRate = feeRate;
    }

    public void setPayFeeRate(BigDecimal payFeeRate) {
        this.payFeeRate = payFeeRate;
    }

    public void setCommissionRate(BigDecimal commissionRate) {
        this.commissionRate = commissionRate;
    }
}
