/*
 * CRUD mapper for AutoMerchantRegion rows, inherited by MerchantRegionDalMapper; rows are
 * addressed by a Long id or by an AutoMerchantRegionExample filter.
 */
package com.brivitra.agent.promote.mvc.dao.mapper;

import com.brivitra.agent.promote.mvc.dao.model.AutoMerchantRegion;
import com.brivitra.agent.promote.mvc.dao.model.AutoMerchantRegionExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoMerchantRegionMapper {
    long countByExample(AutoMerchantRegionExample example);

    /**
     * The int results of the delete, insert and update methods are the affected-row counts MyBatis
     * reports.
     */
    int deleteByPrimaryKey(Long id);

    int insert(AutoMerchantRegion record);

    int insertSelective(AutoMerchantRegion record);

    List<AutoMerchantRegion> selectByExample(AutoMerchantRegionExample example);

    AutoMerchantRegion selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoMerchantRegion record, @Param("example") AutoMerchantRegionExample example);

    int updateByExample(@Param("record") AutoMerchantRegion record, @Param("example") AutoMerchantRegionExample example);

    int updateByPrimaryKeySelective(AutoMerchantRegion record);

    int updateByPrimaryKey(AutoMerchantRegion record);
}
