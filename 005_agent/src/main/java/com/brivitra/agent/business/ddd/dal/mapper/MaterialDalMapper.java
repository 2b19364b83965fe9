/*
 * Extends InMaterialMapper with operator-side material queries: a total count and a page of
 * MaterialDTO rows over the same MaterialQueryCondition, plus a single detail row by id.
 */
package com.brivitra.agent.business.ddd.dal.mapper;

import com.brivitra.agent.business.ddd.dal.condition.MaterialQueryCondition;
import com.brivitra.agent.business.ddd.dal.dto.MaterialDTO;
import com.brivitra.partner.platform.dao.InMaterialMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MaterialDalMapper extends InMaterialMapper{
    //根据条件分页查询运营商后台素材列表
    int selectMaterialTotal(@Param("condition") MaterialQueryCondition materialQueryCondition);
    List<MaterialDTO> selectMaterialForPage(@Param("condition") MaterialQueryCondition materialQueryCondition);
    //查看详情
    MaterialDTO selectMaterialInfo(@Param("id") Long id);
}
