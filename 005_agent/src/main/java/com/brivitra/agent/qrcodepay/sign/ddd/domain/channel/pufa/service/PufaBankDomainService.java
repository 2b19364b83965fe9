/*
 * Drives 浦发 (兴业) merchant onboarding around the SignPufaBank aggregate, loaded by detail id from
 * SignPufaBankRepository. Entry data is saved one step at a time; a submit then builds one JSON
 * body from the merchant, account and detail parts, posts it to the aggregation host or, with an
 * MD5 signature, to a caller-given url, and afterSubmit records the resulting status and 兴业
 * merchant number. Callbacks later move the status on, and picture uploads go to file storage or,
 * base64-encoded, through the aggregation host.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.PufaBankDetailInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignPufaBankDomainMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.SignPufaBank;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.SignPufaBankAccount;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.SignPufaBankId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.SignPufaBankMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.SignPufaBankMerchantDetail;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.repository.SignPufaBankRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.command.CreatePufaBankCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.dto.SubmitPufaBankResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.dto.UploadFileResult;
import com.brivitra.commons.service.UploadFileService;
import com.brivitra.commons.service.dto.UploadFlie;
import com.brivitra.polypay.HostModel;
import com.brivitra.polypay.xingye.HttpsClientUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 浦发 (兴业) 商户进件: 资料录入, 图片上传, 提交 (间连经聚合平台, 直连到威富通网关), 回调处理和删除。
 */
@Service
public class PufaBankDomainService {

    @Autowired
    private SignPufaBankRepository signPufaBankRepository;

    @Autowired
    private SignPufaBankDomainMapper signPufaBankDomainMapper;

    @Autowired
    private UploadFileService uploadFileService;

    /**
     * 保存本次提交那一步的资料 (基本信息 / 结算账户 / 商户详情); id 是详情记录 id。
     */
    public void createPufaBankInfo(CreatePufaBankCommand command) {
        // Only the id is validated here; the payload for the chosen step goes to the aggregate as
        // given.
        Validate.notNull(command.getId(), "详情id不能为空");
        SignPufaBank signPufaBank = signPufaBankRepository.fromId(new SignPufaBankId(command.getId()));
        // Each step updates and persists only its own part, so the other two parts keep their
        // stored values; a null step throws NullPointerException from the switch.
        switch (command.getStep()) {
            case BASIC_INFO:
                signPufaBank.recordBasic(command.getMerchantBasicInfo());
                signPufaBankRepository.updateBasicInfo(signPufaBank.getSignPufaBankMerchant());
                break;
            case ACCOUNT_INFO:
                signPufaBank.recordAccount(command.getMerchantAccountInfo());
                signPufaBankRepository.updateAccountInfo(signPufaBank.getSignPufaBankAccount());
                break;
            case DETAIL_INFO:
                signPufaBank.recordDetail(command.getMerchantDetailInfo());
                signPufaBankRepository.updateDetailInfo(signPufaBank.getSignPufaBankMerchantDetail());
                break;
            default:
                throw new IllegalArgumentException("未知的进件步骤");
        }
    }

    public void deletePudaBank(Long detailId, Integer payChannelId) {
        // The whole aggregate is loaded first and handed to the repository together with
        // payChannelId.
        SignPufaBank signPufaBank = signPufaBankRepository.fromId(new SignPufaBankId(detailId));
        signPufaBankRepository.deletePufaBank(signPufaBank, payChannelId);
    }

    /**
     * 直连回调: status 为签约状态代码 (3 已签约, 4 签约失败)。
     */
    public void pufaDirectPass(Long detailId, Integer status) {
        SignPufaBank signPufaBank = signPufaBankRepository.fromId(new SignPufaBankId(detailId));
        // A null status throws on byteValue(); no message is passed, and only the detail part is
        // written back afterwards.
        signPufaBank.updatePufaBank(SignPufaBank.Status.getStatus(status.byteValue()), null);
        signPufaBankRepository.updateDetailInfo(signPufaBank.getSignPufaBankMerchantDetail());
    }

    /**
     * 间连回调: merchantId 是兴业商户号, isSuccess 为 "T" 表示进件成功。
     */
    public void pufaIndirectBack(String mchId, String isSuccess, String errMsg) {
        // The 兴业 merchant number is resolved to a detail id first; an unknown number makes
        // Validate throw NullPointerException with "商户不存在" before anything changes.
        PufaBankDetailInfoDTO info = signPufaBankDomainMapper.searchForPufaBankByMerchantId(mchId);
        Validate.notNull(info, "商户不存在");
        SignPufaBank signPufaBank = signPufaBankRepository.fromId(new SignPufaBankId(info.getId()));
        // Any value other than exactly "T", including null or "t", counts as failure and stores
        // errMsg as the reason; success clears the reason with null.
        boolean success = "T".equals(isSuccess);
        signPufaBank.updatePoly(success ? SignPufaBank.Status.SUCCESSCHECKED : SignPufaBank.Status.REJECTED, success ? null : errMsg);
        signPufaBankRepository.updateDetailInfo(signPufaBank.getSignPufaBankMerchantDetail());
    }

    /**
     * 间连: 资料经聚合平台提交兴业, 返回兴业商户号后记下。
     */
    public SubmitPufaBankResult submitToPufaBank(Long detailId) {
        SignPufaBank signPufaBank = signPufaBankRepository.fromId(new SignPufaBankId(detailId));
        // The body holds the three parts and a timestamp; an empty reply reaches afterSubmit as
        // null and ends in REJECTED, the same as a failed answer.
        JSONObject answer = post(HostModel.POLYHOST + "/xingye_merchant/apply", requestBody(signPufaBank));
        return afterSubmit(signPufaBank, answer);
    }

