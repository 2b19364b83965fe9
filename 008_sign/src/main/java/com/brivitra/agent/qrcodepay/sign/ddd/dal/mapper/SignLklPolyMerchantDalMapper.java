/*
 * Declares MyBatis queries for merchant listing: a total-count query and a page query that both
 * bind one condition object under the name "condition", so their SQL can share the same filters,
 * plus a detail lookup by merchant id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.LaklPolyMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.LklPolyMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.LklPolyMerchantListDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Inherits all methods of AutoSignLklPolyMerchantMapper besides the three declared here.
 */
public interface SignLklPolyMerchantDalMapper extends AutoSignLklPolyMerchantMapper{

    /**
     * 条件查询拉卡拉聚合商户总数
     * @param laklPolyMerchantQueryCondition
     * @return
     */
    int selectLklPolyMerchantTotal(@Param("condition") LaklPolyMerchantQueryCondition laklPolyMerchantQueryCondition);

    /**
     * 条件查询拉卡拉聚合支付商户列表
     * @param laklPolyMerchantQueryCondition
     * @return
     */
    List<LklPolyMerchantListDTO> selectLklPolyMerchantForPage(@Param("condition")LaklPolyMerchantQueryCondition laklPolyMerchantQueryCondition);

    /**
     * 根据商户id查询拉卡拉聚合商户详情
     * @param merchantId
     * @return
     */
    LklPolyMerchantInfoDTO selectDetailInfoByMerchantId(Long merchantId);
}
