/*
 * Reads the InXingYe area table through its mapper, filtering by level and parent, to serve a
 * province, city and county cascade. Rows become PufaAreaDTO with the district code as id.
 * Province lists take no input, while city and county lists take the parent's district code, which
 * must be non-null. A single-area lookup by district and level needs exactly one matching row.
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
 * @note 浦发入驻银行地区编码相关业务类
 */
@Deprecated
@Component
public class PufaAreaQuery {
    @Autowired
    private InXingYeAreaMapper  inXingYeAreaMapper;

    /**
     * @note 查询浦发全部的省一级
     */
    public List<PufaAreaDTO> searchForProvinceListAll() {
        InXingYeAreaExample example = new InXingYeAreaExample();
        InXingYeAreaExample.Criteria criteria = example.createCriteria();
        //一级也就是省
        criteria.andLevelEqualTo(PufaAreaLevelType.PROVINCE.level);
        List<InXingYeArea> provinces = inXingYeAreaMapper.selectByExample(example);
        return convertToDto(provinces);
    }

    /**
     * @note 根据区域编码查询市
     */
    public List<PufaAreaDTO> searchForCityListByDistrict(String district) {
        // Validate.notNull throws NullPointerException with this message before any query; an
        // empty code is not rejected.
        Validate.notNull(district, "区域编码不能为空");
        InXingYeAreaExample example = new InXingYeAreaExample();
        InXingYeAreaExample.Criteria criteria = example.createCriteria();
        //二级也就是市
        criteria.andLevelEqualTo(PufaAreaLevelType.CITY.level).andParentIdEqualTo(district);
        List<InXingYeArea> inXingYeAreas = inXingYeAreaMapper.selectByExample(example);
        return convertToDto(inXingYeAreas);
    }

    /**
     * @note 根据市级区域编码查询县级
     */
    public List<PufaAreaDTO> searchForCountyListByDistrict(String district) {
        Validate.notNull(district, "市级区域编号不能为空");
        InXingYeAreaExample example = new InXingYeAreaExample();
        InXingYeAreaExample.Criteria criteria = example.createCriteria();
        //三级也就是县
        criteria.andLevelEqualTo(PufaAreaLevelType.COUNTY.level).andParentIdEqualTo(district);
        List<InXingYeArea> inXingYeAreas = inXingYeAreaMapper.selectByExample(example);
        return convertToDto(inXingYeAreas);
    }

    /**
     * @description 区域数据转换成dto
     */
    private List<PufaAreaDTO> convertToDto(List<InXingYeArea> provinces) {
        // Keeps the mapper's row order; an empty result gives an empty list.
        return provinces.stream().map(area -> {
            PufaAreaDTO dto = new PufaAreaDTO();
            dto.setId(area.getDistrict());
            dto.setName(area.getName());
            return dto;
        }).collect(Collectors.toList());
    }

    /**
     * @Description  根据区域编码查询   省    市
     */
    public PufaAreaDTO searchForProvinceOrCityByDistrict(String district,PufaAreaLevelType type){
        //省或者市条件
        InXingYeAreaExample example = new InXingYeAreaExample();
        // The level comes from the given type, so any tier, county included, can be looked up this
        // way.
        example.createCriteria().andDistrictEqualTo(district).andLevelEqualTo(type.level);
        List<InXingYeArea> xingYeAreas = inXingYeAreaMapper.selectByExample(example);
        //只有恰好一条数据时为正常
        if(xingYeAreas!=null && xingYeAreas.size()==1){
            InXingYeArea xingYeArea = xingYeAreas.get(0);
            PufaAreaDTO pufaAreaDto=new PufaAreaDTO();
            pufaAreaDto.setId(xingYeArea.getDistrict());
            pufaAreaDto.setName(xingYeArea.getName());
            return pufaAreaDto;
        }else{
            throw new PufaBankAreaException();
        }
    }
}
