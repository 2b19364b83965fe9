/*
 * Keeps fee-rate settings per merchant and pay entry in MerchantFeeRateSettingRepository, and
 * writes a FeeRateSettingLog after every change. saveFeeRateSetting picks a path by whether the
 * incoming setting carries an id. With an id, it loads the stored record and changes only its fee
 * rate. Without one, it first looks for a stored record matching the incoming setting: if one
 * exists, it reuses that record's id and takes the update path, and otherwise it saves a new
 * record. enableSeniorSetting and disableSeniorSetting flip a flag on every setting of one
 * merchant. Each write is followed by saveLog on the object just written, so the log holds values
 * as they are after the change.
 */
package com.brivitra.agent.promote.ddd.domain.service;

import com.brivitra.agent.promote.ddd.domain.model.FeeRateSettingLog;
import com.brivitra.agent.promote.ddd.domain.model.MerchantFeeRateSetting;
import com.brivitra.agent.promote.ddd.domain.model.MerchantFeeRateSettingId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.FeeRateSettingLogRepository;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantFeeRateSettingRepository;
import com.brivitra.dddbase.DomainService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MerchantFeeRateSettingService implements DomainService {

    private final MerchantFeeRateSettingRepository merchantFeeRateSettingRepository;

    private final FeeRateSettingLogRepository feeRateSettingLogRepository;

    @Autowired
    public MerchantFeeRateSettingService(MerchantFeeRateSettingRepository merchantFeeRateSettingRepository
            , FeeRateSettingLogRepository feeRateSettingLogRepository) {
        this.merchantFeeRateSettingRepository = merchantFeeRateSettingRepository;
        this.feeRateSettingLogRepository = feeRateSettingLogRepository;
    }

    /**
     * Builds the log from the setting's merchant id, pay, new fee rate, new enable setting and
     * effective time. Callers pass the object after it has been changed and written.
     */
    private void saveLog(MerchantFeeRateSetting setting) {
        FeeRateSettingLog log = new FeeRateSettingLog(
                setting.getMerchantId(),
                setting.getPay(),
                setting.getNewFeeRate(),
                setting.getNewEnableSetting(),
                setting.getEffectiveTime());
        feeRateSettingLogRepository.save(log);
    }

    public void saveFeeRateSetting(MerchantFeeRateSetting setting) {
        // A null id only means the caller holds no stored id. createFeeRateSetting still checks
        // for a matching record before inserting one.
        if (setting.getId() == null) {
            //新商户和商户支付列表中第一次设置商户ID不不存在
            createFeeRateSetting(setting);
        } else {
            //编辑
            updateFeeRateSetting(setting);
        }
    }

    private void updateFeeRateSetting(MerchantFeeRateSetting setting) {
        // Only the new fee rate is copied from the incoming setting onto the stored record. Any
        // other field the caller set is not applied here.
        MerchantFeeRateSetting dbSetting = merchantFeeRateSettingRepository.fromId(setting.getId());
        dbSetting.updateFeeRate(setting.getNewFeeRate());
        merchantFeeRateSettingRepository.update(dbSetting);
        // Logs the stored record after its update, not the caller's object.
        saveLog(dbSetting);

    }

    private void createFeeRateSetting(MerchantFeeRateSetting setting) {
        MerchantFeeRateSetting dbSetting = merchantFeeRateSettingRepository.fromByIsvIdAndPayInfo(setting);
        if (dbSetting != null) {
            //新商户和商户支付列表中第一次设置商户ID存在
            setting.setId(dbSetting.getId());
            updateFeeRateSetting(setting);
        } else {
            //新商户和商户支付列表中第一次设置商户ID不不存在
            MerchantFeeRateSetting newSetting =
                                    new MerchantFeeRateSetting(setting.getMerchantId(),
                                            setting.getPay(), setting.getNewFeeRate());
            merchantFeeRateSettingRepository.save(newSetting);
            saveLog(newSetting);
        }
    }

    /**
     * Every setting of the merchant is changed, written and logged one at a time, giving one log
     * row per setting. An empty list does nothing.
     */
    public void enableSeniorSetting(MerchantId merchantId) {
        List<MerchantFeeRateSetting> settingList = merchantFeeRateSettingRepository.fromMerchantId(merchantId);
        settingList.forEach(setting -> {
            setting.enableSeniorSetting();
            merchantFeeRateSettingRepository.update(setting);
            saveLog(setting);
        });
    }

    /**
     * Same flow as enableSeniorSetting, calling disableSeniorSetting on each setting of the
     * merchant.
     */
    public void disableSeniorSetting(MerchantId merchantId) {
        List<MerchantFeeRateSetting> settingList = merchantFeeRateSettingRepository.fromMerchantId(merchantId);
        settingList.forEach(setting -> {
            setting.disableSeniorSetting();
            merchantFeeRateSettingRepository.update(setting);
            saveLog(setting);
        });
    }
}
