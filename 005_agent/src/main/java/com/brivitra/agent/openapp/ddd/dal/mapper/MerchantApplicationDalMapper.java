/*
 * MyBatis mapper for merchant applications that lists and counts rows for one
 * MerchantApplicationCondition and loads a single row by id as a MerchantApplicationDTO.
 */
package com.brivitra.agent.openapp.ddd.dal.mapper;

import com.brivitra.agent.openapp.ddd.dal.condition.MerchantApplicationCondition;
import com.brivitra.agent.openapp.ddd.dal.dto.MerchantApplicationDTO;

import java.util.List;

/**
 * Each method takes a single unannotated parameter, so the mapped SQL refers to the condition's
 * properties directly by name.
 */
public interface MerchantApplicationDalMapper {
    /**
     * 根据查询条件查询商家应用
     * @param merchantApplicationCondition  查询条件
     * @return
     */
    List<MerchantApplicationDTO> searchAllapplicationList(MerchantApplicationCondition merchantApplicationCondition);

    /**
     * 根据查询条件查询商家应用数量
     * @param merchantApplicationCondition 查询条件
     * @return
     */
    int searchAapplicationCount(MerchantApplicationCondition merchantApplicationCondition);

    /**
     * 商家应用详情查询
     * @param id
     * @return
     */
    MerchantApplicationDTO getApplicationDetail(Long id);


}
