/*
 * Lists Wx isv records as a PagingResult and fetches one record's details by id. The list query
 * takes no paging arguments.
 */
package com.brivitra.agent.system.ddd.query;

import com.brivitra.agent.system.ddd.dal.dto.WxIsvDTO;
import com.brivitra.agent.system.ddd.dal.dto.WxIsvInfoDTO;
import com.brivitra.agent.system.ddd.dal.mapper.WxIsvDalMapper;
import com.brivitra.commons.page.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 微信支付
 * </p>
 */
@Service
public class PromoteWxIsvQuery {

    @Autowired
    private WxIsvDalMapper wxIsvDalMapper;

    /**
     * 查询微信支付提供商列表
     */
    public PagingResult<WxIsvDTO> searchWxIsvList() {
        PagingResult<WxIsvDTO> pagingResult = new PagingResult<>();
        // The list is fetched only after a positive count. Otherwise the empty PagingResult is
        // returned without a total or items.
        Integer totalCount = wxIsvDalMapper.searchWxIsvCount();
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<WxIsvDTO> wxIsvDTOList = wxIsvDalMapper.searchWxIsvList();
            pagingResult.setItems(wxIsvDTOList);
        }
        return pagingResult;
    }

    /**
     * 查询微信支付提供商信息
     * @param id 微信支付提供商id
     * @return 微信支付提供商信息
     */
    public WxIsvInfoDTO searchWxIsvInfo(Long id) {
        // Returns the mapper's result for the id unchanged.
        return wxIsvDalMapper.searchWxIsvInfo(id);
    }

}
