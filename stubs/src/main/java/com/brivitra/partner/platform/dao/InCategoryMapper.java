package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InCategory;
import com.brivitra.partner.platform.model.InCategoryExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InCategoryMapper (table `category`).
 */
public interface InCategoryMapper {
    List<InCategory> selectByExample(InCategoryExample example);
}
