/*
 * MyBatis mapper for AutoPayMerchantConf. It looks up one configuration, inserts one, and lists
 * other configurations, and each method takes an AutoPayMerchantConf as its parameter object.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoPayMerchantConf;

import java.util.List;

public interface PayMerchantConfMapper {

    AutoPayMerchantConf selectPayMerchantConf(AutoPayMerchantConf merchantConf);

    int insertPayMerchantConf(AutoPayMerchantConf merchantConf);

    List<AutoPayMerchantConf> selectOtherPayMerchantConf(AutoPayMerchantConf merchantConf);
}
