package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InStore;
import com.brivitra.partner.platform.model.InStoreExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InStoreMapper (table `store`).
 */
public interface InStoreMapper {
    int insertSelective(InStore record);
    List<InStore> selectByExample(InStoreExample example);
    InStore selectByPrimaryKey(Long id);
}
