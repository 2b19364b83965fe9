/*
 * Declares the queries for merchant roles. A list and a count both take one MerchantRoleCondition,
 * a lookup returns one role's details by id, one call returns the full component catalogue, and
 * another returns the components already held for an id.
 */
package com.brivitra.agent.promote.ddd.dal.mapper;

import com.brivitra.agent.promote.ddd.dal.condition.MerchantRoleCondition;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantRoleDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantRoleHasDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantRoleInfoDTO;

import java.util.List;

public interface MerchantRoleDalMapper {

    List<MerchantRoleDTO> searchMerchantRoleList(MerchantRoleCondition condition);

    int searchMerchantRoleCount(MerchantRoleCondition condition);

    MerchantRoleInfoDTO searchMerchantRoleById(Long merchantRoleId);

    //查询所有组件
    List<ComponentDTO> getAllComponent();

    //获取用户已拥有组件
    List<MerchantRoleHasDTO> getHavingComponent(Long id);

}
