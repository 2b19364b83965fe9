package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InComponent;
import com.brivitra.partner.platform.model.InComponentExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InComponentMapper (table `component`).
 */
public interface InComponentMapper {
    List<InComponent> selectByExample(InComponentExample example);
    int insertSelective(InComponent record);
    int updateByPrimaryKeySelective(InComponent record);
    int deleteByPrimaryKey(Long id);
}
