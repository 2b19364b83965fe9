/*
 * Drives merchant onboarding with a payment channel through a remote client. Files are stored and
 * may also be sent to the channel, and a stored application is then submitted. The outcome arrives
 * either as an asynchronous notification or through manual review. submitToLaCara saves the
 * request id the channel returns, and laCaraBack later finds the record by that same id. Both
 * success paths record the sub-merchant id, reset is_signed on the matching merchant-channel rows,
 * and make this channel the merchant's default pay configuration.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.LaCaraInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignLaCaraDalDomainMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.CustomerConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.exception.SignLaCaraLaCaraStatusException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.exception.SignLaCaraNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.model.SignLaCara;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.model.SignLaCaraId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.repository.SignLaCaraRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.config.SignLaCaraConfig;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.dto.UploadResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.exception.SignLaCaraBackRequestException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.exception.SignLaCaraMchIdExistedException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.exception.SignLaCaraSubmitException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakala.service.exception.SignLaCaraUploadException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.PayConfigurationDomainService;
import com.brivitra.commons.service.UploadFileService;
import com.brivitra.commons.service.dto.UploadFlie;
import com.brivitra.partner.platform.dao.InPayMerchantChannelMapper;
import com.brivitra.partner.platform.model.InPayMerchantChannel;
import com.brivitra.partner.platform.model.InPayMerchantChannelExample;
import com.brivitra.polypay.lakala.request.LakalaMerchantRequest;
import com.brivitra.polypay.lakala.request.UploadRequest;
import com.brivitra.polypay.lakala.response.LakalaMerchantResponse;
import com.brivitra.polypay.lakala.response.UploadResponse;
import com.brivitra.polypay.poly.notify.Request.LakalaMerchantNotifyRequest;
import com.brivitra.polypay.xingye.PolyClient;
import com.brivitra.polypay.xingye.PolyModelClient;
import com.brivitra.polypay.xingye.request.FileItem;
import com.brivitra.sdkpay.utils.JacksonUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 拉卡拉进件
 */
@Component
public class SignLaCaraDomainService {

    private static final Logger log = LoggerFactory.getLogger(SignLaCaraDomainService.class);

    /**
     * Collaborators are set once by the constructor and read by the public methods.
     */
    private UploadFileService uploadFileService;
    private SignLaCaraConfig signLaCaraConfig;
    private SignLaCaraDalDomainMapper signLaCaraDalDomainMapper;
    private ObjectMapper objectMapper;
    private SignLaCaraRepository signLaCaraRepository;
    private InPayMerchantChannelMapper inPayMerchantChannelMapper;

    /**
     * This dependency is field-injected, unlike the constructor-injected ones. It is called only
     * after a sub-merchant id has been recorded, to set the merchant's default pay configuration
     * for the record's channel.
     */
    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;

    @Autowired
    public SignLaCaraDomainService(UploadFileService uploadFileService,
                                   SignLaCaraConfig signLaCaraConfig,
                                   SignLaCaraDalDomainMapper signLaCaraDalDomainMapper,
                                   ObjectMapper objectMapper,
                                   SignLaCaraRepository signLaCaraRepository,
                                   InPayMerchantChannelMapper inPayMerchantChannelMapper) {
        this.uploadFileService = uploadFileService;
        this.signLaCaraConfig = signLaCaraConfig;
        this.signLaCaraDalDomainMapper = signLaCaraDalDomainMapper;
        this.objectMapper = objectMapper;
        this.signLaCaraRepository = signLaCaraRepository;
        this.inPayMerchantChannelMapper = inPayMerchantChannelMapper;
    }

    /**
     * 上传文件
     * @param is
     * @param file
     * @param filename 文件名称
     * @return
     */
    public UploadResult uploadFile(InputStream is, byte[] file, String filename) {
        Validate.notNull(filename, "文件不能为空");
        // The suffix is everything after the last dot: "shop.front.jpg" gives lastIndexOf 9, so
        // the suffix is "jpg". A name with no dot gives -1 + 1 = 0, so the whole name becomes the
        // suffix.
        String suffix = filename.substring(filename.lastIndexOf(".") + 1);
        // The stream goes to file storage, and the byte array is sent separately to the channel.
        // Callers must therefore supply the same content in both forms.
        UploadFlie upload = uploadFileService.upload(is, suffix);
        UploadResult result = new UploadResult();
        result.setOssPic(upload.getLink());
        result.setPreviewLink(upload.getPreviewLink());
        // A new client is built for each call from the shared customer key, and the customer app
        // id is set on the request.
        PolyClient polyClient = new PolyModelClient(CustomerConstant.CUSTOMER_KEY);
        UploadRequest request = new UploadRequest();
        FileItem fileItem = new FileItem(filename, file);
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setPicFile(fileItem);
        UploadResponse response = polyClient.execute(request);
        // Only a null response or an isSuccess of "F" counts as failure. Any other value falls
        // through and reads the returned image content.
        if (response == null) {
            throw new SignLaCaraUploadException();
        }
        if ("F".equals(response.getIsSuccess())) {
            throw new SignLaCaraUploadException(response.getErrorMsg());
        }
        // The result carries three things: the storage link, the preview link, and the content the
        // channel returned for this image.
        result.setPic(response.getImg_content());
        return result;
    }

