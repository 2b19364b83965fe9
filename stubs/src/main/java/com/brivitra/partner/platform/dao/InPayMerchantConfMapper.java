package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InPayMerchantConf;
import com.brivitra.partner.platform.model.InPayMerchantConfExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InPayMerchantConfMapper (table `pay_merchant_conf`).
 */
public interface InPayMerchantConfMapper {
    List<InPayMerchantConf> selectByExample(InPayMerchantConfExample example);
    int updateByPrimaryKey(InPayMerchantConf record);
    int insertSelective(InPayMerchantConf record);
    int updateByPrimaryKeySelective(InPayMerchantConf record);
}
