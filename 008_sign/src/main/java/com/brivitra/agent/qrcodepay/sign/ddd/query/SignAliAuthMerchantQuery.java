/*
 * Pages through merchant records that passed Alipay authentication. It counts the matches, loads
 * the page only when the count is positive, and returns both with the condition's page number and
 * size.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignAliAuthMerchantDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.AilAuthMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliAuthMerchantListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ClassName: SignAliAuthMerchantQuery 
 * Description:(支付宝认证通过信息Query)
 *
 */
@Service
public class SignAliAuthMerchantQuery {
    @Autowired
    private SignAliAuthMerchantDalMapper signAliAuthMerchantDalMapper;

    /**
     * 分页查询支付宝认证商户信息
     * param @param aliAuthMerchantQueryCondition
     * param @return
     */
    public PagingResult<AliAuthMerchantListDTO> searchForPage(AilAuthMerchantQueryCondition aliAuthMerchantQueryCondition){

        PagingResult<AliAuthMerchantListDTO> pagingResult = new PagingResult<>(aliAuthMerchantQueryCondition.getPageNumber(), aliAuthMerchantQueryCondition.getPageSize());
        // The total counts all matches, not just the rows on this page.
        int totalCount = signAliAuthMerchantDalMapper.selectAliAuthMerchantTotal(aliAuthMerchantQueryCondition);
        // A fresh mutable list, so with zero matches the items are an empty list rather than
        // unset.
        List<AliAuthMerchantListDTO> dtoList = new ArrayList<>();
        if (totalCount > 0){
            pagingResult.setTotal(totalCount);
            dtoList = signAliAuthMerchantDalMapper.selectAliAuthMerchantForPage(aliAuthMerchantQueryCondition);
        }
        // Items are set on both paths, so on the zero-count path the result carries an empty list.
        pagingResult.setItems(dtoList);
        return pagingResult;

    }
}
