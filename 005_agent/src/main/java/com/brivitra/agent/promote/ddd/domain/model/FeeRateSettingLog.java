/*
 * FeeRateSettingLog is an entity that records a fee-rate setting for one owner: either an ISV or a
 * merchant. Each record holds the payment channel, the FeeRate, whether the setting is enabled and
 * when it takes effect. The two constructors decide which owner field is filled, and createTime is
 * stamped at construction.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.agent.system.ddd.domain.model.IsvId;
import com.brivitra.dddbase.Entity;

import java.util.Date;

public class FeeRateSettingLog extends Entity<FeeRateSettingLogId> {

    private IsvId isvId;
    private MerchantId merchantId;
    private Pay pay;
    private FeeRate feeRate;
    private Boolean enableSetting;
    private Date effectiveTime;
    private Date createTime;

    /**
     * Records a setting made for an ISV. merchantId stays null, so a reader can tell the owner
     * type by which id is present.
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
     * Records a setting made for a merchant; isvId stays null. The FeeRate reference is stored as
     * passed, so later updateRate calls on that same object change what this log reports.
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
}
