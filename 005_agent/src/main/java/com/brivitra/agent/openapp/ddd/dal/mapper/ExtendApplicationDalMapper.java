/*
 * MyBatis mapper for extended application rows that returns counts and lists, one of the lists
 * paged through an ExtendApplicationCondition.
 */
package com.brivitra.agent.openapp.ddd.dal.mapper;

import com.brivitra.agent.openapp.ddd.dal.condition.AppOpenApplicationCondition;
import com.brivitra.agent.openapp.ddd.dal.condition.ExtendApplicationCondition;
import com.brivitra.agent.openapp.ddd.dal.dto.ExtendApplicationDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ExtendApplicationDalMapper {

    /**
     * 查找数量
     * @return
     */
    Integer findCount();

    /**
     * 分页查询
     * @return
     */
    List<ExtendApplicationDTO> findAppByPage(@Param("extendApplicationCondition")ExtendApplicationCondition extendApplicationCondition);

    /**
     * 查找app
     * @return
     */
    List<ExtendApplicationDTO> findApp();

    /**
     * 按条件查找应用
     * @param appOpenApplicationCondition
     * @return
     */
    Integer findOnlyApplication(@Param("appOpenApplicationCondition")AppOpenApplicationCondition appOpenApplicationCondition);
}
