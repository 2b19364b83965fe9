/*
 * Adds the count and page queries behind the Alipay authorisation merchant list to
 * InSignAliAuthMerchantMapper.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.AilAuthMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.AliAuthMerchantListDTO;
import com.brivitra.partner.platform.dao.InSignAliAuthMerchantMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Both queries bind AilAuthMerchantQueryCondition as condition; pass the same condition to each so
 * the total matches the page.
 */
public interface SignAliAuthMerchantDalMapper extends InSignAliAuthMerchantMapper {
    /**
     * 查询支付宝授权列表总条数
     * @param condition
     * @return
     */
    int selectAliAuthMerchantTotal(@Param("condition") AilAuthMerchantQueryCondition condition);

    /**
     * 支付宝授权商户列表分页查询
     * @param condition
     * @return
     */
    List<AliAuthMerchantListDTO> selectAliAuthMerchantForPage(@Param("condition") AilAuthMerchantQueryCondition condition);

}
