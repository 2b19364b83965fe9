package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InMerchant;
import com.brivitra.partner.platform.model.InMerchantExample;
import java.util.List;
import org.apache.ibatis.annotations.Param;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InMerchantMapper (table `merchant`).
 */
public interface InMerchantMapper {
    List<InMerchant> selectByExample(InMerchantExample example);
    InMerchant selectByPrimaryKey(Long id);
    int updateByExampleSelective(@Param("record") InMerchant record, @Param("example") InMerchantExample example);
    int insertSelective(InMerchant record);
}
