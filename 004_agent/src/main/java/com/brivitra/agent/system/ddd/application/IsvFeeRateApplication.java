/*
 * HTTP contract for ISV fee rates under /business-isv-fee-rate-application: it saves the basic and
 * the senior settings from an UpdateIsvFeeRateCommand and switches the senior setting on or off.
 */
package com.brivitra.agent.system.ddd.application;

import com.brivitra.agent.system.ddd.application.command.UpdateIsvFeeRateCommand;
import com.brivitra.agent.system.ddd.application.request.DisableSeniorFeeRateSettingRequest;
import com.brivitra.agent.system.ddd.application.request.EnableSeniorFeeRateSettingRequest;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-isv-fee-rate-application")
public interface IsvFeeRateApplication {

    @Transactional
    @RequestMapping(value = "/save-basic-fee-rate-setting", method = RequestMethod.POST)
    void saveBasicFeeRateSetting(UpdateIsvFeeRateCommand isvFeeRateCommand) throws Exception;

    @Transactional
    @RequestMapping(value = "/save-senior-fee-rate-setting", method = RequestMethod.POST)
    void saveSeniorFeeRateSetting(UpdateIsvFeeRateCommand updateIsvFeeRateCommand) throws Exception;

    /**
     * Enable and disable take their own request types rather than the update command used by the
     * two save methods.
     */
    @Transactional
    @RequestMapping(value = "/enable-senior-fee-rate-setting", method = RequestMethod.POST)
    void enableSeniorFeeRateSetting(EnableSeniorFeeRateSettingRequest request);

    @Transactional
    @RequestMapping(value = "/disable-senior-fee-rate-setting", method = RequestMethod.POST)
    void disableSeniorFeeRateSetting(DisableSeniorFeeRateSettingRequest request);

}
