/*
 * Declares a matched pair of MyBatis queries, a row count and a list, that bind the same condition
 * object as "condition", so a paged merchant listing takes its total and its rows from one filter.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignMyBankMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignMyBankMerchantListDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SignMyBankMerchantDalMapper {

    /**
     * 商户列表总数查询
     */
    int countMyBankMerchant(@Param("condition") SignMyBankMerchantQueryCondition condition);

    /**
     * 商户列表查询
     */
    List<SignMyBankMerchantListDTO> listMyBankMerchant(@Param("condition") SignMyBankMerchantQueryCondition condition);

}
