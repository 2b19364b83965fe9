/*
 * Application service that creates or edits a merchant's MbrConfig. Both methods follow the same
 * path: look the config up by merchant id, build a new one if none exists, apply the change, then
 * save it when its id is still null or update it otherwise. addAndmodify applies only the fields
 * the command carries. controlMerchantStoredFunc sets only the stored-function status, through the
 * model.
 */
package com.brivitra.agent.business.ddd.application;

import com.brivitra.agent.business.ddd.application.command.AddAndModifyMbrConfigCommand;
import com.brivitra.agent.business.ddd.application.command.ControlMerchantStoredFuncCommand;
import com.brivitra.agent.business.ddd.domain.model.CustomRecharge;
import com.brivitra.agent.business.ddd.domain.model.MbrConfig;
import com.brivitra.agent.business.ddd.domain.repository.MbrConfigRepository;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MbrConfigApplication {

    @Autowired
    private MbrConfigRepository mbrConfigRepository;

    /**
     * 
     * 获取商户配置表对象 用新值去更新不为空的数值
     * 
     * @param command
     */
    public void addAndmodify(AddAndModifyMbrConfigCommand command) {

        MerchantId merchantId = new MerchantId(command.getMerchantId());
        MbrConfig mbrConfig = mbrConfigRepository.findByMerchantId(merchantId);
        // On first creation, a null customRecharge defaults to CustomRecharge.OPEND, while the two
        // score fields are passed to the constructor as given, nulls included.
        if (null == mbrConfig) {
            // 默认开启自定义充值功能
            mbrConfig = new MbrConfig(null, merchantId,
                null == command.getCustomRecharge() ? CustomRecharge.OPEND
                    : CustomRecharge.getCustomRecharge(command.getCustomRecharge()),
                command.getSubscribePnGiftScore(), command.getCardConsumerGrantScore(), new Date(), null);
        } else {
            // On an existing config a null command field means keep the current value. So a
            // command carrying only merchantId changes nothing, yet still leads to an update call
            // below.
            if (null != command.getCustomRecharge()) {
                mbrConfig.changeCustomStored(CustomRecharge.getCustomRecharge(command.getCustomRecharge()));
            }
            if (null != command.getSubscribePnGiftScore()) {
                mbrConfig.changeSubscribePnGiftScore(command.getSubscribePnGiftScore());
            }
            if (null != command.getCardConsumerGrantScore()) {
                mbrConfig.changeCardConsumerGrantScore(command.getCardConsumerGrantScore());
            }
        }
        // A null id marks a config built in this call and not yet stored, and that is what chooses
        // save over update.
        if (null == mbrConfig.getId()) {
            mbrConfigRepository.save(mbrConfig);
        } else {
            mbrConfigRepository.update(mbrConfig);
        }
    }

    /**
     * 
     * 控制商户自定义充值功能
     * 
     * @param command
     */
    public void controlMerchantStoredFunc(ControlMerchantStoredFuncCommand command) {
        MerchantId merchantId = new MerchantId(command.getMerchantId());
        MbrConfig mbrConfig = mbrConfigRepository.findByMerchantId(merchantId);
        if (null == mbrConfig) {
            // The new config is built with null passed for the recharge setting and both scores.
            // The status is applied on the next step, before the first save.
            mbrConfig = new MbrConfig(null, merchantId, null, null, null, new Date(), null);
        }
        mbrConfig.controlStoredFunc(command.getStatus());
        if (null == mbrConfig.getId()) {
            mbrConfigRepository.save(mbrConfig);
        } else {
            mbrConfigRepository.update(mbrConfig);
        }
    }

}
