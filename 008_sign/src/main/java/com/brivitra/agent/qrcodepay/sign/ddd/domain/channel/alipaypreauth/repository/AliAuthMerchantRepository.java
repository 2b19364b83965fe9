/*
 * Loads and saves AliAuthMerchant records through the generated mapper. Rows are turned into the
 * model with AliAuthMerchant.convertToDomain, and the model is turned back into a row with
 * convertToIn.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.model.AliAuthMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.model.AliAuthMerchantId;
import com.brivitra.partner.platform.dao.InSignAliAuthMerchantMapper;
import com.brivitra.partner.platform.model.InSignAliAuthMerchant;
import com.brivitra.partner.platform.model.InSignAliAuthMerchantExample;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AliAuthMerchantRepository {

    @Autowired
    private InSignAliAuthMerchantMapper inSignAliAuthMerchantMapper;

    public AliAuthMerchant fromId(AliAuthMerchantId id) {
        // A null id fails fast with NullPointerException; a missing row comes back as null through
        // convertToDomain.
        Objects.requireNonNull(id);
        return AliAuthMerchant.convertToDomain(inSignAliAuthMerchantMapper.selectByPrimaryKey(id.getId()));
    }

    /**
     * The first record of the merchant, or null.
     */
    public AliAuthMerchant fromMerchantId(MerchantId merchantId) {
        Objects.requireNonNull(merchantId);
        InSignAliAuthMerchantExample example = new InSignAliAuthMerchantExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId.getId());
        List<InSignAliAuthMerchant> list = inSignAliAuthMerchantMapper.selectByExample(example);
        // The query sets no ordering, so when a merchant has several rows, which one counts as
        // first is left to the database.
        return list == null || list.isEmpty() ? null : AliAuthMerchant.convertToDomain(list.get(0));
    }

    public void update(AliAuthMerchant aliAuthMerchant) {
        Objects.requireNonNull(aliAuthMerchant);
        // Selective update by primary key: null fields of the converted row leave their columns
        // unchanged, so setting a value to null this way has no effect in the database.
        inSignAliAuthMerchantMapper.updateByPrimaryKeySelective(aliAuthMerchant.convertToIn());
    }
}
