package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.LaCaraInfoDTO;

import org.apache.ibatis.annotations.Param;

public interface SignLaCaraDalDomainMapper {

    LaCaraInfoDTO laCaraInfo(@Param("id") Long id);

    /**
     * Returns a count for the given mchId. Zero means no match.
     */
    Integer countLaCaraDirectByMchId(@Param("mchId") String mchId);
}
