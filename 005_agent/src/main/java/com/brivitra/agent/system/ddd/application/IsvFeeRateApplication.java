/*
 * Turns a flat UpdateIsvFeeRateCommand into IsvFeeRateSetting domain objects and passes them to
 * IsvFeeRateSettingService. It also switches an ISV's senior settings on or off. A basic setting
 * is a senior setting with no pay type. Both save entry points therefore go through one private
 * builder. Each public method runs in a Spring transaction, and the builder joins it.
 */
package com.brivitra.agent.system.ddd.application;

import com.brivitra.agent.promote.ddd.domain.model.FeeRate;
import com.brivitra.agent.promote.ddd.domain.model.Pay;
import com.brivitra.agent.promote.ddd.domain.model.PayChannelId;
import com.brivitra.agent.system.ddd.application.command.UpdateIsvFeeRateCommand;
import com.brivitra.agent.system.ddd.domain.model.IsvFeeRateSetting;
import com.brivitra.agent.system.ddd.domain.model.IsvFeeRateSettingId;
import com.brivitra.agent.system.ddd.domain.model.IsvId;
import com.brivitra.agent.system.ddd.domain.service.IsvFeeRateSettingService;
import com.brivitra.domain.shared.model.PayEntry;
import com.brivitra.domain.shared.model.PayType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class IsvFeeRateApplication {

    private final IsvFeeRateSettingService isvFeeRateSettingService;

    @Autowired
    public IsvFeeRateApplication(IsvFeeRateSettingService isvFeeRateSettingService) {
        this.isvFeeRateSettingService = isvFeeRateSettingService;
    }


    /**
     * Builds the setting from the command. The rates become a FeeRate; channel, entry and type
     * become a Pay; and the optional id plus the ISV id wrap all of them.
     */
    private void saveFeeRateSetting(UpdateIsvFeeRateCommand updateCommand) throws Exception {
        FeeRate newFeeRate = new FeeRate(updateCommand.getFeeRate(), updateCommand.getPayFeeRate(), updateCommand.getCommissionRate());
        // payEntry is unboxed with intValue(), so a null payEntry throws NullPointerException. A
        // null payType is kept as null rather than looked up.
        Pay pay = new Pay(new PayChannelId(updateCommand.getPayChannelId()), PayEntry.getPayEntry(updateCommand.getPayEntry().intValue()),
            updateCommand.getPayType() == null ? null : PayType.getPayType(updateCommand.getPayType()));

        // A null id gives a setting with no IsvFeeRateSettingId, which the command's field comment
        // marks as a new record. A non-null id marks an edit.
        IsvFeeRateSetting setting = new IsvFeeRateSetting(updateCommand.getId() == null ? null : new IsvFeeRateSettingId(updateCommand.getId()),
            new IsvId(updateCommand.getIsvId()), pay, newFeeRate);
        this.isvFeeRateSettingService.saveFeeRateSetting(setting);
    }

    /**
     * Clears payType on the caller's own command object before saving, so the caller sees payType
     * as null after the call returns.
     */
    @Transactional
    public void saveBasicFeeRateSetting(UpdateIsvFeeRateCommand updateCommand) throws Exception {
        //基础费率设置 支付方式为空
        updateCommand.setPayType(null);
        this.saveFeeRateSetting(updateCommand);
    }

    @Transactional
    public void saveSeniorFeeRateSetting(UpdateIsvFeeRateCommand updateCommand) throws Exception {
        this.saveFeeRateSetting(updateCommand);
    }

    /**
     * Wraps the raw id in IsvId and leaves the switch itself to the domain service.
     */
    @Transactional
    public void enableSeniorFeeRateSetting(Long isvId) {
        this.isvFeeRateSettingService.enableSeniorSetting(new IsvId(isvId));
    }

    @Transactional
    public void disableSeniorFeeRateSetting(Long isvId) {
        this.isvFeeRateSettingService.disableSeniorSetting(new IsvId(isvId));
    }
}
