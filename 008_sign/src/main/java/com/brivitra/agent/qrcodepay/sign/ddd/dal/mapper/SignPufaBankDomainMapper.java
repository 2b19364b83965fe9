/*
 * Declares two MyBatis lookups: one detail row by a string merchant number, and a set of related
 * ids by a numeric detail id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.PufaBankAllId;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.PufaBankDetailInfoDTO;

import org.apache.ibatis.annotations.Param;

public interface SignPufaBankDomainMapper {
    /**
     * 根据商户mchid查询
     * @param mchId
     * @return
     */
    PufaBankDetailInfoDTO searchForPufaBankByMerchantId(@Param("mchId") String mchId);

    PufaBankAllId selectIdsByDetailId(@Param("id") Long id);
}
