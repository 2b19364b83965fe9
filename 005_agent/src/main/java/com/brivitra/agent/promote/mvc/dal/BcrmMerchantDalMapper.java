/*
 * Merchant queries layered on the inherited AutoMerchantMapper operations: a count and a list
 * filtered by an AutoMerchantExample, one merchant's details by id, and agent manager rows for an
 * agent id.
 */
package com.brivitra.agent.promote.mvc.dal;

import com.brivitra.agent.promote.mvc.dal.dto.MerchantInfoResponse;
import com.brivitra.agent.promote.mvc.dal.dto.MerchantResponse;
import com.brivitra.agent.promote.mvc.dao.mapper.AutoMerchantMapper;
import com.brivitra.agent.promote.mvc.dao.model.AutoMerchantExample;
import com.brivitra.partner.platform.model.InAgentManager;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BcrmMerchantDalMapper extends AutoMerchantMapper {

    int merchantCountByExample(AutoMerchantExample example);

    List<MerchantResponse> merchantListByExample(AutoMerchantExample example);

    /**
     * Returns one object, so MyBatis gives null when the id matches no row and throws if several
     * rows come back.
     */
    MerchantInfoResponse merchantInfo(@Param("merchantId") Long merchantId);

    List<InAgentManager> fromManagerByAgent(Long longAgentId);
}
