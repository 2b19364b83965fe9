package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InCategoryDetailExample;
import com.brivitra.partner.platform.model.InCategoryDetailWithBLOBs;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InCategoryDetailMapper (table `category_detail`).
 */
public interface InCategoryDetailMapper {
    List<InCategoryDetailWithBLOBs> selectByExampleWithBLOBs(InCategoryDetailExample example);
}
