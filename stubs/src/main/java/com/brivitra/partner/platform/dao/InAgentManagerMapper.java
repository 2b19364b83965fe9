package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InAgentManager;
import com.brivitra.partner.platform.model.InAgentManagerExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InAgentManagerMapper (table `manager`).
 */
public interface InAgentManagerMapper {
    int deleteByPrimaryKey(Long id);
    int insertSelective(InAgentManager record);
    List<InAgentManager> selectByExample(InAgentManagerExample example);
    InAgentManager selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InAgentManager record);
    int countByExample(InAgentManagerExample example);
}
