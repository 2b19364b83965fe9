package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InAliPayMerchant;
import com.brivitra.partner.platform.model.InAliPayMerchantExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InAliPayMerchantMapper (table `ali_pay_merchant`).
 */
public interface InAliPayMerchantMapper {
    List<InAliPayMerchant> selectByExample(InAliPayMerchantExample example);
    InAliPayMerchant selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InAliPayMerchant record);
    int insertSelective(InAliPayMerchant record);
    int deleteByPrimaryKey(Long id);
}
