package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InIotCategory;
import com.brivitra.partner.platform.model.InIotCategoryExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InIotCategoryMapper (table `iot_category`).
 */
public interface InIotCategoryMapper {
    int countByExample(InIotCategoryExample example);
    List<InIotCategory> selectByExample(InIotCategoryExample example);
    InIotCategory selectByPrimaryKey(Long id);
}
