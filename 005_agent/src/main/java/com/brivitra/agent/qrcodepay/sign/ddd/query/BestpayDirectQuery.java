/*
 * Looks up region records through the mapper and copies each row into a BestpayDirectDTO by
 * matching property names. The class is marked deprecated.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.BestpayDirectMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.BestpayDirectDTO;
import com.brivitra.partner.platform.model.InBestpayDirect;
import com.brivitra.partner.platform.model.InBestpayDirectExample;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * describe: 翼支付省份查询
 * </p>
 */
@Deprecated
@Component
public class BestpayDirectQuery {

    @Autowired
    private BestpayDirectMapper bestpayDirectMapper;

    /**
     * A blank region adds no criterion, so every row is returned. Otherwise only rows whose region
     * value equals the argument are returned. No match gives an empty list rather than null.
     */
    public List<BestpayDirectDTO> searchDirectListByRegion(String regionValue) {
        InBestpayDirectExample example = new InBestpayDirectExample();
        InBestpayDirectExample.Criteria criteria = example.createCriteria();
        if (StringUtils.isNotBlank(regionValue)) {
            criteria.andRegionValueEqualTo(regionValue);
        }
        List<InBestpayDirect> inBestpayDirects = bestpayDirectMapper.selectByExample(example);
        return inBestpayDirects.stream().map(direct -> {
            BestpayDirectDTO dto = new BestpayDirectDTO();
            BeanUtils.copyProperties(direct, dto);
            return dto;
        }).collect(Collectors.toList());
    }
}
