package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.PufaMerchantPayTypeInfoDTO;

import org.apache.ibatis.annotations.Param;

public interface PufaMerchantPayTypeDomainMapper {

    /**
     * Returns null when nothing matches. More than one matching row makes MyBatis throw.
     */
    PufaMerchantPayTypeInfoDTO merchantPayTypeById(@Param("id") Long id);
}
