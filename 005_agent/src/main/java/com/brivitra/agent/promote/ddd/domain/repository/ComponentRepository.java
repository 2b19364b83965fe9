/*
 * Persists menu components through InComponentMapper and removes them together with their role
 * assignments through InRoleHasComponentMapper. save and update both build the row with wrap; save
 * then copies the row's id back onto the entity, and update adds the entity's key. delete clears
 * the role links before the component row.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.domain.model.ComponentId;
import com.brivitra.agent.promote.ddd.domain.model.Components;
import com.brivitra.partner.platform.dao.InComponentMapper;
import com.brivitra.partner.platform.dao.InRoleHasComponentMapper;
import com.brivitra.partner.platform.model.InComponent;
import com.brivitra.partner.platform.model.InRoleHasComponentExample;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Maps Components (菜单组件) to InComponent rows through InComponentMapper.
 */
@Component
public class ComponentRepository {

    @Autowired
    private InComponentMapper inComponentMapper;

    @Autowired
    private InRoleHasComponentMapper inRoleHasComponentMapper;

    public void save(Components entity) {
        InComponent inComponent = wrap(entity);
        inComponentMapper.insertSelective(inComponent);
        // The new key is taken from the row object after the insert, so the entity gets its id
        // only once insertSelective has returned.
        entity.setId(new ComponentId(inComponent.getId()));
    }

    public void update(Components entity) {
        InComponent inComponent = wrap(entity);
        // Without this key the update has no row to target, so the entity must already have been
        // saved and hold an id.
        inComponent.setId(entity.getId().getId());
        inComponentMapper.updateByPrimaryKeySelective(inComponent);
    }

    /**
     * Deletes the component and its links to roles. The parent keeps its own row.
     */
    public void delete(ComponentId componentId, ComponentId parentId) {
        // Every role-to-component link with this component id is removed first, so no link is left
        // pointing at a component row that has already been deleted.
        InRoleHasComponentExample example = new InRoleHasComponentExample();
        example.createCriteria().andComponentIdEqualTo(componentId.getId());
        inRoleHasComponentMapper.deleteByExample(example);
        inComponentMapper.deleteByPrimaryKey(componentId.getId());
    }

    /**
     * Copies every mapped field except the id, so one mapping serves both insert and update.
     */
    private InComponent wrap(Components entity) {
        InComponent inComponent = new InComponent();
        inComponent.setName(entity.getName());
        inComponent.setCreateTime(entity.getCreateTime());
        inComponent.setUpdateTime(entity.getUpdateTime());
        inComponent.setType(entity.getType());
        inComponent.setCode(entity.getCode());
        inComponent.setDescription(entity.getDescription());
        inComponent.setUrl(entity.getUrl());
        inComponent.setState(entity.getState());
        inComponent.setIsIndex(entity.getIsIndex());
        inComponent.setMenuSort(entity.getMenuSort());
        inComponent.setShowName(entity.getShowName());
        inComponent.setParentId(entity.getParentId());
        return inComponent;
    }
}
