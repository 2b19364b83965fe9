/*
 * Reads a pay-type row either as a typed DTO or as a raw column map, and writes a raw map back.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.PufaMerchantPayTypeInfoDTO;

import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface PufaMerchantPayTypeDomainMapper {

    /**
     * Returns null when the id matches no row.
     */
    PufaMerchantPayTypeInfoDTO merchantPayTypeById(@Param("id") Long id);

    /**
     * One pufa_merchant_pay_type row (column name -> value).
     */
    Map<String, Object> selectPayType(@Param("id") Long id);

    /**
     * The single Map argument is read by key in the SQL. The result is the affected row count, and
     * 0 means no row was updated.
     */
    int updatePayType(Map<String, Object> row);
}
