/*
 * Merchant role reads over MerchantRoleDalMapper: a paged role search that counts before listing,
 * a role lookup that requires its id, and two component lists passed straight from the mapper.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.MerchantRoleCondition;
import com.brivitra.agent.promote.ddd.dal.dto.ComponentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantRoleDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantRoleHasDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantRoleInfoDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.MerchantRoleDalMapper;
import com.brivitra.commons.page.PagingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 商户角色查询
 */
@Component
public class MerchantRoleQuery {

    @Autowired
    private MerchantRoleDalMapper merchantRoleDalMapper;

    public PagingResult<MerchantRoleDTO> searchRoleList(MerchantRoleCondition condition) {
        // A count of 0 skips searchMerchantRoleList and returns total 0 with an empty ArrayList;
        // any positive count fetches the rows.
        int totalCount = merchantRoleDalMapper.searchMerchantRoleCount(condition);
        List<MerchantRoleDTO> dataList = new ArrayList<>();
        if (totalCount > 0) {
            dataList = merchantRoleDalMapper.searchMerchantRoleList(condition);
        }
        PagingResult<MerchantRoleDTO> pagingResult = new PagingResult<MerchantRoleDTO>();
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(dataList);
        return pagingResult;
    }

    public MerchantRoleInfoDTO searchMerchantRoleById(Long id) {
        // A null id fails fast with NullPointerException and this message, before the mapper runs.
        Objects.requireNonNull(id, "角色id不能为空");
        return merchantRoleDalMapper.searchMerchantRoleById(id);
    }

    public List<ComponentDTO> searchAllComponent() {
        return merchantRoleDalMapper.getAllComponent();
    }

    /**
     * roleId is passed through without a null check.
     */
    public List<MerchantRoleHasDTO> searchHaving(Long roleId) {
        return merchantRoleDalMapper.getHavingComponent(roleId);
    }
}
