/*
 * Declares region lookups: regions for a code, every region, a signed region chosen by code and
 * type, and an InSignedRegion by code.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.dao;

import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.RegionAllDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.RegionDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.SignedRegionDTO;
import com.brivitra.partner.platform.model.InSignedRegion;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface RegionDaoMapper {
    /**
     * 查询地区表
     * @param code
     * @return
     */
    List<RegionDTO> selectRegionCode(String code);

    /**
     * 查询所有的地区编号
     * @return
     */
   List<RegionAllDTO> queryRegionAll();

    SignedRegionDTO switchSingedRegion(@Param("code") String regionCode, @Param("type") Integer type);

    InSignedRegion selectSignedRegionByCode(String regionCode);
}
