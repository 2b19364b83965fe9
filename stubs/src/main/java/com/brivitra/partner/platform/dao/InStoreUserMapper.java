package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InStoreUser;
import com.brivitra.partner.platform.model.InStoreUserExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InStoreUserMapper (table `store_user`).
 */
public interface InStoreUserMapper {
    List<InStoreUser> selectByExample(InStoreUserExample example);
    InStoreUser selectByPrimaryKey(Long id);
    int insertSelective(InStoreUser record);
    int updateByPrimaryKeySelective(InStoreUser record);
}
