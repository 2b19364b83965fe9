/*
 * Merchant component reads: a paged search that counts before listing, a single-record lookup that
 * requires its id, and a list by id passed through unchecked.
 */
package com.brivitra.agent.promote.ddd.query;

import com.brivitra.agent.promote.ddd.dal.condition.MerchantResourceCondition;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantComponentCommonDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantComponentDTO;
import com.brivitra.agent.promote.ddd.dal.dto.MerchantComponentInfoDTO;
import com.brivitra.agent.promote.ddd.dal.mapper.MerchantComponentDalMapper;
import com.brivitra.commons.page.PagingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 商户组件查询
 */
@Component
public class MerchantComponentQuery {

    @Autowired
    private MerchantComponentDalMapper merchantComponentDalMapper;

    public PagingResult<MerchantComponentDTO> searchComponentList(MerchantResourceCondition condition) {
        // A count of 0 skips the list query and returns total 0 with an empty list; a positive
        // count fetches the matching rows.
        int totalCount = merchantComponentDalMapper.searchComponentCount(condition);
        List<MerchantComponentDTO> dataList = new ArrayList<>();
        if (totalCount > 0) {
            dataList = merchantComponentDalMapper.searchComponentList(condition);
        }
        PagingResult<MerchantComponentDTO> pagingResult = new PagingResult<MerchantComponentDTO>();
        pagingResult.setTotal(totalCount);
        pagingResult.setItems(dataList);
        return pagingResult;
    }

    public MerchantComponentInfoDTO getComponentById(Long id) {
        // A null id throws NullPointerException with this message before the mapper runs.
        Objects.requireNonNull(id, "组件id不能为空");
        return merchantComponentDalMapper.getComponentById(id);
    }

    /**
     * Although it shares a Long id parameter with getComponentById, this method passes the id to
     * selectById unchecked, including null.
     */
    public List<MerchantComponentCommonDTO> getAllComponent(Long id) {
        return merchantComponentDalMapper.selectById(id);
    }
}
