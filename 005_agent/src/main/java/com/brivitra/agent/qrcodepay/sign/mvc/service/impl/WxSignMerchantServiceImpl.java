/*
 * Spring service that onboards merchants to WeChat Pay under a service-provider account. It
 * uploads images, refreshes application state and changes settlement accounts. Uploads buffer the
 * file in memory, store one copy through the material service and send another to WeChat for a
 * media id. Refreshes fetch the application JSON, move the WXPayMerchant to the matching state
 * and, once finished, mark the WX_ISV channel signed and record an auto-authorization row. Each
 * remote call takes its credentials from getInWXIsv, which reads the provider rows again on every
 * use.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.impl;

import com.brivitra.agent.business.ddd.domain.service.MaterialDomainService;
import com.brivitra.agent.business.ddd.domain.service.common.UploadMaterialType;
import com.brivitra.agent.business.ddd.domain.service.dto.UploadMaterial;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.promote.ddd.domain.service.MerchantDomainService;
import com.brivitra.agent.promote.mvc.dao.mapper.AutoAuthorizationMerchantRecordMapper;
import com.brivitra.agent.promote.mvc.dao.model.AutoAuthorizationMerchantRecord;
import com.brivitra.agent.promote.mvc.dao.model.AutoAuthorizationMerchantRecordExample;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.SubMchIdNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.WXPayMerchantNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantChannel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.PayMerchantChannelRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.SettlementAccount;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXAuditMsg;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXPayMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXPayMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.repository.WXAuditMsgRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.repository.WXPayMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.mvc.service.WechatCertificate;
import com.brivitra.agent.qrcodepay.sign.mvc.service.WechatOpenApiService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.WxSignMerchantService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew.BankAccountTypeModify;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew.utils.WxSignMerchantCertUtil;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew.utils.WxSignMerchantUtil;
import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.UploadFileNewCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.ApplymentAuditDetailDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.ApplymentResponseDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.UploadFileDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.WxSignSettlementDTO;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.partner.platform.dao.InSignImageMapper;
import com.brivitra.partner.platform.dao.InWXIsvMapper;
import com.brivitra.partner.platform.dao.InWxIsvDetailMapper;
import com.brivitra.partner.platform.model.InWXIsv;
import com.brivitra.partner.platform.model.InWXIsvExample;
import com.alibaba.fastjson.JSON;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class WxSignMerchantServiceImpl implements WxSignMerchantService {

    private static final Logger log = LoggerFactory.getLogger(WxSignMerchantServiceImpl.class);

    @Autowired(required = false)
    private InWXIsvMapper inWXIsvMapper;
    @Autowired(required = false)
    private InWxIsvDetailMapper inWxIsvDetailMapper;
    @Autowired(required = false)
    private InSignImageMapper inSignImageMapper;
    @Autowired
    private AutoAuthorizationMerchantRecordMapper autoAuthorizationMerchantRecordMapper;
    @Autowired(required = false)
    private MaterialDomainService materialDomainService;
    @Autowired
    private MerchantDomainService merchantDomainService;
    @Autowired
    private WXPayMerchantRepository wxPayMerchantRepository;
    @Autowired
    private WechatOpenApiService wechatOpenApiService;
    @Autowired
    private MerchantRepository merchantRepository;
    @Autowired
    private WXAuditMsgRepository wxAuditMsgRepository;
    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;


    @Override
    public UploadFileDTO wxUploadFile(UploadFileNewCondition condition) {
        // A file with zero bytes is rejected before any stream is opened.
        if (condition.getFile().isEmpty()) {
            throw new BaseException("000008", "请选择图片文件");
        }
        MultipartFile file = condition.getFile();

        UploadFileDTO dto = new UploadFileDTO();
        try (InputStream inputStream = file.getInputStream()) {
            InputStream localInputStream = null;
            InputStream wxInputStream = null;
            // The multipart stream can be read only once, so its bytes are copied into memory and
            // each upload gets its own ByteArrayInputStream. cloneInputStream returns null when
            // the read fails, which is turned into an error here.
            ByteArrayOutputStream baos = cloneInputStream(inputStream);
            if (baos == null) {
                throw new BaseException("000008", "系统异常,文件上传失败");
            }
            // 复制出文件内容，分别供两次上传使用
            localInputStream = new ByteArrayInputStream(baos.toByteArray());
            //上传到阿里云
            aliUpload(localInputStream, file, dto);
            //上传到微信
            wxInputStream = new ByteArrayInputStream(baos.toByteArray());
            // The order matters: if the storage upload throws, the WeChat upload is never
            // attempted. A successful call fills the link fields first and the media id after.
            wxUpload(wxInputStream, file, dto);
        } catch (IOException e) {
            // Catches failures from opening or closing the multipart stream.
            throw new BaseException("000008", "系统异常,文件上传失败");
        }
        return dto;
    }

    private void aliUpload(InputStream localInputStream, MultipartFile file, UploadFileDTO dto) {
        try {
            UploadMaterial uploadMaterial = null;
            // The upload receives both the buffered stream and the file's own bytes, tagged with
            // the OSS material type code.
            uploadMaterial = materialDomainService.uploadByInputStream(localInputStream, file.getBytes(), file.getOriginalFilename(), UploadMaterialType.OSS.getCode(), null);
            // A null result from the material service counts as a failed upload.
            if (uploadMaterial == null) {
                throw new BaseException("000008", "上传图片至文件服务器失败");
            }
            dto.setLink(uploadMaterial.getLink());
            dto.setPreviewLink(uploadMaterial.getPreviewLink());
        } catch (IOException e) {
            throw new BaseException("000008", "上传图片至文件服务器失败");
        }
    }

    private void wxUpload(InputStream wxInputStream, MultipartFile file, UploadFileDTO dto) {
        try {
            // Throws BaseException when no provider rows exist.
            InWXIsv isv = getInWXIsv();
            // The upload is skipped when the chosen provider lacks a certificate serial or private
            // key. The DTO then comes back with only the storage links and no media id, and no
            // error is raised.
            if (StringUtils.isNoneBlank(isv.getCertSerilno(), isv.getApiclientPrivateKey())) {
                String mediaId = WxSignMerchantUtil.uploadFileToWx(wxInputStream, file.getBytes(),
                        file.getOriginalFilename(), isv.getMchId(), isv.getCertSerilno(), isv.getApiclientPrivateKey());
                dto.setMediaId(mediaId);
            }
        } catch (IOException e) {
            throw new BaseException("000008", "上传图片至微信服务器失败");
        }
    }

    /**
     * 获取微信服务商
     */
    private InWXIsv getInWXIsv() {
        // An empty example selects every provider row.
        List<InWXIsv> inWXIsvs = inWXIsvMapper.selectByExample(new InWXIsvExample());
        if (CollectionUtils.isEmpty(inWXIsvs)) {
            throw new BaseException("000008", "微信服务商列表为空");
        }
        // Prefers the first row that has both a certificate serial and a private key, and
        // otherwise falls back to the first row even without them. For example, rows [A without
        // key, B with both] give B, while [A without key] gives A.
        return inWXIsvs.stream().filter(ele -> (StringUtils.isNoneBlank(ele.getCertSerilno(), ele.getApiclientPrivateKey()))).findFirst().orElse(inWXIsvs.get(0));
    }

    @Override
    public boolean refreshApplymentByApplymentId(Long merchantId, String applymentId) {
        // A null merchant id returns false before any lookup or remote call.
        if (merchantId == null) {
            log.info("查询申请状态，参数[merchantId]为空");
            return false;
        }
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(
                new MerchantId(merchantId));
        if (wxPayMerchant == null) {
            throw new WXPayMerchantNotExistException();
        }
        // Without a stored application id nothing is queried and the result is false.
        if (StringUtils.isBlank(wxPayMerchant.getApplymentId())) {
            return false;
        }
        // The stored id wins whenever the caller's id is blank or differs. For example, argument
        // "A1" with stored "B2" queries "B2", so only a matching id is passed through.
        if (StringUtils.isBlank(applymentId) || !StringUtils.equals(applymentId, wxPayMerchant.getApplymentId())) {
            applymentId = wxPayMerchant.getApplymentId();
        }
        InWXIsv wxIsv = getInWXIsv();
        String resp = WxSignMerchantUtil.getApplymentByApplymentId(applymentId,
                wxIsv.getMchId(), wxIsv.getCertSerilno(), wxIsv.getApiclientPrivateKey(), null);

        return refreshApplyment(merchantId, resp);
    }

    @Override
    public boolean refreshApplymentByBusinessCode(Long merchantId, String businessCode) {
        if (merchantId == null) {
            log.info("查询申请状态，参数[merchantId]为空");
            return false;
        }
        InWXIsv wxIsv = getInWXIsv();
        // The business code is passed on unchecked, and the response goes through the same state
        // handling as a lookup by application id.
        String resp = WxSignMerchantUtil.getApplymentByBusinessCode(businessCode,
                wxIsv.getMchId(), wxIsv.getCertSerilno(), wxIsv.getApiclientPrivateKey(), null);

        return refreshApplyment(merchantId, resp);
    }

    private boolean refreshApplyment(Long merchantId, String resp) {
        boolean signedSuccess = false;

        // The response is parsed into the DTO whose applyment state decides which transition below
        // applies.
        ApplymentResponseDTO applymentResponseDTO = JSON.parseObject(resp, ApplymentResponseDTO.class);
        // The WeChat merchant is loaded from the repository here, independent of any copy the
        // calling method loaded.
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(
                new MerchantId(merchantId));
        if (wxPayMerchant == null) {
            throw new WXPayMerchantNotExistException();
        }
        String applymentState = applymentResponseDTO.getApplymentState();
        //更新商户状态
        if (StringUtils.equals(applymentState, "APPLYMENT_STATE_FINISHED")) {
            // Only the finished state makes this method return true; every other state returns
            // false.
            wxPayMerchant.applymentFinished(applymentResponseDTO);
            // The merchant is found through the id held by the WeChat merchant record.
            Merchant merchant = merchantRepository.fromId(wxPayMerchant.getMerchantId());

            if (StringUtils.isNotEmpty(applymentResponseDTO.getSubMchid())) {
                String subMchId = applymentResponseDTO.getSubMchid();
                // Both the lookup and the inserted record use the sub-merchant id already on the
                // merchant. It is read before configSubMchId below replaces it with the id from
                // the response.
                AutoAuthorizationMerchantRecordExample example = new AutoAuthorizationMerchantRecordExample();
                example.createCriteria().andMerchantIdEqualTo(merchant.getId().getId())
                        .andSubMchIdEqualTo(merchant.getMerchantWxPay().getSubMchId());
                List<AutoAuthorizationMerchantRecord> list = autoAuthorizationMerchantRecordMapper.selectByExample(example);

                // A record is inserted only when none matches, so repeated refreshes of a finished
                // application add no duplicates.
                if (org.springframework.util.CollectionUtils.isEmpty(list)) {
                    AutoAuthorizationMerchantRecord record = convertBean(merchant);
                    autoAuthorizationMerchantRecordMapper.insertSelective(record);
                }
                merchant.configSubMchId(subMchId);

            }
            //保存支付渠道开通状态
            PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(merchantId), PayChannelConstant.WX_ISV);
            // The WX_ISV channel row for this merchant is marked signed and saved before the
            // merchant itself.
            payMerchantChannel.signed();
            payMerchantChannelRepository.update(payMerchantChannel);
            signedSuccess = true;
            merchantRepository.update(merchant);
        }
        // The state checks are separate ifs over distinct values, so at most one transition runs.
        // An unrecognised state changes nothing, but the record is still saved below.
        if (StringUtils.equalsAny(applymentState, "APPLYMENT_STATE_AUDITING", "APPLYMENT_STATE_SIGNING")) {
            wxPayMerchant.applymentAuditing(applymentResponseDTO);
        }
        if (StringUtils.equalsAny(applymentState, "APPLYMENT_STATE_TO_BE_CONFIRMED", "APPLYMENT_STATE_TO_BE_SIGNED")) {
            wxPayMerchant.applymentToBeConfirmed(applymentResponseDTO);
        }
        // Editing, rejected and canceled states all lead to the same rejected transition.
        if (StringUtils.equalsAny(applymentState, "APPLYMENT_STATE_EDITTING", "APPLYMENT_STATE_REJECTED", "APPLYMENT_STATE_CANCELED")) {
            wxPayMerchant.applymentRejected(applymentResponseDTO);
        }

        // 保存商户审核信息
        if (CollectionUtils.isNotEmpty(applymentResponseDTO.getAuditDetail())) {
            // Reject reasons are joined with semicolons. For example, ["photo blurred", "name
            // mismatch"] becomes "photo blurred;name mismatch", stamped with the current time.
            List<String> auditDetails = applymentResponseDTO.getAuditDetail().stream().map(ApplymentAuditDetailDTO::getRejectReason).collect(Collectors.toList());
            WXAuditMsg wxAuditMsg = new WXAuditMsg(new WXPayMerchantId(wxPayMerchant.getMerchantId().getId()), new ManagerId(merchantId),
                    String.join(";", auditDetails), new Date());
            wxAuditMsgRepository.save(wxAuditMsg);
        }
        // Saved on every path, whether or not a state matched.
        wxPayMerchantRepository.update(wxPayMerchant);
        return signedSuccess;
    }

    @Override
    public WxSignSettlementDTO findSettlementAccount(String subMchId) {
        if (subMchId == null) {
            return null;
        }
        return null;
    }

    @Override
    public void modifySettlementAccount(Long merchantId, SettlementAccount account) {
        Merchant merchant = merchantRepository.fromId(new MerchantId(merchantId));
        // A merchant without a sub-merchant id cannot have its settlement account changed, because
        // the remote calls below are addressed by that id.
        if (merchant == null || StringUtils.isBlank(merchant.getMerchantWxPay().getSubMchId())) {
            log.error("商户或商户特约商户号不存在");
            throw new SubMchIdNotExistException();
        }
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(merchantId));
        if (wxPayMerchant == null) {
            log.error("商户微信进件信息不存在");
            throw new WXPayMerchantNotExistException();
        }
        // The account type is mapped through BankAccountTypeModify. Only the text after the last
        // comma of the city is kept, so "440000,440100" gives "440100", and a value with no comma
        // gives an empty string.
        WxSignSettlementDTO settlementDTO = WxSignSettlementDTO.builder().
                accountType(BankAccountTypeModify.getByValue(account.getAccountType().value).toString()).
                accountNumber(account.getAccountNumber()).
                accountBank(account.getAccountBank()).
                cityOfAccountBank(StringUtils.substringAfterLast(account.getCityOfAccountBank(), ",")).
                accountBankBranch(account.getAccountBankBranch()).
                build();
        InWXIsv wxIsv = getInWXIsv();
        // The API v3 key is included so the platform certificate can be obtained with these
        // credentials.
        WechatCertificate certInfo = WechatCertificate.builder()
                .mchId(wxIsv.getMchId())
                .certSerialNo(wxIsv.getCertSerilno())
                .privateKey(wxIsv.getApiclientPrivateKey())
                .apiV3Key(wxIsv.getApiV3Key())
                .build();
        // The WeChat platform certificate drives both the field encryption and the serial number
        // sent with the change request.
        X509Certificate x509Certificate = wechatOpenApiService.getIntervalX509Certificate(certInfo);

        // Fields of the settlement DTO are encrypted with the platform certificate before
        // submission; the method returns nothing and the same DTO is sent next.
        WxSignMerchantCertUtil.encryptField(settlementDTO, x509Certificate, WxSignSettlementDTO.class);

        // The change is submitted with the platform certificate serial, formatted by
        // getPlatformCertificatesSerialNo.
        WxSignMerchantUtil.modifySettlement(merchant.getMerchantWxPay().getSubMchId(),
                settlementDTO, certInfo, getPlatformCertificatesSerialNo(x509Certificate));
        // Queried right after submitting, so the verify result reflects the state WeChat reports
        // at that moment.
        String content = WxSignMerchantUtil.querySettlement(merchant.getMerchantWxPay().getSubMchId(), certInfo, null);
        // Results other than the three handled values leave the application state unchanged.
        String verifyResult = JSON.parseObject(content).getString("verify_result");
        if (StringUtils.equals("VERIFYING", verifyResult)) {
            wxPayMerchant.applymentModifing();
        }
        if (StringUtils.equals("VERIFY_FAIL", verifyResult)) {
            wxPayMerchant.applymentModifingFaild();
        }
        if (StringUtils.equals("VERIFY_SUCCESS", verifyResult)) {
            // A successful verification reuses the finished transition with no application
            // response.
            wxPayMerchant.applymentFinished(null);
        }
        // The new account is stored on the record whatever the verify result was.
        wxPayMerchant.updateSettlementAccount(account);
        wxPayMerchantRepository.update(wxPayMerchant);

    }

    @Override
    public WXPayMerchant findSignurl(Long merchantId) {
        // A null id yields null instead of a repository lookup.
        if (merchantId == null) {
            return null;
        }
        return wxPayMerchantRepository.fromByMerchantId(new MerchantId(merchantId));
    }

    /**
     * Reads the whole stream into memory in 1024-byte chunks. On an IOException it prints the
     * trace and returns null, and wxUploadFile treats that null as a failure.
     */
    public static ByteArrayOutputStream cloneInputStream(InputStream input) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 only at end of stream. A 2500-byte file takes reads of 1024, 1024
            // and 452 bytes.
            while ((len = input.read(buffer)) > -1) {
                baos.write(buffer, 0, len);
            }
            baos.flush();
            return baos;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取微信平台证书序列号
     */
    private String getPlatformCertificatesSerialNo(X509Certificate x509Certificate) {
        BigInteger serialNumber = x509Certificate.getSerialNumber();
        // Formats the serial as uppercase hex without leading zeros; serial 255 gives "FF".
        return serialNumber.toString(16).toUpperCase();
    }

    /**
     * The record carries the sub-merchant id on the merchant at call time. Its create time is the
     * merchant's last update time and its update time is now.
     */
    private AutoAuthorizationMerchantRecord convertBean(Merchant merchant) {
        AutoAuthorizationMerchantRecord authorizationMerchantRecord = new AutoAuthorizationMerchantRecord();
        authorizationMerchantRecord.setMerchantId(merchant.getId().getId());
        authorizationMerchantRecord.setAgentId(merchant.getAgentId().getId());
        authorizationMerchantRecord.setManagerId(merchant.getManagerId().getId());
        authorizationMerchantRecord.setSubMchId(merchant.getMerchantWxPay().getSubMchId());
        authorizationMerchantRecord.setCreateTime(merchant.getUpdateTime());
        authorizationMerchantRecord.setUpdateTime(new Date());
        return authorizationMerchantRecord;
    }

}
