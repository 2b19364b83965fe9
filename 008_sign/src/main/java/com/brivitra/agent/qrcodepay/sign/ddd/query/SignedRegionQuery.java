/*
 * Reads address regions of one type and hands them to ParentChildUtils.convert to assemble the
 * returned list. One variant merges branch-office rows for the same type into the region rows
 * before conversion, and another limits rows to a maximum level. queryFullName passes straight
 * through to the mapper's full-name lookup.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.common.utils.ParentChildUtils;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.BestpayBranchOfficeMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignedRegionDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignedRegionDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignedRegionOfficeDTO;
import com.brivitra.partner.platform.model.InSignedRegionExample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 开通服务公共 地址查询
 */
@Component
public class SignedRegionQuery {


    @Autowired
    private SignedRegionDalMapper signedRegionDalMapper;
    @Autowired
    private BestpayBranchOfficeMapper bestpayBranchOfficeMapper;

    public List<SignedRegionDTO> queryListByType(int type) {
        InSignedRegionExample example = new InSignedRegionExample();
        example.createCriteria().andTypeEqualTo(type);
        List<SignedRegionDTO> list = signedRegionDalMapper.selectDalByExample(example);
        if (list.isEmpty()){
            // Returns the shared immutable Collections.EMPTY_LIST, so callers cannot add to an
            // empty result; listRegionsByTypeAndLevel returns a new ArrayList instead.
            return Collections.EMPTY_LIST;
        }
        return ParentChildUtils.convert(list,3);
    }

    public List<SignedRegionOfficeDTO> queryListWithOfficeByType(int type) {
        InSignedRegionExample example = new InSignedRegionExample();
        example.createCriteria().andTypeEqualTo(type);
        List<SignedRegionDTO> list = signedRegionDalMapper.selectDalByExample(example);
        if (list.isEmpty()){
            return Collections.EMPTY_LIST;
        }
        // Copies each region's same-named properties into an office DTO, so regions and offices
        // share one element type for conversion.
        List<SignedRegionOfficeDTO> totalList = list.stream().map(signedRegionDTO -> {
            SignedRegionOfficeDTO officeDTO = new SignedRegionOfficeDTO();
            BeanUtils.copyProperties(signedRegionDTO, officeDTO);
            return officeDTO;
        }).collect(Collectors.toList());
        // Offices are fetched only after regions were found; when a type has no regions, its
        // office rows are never read.
        List<SignedRegionOfficeDTO> officeList = bestpayBranchOfficeMapper.selectWithRegionList(type);
        totalList.addAll(officeList);
        return ParentChildUtils.convert(totalList,3);
    }

    public String queryFullName(String fullValue, Integer type) {
        return signedRegionDalMapper.selectFullName(fullValue, type);
    }

    /**
     * 返回指定地址级别内(包括指定级别)列表数据
     * @param type 地址类型
     * @param level  指定的级别
     * @return 地区列表
     */
    public List<SignedRegionDTO> listRegionsByTypeAndLevel(int type, int level) {
        InSignedRegionExample example = new InSignedRegionExample();
        // The level argument both filters rows and is passed to convert below. For example, level
        // 2 keeps only rows whose level is at most 2.
        example.createCriteria().andTypeEqualTo(type).andLevelLessThanOrEqualTo(level);
        List<SignedRegionDTO> list = signedRegionDalMapper.selectDalByExample(example);
        if (list.isEmpty()){
            return new ArrayList<>();
        }
        return ParentChildUtils.convert(list, level);
    }
}
