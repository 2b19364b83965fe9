package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InUser;
import com.brivitra.partner.platform.model.InUserExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InUserMapper (table `user`).
 */
public interface InUserMapper {
    int countByExample(InUserExample example);
    int insertSelective(InUser record);
    List<InUser> selectByExample(InUserExample example);
    InUser selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InUser record);
}
