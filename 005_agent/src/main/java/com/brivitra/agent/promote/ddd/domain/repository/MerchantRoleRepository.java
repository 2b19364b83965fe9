/*
 * Keeps the link rows between merchant users and merchant roles. addMerchantUserRole inserts one
 * link. updateMerchantUserRole first deletes every link of the user and then adds the new one, so
 * a user who had roles 2 and 4 ends with only role 3.
 */
package com.brivitra.agent.promote.ddd.domain.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantRoleId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantUser;
import com.brivitra.partner.platform.dao.InMerchantUserHasMerchantRoleMapper;
import com.brivitra.partner.platform.model.InMerchantUserHasMerchantRoleExample;
import com.brivitra.partner.platform.model.InMerchantUserHasMerchantRoleKey;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 商户端用户与角色的关联
 */
@Component
public class MerchantRoleRepository {

    @Autowired
    private InMerchantUserHasMerchantRoleMapper inMerchantUserHasMerchantRoleMapper;

    public void addMerchantUserRole(MerchantUser merchantUser, MerchantRoleId merchantRoleId) {
        InMerchantUserHasMerchantRoleKey key = new InMerchantUserHasMerchantRoleKey();
        // The user must already have been saved; getId() supplies the key half of the link row.
        key.setMerchantUserId(merchantUser.getId().getId());
        key.setMerchantRoleId(merchantRoleId.getId());
        inMerchantUserHasMerchantRoleMapper.insertSelective(key);
    }

    /**
     * Replaces every role of the user by the given one.
     */
    public void updateMerchantUserRole(MerchantUser merchantUser, MerchantRoleId merchantRoleId) {
        InMerchantUserHasMerchantRoleExample example = new InMerchantUserHasMerchantRoleExample();
        example.createCriteria().andMerchantUserIdEqualTo(merchantUser.getId().getId());
        // The deletion has to come before the insert, or it would also remove the link that was
        // just added.
        inMerchantUserHasMerchantRoleMapper.deleteByExample(example);
        addMerchantUserRole(merchantUser, merchantRoleId);
    }
}
