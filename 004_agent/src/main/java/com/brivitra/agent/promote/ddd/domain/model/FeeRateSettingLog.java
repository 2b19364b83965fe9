/*
 * Records one fee-rate setting belonging to either an IsvId or a MerchantId, with the payment
 * method, the FeeRate, whether the setting is enabled and when it takes effect. Each of the two
 * constructors fills exactly one of isvId and merchantId, leaves the other null, and stamps
 * createTime with the current time.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.agent.system.ddd.domain.model.IsvId;
import com.brivitra.dddbase.Entity;

import java.util.Date;

/**
 * <p>
 * 费率设置日志
 * <p>
 *
 */
public class FeeRateSettingLog extends Entity<FeeRateSettingLogId> {

    /**
     * 渠道商ID
     */
    private IsvId isvId;

    /**
     * 商户ID
     */
    private MerchantId merchantId;

    /**
     * 支付方式
     */
    private Pay pay;

    /**
     * 费率
     */
    private FeeRate feeRate;

    /**
     * 是否启用费率
     */
    private Boolean enableSetting;

    /**
     * 生效时间
     */
    private Date effectiveTime;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * Log entry owned by an IsvId; merchantId stays null.
     */
    public FeeRateSettingLog(IsvId isvId, Pay pay, FeeRate feeRate, Boolean enableSetting, Date effectiveTime) {
        this.isvId = isvId;
        this.pay = pay;
        this.feeRate = feeRate;
        this.enableSetting = enableSetting;
        this.effectiveTime = effectiveTime;
        this.createTime = new Date();
    }

    /**
     * Log entry owned by a MerchantId; isvId stays null. The FeeRate is kept by reference, so
     * later updateRate calls on that object show through this entry.
     */
    public FeeRateSettingLog(MerchantId merchantId, Pay pay, FeeRate feeRate, Boolean enableSetting, Date effectiveTime) {
        this.merchantId = merchantId;
        this.pay = pay;
        this.feeRate = feeRate;
        this.enableSetting = enableSetting;
        this.effectiveTime = effectiveTime;
        this.createTime = new Date();
    }

    public IsvId getIsvId() {
        return isvId;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public Pay getPay() {
        return pay;
    }

    public FeeRate getFeeRate() {
        return feeRate;
    }

    public Boolean getEnableSetting() {
        return enableSetting;
    }

    public Date getEffectiveTime() {
        return effectiveTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Leaves every field null, createTime included.
     */
    public FeeRateSettingLog() {
    }
}
