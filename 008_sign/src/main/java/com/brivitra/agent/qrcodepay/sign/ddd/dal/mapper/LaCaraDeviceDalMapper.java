/*
 * Lists and counts device rows tied to one laCaraId.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.LaCaraDeviceDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface LaCaraDeviceDalMapper {
    /**
     * Returns an empty list, never null, when the laCaraId has no rows.
     */
    List<LaCaraDeviceDTO> searchLaCaraDeviceList(@Param("laCaraId") Long laCaraId);

    /**
     * Takes the same laCaraId as the list query; use it for the total rather than the list size.
     */
    Integer countLaCaraDeviceList(@Param("laCaraId") Long laCaraId);
}
