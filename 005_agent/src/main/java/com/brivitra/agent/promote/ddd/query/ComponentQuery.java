/*
 * Component (menu) reads, each a single ComponentDalMapper call whose result is returned
 * unchanged; only selectComponentInfo checks its argument.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.dto.ComponentInfoDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.ResourcesComponentListDTO;
import com.brivitra.agent.promote.ddd.dal.dto.UserComponentListDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.ComponentDalMapper;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 组件(菜单)查询
 */
@Component
public class ComponentQuery {

    @Autowired
    private ComponentDalMapper componentDalMapper;

    public List<ComponentListDTO> selectComponent() {
        return componentDalMapper.selectComponent();
    }

    public ComponentInfoDTO selectComponentInfo(Long id) {
        // A null id fails with NullPointerException carrying this message before the mapper is
        // reached.
        Objects.requireNonNull(id, "组件id不能为空");
        return componentDalMapper.selectComponentInfo(id);
    }

    /**
     * No null check here, so a null id reaches selectSon as is.
     */
    public List<ResourcesComponentListDTO> selectSon(Long id) {
        return componentDalMapper.selectSon(id);
    }

    public List<UserComponentListDTO> queryByRoleIdAndPlat(Long roleId, Integer plat) {
        return componentDalMapper.selectUserComponentList(roleId, plat);
    }

    /**
     * plat is a primitive int here, whereas queryByRoleIdAndPlat takes a nullable Integer; a
     * caller passing a null Integer fails on auto-unboxing before the mapper runs.
     */
    public List<String> queryComponentCodeByRoleIdAndPlat(Long roleId, int plat) {
        return componentDalMapper.selectComponentCodeList(roleId, plat);
    }

    public List<ComponentInfoDTO> findMobilepayMenu() {
        return componentDalMapper.selectMobilepayMenu();
    }
}
