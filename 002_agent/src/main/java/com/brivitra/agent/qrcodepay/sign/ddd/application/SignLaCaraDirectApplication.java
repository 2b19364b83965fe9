/*
 * Declares the POST endpoints for signing a merchant to the LaCara channel in direct mode.
 * Uploading a picture returns an UploadResult. Creating the merchant on the platform, automatic
 * audit, final examination, rejection, pay-number updates and the submit notification all return
 * void. The interface carries no state, and each call hands one request or command object to the
 * implementation.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignLaCaraCreateCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.ExamineLaCaraRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.LaCaraAutoAuditRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.LaCaraRejectedRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.SubmitToServiceRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.UpdateMchIdRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.application.request.UploadDirectRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.dto.UploadResult;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Four sub-paths here (create-lacara, lacara-rejected, lacara-auto-audit, submit-to-service) also
 * appear in SignLaCaraIndirectApplication. Only this prefix keeps the direct URLs apart from the
 * indirect ones, so the two prefixes must stay different.
 */
@RequestMapping("/mobilepay-sign-lacara-direct-application")
public interface SignLaCaraDirectApplication {

    /**
     * 直连，上传图片
     */
    @RequestMapping(value = "/upload-direct", method = RequestMethod.POST)
    UploadResult uploadDirect(UploadDirectRequest request);

    /**
     * 最终审核拉卡拉
     */
    @RequestMapping(value = "/examine-lacara", method = RequestMethod.POST)
    void examineLaCara(ExamineLaCaraRequest request);

    /**
     * 修改拉卡拉支付号
     */
    @RequestMapping(value = "/update-mchid", method = RequestMethod.POST)
    void updateMchId(UpdateMchIdRequest request);

    /**
     * 拉卡拉驳回
     */
    @RequestMapping(value = "/lacara-rejected", method = RequestMethod.POST)
    void laCaraRejected(LaCaraRejectedRequest request);

    /**
     * 直连，向拉卡拉平台创建商户
     */
    @RequestMapping(value = "/create-lacara", method = RequestMethod.POST)
    void createLaCara(SignLaCaraCreateCommand command);

    /**
     * 直连，拉卡拉自动审核
     */
    @RequestMapping(value = "/lacara-auto-audit", method = RequestMethod.POST)
    void laCaraAutoAudit(LaCaraAutoAuditRequest request);

    /**
     * 通知 提交
     */
    @RequestMapping(value = "/submit-to-service", method = RequestMethod.POST)
    void submitToService(SubmitToServiceRequest request);
}
