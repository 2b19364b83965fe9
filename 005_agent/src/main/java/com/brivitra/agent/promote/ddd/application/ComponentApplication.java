/*
 * Spring service that turns menu commands into Components domain objects and passes them to a
 * repository or domain service, each public method in its own transaction. Creating a top-level or
 * child menu builds a new Components from the command and saves it at once, the child form also
 * carrying a parent id and type. Editing and deleting first load the stored row through
 * ComponentQuery and throw ComponentNoExitException when it is absent, so both need an existing
 * record before any write.
 */
package com.brivitra.agent.promote.ddd.application;

import com.brivitra.agent.promote.ddd.application.command.CreateComponentCommand;
import com.brivitra.agent.promote.ddd.application.command.CreateSubComponentCommand;
import com.brivitra.agent.promote.ddd.application.command.EditComponentCommand;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentInfoDTO;
import com.brivitra.agent.promote.ddd.domain.model.ComponentId;
import com.brivitra.agent.promote.ddd.domain.model.Components;
import com.brivitra.agent.promote.ddd.domain.repository.ComponentRepository;
import com.brivitra.agent.promote.ddd.domain.service.ComponentDomainService;
import com.brivitra.agent.promote.ddd.exception.ComponentNoExitException;
import com.brivitra.agent.promote.ddd.query.ComponentQuery;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ComponentApplication {

    @Autowired
    private ComponentRepository componentRepository;

    @Autowired
    private ComponentDomainService componentDomainService;

    @Autowired
    private ComponentQuery componentQuery;

    /**
     * 新增主菜单
     * @param createComponentCommand
     */
    @Transactional
    public void createComponent(CreateComponentCommand createComponentCommand) {
        // Uses the eight-argument constructor, which takes no parent id or type;
        // createSubComponent uses the ten-argument form that adds both.
        Components components = new Components(createComponentCommand.getName(), createComponentCommand.getCode(),
                createComponentCommand.getDescription(), createComponentCommand.getUrl(), createComponentCommand.getState(),
                createComponentCommand.getIsIndex(), createComponentCommand.getMenuSort(), createComponentCommand.getShowName());
        componentRepository.save(components);
    }

    /**
     * 编辑主菜单
     * @param editComponentCommand
     */
    @Transactional
    public void editComponent(EditComponentCommand editComponentCommand) {
        //查询原有数据信息
        ComponentInfoDTO componentInfoDTO = componentQuery.selectComponentInfo(editComponentCommand.getId());
        // A missing row stops the edit here, so update is only reached for an id that the query
        // found.
        if (componentInfoDTO == null) {
            throw new ComponentNoExitException();
        }
        // Fields are set on an empty instance; the parent id comes from the stored row, not from
        // the command, so an edit leaves the menu under its current parent.
        Components components = new Components();
        components.editComponent(editComponentCommand.getName(), editComponentCommand.getCode(), editComponentCommand.getDescription(),
                editComponentCommand.getUrl(), editComponentCommand.getState(), editComponentCommand.getIsIndex(), editComponentCommand.getMenuSort(),
                editComponentCommand.getShowName(), editComponentCommand.getType(), componentInfoDTO.getParentId());
        // The id is set after editComponent, from the command, so the repository update can tell
        // which row to change.
        components.setId(new ComponentId(editComponentCommand.getId()));
        componentRepository.update(components);
    }

    /**
     * 删除菜单
     * @param id
     */
    @Transactional
    public void deleteComponent(Long id) {
        // A null id is rejected with the same exception as a missing row, before any query runs.
        if (id == null) {
            throw new ComponentNoExitException();
        }
        ComponentInfoDTO componentInfoDTO = componentQuery.selectComponentInfo(id);
        if (componentInfoDTO == null) {
            throw new ComponentNoExitException();
        }
        // Both the menu's own id and its stored parent id go to the domain service, which does the
        // deletion; the parent is read from the loaded row, never from the caller.
        componentDomainService.deleteComponent(new ComponentId(id), new ComponentId(componentInfoDTO.getParentId()));
    }

    /**
     * 新增子菜单
     * @param createSubComponentCommand
     */
    @Transactional
    public void createSubComponent(CreateSubComponentCommand createSubComponentCommand) {
        // Ten-argument constructor: same fields as createComponent plus parentId and type from the
        // command.
        Components components = new Components(createSubComponentCommand.getName(), createSubComponentCommand.getCode(),
                createSubComponentCommand.getDescription(), createSubComponentCommand.getUrl(), createSubComponentCommand.getState(),
                createSubComponentCommand.getIsIndex(), createSubComponentCommand.getMenuSort(), createSubComponentCommand.getShowName(),
                createSubComponentCommand.getParentId(), createSubComponentCommand.getType());
        componentRepository.save(components);
    }

}
