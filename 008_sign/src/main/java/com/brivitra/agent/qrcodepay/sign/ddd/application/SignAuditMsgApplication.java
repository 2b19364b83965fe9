package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.RejectSignMerchantCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.service.SignAuditMsgDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.service.command.CreateAuditMsg;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 审核信息
 *
 */
@Service
public class SignAuditMsgApplication {
    @Autowired
    private SignAuditMsgDomainService signAuditMsgDomainService;

    /**
     * Copies the command into CreateAuditMsg: the reject reason becomes the message and the
     * manager its creator. No transaction is declared here.
     */
    public void rejectAliAuth(RejectSignMerchantCommand command){
        CreateAuditMsg serviceCommand = new CreateAuditMsg();
        BeanUtils.copyProperties(command,serviceCommand);
        serviceCommand.setMessage(command.getRejectReason());
        serviceCommand.setCreator(command.getManagerId());
        signAuditMsgDomainService.rejectAliAuth(serviceCommand);
    }

}
