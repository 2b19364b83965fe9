/*
 * Replaces the full set of component links for a merchant role in a link table. It reads every
 * existing link row for the role and deletes each one by its composite key. It then inserts one
 * row per entry of componentArray, so the role ends with exactly the components passed in. A null
 * or empty array leaves the role with none.
 */
package com.brivitra.agent.promote.ddd.domain.service;

import com.brivitra.agent.promote.ddd.domain.model.RoleId;
import com.brivitra.partner.platform.dao.InMerchantRoleHasMerchantComponentMapper;
import com.brivitra.partner.platform.model.InMerchantRoleHasMerchantComponentExample;
import com.brivitra.partner.platform.model.InMerchantRoleHasMerchantComponentKey;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MerchantRoleDomainService {

    @Autowired
    private InMerchantRoleHasMerchantComponentMapper inMapper;

    public void giveComponent(RoleId roleId,String[] componentArray){


            // Selects every link row whose merchant role id equals the given role's id.
            InMerchantRoleHasMerchantComponentExample example = new InMerchantRoleHasMerchantComponentExample();
            example.createCriteria().andMerchantRoleIdEqualTo(roleId.getId());
            List<InMerchantRoleHasMerchantComponentKey> inKeys = inMapper.selectByExample(example);
            //删除该角色之前配置的组件列表
            for (InMerchantRoleHasMerchantComponentKey inKey : inKeys) {
                // A fresh key holding only the role id and component id is passed to
                // deleteByPrimaryKey, which takes the two-field composite key.
                InMerchantRoleHasMerchantComponentKey inMerchantRoleHasMerchantComponentKey = new InMerchantRoleHasMerchantComponentKey();
                inMerchantRoleHasMerchantComponentKey.setMerchantRoleId(inKey.getMerchantRoleId());
                inMerchantRoleHasMerchantComponentKey.setMerchantComponentId(inKey.getMerchantComponentId());
                inMapper.deleteByPrimaryKey(inMerchantRoleHasMerchantComponentKey);
            }
            //为该角色重新配置组件
            if (componentArray != null) {
                for (String component:componentArray
                        ) {
                    InMerchantRoleHasMerchantComponentKey inMerchantRoleHasMerchantComponentKey = new InMerchantRoleHasMerchantComponentKey();
                    inMerchantRoleHasMerchantComponentKey.setMerchantRoleId(roleId.getId());
                    // A non-numeric entry makes Long.parseLong throw NumberFormatException. By
                    // then the deletes, and any inserts for earlier entries in this call, have
                    // already been issued. Each entry becomes its own row, so duplicates are
                    // inserted twice.
                    inMerchantRoleHasMerchantComponentKey.setMerchantComponentId(Long.parseLong(component));
                    inMapper.insertSelective(inMerchantRoleHasMerchantComponentKey);
                }
            }

    }

}
