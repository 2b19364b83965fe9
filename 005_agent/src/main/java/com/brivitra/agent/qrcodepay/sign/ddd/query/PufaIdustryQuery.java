/*
 * Lists every row of the InXingYe idustry table as PufaIdustryDTO pairs of trade code and name, in
 * the mapper's order; the example has no criteria, so nothing is filtered.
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

@Deprecated
@Component
public class PufaIdustryQuery {
    @Autowired
    private InXingYeIdustryMapper inXingYeIdustryMapper;

    public List<PufaIdustryDTO> searchForIdustryListAll() {
        // An example without criteria selects all rows.
        InXingYeIdustryExample example = new InXingYeIdustryExample();
        List<InXingYeIdustry> inXingYeIdustries = inXingYeIdustryMapper.selectByExample(example);
        return inXingYeIdustries.stream().map(idustry -> {
            PufaIdustryDTO dto = new PufaIdustryDTO();
            dto.setId(idustry.getTradeCode());
            dto.setName(idustry.getName());
            return dto;
        }).collect(Collectors.toList());
    }
}
