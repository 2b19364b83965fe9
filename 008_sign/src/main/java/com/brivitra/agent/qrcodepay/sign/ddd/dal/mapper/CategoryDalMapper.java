/*
 * Adds category name lookups and a DTO-returning list query to InCategoryMapper.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.CategoryDTO;
import com.brivitra.partner.platform.dao.InCategoryMapper;
import com.brivitra.partner.platform.model.InCategoryExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Both name lookups take a fullValue string and return null when no row matches. selectFullName
 * also filters by an Integer type, while selectFullNameWithoutType ignores the type.
 */
public interface CategoryDalMapper extends InCategoryMapper {


    /**
     * 根据类目id获取名字
     * @param fullValue
     * @param type
     * @return
     */
    String selectFullName(@Param("fullValue") String fullValue,@Param("type") Integer type);


    /**
     * 根据类目id获取名字
     * @param fullValue
     * @return
     */
    String selectFullNameWithoutType(@Param("fullValue")String fullValue);

    /**
     * 类目查询
     * @param example
     * @return
     */
    List<CategoryDTO> selectDalByExample(InCategoryExample example);
}
