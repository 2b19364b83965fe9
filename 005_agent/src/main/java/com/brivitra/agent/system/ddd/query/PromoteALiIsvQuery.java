/*
 * Lists Ali isv records as a PagingResult and fetches one record's details by id. The list query
 * takes no paging arguments, so all rows come back at once.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.dto.ALiIsvInfoDTO;
import com.brivitra.agent.system.ddd.dal.dto.AliIsvDTO;
import com.brivitra.agent.system.ddd.dal.mapper.ALiIsvDalMapper;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 支付宝代理
 * </p>
 */
@Service
public class PromoteALiIsvQuery {

    @Autowired
    private ALiIsvDalMapper aLiIsvDalMapper;

    /**
     * 查询支付宝提供商列表
     */
    public PagingResult<AliIsvDTO> searchALiIsvList() {
        PagingResult<AliIsvDTO> pagingResult = new PagingResult<>();
        // A non-positive count skips the list query and returns an empty result. This PagingResult
        // is from commons.page, a different class from the one in the other query files.
        Integer totalCount = aLiIsvDalMapper.searchALiIsvCount();
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<AliIsvDTO> aLiIsvDTOs = aLiIsvDalMapper.searchALiIsvList();
            pagingResult.setItems(aLiIsvDTOs);
        }
        return pagingResult;
    }

    /**
     * 查询支付宝提供商信息
     * @param id 支付宝提供商id
     * @return 支付宝提供商
     */
    public ALiIsvInfoDTO searchALiIsvInfo(Long id) {
        // Returns the mapper's result for the id unchanged.
        return aLiIsvDalMapper.searchALiIsvInfo(id);
    }
}
