/*
 * Declares POST endpoints over signed regions: child regions by type, regions with their branch
 * offices, a full-name lookup, and regions by type and level. The listings return SignedRegionDTO,
 * except the office variant. That variant returns SignedRegionOfficeDTO so that branch data
 * travels with each region.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignedRegionDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.SignedRegionOfficeDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.LIstRegionsByTypeAndLevelRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.QueryFullNameRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.QueryListByTypeRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.query.request.QueryListWithOfficeByTypeRequest;

import java.util.List;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/mobilepay-signed-region-query")
public interface SignedRegionQuery {
    /**
     * 根据 父级 id 获取所有的下属大区
     * @return
     */
    @RequestMapping(value = "/query-list-by-type",method = RequestMethod.POST)
    List<SignedRegionDTO> queryListByType(QueryListByTypeRequest request);

    /**
     * 根据省市区和支行，匹配人行地区编码时，先通过 省市区 匹配地区，
     * 再进一步通过支行名称匹配支行
     * @return
     */
    @RequestMapping(value = "/query-list-with-office-by-type",method = RequestMethod.POST)
    List<SignedRegionOfficeDTO> queryListWithOfficeByType(QueryListWithOfficeByTypeRequest request);

    /**
     * Returns a single String rather than a region DTO.
     */
    @RequestMapping(value = "/query-full-name",method = RequestMethod.POST)
    String queryFullName(QueryFullNameRequest request);

    /**
     * Returns the same SignedRegionDTO as queryListByType, but its request type selects regions by
     * both type and level.
     */
    @RequestMapping(value = "/list-regions-by-type-and-level",method = RequestMethod.POST)
    List<SignedRegionDTO> listRegionsByTypeAndLevel(LIstRegionsByTypeAndLevelRequest request);
}
