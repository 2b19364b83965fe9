/*
 * Adds the count and page queries behind the merchant list to InSignLBFMerchantMapper.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.LBFMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.LBFMerchantListDTO;
import com.brivitra.partner.platform.dao.InSignLBFMerchantMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Both queries bind LBFMerchantQueryCondition as condition; give each the same condition.
 */
public interface SignLBFMerchantDalMapper extends InSignLBFMerchantMapper {


    /**
     * 查询樂百分商户列表总条数
     * @param condition
     * @return
     */
    int selectLbfMerchantTotal(@Param("condition") LBFMerchantQueryCondition condition);

    /**
     * 樂百分商户列表分页查询
     * @param condition
     * @return
     */
    List<LBFMerchantListDTO> selectLbfMerchantForPage(@Param("condition") LBFMerchantQueryCondition condition);


}
