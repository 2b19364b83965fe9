/*
 * Declares region lookups: the children of a parent id given as a String, the full region list,
 * and a void method that loads regions into a cache.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service;

import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.RegionAllDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.RegionDTO;

import java.util.List;

public interface RegionService {

    /**
     *根据pId查询省市区
     * @param pId
     * @return
     */
    List<RegionDTO> selectRegionCode(String pId);

    /**
     * 查询全部
     * @return
     */
    List<RegionAllDTO> queryRegionAll();

    /**
     * 缓存
     */
    void setRegionRedis();

}
