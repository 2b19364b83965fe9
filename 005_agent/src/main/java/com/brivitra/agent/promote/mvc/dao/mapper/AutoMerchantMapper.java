/*
 * CRUD mapper for AutoMerchant rows, extended by BcrmMerchantDalMapper; its methods address rows
 * by a Long id or by an AutoMerchantExample filter.
 */
package com.brivitra.agent.promote.mvc.dao.mapper;

import com.brivitra.agent.promote.mvc.dao.model.AutoMerchant;
import com.brivitra.agent.promote.mvc.dao.model.AutoMerchantExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoMerchantMapper {
    long countByExample(AutoMerchantExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoMerchant record);

    int insertSelective(AutoMerchant record);

    List<AutoMerchant> selectByExample(AutoMerchantExample example);

    /**
     * MyBatis returns null when the id matches no row.
     */
    AutoMerchant selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoMerchant record, @Param("example") AutoMerchantExample example);

    int updateByExample(@Param("record") AutoMerchant record, @Param("example") AutoMerchantExample example);

    int updateByPrimaryKeySelective(AutoMerchant record);

    int updateByPrimaryKey(AutoMerchant record);
}
