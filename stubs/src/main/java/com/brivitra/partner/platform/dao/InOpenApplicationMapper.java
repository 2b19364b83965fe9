package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InOpenApplication;
import com.brivitra.partner.platform.model.InOpenApplicationExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InOpenApplicationMapper (table `open_application`).
 */
public interface InOpenApplicationMapper {
    int insert(InOpenApplication record);
    List<InOpenApplication> selectByExample(InOpenApplicationExample example);
    InOpenApplication selectByPrimaryKey(Long id);
    int updateByPrimaryKeySelective(InOpenApplication record);
}
