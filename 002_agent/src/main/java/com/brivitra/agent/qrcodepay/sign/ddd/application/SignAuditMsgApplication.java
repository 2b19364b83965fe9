package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.RejectSignMerchantCommand;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 扫码签约信息审核未通过信息处理
 */
@RequestMapping("/mobilepay-sign-mybank-merchant-application")
public interface SignAuditMsgApplication {

    /**
     * MyBank 拒绝 通知提供者
     */
    @RequestMapping(value = "/reject-ali-auth", method = RequestMethod.POST)
    void rejectAliAuth(RejectSignMerchantCommand rejectSignMerchantCommand);

}
