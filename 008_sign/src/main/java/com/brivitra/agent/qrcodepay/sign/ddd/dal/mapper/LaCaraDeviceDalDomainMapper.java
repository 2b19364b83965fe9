/*
 * Declares a single count keyed by deviceCode.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import org.apache.ibatis.annotations.Param;

public interface LaCaraDeviceDalDomainMapper {

    /**
     * A result above zero means at least one row carries the given deviceCode.
     */
    Integer countLaCaraDeviceBydeviceCode(@Param("deviceCode") String deviceCode);
}
