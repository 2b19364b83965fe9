/*
 * MyBatis mapper for function components that adds read queries to InComponentMapper. The queries
 * cover all components, one component's info, the entries for a component id, and the components
 * or component codes for a role on a platform type. Named parameters are bound with @Param, so the
 * SQL refers to them as id, roleId and plat.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.dto.ComponentInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ResourcesComponentListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserComponentListDTO;
import com.brivitra.partner.platform.dao.InComponentMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @description 功能组件DAL mapper
 */
public interface ComponentDalMapper extends InComponentMapper {

    /**
     * Takes no filter and returns every row the statement selects as ComponentListDTO.
     */
    List<ComponentListDTO> selectComponent();

    ComponentInfoDTO selectComponentInfo(@Param("id") Long id);

    /**
     * Uses the same id parameter name as selectComponentInfo but returns a list of
     * ResourcesComponentListDTO.
     */
    List<ResourcesComponentListDTO> selectSon(@Param("id") Long id);
    
    /**
     * 根据角色id、平台类型获取对应的功能列表
     * @param roleId 角色id
     * @param plat 平台类型
     */
    List<UserComponentListDTO> selectUserComponentList(@Param("roleId")Long roleId, @Param("plat")Integer plat);
    
    
    /**
     * Takes the same roleId and plat pair as selectUserComponentList but returns only code
     * strings.
     */
    List<String> selectComponentCodeList(@Param("roleId") Long roleId, @Param("plat") Integer plat);

    List<ComponentInfoDTO> selectMobilepayMenu();
    
}
