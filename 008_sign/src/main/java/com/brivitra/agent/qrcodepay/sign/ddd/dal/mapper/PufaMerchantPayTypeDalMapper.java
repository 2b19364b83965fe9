/*
 * Lists pay-type rows for an id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PufaMerchantPayTypeDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * The id is bound as id in the SQL; an empty list means no match.
 */
public interface PufaMerchantPayTypeDalMapper {

    /**
     * 根据支付类型ID获取支付类型列表
     *
     * **/
    List<PufaMerchantPayTypeDTO> merchantPayType(@Param("id") Long id);


}