    /**
     * 上传文件
     * @param is
     * @param file
     * @param filename 文件名称
     * @return
     */
    public UploadResult uploadFileDirect(InputStream is, byte[] file, String filename) {
        // Same storage step as uploadFile, without sending anything to the channel. The pic field
        // is left unset.
        Validate.notNull(filename, "文件不能为空");
        String suffix = filename.substring(filename.lastIndexOf(".") + 1);
        UploadFlie upload = uploadFileService.upload(is, suffix);
        UploadResult result = new UploadResult();
        result.setOssPic(upload.getLink());
        result.setPreviewLink(upload.getPreviewLink());
        return result;
    }

    /**
     * 提交拉卡拉信息
     * @param id
     */
    public void submitToLaCara(Long id) {
        // The submission fields come from a joined DTO read through the mapper. The aggregate
        // itself is reloaded through the repository only once the channel accepts the submission.
        LaCaraInfoDTO laCaraInfo = signLaCaraDalDomainMapper.laCaraInfo(id);
        if (laCaraInfo == null) {
            throw new SignLaCaraNotExistException();
        }
        //是否创建进件信息
        if (!laCaraInfo.getLaCaraStatus().equals(SignLaCara.LaCaraStatus.SUBMITINFO.code)) {
            throw new SignLaCaraLaCaraStatusException();
        }
        //是否提交拉卡拉申请
        if (laCaraInfo.getLaCaraStatus().equals(SignLaCara.LaCaraStatus.SIGNING.code)) {
            throw new SignLaCaraLaCaraStatusException();
        }
        // 提交拉卡拉申请
        LakalaMerchantRequest request = new LakalaMerchantRequest();
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setName(laCaraInfo.getMerchantName());
        request.setContacts(laCaraInfo.getContact());
        request.setPhoneNumber(laCaraInfo.getMobilePhone());
        request.setBusinessLicense(laCaraInfo.getBusinessLicense());
        request.setTaxRegistration(laCaraInfo.getTaxRegistration());
        request.setTaxRegistration(laCaraInfo.getTaxRegistration());
        request.setIdCard(laCaraInfo.getIdCard());
        request.setBankCard(laCaraInfo.getBankCard());
        request.setStoreFront(laCaraInfo.getStoreFront());
        request.setStoreCheckstand(laCaraInfo.getStoreCheckstand());
        request.setStoreInfo(laCaraInfo.getStoreInfo());
        request.setGreement(laCaraInfo.getGreement());
        request.setSpecial(laCaraInfo.getSpecial());
        // The callback URL from configuration is where the channel later posts the result, which
        // laCaraBack handles.
        request.setNotifyUrl(signLaCaraConfig.getCallbackUrl());
        log.info("拉卡拉提交请求参数：" + JacksonUtils.toJson(objectMapper, request));
        PolyClient polyClient = new PolyModelClient(CustomerConstant.CUSTOMER_KEY);
        LakalaMerchantResponse response = polyClient.execute(request);
        log.info("拉卡拉提交返回结果：" + JacksonUtils.toJson(objectMapper, response));
        if (response == null) {
            throw new SignLaCaraSubmitException();
        }
        // "T" is the only success value. Anything else, including null, raises
        // SignLaCaraSubmitException with the channel's error message.
        if ("T".equals(response.getIsSuccess())) {
            // The request id is required because laCaraBack uses it to find this record when the
            // notification arrives.
            if (response.getRequestId() == null || "".equals(response.getRequestId())) {
                throw new SignLaCaraSubmitException();
            }
            SignLaCara laCara = signLaCaraRepository.fromId(new SignLaCaraId(id));
            if (laCara == null) {
                throw new SignLaCaraNotExistException();
            }
            // The app id and request id are stored on the aggregate before it is persisted.
            laCara.updateSignLaCara(CustomerConstant.CUSTOMER_APP_ID, response.getRequestId());
            signLaCaraRepository.update(laCara);
            log.info("提交成功");
        } else {
            throw new SignLaCaraSubmitException(response.getErrorMsg());
        }
    }

