/*
 * Declares the POST endpoints for the indirect LaCara signing flow. A picture upload returns an
 * UploadResult, while submitting to LaCara, creating the merchant on the platform, handling
 * rejection, receiving a LaCara callback, running automatic audit and sending the submit
 * notification all return void. No state is held here.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.LakalaMerchantNotifyCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignLaCaraCreateCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.LakCaraAutoAuditRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.LakalaUploadRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.LaklasubmitToLaCaraRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.LkaRejRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.SubmitToServicelklRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.dto.UploadResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Sub-paths create-lacara, lacara-rejected, lacara-auto-audit and submit-to-service repeat those
 * of the direct interface, and this prefix is what separates them. createLaCara takes the same
 * SignLaCaraCreateCommand in both interfaces, so a change to that command affects both flows.
 */
@RequestMapping("/mobilepay-sign-lacara-indirect-application")
public interface SignLaCaraIndirectApplication {

    /**
     * 间连 上传图片
     */
    @RequestMapping(value = "/upload", method = RequestMethod.POST)
    UploadResult upload(LakalaUploadRequest request);


    /**
     * 间连，提交拉卡拉支付
     */
    @RequestMapping(value = "/submit-to-lacara", method = RequestMethod.POST)
    void submitToLaCara(LaklasubmitToLaCaraRequest request);

    /**
     * 间连，向拉卡拉平台创建商户
     */
    @RequestMapping(value = "/create-lacara", method = RequestMethod.POST)
    void createLaCara(SignLaCaraCreateCommand command);

    /**
     * 间连 拉卡拉驳回
     */
    @RequestMapping(value = "/lacara-rejected", method = RequestMethod.POST)
    void laCaraRejected(LkaRejRequest request);

    /**
     * 间连 拉卡拉回调
     */
    @RequestMapping(value = "/lacara-back", method = RequestMethod.POST)
    void lacaraBack(LakalaMerchantNotifyCommand command);

    /**
     * 间连 拉卡拉自动审核
     */
    @RequestMapping(value = "/lacara-auto-audit", method = RequestMethod.POST)
    void laCaraAutoAudit(LakCaraAutoAuditRequest request);

    /**
     * 通知 提交
     */
    @RequestMapping(value = "/submit-to-service", method = RequestMethod.POST)
    void submitToService(SubmitToServicelklRequest request);

}