    /**
     * 直连: 资料用商户密钥签名后提交到威富通网关。
     */
    public SubmitPufaBankResult submitToPufaBankDirect(Long detailId, String partner, String key, String url) {
        SignPufaBank signPufaBank = signPufaBankRepository.fromId(new SignPufaBankId(detailId));
        JSONObject body = requestBody(signPufaBank);
        // partner is added before signing so the signature covers it, while sign itself is added
        // afterwards and is not part of the signed text.
        body.put("partner", partner);
        // Signature is the upper-case hex MD5 of the body's JSON text (parts, timestamp, partner)
        // followed by "&key=" and the key.
        body.put("sign", org.apache.commons.codec.digest.DigestUtils.md5Hex(body.toJSONString() + "&key=" + key).toUpperCase());
        return afterSubmit(signPufaBank, post(url, body));
    }

    public UploadFileResult uploadFile(InputStream inputStream, String suffix) {
        // The storage key becomes ossPic and the preview link is passed through; pic stays unset
        // until an upload to 兴业 fills it.
        UploadFlie upload = uploadFileService.upload(inputStream, suffix);
        UploadFileResult result = new UploadFileResult();
        result.setOssPic(upload.getKey());
        result.setPreviewLink(upload.getPreviewLink());
        return result;
    }

    /**
     * 间连: 图片经聚合平台上传兴业, 返回的图片编号记在 result.pic。
     */
    public void uploadToPufaBank(byte[] bytes, String fileName, String merchantId, UploadFileResult result) {
        JSONObject body = new JSONObject();
        body.put("merchantId", merchantId);
        body.put("fileName", fileName);
        // The file travels inside the JSON as standard base64, about four thirds of its size, e.g.
        // a 3 MB picture becomes roughly 4 MB of text.
        body.put("file", Base64.getEncoder().encodeToString(bytes));
        JSONObject answer = post(HostModel.POLYHOST + "/xingye_merchant/upload", body);
        // An empty reply or an answer without a "pic" key leaves pic null, which is the only sign
        // of failure the caller gets.
        result.setPic(answer == null ? null : answer.getString("pic"));
    }

    /**
     * 直连: 图片同间连一样经聚合平台上传兴业, 返回的图片编号记在 result.pic。
     */
    public void uploadToPufaDirect(String id, MultipartFile file, UploadFileResult result) {
        try {
            // The multipart bytes and original file name are forwarded, and id is sent as the
            // body's merchantId.
            uploadToPufaBank(file.getBytes(), file.getOriginalFilename(), id, result);
        } catch (IOException e) {
            // A failure reading the multipart content is rethrown unchecked, and no upload request
            // is sent.
            throw new IllegalStateException("读取上传文件失败", e);
        }
    }

    /**
     * Success means status "SUCCESS" in any letter case: a non-blank mch_id is stored only if none
     * is recorded yet, so a resubmission keeps the first number, and the status becomes
     * THIRDCHECKING. Any other answer, or none, sets REJECTED with the answer's message, or "提交失败"
     * when there was no answer. Either way the whole aggregate is saved before returning.
     */
    private SubmitPufaBankResult afterSubmit(SignPufaBank signPufaBank, JSONObject answer) {
        SubmitPufaBankResult result = new SubmitPufaBankResult();
        if (answer != null && "SUCCESS".equalsIgnoreCase(answer.getString("status"))) {
            String mchId = answer.getString("mch_id");
            if (StringUtils.isNotBlank(mchId) && StringUtils.isBlank(signPufaBank.getSignPufaBankMerchant().getMchId())) {
                signPufaBank.updateMchId(mchId);
            }
            signPufaBank.updatePoly(SignPufaBank.Status.THIRDCHECKING, null);
            result.setSuccess(true);
        } else {
            // A failed answer without a "message" key gives a null reason both in the record and
            // in the result.
            String msg = answer == null ? "提交失败" : answer.getString("message");
            signPufaBank.updatePoly(SignPufaBank.Status.REJECTED, msg);
            result.setSuccess(false);
            result.setMsg(msg);
        }
        signPufaBankRepository.update(signPufaBank);
        return result;
    }

    /**
     * Each part is converted with JSON.toJSON, so nested keys follow the getters of those model
     * classes; timestamp is epoch milliseconds when the body is built.
     */
    private static JSONObject requestBody(SignPufaBank signPufaBank) {
        SignPufaBankMerchant basic = signPufaBank.getSignPufaBankMerchant();
        SignPufaBankAccount account = signPufaBank.getSignPufaBankAccount();
        SignPufaBankMerchantDetail detail = signPufaBank.getSignPufaBankMerchantDetail();
        JSONObject body = new JSONObject();
        body.put("merchant", JSON.toJSON(basic));
        body.put("bankAccount", JSON.toJSON(account));
        body.put("merchantDetail", JSON.toJSON(detail));
        body.put("timestamp", new Date().getTime());
        return body;
    }

    private static JSONObject post(String url, JSONObject body) {
        // A null or blank reply becomes null so callers treat it as no answer; non-JSON text makes
        // parseObject throw.
        String answer = HttpsClientUtil.writePost(url, body.toJSONString(), "UTF-8", true);
        return StringUtils.isBlank(answer) ? null : JSON.parseObject(answer);
    }
}
