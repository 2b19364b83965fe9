package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InOpenMerchantNo;
import com.brivitra.partner.platform.model.InOpenMerchantNoExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InOpenMerchantNoMapper (table `open_merchant_no`).
 */
public interface InOpenMerchantNoMapper {
    int insertSelective(InOpenMerchantNo record);
    List<InOpenMerchantNo> selectByExample(InOpenMerchantNoExample example);
    int updateByPrimaryKeySelective(InOpenMerchantNo record);
}
