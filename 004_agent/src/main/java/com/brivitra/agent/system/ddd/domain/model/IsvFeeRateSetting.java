/*
 * Keeps an ISV's fee rate for one Pay as a current value and a pending value, each paired with an
 * enabled flag. Every mutator writes only the pending fields (newFeeRate, newEnableSetting) and
 * moves effectiveTime to the next midnight, so edits take effect from the following day; no code
 * in this class copies pending values into the current ones. Three constructors cover rebuilding a
 * stored row with byte flags, staging a new rate for an existing id, and creating a fresh setting
 * that is live at once.
 */
package com.brivitra.agent.system.ddd.domain.model;

import com.brivitra.agent.promote.ddd.domain.model.FeeRate;
import com.brivitra.agent.promote.ddd.domain.model.Pay;
import com.brivitra.dddbase.Entity;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.DateUtils;

public class IsvFeeRateSetting extends Entity<IsvFeeRateSettingId> {

    private IsvId isvId;

    private Pay pay;

    private FeeRate feeRate;

    private FeeRate newFeeRate;

    private Boolean enableSetting;

    private Boolean newEnableSetting;

    private Date effectiveTime;

    /**
     * Rebuilds from stored columns: a flag byte becomes true only when non-null and positive, so
     * null, 0 or -1 all read as false.
     */
    public IsvFeeRateSetting(IsvFeeRateSettingId id, IsvId isvId, Pay pay, FeeRate feeRate, FeeRate newFeeRate, Byte enableSetting, Byte newEnableSetting, Date effectiveTime) {
        this.setId(id);
        this.isvId = isvId;
        this.pay = pay;
        this.feeRate = feeRate;
        this.newFeeRate = newFeeRate;
        this.enableSetting = enableSetting != null && enableSetting > 0;
        this.newEnableSetting = newEnableSetting != null && newEnableSetting > 0;
        this.effectiveTime = effectiveTime;
    }

    /**
     * Sets only the pending rate and a next-midnight effectiveTime; feeRate and both flags stay
     * null, so either enableSeniorSetting or disableSeniorSetting will act on it.
     */
    public IsvFeeRateSetting(IsvFeeRateSettingId id, IsvId isvId, Pay pay, FeeRate newFeeRate) {
        this.setId(id);
        this.isvId = isvId;
        this.pay = pay;
        this.updateFeeRate(newFeeRate);
    }

    /**
     * New setting with no id: current and pending values match, both flags are on, and it takes
     * effect at construction time rather than next midnight.
     */
    public IsvFeeRateSetting(IsvId isvId, Pay pay, FeeRate feeRate) {
        this.isvId = isvId;
        this.pay = pay;
        this.feeRate = feeRate;
        this.newFeeRate = feeRate;
        this.enableSetting = true;
        this.newEnableSetting = true;
        this.effectiveTime = new Date();
    }

    /**
     * 变更从次日零点起生效
     */
    protected void update() {
        // Truncation uses the JVM default time zone; e.g. a call at 15:30 truncates to 00:00 today
        // and then adds one day, giving 00:00 tomorrow.
        Date now = new Date();
        now = DateUtils.truncate(now, Calendar.DAY_OF_MONTH);
        this.effectiveTime = DateUtils.addDays(now, 1);
    }

    /**
     * Reschedules even when the given rate equals the pending one.
     */
    public void updateFeeRate(FeeRate feeRate) {
        this.newFeeRate = feeRate;
        this.update();
    }

    public void enableSeniorSetting() {
        // Null also passes this check; skipping the already-true case keeps a repeated call on a
        // later day from moving effectiveTime.
        if (!Boolean.TRUE.equals(this.newEnableSetting)) {
            this.newEnableSetting = true;
            this.update();
        }
    }

    public void disableSeniorSetting() {
        // Mirrors enableSeniorSetting: acts when the pending flag is true or null, and leaves
        // effectiveTime unchanged when it is already false.
        if (!Boolean.FALSE.equals(this.newEnableSetting)) {
            this.newEnableSetting = false;
            this.update();
        }
    }

    public IsvId getIsvId() {
        return isvId;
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
