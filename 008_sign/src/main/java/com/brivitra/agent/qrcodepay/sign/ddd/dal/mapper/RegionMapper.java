/*
 * Adds a region lookup by child regionCode to InRegionMapper.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.RegionDTO;
import com.brivitra.partner.platform.dao.InRegionMapper;

import java.util.List;

/**
 * Returns a list of RegionDTO rows for one regionCode, empty when the code is unknown.
 */
public interface RegionMapper extends InRegionMapper {
    /**
     * 根据子类查父类
     * @param regionCode
     * @return
     */
    List<RegionDTO> selectRegionCode(String regionCode);
}
