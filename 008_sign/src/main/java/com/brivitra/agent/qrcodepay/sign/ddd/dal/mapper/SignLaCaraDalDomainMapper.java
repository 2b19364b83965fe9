package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.LaCaraInfoDTO;

import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface SignLaCaraDalDomainMapper {

    LaCaraInfoDTO laCaraInfo(@Param("id") Long id);

    /**
     * Returns a count for the given mchId. Zero means no match.
     */
    Integer countLaCaraDirectByMchId(@Param("mchId") String mchId);

    /**
     * One sign_la_cara row (column name -> value) by id or, when id is null, by request id.
     */
    Map<String, Object> selectSignLaCara(@Param("id") Long id, @Param("requestId") String requestId);

    int updateSignLaCara(Map<String, Object> row);
}
