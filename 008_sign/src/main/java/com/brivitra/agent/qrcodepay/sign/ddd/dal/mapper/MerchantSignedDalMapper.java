/*
 * Serves the signed-merchant screen: a count and a list driven by one MerchantSignedCondition,
 * plus a single-record detail.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.MerchantSignedCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MerchantSignedDTO;

import java.util.List;

public interface MerchantSignedDalMapper {

    /**
     * Pairs with selectMerchantSigned; both read the condition's properties directly.
     */
    int countMerchantSigned(MerchantSignedCondition condition);

    /**
     * Returns an empty list when nothing matches.
     */
    List<MerchantSignedDTO> selectMerchantSigned(MerchantSignedCondition condition);

    /**
     * Returns null for an unknown id, and throws if the id yields more than one row.
     */
    MerchantSignedDTO selectMerchantSignedInfo(Long id);
}
