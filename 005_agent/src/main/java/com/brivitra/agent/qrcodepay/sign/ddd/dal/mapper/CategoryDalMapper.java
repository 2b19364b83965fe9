/*
 * Extends the InCategoryMapper operations with category lookups. These resolve a full value to its
 * full name, with or without a type, and return rows as CategoryDTO or as string maps.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.CategoryDTO;
import com.brivitra.partner.platform.dao.InCategoryMapper;
import com.brivitra.partner.platform.model.InCategoryExample;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface CategoryDalMapper extends InCategoryMapper {


    /**
     * Unlike selectFullName, this binds only fullValue, so no type argument narrows the lookup.
     */
    String selectFullNameWithoutType(@Param("fullValue") String fullValue);

    String selectFullName(@Param("fullValue") String fullValue, @Param("type") Integer type);

    /**
     * Reuses the InCategoryExample criteria from the parent mapper but maps the rows to
     * CategoryDTO.
     */
    List<CategoryDTO> selectDalByExample(InCategoryExample example);

    /**
     * 查询所有类型的完整值与名称映射
     */
    List<Map<String, String>> selectFullValueAndNameMap();
}
