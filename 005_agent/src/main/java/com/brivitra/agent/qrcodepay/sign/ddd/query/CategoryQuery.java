/*
 * Answers category questions through two mappers. categoryDalMapper returns DTOs and lookups keyed
 * by full value, filtered by type, level and value. The detail mapper returns rows with large text
 * columns, which are copied into a WXCategoryDetailDTO.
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
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * describe: 经营类目查询
 * </p>
 */
@Component
public class CategoryQuery {

    @Autowired
    private CategoryDalMapper categoryDalMapper;

    @Autowired
    private InCategoryDetailMapper categoryDetailMapper;

    /**
     * Loads every category of the given type. An empty result short-circuits to an immutable empty
     * list. Otherwise the flat list goes to ParentChildUtils.convert with the argument 3.
     */
    public List<CategoryDTO> queryWithFullList(int type) {
        InCategoryExample example = new InCategoryExample();
        example.createCriteria().andTypeEqualTo(type);
        List<CategoryDTO> list = categoryDalMapper.selectDalByExample(example);
        if (list.isEmpty()) {
            return Collections.emptyList();
        }

        return ParentChildUtils.convert(list, 3);

    }

    /**
     * Only the first matching detail row is copied. The method returns null when nothing matches,
     * so callers must check for null.
     */
    public WXCategoryDetailDTO queryWXCatetoryDetail(String categoryValue){

        InCategoryDetailExample example = new InCategoryDetailExample();
        example.createCriteria().andValueEqualTo(categoryValue);

        List<InCategoryDetailWithBLOBs> list = categoryDetailMapper.selectByExampleWithBLOBs(example);

        if(!list.isEmpty()){
            WXCategoryDetailDTO dto = new WXCategoryDetailDTO();
            BeanUtils.copyProperties(list.get(0),dto);
            return dto;
        }

        return null;
    }

    /**
     * Delegates directly to the mapper, with no caching or null handling.
     */
    public String queryFullName(String fullValue, int type){
        return categoryDalMapper.selectFullName(fullValue, type);
    }

    /**
     * Builds a map from fullValue to fullName. Null rows and rows with an empty value or name are
     * skipped. If a fullValue appears twice, the later row overwrites the earlier one.
     */
    public Map<String,String> getFullValueAndNameMap(){
        Map<String,String> map = new HashedMap();
        List<Map<String,String>> listMap = categoryDalMapper.selectFullValueAndNameMap();
        for(Map<String,String> row: listMap) {
            if(row != null){
                String fullValue = row.get("fullValue");
                String fullName = row.get("fullName");
                if(StringUtils.isNotEmpty(fullName) && StringUtils.isNoneEmpty(fullValue)){
                    map.put(fullValue,fullName);
                }
            }
        }
        return map;
    }

    /**
     * A null type or a blank value returns null without a query. Otherwise the first row matching
     * type, level and value is returned, or null when there is none.
     */
    public CategoryDTO findCategory(Integer type,Integer level,String value){
        if(type == null || StringUtils.isBlank(value)){
            return null;
        }
        InCategoryExample example = new InCategoryExample();
        example.createCriteria().andTypeEqualTo(type).andLevelEqualTo(level).andValueEqualTo(value);
        List<CategoryDTO> list = categoryDalMapper.selectDalByExample(example);
        return CollectionUtils.isNotEmpty(list)?list.get(0):null ;
    }
}
