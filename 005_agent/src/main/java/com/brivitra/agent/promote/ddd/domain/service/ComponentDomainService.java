/*
 * Deletes a component only when no other component names it as its parent. The child check queries
 * InComponentMapper directly, and the delete goes through ComponentRepository with both the
 * component id and the parent id.
 */
package com.brivitra.agent.promote.ddd.domain.service;

import com.brivitra.agent.promote.ddd.domain.model.ComponentId;
import com.brivitra.agent.promote.ddd.domain.repository.ComponentRepository;
import com.brivitra.agent.promote.ddd.domain.service.exception.PresenceSubComponentsException;
import com.brivitra.partner.platform.dao.InComponentMapper;
import com.brivitra.partner.platform.model.InComponent;
import com.brivitra.partner.platform.model.InComponentExample;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ComponentDomainService {

    @Autowired
    private InComponentMapper inComponentMapper;

    @Autowired
    private ComponentRepository componentRepository;

    public void deleteComponent(ComponentId componentId,ComponentId parentId){
        InComponentExample inComponentExample=new InComponentExample();
        inComponentExample.createCriteria().andParentIdEqualTo(componentId.getId());
        List<InComponent> inComponents=inComponentMapper.selectByExample(inComponentExample);
        // Even a single child blocks the delete with PresenceSubComponentsException, so a tree has
        // to be removed from its leaves upward.
        if (inComponents.size()>0){
            throw new PresenceSubComponentsException();
        }
        componentRepository.delete(componentId,parentId);
    }

}
