/*
 * Lists regions for a code by delegating to RegionMapper. The code is passed on unchanged.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.RegionDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.RegionMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 地区 信息
 * </p>
 *
 */
@Service
public class RegionQuery {

    /**
     * Injected through the constructor and declared final, so it is set once when the bean is
     * built.
     */
    private final RegionMapper regionMapper;

    @Autowired
    public RegionQuery(RegionMapper regionMapper) {
        this.regionMapper = regionMapper;
    }

    /**
     * 查找地区列表
     */
    public List<RegionDTO> selectRegionCode(final String code) {
        return regionMapper.selectRegionCode(code);
    }
}
