/*
 * Keeps one merchant's fee rate for one payment method as a pair. The current pair is feeRate and
 * enableSetting; the pending pair is newFeeRate and newEnableSetting, with effectiveTime marking
 * when the pending values apply. Every change to the pending values goes through update(), which
 * moves effectiveTime to the next midnight. The current values are assigned only by constructors.
 * One constructor rebuilds stored state, one carries an updated rate, and one creates a setting
 * whose current and pending values start equal.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

/**
 * 商户设置费率
 */
public class MerchantFeeRateSetting extends Entity<MerchantFeeRateSettingId> {

    private MerchantId merchantId;                  //商户id
    private Pay pay;                                //支付方式
    private FeeRate feeRate;                        //当前费率
    private FeeRate newFeeRate;                     //新费率
    private Boolean enableSetting;                  //当前启用高级设置
    private Boolean newEnableSetting;               //新启用高级设置
    private Date effectiveTime;                     //生效时间

    public MerchantFeeRateSetting(MerchantFeeRateSettingId merchantFeeRateSettingId, MerchantId merchantId, Pay pay, FeeRate feeRate,
                                  FeeRate newFeeRate, Byte enableSetting, Byte newEnableSetting, Date effectiveTime) {
        setId(merchantFeeRateSettingId);
        this.merchantId = merchantId;
        this.pay = pay;
        this.feeRate = feeRate;
        this.newFeeRate = newFeeRate;
        // Byte flags become booleans by sign: 1 gives true, while 0, any negative byte or null
        // gives false.
        this.enableSetting = enableSetting != null && enableSetting > 0;
        this.newEnableSetting = newEnableSetting != null && newEnableSetting > 0;
        this.effectiveTime = effectiveTime;
    }

    /**
     * 更新费率
     * @param merchantFeeRateSettingId
     * @param merchantId
     * @param pay
     */
    public MerchantFeeRateSetting(MerchantFeeRateSettingId merchantFeeRateSettingId,MerchantId merchantId, Pay pay, FeeRate newFeeRate) {
        // Sets only the id, merchant, payment method, pending rate and effective time; feeRate and
        // both setting flags stay null.
        setId(merchantFeeRateSettingId);
        this.merchantId = merchantId;
        this.pay = pay;
        updateFeeRate(newFeeRate);
    }

    /**
     * 创建商户费率设置
     */
    public MerchantFeeRateSetting(MerchantId merchantId, Pay pay, FeeRate feeRate) {
        this.merchantId = merchantId;
        this.pay = pay;
        this.feeRate = feeRate;
        // Current and pending values start identical, so the first effectiveTime only schedules
        // values that are already in place.
        this.newFeeRate = feeRate;
        this.enableSetting = Boolean.TRUE;
        this.newEnableSetting = Boolean.TRUE;
        // Calls the overridden update() so a newly created setting gets next-midnight as its
        // effective time.
        update();
    }

    /**
     * 生效时间为次日零点
     */
    @Override
    protected void update() {
        // Truncates the current time to the start of the day in the default time zone, then adds
        // one day; a call at 15:30 gives 00:00 of the next day, and every call on the same day
        // gives the same result.
        Date now = new Date();
        now = DateUtils.truncate(now, Calendar.DATE);
        this.effectiveTime = DateUtils.addDays(now, 1);
    }

    public void updateFeeRate(FeeRate newFeeRate) {
        this.newFeeRate = newFeeRate;
        update();
    }

    public void enableSeniorSetting() {
        // Calls update() only when the pending flag actually flips, so repeated enable calls leave
        // effectiveTime where it was; disableSeniorSetting follows the same rule.
        if(!this.newEnableSetting) {
            this.newEnableSetting = true;
            update();
        }
    }

    public void disableSeniorSetting() {
        if(this.newEnableSetting) {
            this.newEnableSetting = Boolean.FALSE;
            update();
        }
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

    public FeeRate getNewFeeRate() {
        return newFeeRate;
    }

    public Boolean getEnableSetting() {
        return enableSetting;
    }

    public Boolean getNewEnableSetting() {
        return newEnableSetting;
    }

    public Date getEffectiveTime() {
        return effectiveTime;
    }
}
