/*
 * Maps PayMerchantChannel entities to and from InPayMerchantChannel rows through a MyBatis-style
 * mapper. Writes go through transform, which copies the id, merchant number, channel and status
 * byte; update needs the entity's id, while save inserts without one. Reads find a row by merchant
 * and channel and rebuild the entity, turning the stored byte back into a Status.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantChannel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantChannelId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InPayMerchantChannelMapper;
import com.brivitra.partner.platform.model.InPayMerchantChannel;
import com.brivitra.partner.platform.model.InPayMerchantChannelExample;

import java.util.List;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PayMerchantChannelRepository implements Repository<PayMerchantChannel, PayMerchantChannelId> {

    @Autowired
    private InPayMerchantChannelMapper inPayMerchantChannelMapper;

    @Override
    public PayMerchantChannel fromId(PayMerchantChannelId payMerchantChannelId) {
        return null;
    }

    @Override
    public void update(PayMerchantChannel payMerchantChannel) {
        // transform already copies an id when one is present; this explicit setId makes a missing
        // id fail here with a NullPointerException.
        InPayMerchantChannel in = transform(payMerchantChannel);
        in.setId((int) payMerchantChannel.getId().getId());
        inPayMerchantChannelMapper.updateByPrimaryKeySelective(in);
    }

    @Override
    public void save(PayMerchantChannel payMerchantChannel) {
        InPayMerchantChannel in = transform(payMerchantChannel);
        // The entity's own id is left as it was after the insert.
        inPayMerchantChannelMapper.insertSelective(in);
    }

    public PayMerchantChannel fromMerchantIdAndPayChannelId(MerchantId merchantId, Integer payChannelId) {
        // Matches on both the merchant id and the channel id, and merchantId must be non-null
        // because its id is read at once.
        InPayMerchantChannelExample example = new InPayMerchantChannelExample();
        example.createCriteria()
                .andMerchantIdEqualTo(merchantId.getId())
                .andPayChannelIdEqualTo(payChannelId);
        List<InPayMerchantChannel> dataList = inPayMerchantChannelMapper.selectByExample(example);
        // With no matching row the method returns null, and with several it uses the first one the
        // mapper lists.
        if(dataList!=null && dataList.size()>0){
            InPayMerchantChannel inPayMerchantChannel = dataList.get(0);
            // A null or unknown isSigned byte makes getWxStatus throw, so such a row cannot be
            // loaded.
            PayMerchantChannel payMerchantChannel=new PayMerchantChannel(inPayMerchantChannel.getPayChannelId(), new MerchantId(inPayMerchantChannel.getMerchantId()), PayMerchantChannel.Status.getWxStatus(inPayMerchantChannel.getIsSigned()));
            payMerchantChannel.setId(new PayMerchantChannelId(inPayMerchantChannel.getId().intValue()));
            return payMerchantChannel;
        }
        return null;
    }

    /**
     * A null merchant or status is left unset on the row instead of failing, while the channel id
     * is copied even when it is null.
     */
    private InPayMerchantChannel transform(PayMerchantChannel payMerchantChannel) {
        InPayMerchantChannel in = new InPayMerchantChannel();
        if (payMerchantChannel.getId() != null) {
            in.setId((int) payMerchantChannel.getId().getId());
        }
        if (payMerchantChannel.getMerchantId() != null) {
            in.setMerchantId(payMerchantChannel.getMerchantId().getId());
        }
        in.setPayChannelId(payMerchantChannel.getPayChannelId());
        if (payMerchantChannel.getSigned() != null) {
            in.setIsSigned(payMerchantChannel.getSigned().value);
        }
        return in;
    }

    /**
     * A null id throws NullPointerException from Validate.notNull before the mapper is reached.
     */
    public void delete(PayMerchantChannelId id) {
        Validate.notNull(id);
        inPayMerchantChannelMapper.deleteByPrimaryKey((int) id.getId());
    }

}
