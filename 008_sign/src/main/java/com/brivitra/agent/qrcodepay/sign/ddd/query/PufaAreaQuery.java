/*
 * Reads the area table for province, city and county lists and for single-record lookups. The list
 * queries filter by a level from PufaAreaLevelType. The city and county lists also match the given
 * code against the parent id column. Every row maps to a DTO whose id is the row's district code
 * and whose name is its name. The single lookup requires exactly one row for a district code and
 * level.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PufaAreaDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.exception.PufaBankAreaException;
import com.brivitra.partner.platform.dao.InXingYeAreaMapper;
import com.brivitra.partner.platform.model.InXingYeArea;
import com.brivitra.partner.platform.model.InXingYeAreaExample;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 浦发 地域 信息
 *
 */
@Component
public class PufaAreaQuery {

    @Autowired
    private InXingYeAreaMapper inXingYeAreaMapper;


    /**
     * 搜索 省 列表
     */
    public List<PufaAreaDTO> searchForProvinceListAll() {

        InXingYeAreaExample example = new InXingYeAreaExample();
        InXingYeAreaExample.Criteria criteria = example.createCriteria();
        criteria.andLevelEqualTo(PufaAreaLevelType.PROVINCE.level);

        List<InXingYeArea> provinces = inXingYeAreaMapper.selectByExample(example);
        return convertToDto(provinces);
    }
    /**
     * 根据地区编码搜索 市 列表
     */
    public List<PufaAreaDTO> searchForCityListByDistrict(String district) {
        // Validate.notNull throws NullPointerException with this message when district is null. An
        // empty string passes.
        Validate.notNull(district, "区域编码不能为空");
        InXingYeAreaExample example = new InXingYeAreaExample();
        InXingYeAreaExample.Criteria criteria = example.createCriteria();
        // Both criteria are combined with AND, so only level-2 rows whose parent id equals the
        // given code are returned.
        criteria.andLevelEqualTo(PufaAreaLevelType.CITY.level).andParentIdEqualTo(district);

        List<InXingYeArea> inXingYeAreas = inXingYeAreaMapper.selectByExample(example);
        return convertToDto(inXingYeAreas);
    }

    /**
     * 搜索 区/县 列表
     */
    public List<PufaAreaDTO> searchForCountyListByDistrict(String district) {
        // The same null rule applies, and here the parent id is matched against level-3 rows.
        Validate.notNull(district, "市级区域编号不能为空");
        InXingYeAreaExample example = new InXingYeAreaExample();
        InXingYeAreaExample.Criteria criteria = example.createCriteria();
        criteria.andLevelEqualTo(PufaAreaLevelType.COUNTY.level).andParentIdEqualTo(district);

        List<InXingYeArea> inXingYeAreas = inXingYeAreaMapper.selectByExample(example);
        return convertToDto(inXingYeAreas);
    }

    /**
     * Used by all three list methods. Despite its parameter name, it accepts rows of any level,
     * and the district code becomes the DTO id.
     */
    private List<PufaAreaDTO> convertToDto(List<InXingYeArea> provinces) {
        return provinces.stream()
                .map(area -> {
                    PufaAreaDTO dto = new PufaAreaDTO();
                    dto.setId(area.getDistrict());
                    dto.setName(area.getName());
                    return dto;
                })
                .collect(Collectors.toList());
    }

    /**
     * 根据区域编码查询 省市信息
     */
    public PufaAreaDTO searchForProvinceOrCityByDistrict(String district, PufaAreaLevelType type) {

        // A null type throws NullPointerException when its level is read.
        InXingYeAreaExample example = new InXingYeAreaExample();
        example.createCriteria().andDistrictEqualTo(district).andLevelEqualTo(type.level);
        List<InXingYeArea> xingYeAreas = inXingYeAreaMapper.selectByExample(example);

        // 必须恰好匹配一条记录
        if (xingYeAreas == null || xingYeAreas.size() != 1) {
            // Zero rows and duplicate rows raise the same PufaBankAreaException, so callers cannot
            // tell the two cases apart.
            throw new PufaBankAreaException();
        }

        // Reached only with exactly one row. It maps that row the same way convertToDto does.
        InXingYeArea xingYeArea = xingYeAreas.get(0);
        PufaAreaDTO pufaAreaDto = new PufaAreaDTO();
        pufaAreaDto.setId(xingYeArea.getDistrict());
        pufaAreaDto.setName(xingYeArea.getName());


        return pufaAreaDto;
    }
}
