/*
 * Lists every row of the InXingYe bank table as PufaBankDTO pairs of bank code and name, in the
 * mapper's order; the example has no criteria, so nothing is filtered.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PufaBankDTO;
import com.brivitra.partner.platform.dao.InXingYeBankMapper;
import com.brivitra.partner.platform.model.InXingYeBank;
import com.brivitra.partner.platform.model.InXingYeBankExample;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Deprecated
@Component
public class PufaBankQuery {
    @Autowired
    private InXingYeBankMapper inXingYeBankMapper;

    public List<PufaBankDTO> searchForBankListAll() {
        // An example without criteria selects all rows.
        InXingYeBankExample example = new InXingYeBankExample();
        List<InXingYeBank> inXingYeBanks = inXingYeBankMapper.selectByExample(example);
        return inXingYeBanks.stream().map(bank -> {
            PufaBankDTO dto = new PufaBankDTO();
            dto.setId(bank.getBankCode());
            dto.setName(bank.getName());
            return dto;
        }).collect(Collectors.toList());
    }
}
