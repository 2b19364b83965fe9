/*
 * Stores and loads SignAuditMSg entities as InSignAuditMsg rows. In both directions, same-named
 * properties are copied generically, and then the id and the merchant id, whose types differ, are
 * set by hand. save relies on the insert writing the generated key back into the row, and then
 * puts that key on the entity.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.common.BeanFieldUtils;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.SignAuditMSg;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.SignAuditMSgId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InSignAuditMsgMapper;
import com.brivitra.partner.platform.model.InSignAuditMsg;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SignAuditMSgRepository implements Repository<SignAuditMSg, SignAuditMSgId> {

    @Autowired
    private InSignAuditMsgMapper inSignAuditMsgMapper;

    @Override
    public SignAuditMSg fromId(SignAuditMSgId signAuditMSgId) {
        // Returns null when no row has that key.
        InSignAuditMsg in = inSignAuditMsgMapper.selectByPrimaryKey(signAuditMSgId.getId());
        if (in == null) {
            return null;
        }
        return transform(in);
    }

    @Override
    public void update(SignAuditMSg signAuditMSg) {
        InSignAuditMsg in = transform(signAuditMSg);
        inSignAuditMsgMapper.updateByPrimaryKeySelective(in);
    }

    @Override
    public void save(SignAuditMSg signAuditMSg) {
        InSignAuditMsg in = transform(signAuditMSg);
        inSignAuditMsgMapper.insertSelective(in);
        // in.getId() is read only after insertSelective, so it holds the new key only if the
        // mapper fills it in, and the caller's entity then carries that id.
        signAuditMSg.setId(new SignAuditMSgId(in.getId()));
    }

    private InSignAuditMsg transform(SignAuditMSg signAuditMSg) {
        InSignAuditMsg in = new InSignAuditMsg();
        // Spring's copyProperties copies a property only when the source and target types are
        // assignable, so id and merchantId, which are wrapper objects in the entity, are skipped
        // and set below.
        BeanUtils.copyProperties(signAuditMSg, in);
        if (null != signAuditMSg.getId()) {
            in.setId(signAuditMSg.getId().getId());
        }
        if (null != signAuditMSg.getMerchantId()) {
            in.setMerchantId(signAuditMSg.getMerchantId().getId());
        }
        return in;
    }

    private SignAuditMSg transform(InSignAuditMsg in) {
        // The row's merchant number is wrapped into a MerchantId here, through the constructor.
        SignAuditMSg domain = new SignAuditMSg(new MerchantId(in.getMerchantId()), in.getPayChannelId(), in.getMessage(), in.getCreator());
        // The domain class has no setters, so the stored times replace the constructor's by field.
        BeanFieldUtils.copyProperties(in, domain, "merchantId");
        domain.setId(new SignAuditMSgId(in.getId()));
        return domain;
    }
}
