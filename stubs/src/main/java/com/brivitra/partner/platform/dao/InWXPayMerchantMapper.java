package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InWXPayMerchant;
import com.brivitra.partner.platform.model.InWXPayMerchantExample;
import com.brivitra.partner.platform.model.InWXPayMerchantWithBLOBs;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InWXPayMerchantMapper (table `wx_pay_merchant`).
 */
public interface InWXPayMerchantMapper {
    int deleteByPrimaryKey(Long id);
    int insertSelective(InWXPayMerchantWithBLOBs record);
    List<InWXPayMerchant> selectByExample(InWXPayMerchantExample example);
    List<InWXPayMerchantWithBLOBs> selectByExampleWithBLOBs(InWXPayMerchantExample example);
    InWXPayMerchantWithBLOBs selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InWXPayMerchantWithBLOBs record);
    int updateByPrimaryKeyWithBLOBs(InWXPayMerchantWithBLOBs record);
}
