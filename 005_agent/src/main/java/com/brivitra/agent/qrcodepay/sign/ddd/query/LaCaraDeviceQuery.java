/*
 * Returns the device rows for the given id straight from the mapper, with no mapping, filtering or
 * null handling added. The class is marked deprecated.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.LaCaraDeviceDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.LaCaraDeviceDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * describe: 收银台设备
 * </p>
 */
@Deprecated
@Component
public class LaCaraDeviceQuery {

    @Autowired
    private LaCaraDeviceDalMapper laCaraDeviceDalMapper;

    public List<LaCaraDeviceDTO> searchList(Long laCaraId) {
        List<LaCaraDeviceDTO> dtos = laCaraDeviceDalMapper.searchLaCaraDeviceList(laCaraId);
        return dtos;
    }

}
