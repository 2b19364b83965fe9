/*
 * Declares the fee-rate endpoints an agent uses on its subordinate merchants. Each one is a POST
 * under a shared prefix and each is marked @Transactional. The operations come in pairs: a ForAll
 * variant applies to every subordinate merchant and a ForSelf variant to a single target. The
 * pairs cover saving basic settings, saving senior settings, enabling and disabling the agent's
 * senior setting, and saving both kinds at once. Save methods take UpdateMerchantFeeRateCommand,
 * or BatchUpdateMerchantFeeRateCommand for the combined save, while enable and disable take their
 * own request types. No method returns a value, so a caller learns of failure only through a
 * thrown exception.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.BatchUpdateMerchantFeeRateCommand;
import com.brivitra.agent.promote.ddd.application.command.UpdateMerchantFeeRateCommand;
import com.brivitra.agent.promote.ddd.application.request.DisableSeniorFeeRateSettingForAllRequest;
import com.brivitra.agent.promote.ddd.application.request.DisableSeniorFeeRateSettingForSelfRequest;
import com.brivitra.agent.promote.ddd.application.request.EnableSeniorFeeRateSettingForSelfRequest;
import com.brivitra.agent.promote.ddd.application.request.MerchantEnableForAllRequest;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-promote-feerate-application")
public interface MerchantFeeRateApplication {

    /**
     * 为所有下级商家 保存基础费率设置
     */
    @Transactional
    @RequestMapping(value = "/save-basic-feerate-setting-forall", method = RequestMethod.POST)
    void saveBasicFeeRateSettingForAll(UpdateMerchantFeeRateCommand command);

    /**
     * 为代理商自己 保存基础费率设置
     */
    @Transactional
    @RequestMapping(value = "/save-basic-feerate-forself", method = RequestMethod.POST)
    void saveBasicFeeRateSettingForSelf(UpdateMerchantFeeRateCommand command);


    /**
     * 批量 为所有下级商家 保存  高级费率设置
     */
    @Transactional
    @RequestMapping(value = "/save-senior-feerate-forall", method = RequestMethod.POST)
    void saveSeniorFeeRateSettingForAll(UpdateMerchantFeeRateCommand command);


    /**
     * 为自己 保存  高级费率设置
     */
    @Transactional
    @RequestMapping(value = "/save-senior-feerate-setting-forself", method = RequestMethod.POST)
    void saveSeniorFeeRateSettingForSelf(UpdateMerchantFeeRateCommand command);


    /**
     * 为所有下级商家 采用代理商高级费率设置
     */
    @Transactional
    @RequestMapping(value = "/enable-senior-feerate-setting-forall", method = RequestMethod.POST)
    void enableSeniorFeeRateSettingForAll(MerchantEnableForAllRequest request);


    /**
     * 为下级单个商户 采用高级费率
     */
    @Transactional
    @RequestMapping(value = "/enable-senior-feerate-setting-forself", method = RequestMethod.POST)
    void enableSeniorFeeRateSettingForSelf(EnableSeniorFeeRateSettingForSelfRequest request);

    /**
     * 批量 暂停使用 代理商高级费率设置
     */
    @Transactional
    @RequestMapping(value = "/disable-senior-feerate-setting-forall", method = RequestMethod.POST)
    void disableSeniorFeeRateSettingForAll(DisableSeniorFeeRateSettingForAllRequest request);

    /**
     *  单个暂停使用代理商高级费率设置
     */
    @Transactional
    @RequestMapping(value = "/disable-senior-feerate-setting-forself", method = RequestMethod.POST)
    void disableSeniorFeeRateSettingForSelf(DisableSeniorFeeRateSettingForSelfRequest request);


    /**
     * 为所有下级商家 同时保存基础费率以及高级费率设置
     */
    @Transactional
    @RequestMapping(value = "/batch-save-setting-forall", method = RequestMethod.POST)
    void batchSaveSettingForAll(BatchUpdateMerchantFeeRateCommand command);

    /**
     * 单个保存费率设置,  基础费率以及高级费率
     */
    @Transactional
    @RequestMapping(value = "/batch-save-setting-forself", method = RequestMethod.POST)
    void batchSaveSettingForSelf(BatchUpdateMerchantFeeRateCommand command);

}
