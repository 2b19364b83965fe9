/*
 * Writes PayMerchantConf entities as InPayMerchantConf rows by turning each typed field into its
 * stored number. The pay type and pay entry values are narrowed to byte, and the channel id is
 * narrowed to int. update also copies the entity's id so that the mapper can address the row,
 * while save leaves it unset for the insert.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantConf;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantConfId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InPayMerchantConfMapper;
import com.brivitra.partner.platform.model.InPayMerchantConf;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PayMerchantConfRepository implements Repository<PayMerchantConf, PayMerchantConfId> {

    @Autowired
    private InPayMerchantConfMapper inPayMerchantConfMapper;

    @Override
    public PayMerchantConf fromId(PayMerchantConfId payMerchantConfId) {
        return null;
    }

    @Override
    public void update(PayMerchantConf payMerchantConf) {
        // Every getter result is dereferenced, so a null id or any null field throws
        // NullPointerException before the mapper is called.
        InPayMerchantConf inPayMerchantConf = new InPayMerchantConf();
        inPayMerchantConf.setId(payMerchantConf.getId().getId());
        inPayMerchantConf.setMerchantId(payMerchantConf.getMerchantId().getId());
        inPayMerchantConf.setPayType((byte) payMerchantConf.getPayType().value);
        inPayMerchantConf.setPayEntry((byte) payMerchantConf.getPayEntry().value);
        inPayMerchantConf.setPayChannelId((int) payMerchantConf.getPayChannelId().getId());
        inPayMerchantConfMapper.updateByPrimaryKeySelective(inPayMerchantConf);
    }

    @Override
    public void save(PayMerchantConf payMerchantConf) {
        // Uses the same mapping as update but without an id, and the entity's id is not filled in
        // from the insert.
        InPayMerchantConf inPayMerchantConf = new InPayMerchantConf();
        inPayMerchantConf.setMerchantId(payMerchantConf.getMerchantId().getId());
        inPayMerchantConf.setPayType((byte) payMerchantConf.getPayType().value);
        inPayMerchantConf.setPayEntry((byte) payMerchantConf.getPayEntry().value);
        inPayMerchantConf.setPayChannelId((int) payMerchantConf.getPayChannelId().getId());
        inPayMerchantConfMapper.insertSelective(inPayMerchantConf);
    }
}
