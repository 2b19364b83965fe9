package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignMerchantBaseInfo;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfoExample;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfoWithBLOBs;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignMerchantBaseInfoMapper (table `sign_merchant_base_info`).
 */
public interface InSignMerchantBaseInfoMapper {
    List<InSignMerchantBaseInfoWithBLOBs> selectByExampleWithBLOBs(InSignMerchantBaseInfoExample example);
    int insertSelective(InSignMerchantBaseInfoWithBLOBs record);
    List<InSignMerchantBaseInfo> selectByExample(InSignMerchantBaseInfoExample example);
    InSignMerchantBaseInfoWithBLOBs selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InSignMerchantBaseInfoWithBLOBs record);
    int updateByPrimaryKeyWithBLOBs(InSignMerchantBaseInfoWithBLOBs record);
}
