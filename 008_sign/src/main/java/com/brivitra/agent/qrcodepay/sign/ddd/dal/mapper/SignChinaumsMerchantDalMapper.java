/*
 * Counts, pages and details merchants for the list and detail screens. The list calls share one
 * condition bound as condition, and the detail call is keyed by merchantId.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignChinaumsMerchantCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignChinaumsMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignChinaumsMerchantListDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Pass the same condition to countAll and searchAllForPage so the paging totals agree.
 */
public interface SignChinaumsMerchantDalMapper {


    /**
     * Reads the condition's fields as condition.field.
     */
    Integer countAll(@Param("condition") SignChinaumsMerchantCondition condition);

    /**
     * Returns an empty list when nothing matches.
     */
    List<SignChinaumsMerchantListDTO> searchAllForPage(@Param("condition") SignChinaumsMerchantCondition condition);

    /**
     * Returns null for an unknown merchantId.
     */
    SignChinaumsMerchantInfoDTO searchDetail(@Param("merchantId") Long merchantId);
}
