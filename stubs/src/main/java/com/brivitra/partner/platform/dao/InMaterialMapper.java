package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InMaterial;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InMaterialMapper (table `material`).
 */
public interface InMaterialMapper {
    int deleteByPrimaryKey(Long id);
    int insertSelective(InMaterial record);
    InMaterial selectByPrimaryKey(Long id);
    int updateByPrimaryKey(InMaterial record);
}
