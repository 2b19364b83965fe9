package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InPayMerchantChannel;
import com.brivitra.partner.platform.model.InPayMerchantChannelExample;
import java.util.List;
import org.apache.ibatis.annotations.Param;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InPayMerchantChannelMapper (table `pay_merchant_channel`).
 */
public interface InPayMerchantChannelMapper {
    int deleteByPrimaryKey(Integer id);
    int insertSelective(InPayMerchantChannel record);
    List<InPayMerchantChannel> selectByExample(InPayMerchantChannelExample example);
    int updateByExampleSelective(@Param("record") InPayMerchantChannel record, @Param("example") InPayMerchantChannelExample example);
    int updateByPrimaryKeySelective(InPayMerchantChannel record);
}
