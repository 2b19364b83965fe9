/*
 * Serves merchant application lookups by delegating to MerchantApplicationDalMapper: a
 * count-then-page listing filtered by one condition, and a single detail row by id.
 */
package com.brivitra.agent.openapp.ddd.query;

import com.brivitra.agent.openapp.ddd.dal.condition.MerchantApplicationCondition;
import com.brivitra.agent.openapp.ddd.dal.dto.MerchantApplicationDTO;
import com.brivitra.agent.openapp.ddd.dal.mapper.MerchantApplicationDalMapper;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MerchantApplicationQuery {

    @Autowired
    private MerchantApplicationDalMapper merchantApplicationDalMapper;

    /**
     * 查询对应商户所拥有权限的列表
     * @param merchantApplicationCondition
     * @return
     */
    public PagingResult<MerchantApplicationDTO> searchAllapplicationList(MerchantApplicationCondition merchantApplicationCondition){
        PagingResult<MerchantApplicationDTO> pagingResult = new PagingResult<MerchantApplicationDTO>();
        // The count runs first with the same condition, and the list query runs only when that
        // count is positive.
        Integer totalCount = merchantApplicationDalMapper.searchAapplicationCount(merchantApplicationCondition);
        if(totalCount>0){
            pagingResult.setTotal(totalCount);
            List<MerchantApplicationDTO> operatorAapplicationList = merchantApplicationDalMapper.searchAllapplicationList(merchantApplicationCondition);
            pagingResult.setItems(operatorAapplicationList);
        }
        // For a zero count neither total nor items is set, so both keep whatever a new
        // PagingResult holds, unlike ExtendApplicationQuery, which fills in an empty list.
        return pagingResult;
    }

    public MerchantApplicationDTO getApplicationDetail(Long id) {
        // Passes the id straight to the mapper and returns its row without conversion.
        return merchantApplicationDalMapper.getApplicationDetail(id);
    }
}
