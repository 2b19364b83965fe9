/*
 * Reads category data three ways: a list filtered by type and shaped into a parent-child tree, one
 * WeChat category detail matched by value, and a full name found from a full value and type. Each
 * method builds its own query and calls one of the two injected mappers. No state is kept between
 * calls.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.common.utils.ParentChildUtils;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.CategoryDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.CategoryDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXCategoryDetailDTO;
import com.brivitra.partner.platform.dao.InCategoryDetailMapper;
import com.brivitra.partner.platform.model.InCategoryDetailExample;
import com.brivitra.partner.platform.model.InCategoryDetailWithBLOBs;
import com.brivitra.partner.platform.model.InCategoryExample;

import java.util.Collections;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 类目查询
 * </p>
 *
 */
@Component
public class CategoryQuery {

    /**
     * Mapper for the category table, used by both the tree query and the full-name lookup.
     */
    @Autowired
    private CategoryDalMapper categoryDalMapper;

    @Autowired
    private InCategoryDetailMapper categoryDetailMapper;

    /**
     * 根据材料类型，查询类目<br>
     * 结果按父子层级组装
     */
    @SuppressWarnings("unchecked")
    public List<CategoryDTO> queryWithFullList(int type) {
        InCategoryExample example = new InCategoryExample();
        example.createCriteria().andTypeEqualTo(type);
        List<CategoryDTO> list = categoryDalMapper.selectDalByExample(example);
        // An empty result returns the shared immutable empty list, so callers must not add to it,
        // and ParentChildUtils is not called.
        if(list.isEmpty()) {
            return Collections.EMPTY_LIST;
        }

        return ParentChildUtils.convert(list, 3);         // 最多三个层级
    }

    /**
     * 查询微信类目详情<br>
     * 取第一条匹配记录，无匹配时返回null
     */
    public WXCategoryDetailDTO queryWXCatetoryDetail(String categoryValue) {
        InCategoryDetailExample example = new InCategoryDetailExample();
        example.createCriteria().andValueEqualTo(categoryValue);
        // The WithBLOBs select also loads the large text columns. If several rows share the value,
        // only the first is copied.
        List<InCategoryDetailWithBLOBs> list = categoryDetailMapper.selectByExampleWithBLOBs(example);
        if(!list.isEmpty()) {
            WXCategoryDetailDTO dto = new WXCategoryDetailDTO();
            // BeanUtils.copyProperties copies properties whose names and types match. Source
            // properties the DTO lacks are ignored.
            BeanUtils.copyProperties(list.get(0), dto);
            return dto;
        } else {
            return null;
        }
    }

    /**
     * 查询全名
     */
    public String queryFullName(String fullValue, int type) {
        return categoryDalMapper.selectFullName(fullValue, type);

    }

}
