/*
 * Serves material lookups by delegating to the material data mapper. The paged search counts
 * matching rows before fetching, the single lookup goes by id, and the index search reuses the
 * paged search unchanged.
 */
package com.brivitra.agent.business.ddd.query;

import com.brivitra.agent.business.ddd.dal.condition.MaterialQueryCondition;
import com.brivitra.agent.business.ddd.dal.dto.MaterialDTO;
import com.brivitra.agent.business.ddd.dal.mapper.MaterialDalMapper;
import com.brivitra.commons.page.PagingResult;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 材料管理
 * </p>
 */
@Service
public class MaterialQuery {

    @Autowired
    private MaterialDalMapper materialDalMapper;

    /**
     * 分页查询
     *
     * @param condition
     * @return
     */
    public PagingResult<MaterialDTO> searchForPage(MaterialQueryCondition condition) {
        // Page number and size are taken from the condition as given; nothing here validates or
        // clamps them.
        PagingResult<MaterialDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        // Counting first lets an empty result skip the page query; with zero matches the total
        // keeps the constructor's value and items is an empty list.
        int totalCount = materialDalMapper.selectMaterialTotal(condition);
        List<MaterialDTO> dtoList = new ArrayList<>();
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            dtoList = materialDalMapper.selectMaterialForPage(condition);
        }
        pagingResult.setItems(dtoList);
        return pagingResult;
    }

    /**
     * 根据id查询信息
     *
     * @param id
     * @return
     */
    public MaterialDTO searchMaterialById(Long id) {
        MaterialDTO dto = materialDalMapper.selectMaterialInfo(id);
        return dto;
    }

    /**
     * 首页查询
     *
     * @param condition
     * @return
     */
    public PagingResult<MaterialDTO> searchForIndex(MaterialQueryCondition condition) {
        // Delegates straight to the paged search, so index results get the same filters and paging
        // as searchForPage.
        return this.searchForPage(condition);
    }
}
