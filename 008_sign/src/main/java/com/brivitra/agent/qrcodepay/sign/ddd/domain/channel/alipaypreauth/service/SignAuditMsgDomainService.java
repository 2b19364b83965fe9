/*
 * Rejects a merchant's Alipay pre-authorization signing and records why. rejectAliAuth finds the
 * signing record by merchant id and fails if there is none. It marks the record rejected and
 * updates it, then saves an audit message for the same merchant and pay channel.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.service;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.exception.AuditMerchantNoExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.model.AliAuthMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.repository.AliAuthMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.service.command.CreateAuditMsg;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.SignAuditMSg;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.SignAuditMSgRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 *  支付宝签约审核信息 领域服务（场景）
 * </p>
 *
 */
@Component
public class SignAuditMsgDomainService {
    private static final Logger log = LoggerFactory.getLogger(SignAuditMsgDomainService.class);

    @Autowired
    private AliAuthMerchantRepository aliAuthMerchantRepository;
    @Autowired
    private SignAuditMSgRepository signAuditMSgRepository;

    /**
     * 驳回支付宝签约信息
     * @param command
     */
    public void rejectAliAuth(CreateAuditMsg command) {
        AliAuthMerchant aliAuthMerchant = aliAuthMerchantRepository.fromMerchantId(new MerchantId(command.getMerchantId()));
        // No record means no state change and no audit message.
        if (aliAuthMerchant == null) {
            throw new AuditMerchantNoExistException();
        }
        aliAuthMerchant.reject();
        // The rejection is persisted before the message is saved.
        aliAuthMerchantRepository.update(aliAuthMerchant);
        // The pay channel id comes from the stored record, while the message text and creator come
        // from the command.
        SignAuditMSg signAuditMSg = new SignAuditMSg(
                new MerchantId(command.getMerchantId()),
                aliAuthMerchant.getPayChannelId(),
                command.getMessage(),
                command.getCreator());
        signAuditMSgRepository.save(signAuditMSg);
    }

}
