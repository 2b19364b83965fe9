/*
 * Pages and counts rows for the device list from one shared ChinaumsDeviceCondition.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.ChinaumsDeviceCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.ChinaumsDeviceListDTO;

import java.util.List;

public interface ChinaumsDeviceDalMapper {

    List<ChinaumsDeviceListDTO> seacrhAllForPage(ChinaumsDeviceCondition condition);

    /**
     * The same condition passed to the page call should be passed here so the total and the page
     * agree.
     */
    Integer countAll(ChinaumsDeviceCondition condition);

}