    /**
     * 拉卡拉返回结果回调
     * @param request
     */
    public void laCaraBack(LakalaMerchantNotifyRequest request) {
        if (request == null) {
            throw new SignLaCaraBackRequestException();
        }
        // The record is matched by the request id saved during submitToLaCara. An unknown id
        // raises SignLaCaraNotExistException.
        SignLaCara laCara = signLaCaraRepository.getByRequestId(request.getRequestId());
        if (laCara == null) {
            throw new SignLaCaraNotExistException();
        }
        // On success the sub-merchant id is mandatory. Unlike manual review, this path does not
        // check whether another record already holds the id.
        if ("T".equals(request.getIsSuccess())) {
            if (request.getMchId() == null) {
                throw new SignLaCaraBackRequestException("子商户id不能为空");
            }
            laCara.updateMchId(request.getMchId());

            updatePayMerchantChannel(laCara.getMerchantId(), laCara.getPayChannelId());

            payConfigurationDomainService.setDefaultPayConf(laCara.getMerchantId(), laCara.getPayChannelId());
        } else {
            // On failure the channel's error message is recorded on the aggregate.
            laCara.signFailed(request.getErr_msg());
        }
        // The aggregate is saved last for both outcomes. On success this comes after the
        // merchant-channel row and the default configuration have already been updated.
        signLaCaraRepository.update(laCara);
    }

    /**
     * 人工审核拉卡拉
     * @param laCaraId 拉卡拉id
     * @param mchId 拉卡拉商户id
     */
    public void examineLaCara(Long laCaraId, String mchId) {
        Validate.notNull(laCaraId);
        Validate.notNull(mchId);
        SignLaCara signLaCara = signLaCaraRepository.fromId(new SignLaCaraId(laCaraId));
        if (signLaCara == null) {
            throw new SignLaCaraNotExistException();
        }
        // Manual review applies only to records still at SUBMITINFO. It acts as a manual
        // replacement for the channel notification.
        if (!signLaCara.getLaCaraStatus().equals(SignLaCara.LaCaraStatus.SUBMITINFO)) {
            throw new SignLaCaraLaCaraStatusException();
        }
        // Any other record already holding this sub-merchant id blocks the review.
        Integer num = signLaCaraDalDomainMapper.countLaCaraDirectByMchId(mchId);
        if (num > 0) {
            throw new SignLaCaraMchIdExistedException();
        }
        // The record is saved before the merchant-channel update and default configuration run,
        // which is the reverse of the order in laCaraBack.
        signLaCara.updateMchId(mchId);
        signLaCaraRepository.update(signLaCara);

        updatePayMerchantChannel(signLaCara.getMerchantId(), signLaCara.getPayChannelId());

        payConfigurationDomainService.setDefaultPayConf(signLaCara.getMerchantId(), signLaCara.getPayChannelId());
    }

    /**
     * 修改laCaraDirect里的mchId
     * @param laCaraId
     * @param mchId
     */
    public void updateMchId (Long laCaraId, String mchId) {
        Validate.notNull(laCaraId);
        Validate.notNull(mchId);
        SignLaCara signLaCara = signLaCaraRepository.fromId(new SignLaCaraId(laCaraId));
        if (signLaCara == null) {
            throw new SignLaCaraNotExistException();
        }
        // Only signed records may have their sub-merchant id changed. changeMchId is used here,
        // rather than the updateMchId used by the signing paths.
        if (!signLaCara.getLaCaraStatus().equals(SignLaCara.LaCaraStatus.SIGNED)) {
            throw new SignLaCaraLaCaraStatusException();
        }
        // This is the same uniqueness rule as manual review. Any existing holder of the id,
        // counted by the mapper, rejects the change.
        Integer num = signLaCaraDalDomainMapper.countLaCaraDirectByMchId(mchId);
        if (num > 0) {
            throw new SignLaCaraMchIdExistedException();
        }
        signLaCara.changeMchId(mchId);
        signLaCaraRepository.update(signLaCara);
    }

    /* sign_pay_merchant_channel.is_signed 设置成 0 */
    private void updatePayMerchantChannel(Long merchantId, Integer payChannelId){
        // Both ids are required because they form the only criteria of the update.
        Validate.notNull(merchantId);
        Validate.notNull(payChannelId);
        InPayMerchantChannelExample example = new InPayMerchantChannelExample();
        // The criteria match every row with this channel id and merchant id, so zero, one or
        // several rows may be updated.
        example.createCriteria().andPayChannelIdEqualTo(payChannelId).andMerchantIdEqualTo(merchantId);

        InPayMerchantChannel payMerchantChannel = new InPayMerchantChannel();
        // Only isSigned is set on the template. The selective update writes only its non-null
        // fields, so other columns keep their values.
        payMerchantChannel.setIsSigned((byte) 0);

        inPayMerchantChannelMapper.updateByExampleSelective(payMerchantChannel, example);
    }
}
