/*
 * Reads and deletes per-merchant pay settings keyed by merchantId.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PayMerchantConfDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PayConfigurationDomainMapper {

    /**
     * Returns an empty list when the merchant has no settings.
     */
    List<PayMerchantConfDTO> selectPayMerchantConf(@Param("merchantId") Long merchantId);

    /**
     * Declared void, so the caller cannot see how many rows were removed.
     */
    void deletePayMerchantConf(@Param("merchantId") Long merchantId);

}
