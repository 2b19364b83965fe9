/*
 * Reads and writes a merchant's MyBank WeChat channel record, converting between the mapper's row
 * type and the SignMyBankWechatChannel domain model. Lookups go by primary key or by merchant id,
 * and writes pass the converted row directly to the mapper.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankWechatChannel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankWechatChannelId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InSignMyBankWechatChannelMapper;
import com.brivitra.partner.platform.model.InSignMyBankWechatChannel;
import com.brivitra.partner.platform.model.InSignMyBankWechatChannelExample;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Deprecated
@Component
public class SignMyBankWechatChannelRepository implements Repository<SignMyBankWechatChannel, SignMyBankWechatChannelId> {

    /**
     * Injected into the field by Spring, so the repository cannot be used until the container has
     * set it.
     */
    @Autowired
    private InSignMyBankWechatChannelMapper inSignMyBankWechatChannelMapper;

    @Override
    public SignMyBankWechatChannel fromId(SignMyBankWechatChannelId signMyBankWechatChannelId) {
        Objects.requireNonNull(signMyBankWechatChannelId);
        // The row is passed to convertToDomain even when no row has this key, so what a miss
        // returns depends on that method.
        InSignMyBankWechatChannel in = inSignMyBankWechatChannelMapper.selectByPrimaryKey(signMyBankWechatChannelId.getId());
        return SignMyBankWechatChannel.convertToDomain(in);
    }

    public SignMyBankWechatChannel fromMerchantId(MerchantId merchantId) {
        Objects.requireNonNull(merchantId);
        InSignMyBankWechatChannelExample example = new InSignMyBankWechatChannelExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId.getId());
        List<InSignMyBankWechatChannel> inList = inSignMyBankWechatChannelMapper.selectByExample(example);
        // When several rows share the merchant id, the first row the query returns is used, with
        // no duplicate check. A null or empty result gives null.
        if (inList != null && inList.size() > 0)  {
            InSignMyBankWechatChannel in = inList.get(0);
            return SignMyBankWechatChannel.convertToDomain(in);
        }
        return null;
    }

    @Override
    public void update(SignMyBankWechatChannel signMyBankWechatChannel) {
        Objects.requireNonNull(signMyBankWechatChannel);
        // Writes only the non-null columns of the converted row, keyed by the id that row carries.
        InSignMyBankWechatChannel in = signMyBankWechatChannel.convertToIn();
        inSignMyBankWechatChannelMapper.updateByPrimaryKeySelective(in);
    }

    @Override
    public void save(SignMyBankWechatChannel signMyBankWechatChannel) {
        Objects.requireNonNull(signMyBankWechatChannel);
        InSignMyBankWechatChannel in = signMyBankWechatChannel.convertToIn();
        // Inserts the non-null columns; this method sets no id back onto the domain object.
        inSignMyBankWechatChannelMapper.insertSelective(in);
    }

}
