/*
 * Spring component that moves audit messages between SignBestMerchantAuditMessage and
 * InBestpayAuditMsg rows through InBestpayAuditMsgMapper. fromId rebuilds the domain object with
 * its stored times. update writes the message back by primary key with a fresh update time. save
 * inserts a new row with both times set to now.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.repository;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchantAuditMessage;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchantAuditMessageId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InBestpayAuditMsgMapper;
import com.brivitra.partner.platform.model.InBestpayAuditMsg;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 翼支付入驻门店审核返回的消息仓储
 */
@Deprecated
@Component
public class SignBestMerchantAuditMessageRepository implements Repository<SignBestMerchantAuditMessage,SignBestMerchantAuditMessageId> {
    @Autowired
    private InBestpayAuditMsgMapper inBestpayAuditMsgMapper;
    @Override
    public SignBestMerchantAuditMessage fromId(SignBestMerchantAuditMessageId signBestMerchantAuditMessageId) {
        // Precondition: the row must exist, because its getters are called without a check.
        InBestpayAuditMsg inBestpayAuditMsg = inBestpayAuditMsgMapper.selectByPrimaryKey(signBestMerchantAuditMessageId.getId());
        SignBestMerchantAuditMessage signBestMerchantAuditMessage =
                new SignBestMerchantAuditMessage(inBestpayAuditMsg.getBestpayMerchantId(),inBestpayAuditMsg.getCreator(),inBestpayAuditMsg.getMessage(),inBestpayAuditMsg.getCreateTime(),inBestpayAuditMsg.getUpdateTime());
        // The requested id object is reused as the entity's id instead of building one from the
        // row.
        signBestMerchantAuditMessage.setId(signBestMerchantAuditMessageId);
        return signBestMerchantAuditMessage;
    }

    @Override
    public void update(SignBestMerchantAuditMessage signBestMerchantAuditMessage) {
        InBestpayAuditMsg inBestpayAuditMsg =  new InBestpayAuditMsg();
        // Requires the entity to carry an id, as those returned by fromId do.
        inBestpayAuditMsg.setId(signBestMerchantAuditMessage.getId().getId());
        inBestpayAuditMsg.setBestpayMerchantId(signBestMerchantAuditMessage.getBestpay_merchant_id());
        inBestpayAuditMsg.setCreator(signBestMerchantAuditMessage.getCreator());
        inBestpayAuditMsg.setMessage(signBestMerchantAuditMessage.getMessage());
        // The stored creation time is carried over from the domain object, so it stays as loaded.
        inBestpayAuditMsg.setCreateTime(signBestMerchantAuditMessage.getCreateTime());
        // The update time is always the moment of writing; any value on the domain object is
        // ignored.
        inBestpayAuditMsg.setUpdateTime(new Date());
        // updateByPrimaryKey writes every column, so a null field on the domain object replaces
        // the stored value with null.
        inBestpayAuditMsgMapper.updateByPrimaryKey(inBestpayAuditMsg);
    }

    @Override
    public void save(SignBestMerchantAuditMessage signBestMerchantAuditMessage) {
        // The id is left unset on the new row. The domain object's id is not set by this method.
        InBestpayAuditMsg inBestpayAuditMsg =  new InBestpayAuditMsg();
        inBestpayAuditMsg.setBestpayMerchantId(signBestMerchantAuditMessage.getBestpay_merchant_id());
        inBestpayAuditMsg.setCreator(signBestMerchantAuditMessage.getCreator());
        inBestpayAuditMsg.setMessage(signBestMerchantAuditMessage.getMessage());
        inBestpayAuditMsg.setCreateTime(new Date());
        inBestpayAuditMsg.setUpdateTime(new Date());
        // insertSelective only writes non-null columns, so columns left unset here keep whatever
        // the table supplies.
        inBestpayAuditMsgMapper.insertSelective(inBestpayAuditMsg);
    }
}
