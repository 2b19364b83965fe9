/*
 * Turns merchant fee-rate update commands into domain objects and passes them to
 * MerchantFeeRateSettingService, and switches a merchant's senior setting on or off. The "ForAll"
 * entry points clear or skip the manager id, so the merchant is not checked against a salesperson.
 * The "ForSelf" entry points require a manager id and compare it with the merchant's manager
 * before anything is saved. Basic saves clear the pay type before building the setting, and senior
 * saves keep the caller's pay type. Every single save goes through the private saveFeeRateSetting.
 * The batch methods expand one command into one basic save plus every senior save for each
 * merchant id.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.BatchUpdateMerchantFeeRateCommand;
import com.brivitra.agent.promote.ddd.application.command.UpdateMerchantFeeRateCommand;
import com.brivitra.agent.promote.ddd.domain.model.FeeRate;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantFeeRateSetting;
import com.brivitra.agent.promote.ddd.domain.model.MerchantFeeRateSettingId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.model.Pay;
import com.brivitra.agent.promote.ddd.domain.model.PayChannelId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.promote.ddd.domain.service.MerchantFeeRateSettingService;
import com.brivitra.domain.shared.model.PayEntry;
import com.brivitra.domain.shared.model.PayType;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
public class MerchantFeeRateApplication {

    /**
     * Domain service that persists each built MerchantFeeRateSetting and switches senior mode; set
     * once through the constructor.
     */
    private final MerchantFeeRateSettingService merchantFeeRateSettingService;
    /**
     * Loads merchants so each write can first check that the merchant exists and who manages it.
     */
    private final MerchantRepository merchantRepository;

    @Autowired
    public MerchantFeeRateApplication(
            MerchantFeeRateSettingService merchantFeeRateSettingService,
            MerchantRepository merchantRepository) {
        this.merchantFeeRateSettingService = merchantFeeRateSettingService;
        this.merchantRepository = merchantRepository;
    }

    /**
     * Shared path for all four single-save methods: it loads the merchant, checks ownership when a
     * manager id is present, builds FeeRate, Pay and MerchantFeeRateSetting from the command, then
     * hands the setting over. The command must carry payEntry, because intValue is called on it
     * with no null guard.
     */
    private void saveFeeRateSetting(UpdateMerchantFeeRateCommand updateCommand){

        Long merchantId = updateCommand.getMerchantId();

        Merchant merchant = merchantRepository.fromId(new MerchantId(merchantId));
        // A missing merchant stops the save here with an IllegalArgumentException from Spring's
        // Assert, before any domain object is built.
        Assert.notNull(merchant, "商户不存在");

        //若非为管理员
        if(updateCommand.getManagerId() != null){
            // Only a non-null manager id triggers this check, so the ForAll callers, which null
            // the field, always skip it.
            Assert.isTrue(updateCommand.getManagerId() == merchant.getManagerId().getId(), "该商户不属于当前业务员");
        }

        FeeRate newFeeRate = new FeeRate(updateCommand.getFeeRate(), updateCommand.getPayFeeRate(), updateCommand.getCommissionRate());
        // A null pay type in the command stays null in Pay, which is how basic settings reach the
        // service without a pay type.
        Pay pay = new Pay(new PayChannelId(updateCommand.getPayChannelId()),
                PayEntry.getPayEntry(updateCommand.getPayEntry().intValue()),
                updateCommand.getPayType() == null ? null : PayType.getPayType(updateCommand.getPayType()));
        // A null command id gives a null setting id, and any other value is wrapped as the
        // existing setting's id.
        MerchantFeeRateSetting setting = new MerchantFeeRateSetting(
                updateCommand.getId() == null ? null : new MerchantFeeRateSettingId(updateCommand.getId()),
                new MerchantId(updateCommand.getMerchantId()),
                pay,
                newFeeRate);
        merchantFeeRateSettingService.saveFeeRateSetting(setting);
    }

    @Transactional
    public void saveBasicFeeRateSettingForAll(UpdateMerchantFeeRateCommand updateCommand) {

        // Both fields are cleared on the caller's own command object, so any later use of that
        // object sees nulls.
        updateCommand.setPayType(null);
        updateCommand.setManagerId(null);
        saveFeeRateSetting(updateCommand);
    }

    @Transactional
    public void saveBasicFeeRateSettingForSelf(UpdateMerchantFeeRateCommand updateCommand) {

        // Requiring the manager id here guarantees that saveFeeRateSetting runs its ownership
        // check for this path.
        Assert.notNull(updateCommand.getManagerId(), "所属业务员id不能为空");
        updateCommand.setPayType(null);
        saveFeeRateSetting(updateCommand);
    }

    @Transactional
    public void saveSeniorFeeRateSettingForAll(UpdateMerchantFeeRateCommand updateCommand) {

        // The pay type is left as sent, unlike the basic variants, so a senior setting can target
        // a specific pay type.
        updateCommand.setManagerId(null);
        saveFeeRateSetting(updateCommand);
    }

    @Transactional
    public void saveSeniorFeeRateSettingForSelf(UpdateMerchantFeeRateCommand updateCommand) {

        Assert.notNull(updateCommand.getManagerId(), "所属业务员id不能为空");
        saveFeeRateSetting(updateCommand);
    }

    @Transactional
    public void enableSeniorFeeRateSettingForAll(Long merchantId) {
        Assert.notNull(merchantId, "商户id不能为空");
        // This only wraps the id; no merchant lookup or ownership check happens on the ForAll
        // path.
        merchantFeeRateSettingService.enableSeniorSetting(new MerchantId(merchantId));
    }

    @Transactional
    public void enableSeniorFeeRateSettingForSelf(Long managerId, Long merchantId) {

        Assert.notNull(managerId, "业务员id不能为空");
        Assert.notNull(merchantId, "商户id不能为空");

        // Same existence and ownership checks as saveFeeRateSetting, done inline because there is
        // no command to route through it.
        Merchant merchant = merchantRepository.fromId(new MerchantId(merchantId));
        Assert.notNull(merchant, "商户不存在");

        Assert.isTrue(managerId == merchant.getManagerId().getId(), "该商户不属于当前业务员");

        merchantFeeRateSettingService.enableSeniorSetting(new MerchantId(merchantId));
    }

    @Transactional
    public void disableSeniorFeeRateSettingForAll(Long merchantId) {
        Assert.notNull(merchantId, "商户id不能为空");
        // Mirrors enableSeniorFeeRateSettingForAll, with only a null check before the service
        // call.
        merchantFeeRateSettingService.disableSeniorSetting(new MerchantId(merchantId));
    }

    @Transactional
    public void disableSeniorFeeRateSettingForSelf(Long managerId, Long merchantId) {

        Assert.notNull(managerId, "业务员id不能为空");
        Assert.notNull(merchantId, "商户id不能为空");

        Merchant merchant = merchantRepository.fromId(new MerchantId(merchantId));
        Assert.notNull(merchant, "商户不存在");

        // The toggle is refused unless the caller's manager id matches the merchant's manager.
        Assert.isTrue(managerId == merchant.getManagerId().getId(), "该商户不属于当前业务员");

        merchantFeeRateSettingService.disableSeniorSetting(new MerchantId(merchantId));
    }

    /**
     * Example: 2 merchant ids and 3 senior settings give 2 basic saves and 6 senior saves, in the
     * order basic, then each senior setting, merchant by merchant. An assertion failure for one
     * merchant ends the loop, so later merchants are not reached.
     */
    @Transactional
    public void batchSaveSettingForAll(BatchUpdateMerchantFeeRateCommand batchCommand){

        List<Long> merchantIdList = batchCommand.getMerchantIdList();
        BatchUpdateMerchantFeeRateCommand.FeeRateSetting basicSetting = batchCommand.getBasicFeeRateSetting();
        List<BatchUpdateMerchantFeeRateCommand.FeeRateSetting> seniorSettingList = batchCommand.getSeniorSettingList();

        merchantIdList.forEach(merchantId -> {
            UpdateMerchantFeeRateCommand basicUpdateCommand = new UpdateMerchantFeeRateCommand();
            // Spring's BeanUtils copies only properties with matching names. merchantId is set
            // afterwards, so the loop's id wins over any value copied from the setting.
            BeanUtils.copyProperties(basicSetting, basicUpdateCommand);
            basicUpdateCommand.setMerchantId(merchantId);

            saveBasicFeeRateSettingForAll(basicUpdateCommand);

            seniorSettingList.forEach(seniorSetting -> {
                UpdateMerchantFeeRateCommand seniorSettingCommand = new UpdateMerchantFeeRateCommand();
                // A fresh command is built for each senior setting, because the ForAll save nulls
                // fields on the object it receives.
                BeanUtils.copyProperties(seniorSetting, seniorSettingCommand);
                seniorSettingCommand.setMerchantId(merchantId);

                saveSeniorFeeRateSettingForAll(seniorSettingCommand);
            });
        });
    }

    @Transactional
    public void batchSaveSettingForSelf(BatchUpdateMerchantFeeRateCommand batchCommand){

        List<Long> merchantIdList = batchCommand.getMerchantIdList();
        BatchUpdateMerchantFeeRateCommand.FeeRateSetting basicSetting = batchCommand.getBasicFeeRateSetting();
        List<BatchUpdateMerchantFeeRateCommand.FeeRateSetting> seniorSettingList = batchCommand.getSeniorSettingList();

        merchantIdList.forEach(merchantId -> {
            UpdateMerchantFeeRateCommand basicUpdateCommand = new UpdateMerchantFeeRateCommand();
            BeanUtils.copyProperties(basicSetting, basicUpdateCommand);
            basicUpdateCommand.setMerchantId(merchantId);

            saveBasicFeeRateSettingForSelf(basicUpdateCommand);

            seniorSettingList.forEach(seniorSetting -> {
                UpdateMerchantFeeRateCommand seniorSettingCommand = new UpdateMerchantFeeRateCommand();
                BeanUtils.copyProperties(seniorSetting, seniorSettingCommand);
                seniorSettingCommand.setMerchantId(merchantId);

                // Each senior save re-runs the merchant lookup and ownership check for the same
                // merchant.
                saveSeniorFeeRateSettingForSelf(seniorSettingCommand);
            });
        });
    }
}
