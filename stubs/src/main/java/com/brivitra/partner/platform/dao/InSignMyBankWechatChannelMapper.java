package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignMyBankWechatChannel;
import com.brivitra.partner.platform.model.InSignMyBankWechatChannelExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignMyBankWechatChannelMapper (table `sign_my_bank_wechat_channel`).
 */
public interface InSignMyBankWechatChannelMapper {
    int insertSelective(InSignMyBankWechatChannel record);
    List<InSignMyBankWechatChannel> selectByExample(InSignMyBankWechatChannelExample example);
    InSignMyBankWechatChannel selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InSignMyBankWechatChannel record);
}
