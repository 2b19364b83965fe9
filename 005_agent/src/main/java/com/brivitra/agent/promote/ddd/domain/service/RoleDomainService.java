/*
 * Replaces the component links of a role in a link table. It first deletes every existing row for
 * the role by its role id and component id key. It then inserts one row per string in
 * componentArray, parsed as a long. A null array leaves the role with no components.
 */
package com.brivitra.agent.promote.ddd.domain.service;

import com.brivitra.agent.promote.ddd.domain.model.RoleId;
import com.brivitra.partner.platform.dao.InRoleHasComponentMapper;
import com.brivitra.partner.platform.model.InRoleHasComponentExample;
import com.brivitra.partner.platform.model.InRoleHasComponentKey;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RoleDomainService {

    @Autowired
    private InRoleHasComponentMapper inRoleHasComponentMapper;

    public void allotRoleComponent(RoleId roleId,String[] componentArray){
        InRoleHasComponentExample inRoleHasComponentExample = new InRoleHasComponentExample();
        inRoleHasComponentExample.createCriteria().andRoleIdEqualTo(roleId.getId());
        List<InRoleHasComponentKey> inRoleHasComponentKeys = inRoleHasComponentMapper.selectByExample(inRoleHasComponentExample);
        //删除该角色之前配置的组件列表
        for (InRoleHasComponentKey inRoleHasComponentKey : inRoleHasComponentKeys) {
            // The key passed to deleteByPrimaryKey is rebuilt from just the two key fields of the
            // row that was read.
            InRoleHasComponentKey inRoleHasComponent = new InRoleHasComponentKey();
            inRoleHasComponent.setRoleId(inRoleHasComponentKey.getRoleId());
            inRoleHasComponent.setComponentId(inRoleHasComponentKey.getComponentId());
            inRoleHasComponentMapper.deleteByPrimaryKey(inRoleHasComponent);
        }
        //为该角色重新配置组件
        if (componentArray != null) {
            for (String component:componentArray
            ) {
                InRoleHasComponentKey inRoleHasComponentKey = new InRoleHasComponentKey();
                inRoleHasComponentKey.setRoleId(roleId.getId());
                // Long.parseLong throws NumberFormatException on a non-numeric entry. The deletes
                // above and any earlier inserts in this call have already been issued at that
                // point.
                inRoleHasComponentKey.setComponentId(Long.parseLong(component));
                inRoleHasComponentMapper.insertSelective(inRoleHasComponentKey);
            }
        }
    }
}
