/*
 * Application service for WeChat sub-merchant records that loads a WxSubMchManage by id, mutates
 * it and saves it through WxSubMchManageRepository. submitSign copies contact, merchant, recipient
 * and other fields from the command, and moves the record to submitted only when the command's
 * flag is 1. Deletion is delegated to the domain service.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignWxSubInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model.WxSubMchManage;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model.WxSubMchManageId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.repository.WxSubMchManageRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service.WxSubMchManagerDomainService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SignWxSubMchManageApplication {

    @Autowired
    private WxSubMchManageRepository wxSubMchManageRepository;
    @Autowired
    private WxSubMchManagerDomainService wxSubMchManagerDomainService;

    public void rejected(Long id, String error) {
        // There is no existence check here: if fromId returns null, the next line throws
        // NullPointerException.
        WxSubMchManage wxSubMchManage = wxSubMchManageRepository.fromId(new WxSubMchManageId(id));
        wxSubMchManage.rejected(error);
        wxSubMchManageRepository.update(wxSubMchManage);
    }

    public void submitSign(SubmitSignWxSubInfoCommand command) {
        WxSubMchManage wxSubMchManage = wxSubMchManageRepository.fromId(new WxSubMchManageId(command.getId()));

        // The edits go through the nested value objects returned by the getters, so these getters
        // must not return null for a loaded record.
        wxSubMchManage.getContact().setInfo(command.getContact(),command.getContactPhone(),command.getContactEmail());
        wxSubMchManage.getWxSubMerchantInfo().setInfo(command.getMerchantName(),command.getMerchantShortname(),command.getMerchantGbaddress(),command.getMerchantDetailaddress());
        wxSubMchManage.getRecipient().setInfo(command.getRecipientWechatid(),command.getRecipientName(),command.getRecipientIdcardno());
        wxSubMchManage.setOtherMessage(command.getBusiness(),command.getServicePhone());
        // With flag 1 the fields are saved and submitSign is also called; with any other value,
        // such as 0, only the field edits are saved.
        if(command.getSubmitFlag() == 1) {
            wxSubMchManage.submitSign();
        }
        wxSubMchManageRepository.update(wxSubMchManage);
    }


    public void deleteWxSubMchManage(Long id) {
        wxSubMchManagerDomainService.deleteWxSubMchManage(id);
    }
}
