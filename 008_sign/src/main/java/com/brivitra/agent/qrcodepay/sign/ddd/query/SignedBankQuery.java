/*
 * Loads signed-bank rows whose type column equals the given int, using a MyBatis-style example,
 * and returns the mapper's entity list without conversion.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.partner.platform.dao.InSignedBankMapper;
import com.brivitra.partner.platform.model.InSignedBank;
import com.brivitra.partner.platform.model.InSignedBankExample;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 银行查询
 */
@Component
public class SignedBankQuery {

    @Autowired
    private InSignedBankMapper signedBankMapper;

    public List<InSignedBank> queryBankList(int type) {
        InSignedBankExample example = new InSignedBankExample();
        // This is the only criterion, so rows of every other type are excluded, and no ordering
        // clause is set.
        example.createCriteria().andTypeEqualTo(type);
        return signedBankMapper.selectByExample(example);
    }
}
