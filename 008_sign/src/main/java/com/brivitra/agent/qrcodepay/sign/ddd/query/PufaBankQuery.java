/*
 * Loads every bank row with an empty example, so no filter is applied. Each row maps to a DTO with
 * the bank code as id and the name as name. No paging is applied, so the result has one entry per
 * row in the table.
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

/**
 * 浦发 开户 银行 信息
 *
 */
@Component
public class PufaBankQuery {

    @Autowired
    private InXingYeBankMapper inXingYeBankMapper;

    /**
     *  搜索 银行列表
     */
    public List<PufaBankDTO> searchForBankListAll() {

        // An example with no criteria matches all rows.
        InXingYeBankExample example = new InXingYeBankExample();

        List<InXingYeBank> inXingYeBanks = inXingYeBankMapper.selectByExample(example);
        return inXingYeBanks.stream()
                .map(bank -> {
                    PufaBankDTO dto = new PufaBankDTO();
                    dto.setId(bank.getBankCode());
                    dto.setName(bank.getName());
                    return dto;
                })
                .collect(Collectors.toList());
    }
}
