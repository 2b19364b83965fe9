/*
 * Reads and writes a merchant's MyBank WeChat channel record through one mapper, turning rows into
 * domain objects with SignMyBankWechatChannel.convertToDomain and domain objects back into rows
 * with convertToIn. Records are looked up by primary key or by merchant id. New records get a
 * selective insert, and changes get a selective update keyed by the row that convertToIn builds.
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

@Component
public class SignMyBankWechatChannelRepository implements Repository<SignMyBankWechatChannel, SignMyBankWechatChannelId> {

    @Autowired
    private InSignMyBankWechatChannelMapper inSignMyBankWechatChannelMapper;

    /**
     * The row from the primary-key lookup goes to convertToDomain without a null check, so what an
     * unknown id yields depends on that method.
     */
    @Override
    public SignMyBankWechatChannel fromId(SignMyBankWechatChannelId signMyBankWechatChannelId) {

        Objects.requireNonNull(signMyBankWechatChannelId);
        InSignMyBankWechatChannel in=this.inSignMyBankWechatChannelMapper.selectByPrimaryKey(signMyBankWechatChannelId.getId());

        return SignMyBankWechatChannel.convertToDomain(in);
    }


    /**
     * Several rows for the same merchant are not rejected; the first row returned is used. No
     * match gives null.
     */
    public SignMyBankWechatChannel fromMerchantId(MerchantId merchantId) {
        Objects.requireNonNull(merchantId);
        InSignMyBankWechatChannelExample example=new InSignMyBankWechatChannelExample();
        InSignMyBankWechatChannelExample.Criteria criteria=example.createCriteria();
        criteria.andMerchantIdEqualTo(merchantId.getId());
        List<InSignMyBankWechatChannel> inList=this.inSignMyBankWechatChannelMapper.selectByExample(example);
        if(inList!= null&& inList.size()>0){
            InSignMyBankWechatChannel in=inList.get(0);
           return SignMyBankWechatChannel.convertToDomain(in);
        }
        return null;
    }

    /**
     * Writes only non-null fields, and the row to change is chosen by whatever id convertToIn puts
     * on it.
     */
    @Override
    public void update(SignMyBankWechatChannel signMyBankWechatChannel) {
        Objects.requireNonNull(signMyBankWechatChannel);
        InSignMyBankWechatChannel in=signMyBankWechatChannel.convertToIn();
        this.inSignMyBankWechatChannelMapper.updateByPrimaryKeySelective(in);
    }

    /**
     * No generated id is copied back onto the domain object after the insert.
     */
    @Override
    public void save(SignMyBankWechatChannel signMyBankWechatChannel) {
        Objects.requireNonNull(signMyBankWechatChannel);
        InSignMyBankWechatChannel in=signMyBankWechatChannel.convertToIn();
        this.inSignMyBankWechatChannelMapper.insertSelective(in);
    }
}
