/*
 * Models an ISV's fee rate and senior-setting flag for one Pay. It keeps the current values beside
 * pending new ones, plus the time the pending ones take effect. Changes touch only the pending
 * fields and go through update(), which moves effectiveTime to the next midnight.
 */
package com.brivitra.agent.system.ddd.domain.model;

import com.brivitra.agent.promote.ddd.domain.model.FeeRate;
import com.brivitra.agent.promote.ddd.domain.model.Pay;
import com.brivitra.dddbase.Entity;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Description: ISV费率设置聚合根<br>
 */
public class IsvFeeRateSetting extends Entity<IsvFeeRateSettingId> {
    private IsvId        isvId;// ISV主键

    private Pay          pay;

    private FeeRate      feeRate;// 当前生效的费率

    private FeeRate      newFeeRate;// 新费率

    private Boolean      enableSetting;// 当前生效的高级设置 true启用 false禁用

    private Boolean      newEnableSetting;// 新的高级设置 true启用 false禁用

    private Date         effectiveTime;// 生效时间

    /**
     * 重构ISV费率设置
     *
     * @param id               ISV费率设置主键
     * @param isvId            ISV主键
     * @param feeRate          当前生效的费率
     * @param newFeeRate       新费率
     * @param enableSetting    当前生效的高级设置
     * @param newEnableSetting 新的高级设置
     * @param effectiveTime    生效时间
     */
    public IsvFeeRateSetting(IsvFeeRateSettingId id, IsvId isvId, Pay pay, FeeRate feeRate, FeeRate newFeeRate,
                             Byte enableSetting, Byte newEnableSetting, Date effectiveTime) {
        this.setId(id);
        this.isvId = isvId;
        this.pay = pay;
        this.feeRate = feeRate;
        this.newFeeRate = newFeeRate;
        // Stored bytes map to flags this way: null or at most 0 gives false, above 0 gives true.
        // For example, 1 gives true, while 0 and -1 give false.
        this.enableSetting = enableSetting == null ? false : enableSetting <= 0 ? false : true;
        this.newEnableSetting = newEnableSetting == null ? false : newEnableSetting <= 0 ? false : true;
        this.effectiveTime = effectiveTime;
    }

    /**
     * 编辑ISV费率设置
     *
     * @param id         ISV费率设置主键
     * @param isvId      ISV主键
     * @param pay        支付方式
     * @param newFeeRate 新费率
     */
    public IsvFeeRateSetting(IsvFeeRateSettingId id, IsvId isvId, Pay pay, FeeRate newFeeRate) {
        this.setId(id);
        this.isvId = isvId;
        this.pay = pay;
        // Only id, isvId, pay and the pending rate are set here, and feeRate and both flags stay
        // null. updateFeeRate then sets effectiveTime to the next midnight.
        this.updateFeeRate(newFeeRate);
    }

    /**
     * 创建ISV费率设置
     *
     * @param isvId   ISV
     * @param feeRate 费率
     */
    public IsvFeeRateSetting(IsvId isvId, Pay pay, FeeRate feeRate) {
        this.isvId = isvId;
        this.pay = pay;
        this.feeRate = feeRate;
        // A new setting starts with pending values equal to the current ones, enabled, and
        // effective at once. No id is assigned.
        this.newFeeRate = feeRate;
        this.enableSetting = true;
        this.newEnableSetting = true;
        this.effectiveTime = new Date();
    }

    /**
     * 设置生效时间为次日零点
     */
    @Override
    protected void update() {
        Date now = new Date();
        // Truncating to the day in the default time zone and then adding one day gives the next
        // midnight. For example, 15:30 on any day yields 00:00 the day after.
        now = DateUtils.truncate(now, Calendar.DATE);
        this.effectiveTime = DateUtils.addDays(now, 1);
    }

    /**
     * 修改费率
     *
     * @param feeRate 费率
     */
    public void updateFeeRate(FeeRate feeRate) {
        this.newFeeRate = feeRate;
        this.update();
    }

    /**
     * 启用高级设置
     */
    public void enableSeniorSetting() {
        // effectiveTime moves only when the flag actually changes. A null flag, as the editing
        // constructor leaves it, counts as a change both here and in disableSeniorSetting.
        if (!Boolean.TRUE.equals(this.newEnableSetting)) {
            this.newEnableSetting = true;
            this.update();
        }
    }

    /**
     * 禁用高级设置
     */
    public void disableSeniorSetting() {
        if (!Boolean.FALSE.equals(this.newEnableSetting)) {
            this.newEnableSetting = false;
            this.update();
        }
    }

    public IsvId getIsvId() {
        return isvId;
    }

    public Pay getPay(){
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
