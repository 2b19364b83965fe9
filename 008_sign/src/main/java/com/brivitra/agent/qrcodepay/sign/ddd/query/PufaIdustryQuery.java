/*
 * Returns every industry row, unfiltered, as a DTO list in which the trade code becomes the id and
 * the name becomes the name.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PufaIdustryDTO;
import com.brivitra.partner.platform.dao.InXingYeIdustryMapper;
import com.brivitra.partner.platform.model.InXingYeIdustry;
import com.brivitra.partner.platform.model.InXingYeIdustryExample;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 浦发所属行业
 *
 */
@Component
public class PufaIdustryQuery {

    @Autowired
    private InXingYeIdustryMapper inXingYeIdustryMapper;

    /**
     * 搜索 所属行业 列表
     */
    public List<PufaIdustryDTO> searchForIdustryListAll(){
        // No criteria are added, so the whole table is read on every call.
        InXingYeIdustryExample example = new InXingYeIdustryExample();
        List<InXingYeIdustry> inXingYeIdustries = inXingYeIdustryMapper.selectByExample(example);
        return inXingYeIdustries.stream()
                .map(idustry -> {
                    PufaIdustryDTO dto = new PufaIdustryDTO();
                    // The trade code, not any row key, becomes the DTO id.
                    dto.setId(idustry.getTradeCode());
                    dto.setName(idustry.getName());
                    return dto;
                })
                .collect(Collectors.toList());
    }
}
