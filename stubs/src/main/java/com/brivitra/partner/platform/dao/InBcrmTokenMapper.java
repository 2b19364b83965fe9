package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InBcrmToken;
import com.brivitra.partner.platform.model.InBcrmTokenExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InBcrmTokenMapper (table `bcrm_token`).
 */
public interface InBcrmTokenMapper {
    int deleteByPrimaryKey(Long id);
    int insertSelective(InBcrmToken record);
    List<InBcrmToken> selectByExample(InBcrmTokenExample example);
    int updateByPrimaryKey(InBcrmToken record);
    int updateByPrimaryKeySelective(InBcrmToken record);
}
