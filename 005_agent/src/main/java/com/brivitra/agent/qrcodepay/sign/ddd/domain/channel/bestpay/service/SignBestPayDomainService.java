/*
 * Registers an agent's merchant with a payment channel reached through BestPayModelClient, and
 * keeps the local SignBestMerchant record in step with what the channel reports. Each remote call
 * builds a request with a fresh UUID trace id. It then opens a new client from the certificate
 * path and password of a BestPayMchConfig, logs the response as JSON, and handles a missing or
 * failed response by throwing or by returning a failure value. A merchant is first accepted: its
 * identity images are uploaded, then its base info is added or updated. Polling (refreshPersonal,
 * signProd) or a pushed callback then submits a product application once qualification succeeds,
 * and signSuccess finally records the merchant number and marks the channel signed. Several
 * failure paths set the record back with rejectApply and store a SignBestMerchantAuditMessage
 * holding the reason.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.common.utils.ImgUrlConvertUtils;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.ManagerRepository;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.BestPayMchConfig;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.BestPayMchConfigId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchantAuditMessage;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchantMerchantConfig;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.repository.BestPayMchConfigRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.repository.SignBestMerchantAuditMessageRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.repository.SignBestMerchantMerchantConfigRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.repository.SignBestMerchantRepostory;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.condition.BestpayProvinceCityModel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.BestPayAddProdResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.BestPayCheckResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.BestPayQueryProdResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.BestPayResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.BestpayProvinceCityResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.IdentityType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto.SignBestMerchantFile;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.exception.SignBestMapiException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.exception.UploadBestPayFileException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.SignedStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantChannel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.PayMerchantChannelRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.PayConfigurationDomainService;
import com.brivitra.bestpay.BestPayGenerateResponse;
import com.brivitra.bestpay.request.SignBestAddIdentifyRequest;
import com.brivitra.bestpay.request.SignBestAddProdRequest;
import com.brivitra.bestpay.request.SignBestCreateBaseInfoRequest;
import com.brivitra.bestpay.request.SignBestProdQueryRequest;
import com.brivitra.bestpay.request.SignBestQueryCityRequest;
import com.brivitra.bestpay.request.SignBestQueryProvinceCityNameRequest;
import com.brivitra.bestpay.request.SignBestQueryProvinceRequest;
import com.brivitra.bestpay.request.SignBestQueryRequest;
import com.brivitra.bestpay.request.SignBestUpdateBaseInfoRequest;
import com.brivitra.bestpay.request.SignBestUpdateIdentifyRequest;
import com.brivitra.bestpay.response.SignBestAddIdentifyResponse;
import com.brivitra.bestpay.response.SignBestAddProdResponse;
import com.brivitra.bestpay.response.SignBestProdQueryResponse;
import com.brivitra.bestpay.response.SignBestQueryProvinceCityDTO;
import com.brivitra.bestpay.response.SignBestQueryProvinceCityNameResponse;
import com.brivitra.bestpay.response.SignBestQueryProvinceCityResponse;
import com.brivitra.bestpay.response.SignBestQueryResponse;
import com.brivitra.bestpay.response.SignBestUpdateIdentifyResponse;
import com.brivitra.bestpay.utils.BestPayModelClient;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.oss.FastdfsUtils;
import com.brivitra.agent.common.sal.AliyunInterface;
import com.brivitra.commons.service.exception.UploadFileException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * A Spring singleton whose only state is the injected repositories and configuration, so each
 * method reloads the records and config it needs on every call rather than caching them between
 * calls.
 */
@Deprecated
@Service
public class SignBestPayDomainService {

    private static final Logger log = LoggerFactory.getLogger(SignBestPayDomainService.class);

    @Autowired
    private ManagerRepository managerRepository;
    @Autowired
    private SignBestMerchantRepostory signBestMerchantRepostory;
    @Autowired
    private SignBestMerchantAuditMessageRepository signBestMerchantAuditMessageRepository;
    @Autowired
    private BestPayMchConfigRepository bestPayMchConfigRepository;
    @Autowired
    private SignBestMerchantMerchantConfigRepository signBestMerchantMerchantConfigRepository;
    @Autowired
    private MerchantRepository merchantRepository;
    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;
    /**
     * Object storage used by uploadToAli both to store a file under a generated key and to produce
     * its download URL.
     */
    @Autowired
    private AliyunInterface aliyunInterface;
    /**
     * Decides the upload target: an upload system of "fastdfs" sends files to FastDFS and uses its
     * access path as the image host. Any other value falls back to the Aliyun storage path.
     */
    @Autowired
    private FastdfsConfig fastdfsConfig;
    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;
    /**
     * Supplies the outer domain used as the default host when identity image URLs are rebuilt for
     * upload to the channel.
     */
    @Autowired
    private AliyunConfig aliyunConfig;
    /**
     * Read for two optional properties: fileupload.inner.path, which overrides the image host in
     * addIdentity, and agent.web.domain, which prefixes the callback URL sent with base info.
     */
    @Autowired
    private Environment environment;

    /**
     * 判断该代理商是否有权限操作该商户
     */
    public boolean checkBestpayAuthorityForAgent(Long managerId, Long signBestMerchantId) {
        // Starts false, so a missing sign record, a missing manager, a manager without id or agent
        // id, or a missing merchant all deny access.
        boolean mainFlag = false;
        Manager manager = managerRepository.fromId(new ManagerId(managerId));
        SignBestMerchant signBestMerchant = signBestMerchantRepostory.fromId(new SignBestMerchantId(signBestMerchantId));
        if (signBestMerchant == null) {
            return mainFlag;
        }
        Merchant merchant = merchantRepository.fromId(signBestMerchant.getMerchantId());
        boolean minorFlag = manager != null && manager.getId() != null && manager.getAgentId() != null && merchant != null;
        if (minorFlag) {
            // Access is granted only when the manager's agent and the merchant's agent have the
            // same id.
            mainFlag = manager.getAgentId().getId() == merchant.getAgentId().getId();
        }
        return mainFlag;
    }

    /**
     * 判断该管理员是否有权限操作该商户
     */
    public boolean checkBestpayAuthorityForManager(Long managerId, Long signBestMerchantId) {
        // Same guards as the agent check, including the requirement that the manager has an agent
        // id, even though only the manager ids are compared below.
        boolean mainFlag = false;
        Manager manager = managerRepository.fromId(new ManagerId(managerId));
        SignBestMerchant signBestMerchant = signBestMerchantRepostory.fromId(new SignBestMerchantId(signBestMerchantId));
        if (signBestMerchant == null) {
            return mainFlag;
        }
        Merchant merchant = merchantRepository.fromId(signBestMerchant.getMerchantId());
        boolean minorFlag = manager != null && manager.getId() != null && manager.getAgentId() != null && merchant != null;
        if (minorFlag) {
            // Access is granted only when the merchant's owning manager id equals this manager's
            // id.
            mainFlag = manager.getId().getId() == merchant.getManagerId().getId();
        }
        return mainFlag;
    }

    /**
     * Marks the record rejected and persists it before saving an audit message that names the
     * acting manager and the reason, stamping the current time as both of its dates.
     */
    public void rejectSignBestpay(Long signBestMerchantId, Long managerId, String rejectMsg) {
        SignBestMerchant old = signBestMerchantRepostory.fromId(new SignBestMerchantId(signBestMerchantId));
        old.rejectApply();
        signBestMerchantRepostory.update(old);
        SignBestMerchantAuditMessage signBestMerchantAuditMessage = new SignBestMerchantAuditMessage(signBestMerchantId, managerId, rejectMsg, new Date(), new Date());
        signBestMerchantAuditMessageRepository.save(signBestMerchantAuditMessage);
    }

    /**
     * 上传签约文件
     */
    public SignBestMerchantFile uploadSignFile(MultipartFile file) {
        // The original client-side file name is kept only to carry its extension and base name
        // into the stored key or FastDFS upload.
        String fileName = file.getOriginalFilename();
        InputStream inputStream;
        try {
            inputStream = file.getInputStream();
        } catch (IOException ioException) {
            // Failing to open the upload stream is reported as the domain upload exception, so
            // callers see one exception type for upload problems.
            throw new UploadBestPayFileException();
        }
        SignBestMerchantFile signBestMerchantFile;
        try {
            // The literal is compared first, so a null upload system safely falls to the Aliyun
            // branch.
            if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
                try {
                    signBestMerchantFile = uploadToFastdfs(inputStream, fileName);
                } catch (IOException io) {
                    // The IO failure is logged with its stack trace before being replaced by the
                    // domain exception, which carries no cause.
                    log.info(io.getMessage(), io);
                    throw new UploadBestPayFileException();
                }
            } else {
                signBestMerchantFile = uploadToAli(inputStream, fileName);
            }
        } finally {
            // Closing in finally releases the stream on both branches, including when either
            // upload throws.
            IOUtils.closeQuietly(inputStream);
        }
        return signBestMerchantFile;
    }


    /**
     * 上传到fastdfs
     */
    private SignBestMerchantFile uploadToFastdfs(InputStream inputStream, String fileName) throws IOException {
        SignBestMerchantFile result = new SignBestMerchantFile();
        // The whole stream is read into memory before upload; the returned storage path becomes
        // the stored link.
        String path = FastdfsUtils.uploadFile(IOUtils.toByteArray(inputStream), fileName, fastdfsConfig.getFastdfsTrackerPath());
        // The preview link is plain concatenation with no separator added, so an access path "A/"
        // and stored path "g1/x.png" give "A/g1/x.png"; the access path must already end
        // correctly.
        String previewLink = fastdfsConfig.getFastdfsAccessPath() + path;
        result.setLink(path);
        result.setPreviewLink(previewLink);
        return result;
    }

    /**
     * 上传至阿里云
     */
    private SignBestMerchantFile uploadToAli(InputStream inputStream, String fileName) {
        SignBestMerchantFile result = new SignBestMerchantFile();
        // The object key is today's date as yyyyMMdd, a slash, a random UUID, a dash and the
        // file's base name. For example "dir/photo.jpg" becomes "<yyyyMMdd>/<uuid>-photo.jpg", so
        // repeated names never collide.
        String link = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + "/" + UUID.randomUUID().toString()
                + "-" + StringUtils.getFilename(fileName);
        aliyunInterface.uploadFile(inputStream, link);
        // The stored link is the key itself, while the preview link is whatever download URL the
        // storage service produces for that key.
        String previewLink = aliyunInterface.getDownloadURL(link);
        result.setLink(link);
        result.setPreviewLink(previewLink);
        return result;
    }


    public BestPayCheckResult checkLoginNo(String loginNo) {
        // The query methods always read the config with id 1, while the add, update and product
        // methods read the config keyed by the merchant's parent merchant id.
        BestPayMchConfig bestPayMchConfig = bestPayMchConfigRepository.fromId(new BestPayMchConfigId(1L));
        SignBestQueryRequest request = new SignBestQueryRequest();
        request.setTraceLogId(UUID.randomUUID().toString());
        //EXTERNAL：页面展示外部专用
        request.setShowPage("EXTERNAL");
        request.setMerchantNo(bestPayMchConfig.getInstitutionCode());
        // The login number is the merchant's account on the channel; its returned status drives
        // every later decision about adding, updating or signing.
        request.setLoginNo(loginNo);
        log.info("翼支付进件查询提交请求参数：" + JSONObject.toJSONString(request));
        BestPayModelClient client = null;
        try {
            // A new client is built on every call from the certificate file on local disk; a
            // missing certificate file becomes SignBestMapiException with the file error text.
            client = new BestPayModelClient(new FileInputStream(new File(bestPayMchConfig.getCertLocalPath())),
                    bestPayMchConfig.getCertPassword());
        } catch (FileNotFoundException e) {
            throw new SignBestMapiException("翼支付证书文件不存在：" + e.getMessage());
        }
        SignBestQueryResponse response = client.execute(request);
        log.info("翼支付进件查询提交返回结果：" + JSONObject.toJSONString(response));
        // A null isSuccess does not throw here because only an explicit FALSE counts as failure,
        // so such a response goes on to read its result.
        if (response == null || Boolean.FALSE.equals(response.isSuccess())) {
            throw new SignBestMapiException(response == null ? "翼支付返回错误" : response.getErrorMsg());
        }
        // Status, remark, operator number and merchant code are copied out. Callers read a null or
        // empty status as the login not yet being registered with the channel.
        BestPayCheckResult result = new BestPayCheckResult(response.getResult().getStatus(),
                response.getResult().getSystemOutRemark(), response.getResult().getOperatorNo(), response.getResult().getMerchantCode());
        return result;
    }

    /**
     * 境内省份查询
     */
    public List<SignBestQueryProvinceCityDTO> searchProvince() {
        // Returns the channel's province list unchanged; its codes are what searchCity and the
        // base info province code expect.
        BestPayMchConfig bestPayMchConfig = bestPayMchConfigRepository.fromId(new BestPayMchConfigId(1L));
        SignBestQueryProvinceRequest request = new SignBestQueryProvinceRequest();
        request.setTraceLogId(UUID.randomUUID().toString());
        request.setMerchantNo(bestPayMchConfig.getInstitutionCode());
        log.info("翼支付省列表查询提交请求参数：" + JSONObject.toJSONString(request));
        BestPayModelClient client = null;
        try {
            client = new BestPayModelClient(new FileInputStream(new File(bestPayMchConfig.getCertLocalPath())),
                    bestPayMchConfig.getCertPassword());
        } catch (FileNotFoundException e) {
            throw new SignBestMapiException("翼支付证书文件不存在：" + e.getMessage());
        }
        SignBestQueryProvinceCityResponse response = client.execute(request);
        log.info("翼支付省列表查询提交返回结果：" + JSONObject.toJSONString(response));
        if (response == null || Boolean.FALSE.equals(response.isSuccess())) {
            throw new SignBestMapiException(response == null ? "翼支付返回错误" : response.getErrorMsg());
        }
        // The DTO list is handed straight back, so callers receive the channel's own objects and
        // ordering.
        return response.getResult();
    }

    /**
     * 境内省份下地区查询
     */
    public List<SignBestQueryProvinceCityDTO> searchCity(String proviceCode) {
        BestPayMchConfig bestPayMchConfig = bestPayMchConfigRepository.fromId(new BestPayMchConfigId(1L));
        SignBestQueryCityRequest request = new SignBestQueryCityRequest();
        request.setTraceLogId(UUID.randomUUID().toString());
        request.setMerchantNo(bestPayMchConfig.getInstitutionCode());
        // The code passed here is a province code as returned by searchProvince; the result lists
        // the cities under it.
        request.setCode(proviceCode);
        log.info("翼支付市列表查询提交请求参数：" + JSONObject.toJSONString(request));
        BestPayModelClient client = null;
        try {
            client = new BestPayModelClient(new FileInputStream(new File(bestPayMchConfig.getCertLocalPath())),
                    bestPayMchConfig.getCertPassword());
        } catch (FileNotFoundException e) {
            throw new SignBestMapiException("翼支付证书文件不存在：" + e.getMessage());
        }
        SignBestQueryProvinceCityResponse response = client.execute(request);
        log.info("翼支付市列表查询提交返回结果：" + JSONObject.toJSONString(response));
        if (response == null || Boolean.FALSE.equals(response.isSuccess())) {
            throw new SignBestMapiException(response == null ? "翼支付返回错误" : response.getErrorMsg());
        }
        return response.getResult();
    }

    /**
     * 获取省市名字
     */
    public BestpayProvinceCityResult searchProvinceCity(BestpayProvinceCityModel model) {
        // Turns a province code and city code back into display names for showing stored
        // addresses.
        BestPayMchConfig bestPayMchConfig = bestPayMchConfigRepository.fromId(new BestPayMchConfigId(1L));
        SignBestQueryProvinceCityNameRequest request = new SignBestQueryProvinceCityNameRequest();
        request.setTraceLogId(UUID.randomUUID().toString());
        request.setMerchantNo(bestPayMchConfig.getInstitutionCode());
        request.setProvinceCode(model.getProvinceCode());
        request.setCityCode(model.getCityCode());
        log.info("翼支付省市名字查询提交请求参数：" + JSONObject.toJSONString(request));
        BestPayModelClient client = null;
        try {
            client = new BestPayModelClient(new FileInputStream(new File(bestPayMchConfig.getCertLocalPath())),
                    bestPayMchConfig.getCertPassword());
        } catch (FileNotFoundException e) {
            throw new SignBestMapiException("翼支付证书文件不存在：" + e.getMessage());
        }
        SignBestQueryProvinceCityNameResponse response = client.execute(request);
        log.info("翼支付省市名字查询提交返回结果：" + JSONObject.toJSONString(response));
        // Unlike the other queries, a failed or missing response never throws here; only a missing
        // certificate still throws.
        if (response != null && Boolean.TRUE.equals(response.isSuccess())) {
            return new BestpayProvinceCityResult(response.getResult().getProvinceName(),
                    response.getResult().getCityName());
        } else {
            if (response != null) {
                log.info(response.getErrorMsg());
            }
            // On failure both names come back null, so callers must allow for an empty result
            // rather than an exception.
            return new BestpayProvinceCityResult(null, null);
        }
    }

    /**
     * 个人商户更新流程
     */
    public void updatePersonal(SignBestMerchant signBestMerchant) {
        // Re-queries the login to get the current operator number, which every image update and
        // the final accept step need.
        BestPayCheckResult bestPayCheckResult = checkLoginNo(signBestMerchant.getBestPersonal().getLoginNo());

        // Images are sent in the declaration order of IdentityType, one call per type; any type
        // not listed in the switch is skipped. Any upload failure throws and stops the flow before
        // base info is touched.
        for (IdentityType identityType : IdentityType.values()) {
            switch (identityType) {
                case ID:
                    //身份证正面
                    updateIdentity(bestPayCheckResult.getOperatorNo(), identityType, signBestMerchant.getBestBusiness().getDocumentPhotoPositive(), signBestMerchant.getParentMerchant());
                    break;
                case ID_BACK:
                    //身份证反面
                    updateIdentity(bestPayCheckResult.getOperatorNo(), identityType, signBestMerchant.getBestBusiness().getDocumentPhotoNegative(), signBestMerchant.getParentMerchant());
                    break;
                case STORE_INTERIOR:
                    //门店内部照片
                    updateIdentity(bestPayCheckResult.getOperatorNo(), identityType, signBestMerchant.getBestBusiness().getInteriorPhoto(), signBestMerchant.getParentMerchant());
                    break;
                case STORE_SIGNBOARD:
                    //门店门头照片
                    updateIdentity(bestPayCheckResult.getOperatorNo(), identityType, signBestMerchant.getBestBusiness().getDoorPhoto(), signBestMerchant.getParentMerchant());
                    break;
                case BUSINESS_LICENSE:
                    //营业执照照片
                    updateIdentity(bestPayCheckResult.getOperatorNo(), identityType, signBestMerchant.getBestBusiness().getBusinessLicensePhoto(), signBestMerchant.getParentMerchant());
                    break;

            }
        }
        // Base info is updated only after all images succeed, so a failed image leaves the remote
        // base info untouched.
        BestPayResult updateBaseinfoResult = updateBaseInfo(signBestMerchant, signBestMerchant.getParentMerchant());
        if (updateBaseinfoResult.isSuccess()) {
            // The operator number from the check is stored with the parent merchant, and the
            // record is persisted before the merchant config is looked at.
            signBestMerchant.acceptPersonal(bestPayCheckResult.getOperatorNo(), signBestMerchant.getParentMerchant());
            signBestMerchantRepostory.update(signBestMerchant);
            SignBestMerchantMerchantConfig signBestMerchantMerchantConfig =
                    signBestMerchantMerchantConfigRepository.fromMerchantId(signBestMerchant.getMerchantId());
            // A config row is only created when none exists, using the merchant code read before
            // the update; an existing merchant number is never overwritten here.
            if (signBestMerchantMerchantConfig == null) {//保存翼支付商户配置信息

                signBestMerchantMerchantConfig = new SignBestMerchantMerchantConfig(signBestMerchant.getMerchantId(),
                        bestPayCheckResult.getMerchantCode(), null, null);
                signBestMerchantMerchantConfigRepository.save(signBestMerchantMerchantConfig);
            }
        } else {
            // Failure leaves the local record unchanged and surfaces the channel's message with an
            // empty error code.
            throw new BaseException("", updateBaseinfoResult.getMessage());
        }
    }

    /**
     * 个人商户受理流程
     */
    public BestPayResult acceptedPersonal(Long merchantId, Long parentMerchant) {
        // The record is expected to exist. Only a record in AUDITING state may be submitted, and
        // any other state is refused with its status code in the message.
        SignBestMerchant signBestMerchant = signBestMerchantRepostory.fromMerchantId(new MerchantId(merchantId));
        if (!Objects.equals(signBestMerchant.getSignedStatus(), SignedStatus.AUDITING)) {
            throw new BaseException("", "当前状态不允许提交，当前状态：" + signBestMerchant.getSignedStatus().code);
        }

        // The login check runs before anything is sent, giving both the operator number for the
        // image uploads and the status that picks add or update below.
        BestPayCheckResult bestPayCheckResult = checkLoginNo(signBestMerchant.getBestPersonal().getLoginNo());
        for (IdentityType identityType : IdentityType.values()) {
            switch (identityType) {
                case ID:
                    //身份证正面
                    addIdentity(bestPayCheckResult.getOperatorNo(), identityType, signBestMerchant.getBestBusiness().getDocumentPhotoPositive(), parentMerchant);
                    break;
                case ID_BACK:
                    //身份证反面
                    addIdentity(bestPayCheckResult.getOperatorNo(), identityType, signBestMerchant.getBestBusiness().getDocumentPhotoNegative(), parentMerchant);
                    break;
                case STORE_INTERIOR:
                    //门店内部照片
                    addIdentity(bestPayCheckResult.getOperatorNo(), identityType, signBestMerchant.getBestBusiness().getInteriorPhoto(), parentMerchant);
                    break;
                case STORE_SIGNBOARD:
                    //门店门头照片
                    addIdentity(bestPayCheckResult.getOperatorNo(), identityType, signBestMerchant.getBestBusiness().getDoorPhoto(), parentMerchant);
                    break;
                case BUSINESS_LICENSE:
                    //营业执照照片
                    addIdentity(bestPayCheckResult.getOperatorNo(), identityType, signBestMerchant.getBestBusiness().getBusinessLicensePhoto(), parentMerchant);
                    break;

            }
        }

        BestPayResult addBaseinfoResult;
        // A null or empty remote status means the login has no base info yet, so it is created.
        // Any other status, e.g. "AUDITED_FAIL", means it exists and is updated instead.
        if (Objects.equals(bestPayCheckResult.getStatus(), "") || Objects.equals(bestPayCheckResult.getStatus(), null)) {
            addBaseinfoResult = addBaseInfo(signBestMerchant, parentMerchant);
        } else {
            addBaseinfoResult = updateBaseInfo(signBestMerchant, parentMerchant);
        }

        if (addBaseinfoResult.isSuccess()) {
            // On success the record stores the operator number and the parent merchant used here;
            // later product calls read this stored parent merchant.
            signBestMerchant.acceptPersonal(bestPayCheckResult.getOperatorNo(), parentMerchant);
            signBestMerchantRepostory.update(signBestMerchant);
            SignBestMerchantMerchantConfig signBestMerchantMerchantConfig =
                    signBestMerchantMerchantConfigRepository.fromMerchantId(signBestMerchant.getMerchantId());
            if (signBestMerchantMerchantConfig == null) {//保存翼支付商户配置信息
                // The login is queried again so the merchant code reflects the state after base
                // info was sent, not the value read before submission.
                String merchantNum = checkLoginNo(signBestMerchant.getBestPersonal().getLoginNo()).getMerchantCode();
                signBestMerchantMerchantConfig = new SignBestMerchantMerchantConfig(signBestMerchant.getMerchantId(),
                        merchantNum, null, null);
                signBestMerchantMerchantConfigRepository.save(signBestMerchantMerchantConfig);
            }
        } else {
            // A rejected base info submission rejects the local record and stores the channel's
            // message as the audit reason, with author id 0.
            signBestMerchant.rejectApply();
            signBestMerchantRepostory.update(signBestMerchant);
            SignBestMerchantAuditMessage signBestMerchantAuditMessage =
                    new SignBestMerchantAuditMessage(signBestMerchant.getId().getId(), 0L,
                            addBaseinfoResult.getMessage(), new Date(), new Date());
            signBestMerchantAuditMessageRepository.save(signBestMerchantAuditMessage);
        }
        // The base info result is returned on both outcomes; image upload failures never reach
        // here because they throw earlier.
        return addBaseinfoResult;
    }

    /**
     * Polls the channel for one merchant and moves the local record according to the remote
     * status. A true result means the refresh ran, and the message tells the outcome.
     */
    public BestPayResult refreshPersonal(Long merchantId) {
        SignBestMerchant signBestMerchant = signBestMerchantRepostory.fromMerchantId(new MerchantId(merchantId));
        if (signBestMerchant == null) {
            throw new BaseException("", "签约信息不存在");
        }
        // While the local record still awaits the service provider's own review nothing is sent to
        // the channel.
        if (Objects.equals(signBestMerchant.getSignedStatus(), SignedStatus.AUDITING)) {
            return new BestPayResult(true, "服务商审核中");
        }
        BestPayCheckResult bestPayCheckResult = checkLoginNo(signBestMerchant.getBestPersonal().getLoginNo());
        // With no remote status, the login has not been registered yet, so nothing changes and no
        // message is returned.
        if (bestPayCheckResult.getStatus() == null || bestPayCheckResult.getStatus().equals("")) {
            return new BestPayResult(true, null);
        }
        if (bestPayCheckResult.getStatus().equals("ENABLE")) {
            //保存返回的商户号
            signSuccess(signBestMerchant, bestPayCheckResult.getMerchantCode());
            return new BestPayResult(true, "签约成功");
        } else if (bestPayCheckResult.getStatus().equals("DISABLE")) {
            // DISABLE rejects the record and stores a reason that prefixes the channel's remark
            // with an account-unavailable note; the same text is returned.
            signBestMerchant.rejectApply();
            signBestMerchantRepostory.update(signBestMerchant);
            SignBestMerchantAuditMessage signBestMerchantAuditMessage =
                    new SignBestMerchantAuditMessage(signBestMerchant.getId().getId(), 0L,
                            "该翼支付账号不可用；" + bestPayCheckResult.getSystemOutRemark(), new Date(), new Date());
            signBestMerchantAuditMessageRepository.save(signBestMerchantAuditMessage);
            return new BestPayResult(true, "该翼支付账号不可用；" + bestPayCheckResult.getSystemOutRemark());
        } else if (bestPayCheckResult.getStatus().equals("AUDITED_FAIL")) {
            // A failed qualification audit rejects the record, using the channel's remark as both
            // the audit reason and the returned message.
            signBestMerchant.rejectApply();
            signBestMerchantRepostory.update(signBestMerchant);
            SignBestMerchantAuditMessage signBestMerchantAuditMessage =
                    new SignBestMerchantAuditMessage(signBestMerchant.getId().getId(), 0L,
                            bestPayCheckResult.getSystemOutRemark(), new Date(), new Date());
            signBestMerchantAuditMessageRepository.save(signBestMerchantAuditMessage);
            return new BestPayResult(true, bestPayCheckResult.getSystemOutRemark());
        } else if (bestPayCheckResult.getStatus().equals("AUDITING")) {
            return new BestPayResult(true, "签约审核中");
        } else if (bestPayCheckResult.getStatus().equals("AUDITED_SUCCESS")) {
            // A missing or empty apply code means no product application was made yet, so one is
            // submitted using the operator number just returned by the channel.
            if (signBestMerchant.getBestPersonal().getApplyCode() == null ||
                    "".equals(signBestMerchant.getBestPersonal().getApplyCode())) {
                BestPayAddProdResult bestPayAddProdResult = addProd(bestPayCheckResult.getOperatorNo(), signBestMerchant.getParentMerchant());
                if (bestPayAddProdResult.isSuccess()) {
                    // The apply code from the channel is stored so later refreshes query the
                    // application instead of submitting a second one.
                    signBestMerchant.signedProd(bestPayAddProdResult.getApplyCode());
                    signBestMerchantRepostory.update(signBestMerchant);
                    return new BestPayResult(true, "签约审核成功，已提交产品签约请求，请稍后刷新获得产品签约结果");
                } else {
                    // A refused product application rejects the record and, unlike the other
                    // branches, returns false.
                    signBestMerchant.rejectApply();
                    signBestMerchantRepostory.update(signBestMerchant);
                    SignBestMerchantAuditMessage signBestMerchantAuditMessage =
                            new SignBestMerchantAuditMessage(signBestMerchant.getId().getId(), 0L,
                                    bestPayAddProdResult.getMessage(), new Date(), new Date());
                    signBestMerchantAuditMessageRepository.save(signBestMerchantAuditMessage);
                    return new BestPayResult(false, "签约审核成功，产品签约请求失败；" + bestPayAddProdResult.getMessage());
                }
            } else {
                // An application already exists, so its status is queried and the caller is told
                // to refresh again later.
                prodQuery(signBestMerchant.getBestPersonal().getApplyCode(), signBestMerchant.getParentMerchant());
                return new BestPayResult(true, "已提交产品签约请求，请稍后刷新获得产品签约结果");
            }
        }
        // Any status not handled above is reported as unrecognised with a false result, and the
        // record is left unchanged.
        return new BestPayResult(false, "无法识别的翼支付状态：" + bestPayCheckResult.getStatus());
    }

    /**
     * Submits the product application on demand; it requires a local TP_AUDITING state and a
     * remote status of AUDITED_SUCCESS.
     */
    public BestPayResult signProd(Long merchantId) {
        SignBestMerchant signBestMerchant = signBestMerchantRepostory.fromMerchantId(new MerchantId(merchantId));
        if (signBestMerchant == null) {
            throw new BaseException("", "签约信息不存在");
        }

        // Checked before the TP_AUDITING rule so a record still under internal review gets a
        // normal reply instead of an exception.
        if (Objects.equals(signBestMerchant.getSignedStatus(), SignedStatus.AUDITING)) {
            return new BestPayResult(true, "服务商审核中");
        }

        if (!signBestMerchant.getSignedStatus().equals(SignedStatus.TP_AUDITING)) {
            throw new BaseException("", "第三方审核中才可以签约产品");
        }

        BestPayCheckResult bestPayCheckResult = checkLoginNo(signBestMerchant.getBestPersonal().getLoginNo());

        // The remote qualification must have passed, e.g. a status of "AUDITING" throws with that
        // status in the message.
        if (!"AUDITED_SUCCESS".equals(bestPayCheckResult.getStatus())) {
            throw new BaseException("", "翼支付资质审核通过才可以签约产品；当前资质审核状态：" + bestPayCheckResult.getStatus());
        } else {
            if (signBestMerchant.getBestPersonal().getApplyCode() == null ||
                    "".equals(signBestMerchant.getBestPersonal().getApplyCode())) {
                // Uses the operator number stored at acceptance, whereas refreshPersonal uses the
                // one just returned by the channel.
                BestPayAddProdResult bestPayAddProdResult = addProd(signBestMerchant.getBestPersonal().getOperatorNo(), signBestMerchant.getParentMerchant());
                if (bestPayAddProdResult.isSuccess()) {
                    signBestMerchant.signedProd(bestPayAddProdResult.getApplyCode());
                    signBestMerchantRepostory.update(signBestMerchant);
                    return new BestPayResult(true, "已提交产品签约请求，请稍后刷新获得产品签约结果");
                } else {
                    signBestMerchant.rejectApply();
                    signBestMerchantRepostory.update(signBestMerchant);
                    SignBestMerchantAuditMessage signBestMerchantAuditMessage =
                            new SignBestMerchantAuditMessage(signBestMerchant.getId().getId(), 0L,
                                    bestPayAddProdResult.getMessage(), new Date(), new Date());
                    signBestMerchantAuditMessageRepository.save(signBestMerchantAuditMessage);
                    return new BestPayResult(false, "产品签约请求失败；" + bestPayAddProdResult.getMessage());
                }
            } else {
                // With an apply code already stored, no new application is made; only its status
                // is queried.
                prodQuery(signBestMerchant.getBestPersonal().getApplyCode(),signBestMerchant.getParentMerchant());
                return new BestPayResult(true, "已提交产品签约请求，请稍后刷新获得产品签约结果");
            }
        }
    }

    /**
     * Handles the channel's pushed audit result for a merchant code. Status must be non-null since
     * it is dereferenced, and statuses other than the two handled are ignored.
     */
    public void callback(String merchantCode, String status, String systemOutRemark) {
        if (status.equals("AUDITED_SUCCESS")) {
            // Several local merchants may share one merchant code; each is processed, and an empty
            // list does nothing.
            List<SignBestMerchantMerchantConfig> merchantidList =
                    signBestMerchantMerchantConfigRepository.fromMerchantNumber(merchantCode);
            for (SignBestMerchantMerchantConfig signBestMerchantMerchantConfig : merchantidList) {
                SignBestMerchant signBestMerchant = signBestMerchantRepostory.fromMerchantId(signBestMerchantMerchantConfig.getMerchantId());

                // Merchants that already hold an apply code are skipped, so a repeated success
                // callback does not submit a second product application.
                if (signBestMerchant.getBestPersonal().getApplyCode() == null ||
                        "".equals(signBestMerchant.getBestPersonal().getApplyCode())) {
                    BestPayAddProdResult bestPayAddProdResult = addProd(signBestMerchant.getBestPersonal().getOperatorNo(), signBestMerchant.getParentMerchant());
                    if (bestPayAddProdResult.isSuccess()) {
                        signBestMerchant.signedProd(bestPayAddProdResult.getApplyCode());
                        signBestMerchantRepostory.update(signBestMerchant);
                    } else {
                        signBestMerchant.rejectApply();
                        signBestMerchantRepostory.update(signBestMerchant);
                        SignBestMerchantAuditMessage signBestMerchantAuditMessage =
                                new SignBestMerchantAuditMessage(signBestMerchant.getId().getId(), 0L,
                                        bestPayAddProdResult.getMessage(), new Date(), new Date());
                        signBestMerchantAuditMessageRepository.save(signBestMerchantAuditMessage);
                    }
                }
            }
        } else if (status.equals("AUDITED_FAIL")) {
            // A failed audit rejects every merchant bound to the code and stores the channel's
            // remark as each audit reason.
            List<SignBestMerchantMerchantConfig> merchantidList =
                    signBestMerchantMerchantConfigRepository.fromMerchantNumber(merchantCode);
            for (SignBestMerchantMerchantConfig signBestMerchantMerchantConfig : merchantidList) {
                SignBestMerchant signBestMerchant = signBestMerchantRepostory.fromMerchantId(signBestMerchantMerchantConfig.getMerchantId());
                signBestMerchant.rejectApply();
                signBestMerchantRepostory.update(signBestMerchant);
                SignBestMerchantAuditMessage signBestMerchantAuditMessage =
                        new SignBestMerchantAuditMessage(signBestMerchant.getId().getId(), 0L,
                                systemOutRemark, new Date(), new Date());
                signBestMerchantAuditMessageRepository.save(signBestMerchantAuditMessage);
            }
        }
    }

    /**
     * Uploads one identity image for the operator. The picture URL must be non-null and contain a
     * dot, since its extension is cut from the last '.' and a missing dot makes substring throw.
     */
    private void addIdentity(String operatorNo, IdentityType identityType, String picUrl, Long parentMerchant) {
        BestPayMchConfig bestPayMchConfig = bestPayMchConfigRepository.fromId(new BestPayMchConfigId(parentMerchant));
        SignBestAddIdentifyRequest request = new SignBestAddIdentifyRequest();
        request.setTraceLogId(UUID.randomUUID().toString());
        request.setOperatorNo(operatorNo);
        request.setParamType(identityType.code);
        request.setParamName(identityType.name);
        // The remote file name is a fresh UUID plus the original extension, e.g. "a/b/photo.jpg"
        // becomes "<uuid>.jpg".
        request.setFileName(UUID.randomUUID().toString() + picUrl.substring(picUrl.lastIndexOf(".")));
        request.setMerchantNo(bestPayMchConfig.getInstitutionCode());
        // The image host is chosen in increasing precedence: the Aliyun outer domain, then the
        // FastDFS access path when FastDFS is in use, then a non-empty fileupload.inner.path
        // property.
        String host = aliyunConfig.getOuterDomain();
        if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
            host = fastdfsConfig.getFastdfsAccessPath();
        }
        if (!StringUtils.isEmpty(environment.getProperty("fileupload.inner.path", ""))) {
            host = environment.getProperty("fileupload.inner.path", "");
        }
        // The image is fetched from the rebuilt URL and sent inline as a base64 value rather than
        // as a link.
        request.setParamValue(ImgUrlConvertUtils.urlToBase64Stream(ImgUrlConvertUtils.assemblyUrl(host, picUrl)));
        BestPayModelClient client = null;
        try {
            client = new BestPayModelClient(new FileInputStream(new File(bestPayMchConfig.getCertLocalPath())),
                    bestPayMchConfig.getCertPassword());
        } catch (FileNotFoundException e) {
            throw new SignBestMapiException("翼支付证书文件不存在：" + e.getMessage());
        }
        SignBestAddIdentifyResponse response = client.execute(request);
        log.info("翼支付图片上传提交返回结果：" + JSONObject.toJSONString(response));
        // Any failure, including a null response, is logged and reported as UploadFileException,
        // which aborts the calling accept or update flow.
        if (response == null || Boolean.FALSE.equals(response.isSuccess())) {
            if (response != null) {
                log.info(response.getErrorMsg());
            }
            throw new UploadFileException();
        } else {
            log.info("翼支付图片上传成功");
        }
    }

    /**
     * 添加基本信息
     */
    private BestPayResult addBaseInfo(SignBestMerchant signBestMerchant, Long parentMerchant) {
        // The config comes from the parent merchant id, so the institution code and certificate
        // can differ per parent merchant.
        BestPayMchConfig bestPayMchConfig = bestPayMchConfigRepository.fromId(new BestPayMchConfigId(parentMerchant));
        SignBestCreateBaseInfoRequest request = new SignBestCreateBaseInfoRequest();
        request.setTraceLogId(UUID.randomUUID().toString());
        request.setLoginNo(signBestMerchant.getBestPersonal().getLoginNo());
        // Apply channel, merchant type and apply type are fixed values; this service only
        // registers individual business merchants.
        request.setApplyChannel("SICHUAN");
        request.setMerchantType("PERSON");
        request.setMerchantApplyType("INDIVIDUAL_BUSINESS_PEOPLE");
        request.setMerchantName(signBestMerchant.getBestBasic().getMerchantName());
        request.setRegistrationNumber(signBestMerchant.getBestPersonal().getRegistrationNumber());
        request.setBusinessScope(signBestMerchant.getBestPersonal().getBusinessScope());
        // A long-term operating period, flagged by 1, sends a fixed far-future term. Otherwise the
        // deadline is formatted as yyyy-MM-dd HH:mm:ss and must then be non-null.
        if (Objects.equals(signBestMerchant.getBestPersonal().getOperatingPeriodIsLong(), 1)) {
            request.setBusinessTerm("2199-12-31 00:00:00");
        } else {
            request.setBusinessTerm(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(signBestMerchant.getBestPersonal().getOperatingPeriodDeadline()));
        }
        request.setProvinceCode(signBestMerchant.getBestPersonal().getProvinceCode());
        request.setCityCode(signBestMerchant.getBestPersonal().getCityCode());
        request.setBusinessAddress(signBestMerchant.getBestBasic().getMerchantDetailAddress());
        request.setMccCode(signBestMerchant.getBestPersonal().getMccCode());
        request.setContactName(signBestMerchant.getBestPersonal().getContactName());
        request.setContactPhone(signBestMerchant.getBestPersonal().getContactPhone());
        request.setSignType("SELFHELP");
        // The institution code is sent both as the business service number and as the merchant
        // number.
        request.setBusinessServiceNo(bestPayMchConfig.getInstitutionCode());
        // The callback path is appended to agent.web.domain; if the property is unset the channel
        // receives only the relative path.
        request.setCallbackUrl(environment.getProperty("agent.web.domain", "") + "/api/best-signed/callback");
        request.setMerchantNo(bestPayMchConfig.getInstitutionCode());
        log.info("翼支付基本信息上传提交请求参数：" + JSONObject.toJSONString(request));
        BestPayModelClient client = null;
        try {
            client = new BestPayModelClient(new FileInputStream(new File(bestPayMchConfig.getCertLocalPath())),
                    bestPayMchConfig.getCertPassword());
        } catch (FileNotFoundException e) {
            throw new SignBestMapiException("翼支付证书文件不存在：" + e.getMessage());
        }
        BestPayGenerateResponse response = client.execute(request);
        log.info("翼支付基本信息上传提交返回结果：" + JSONObject.toJSONString(response));
        if (response == null) {
            throw new SignBestMapiException(response == null ? "翼支付返回错误" : response.getErrorMsg());
        }
        // Success requires an explicit TRUE, so a null isSuccess counts as failure here, unlike
        // the query methods where only FALSE fails.
        if (Boolean.TRUE.equals(response.isSuccess())) {
            log.info("翼支付基本信息上传成功");
            return new BestPayResult(true, null);
        } else {
            log.info("翼支付基本信息上传失败");
            return new BestPayResult(false, response.getErrorMsg());
        }
    }

    /**
     * 添加商户支持的产品
     */
    private BestPayAddProdResult addProd(String operatorNo, Long parentMerchant) {
        // Submits a product application for the operator; the product code and apply channel are
        // fixed values.
        BestPayMchConfig bestPayMchConfig = bestPayMchConfigRepository.fromId(new BestPayMchConfigId(parentMerchant));
        SignBestAddProdRequest request = new SignBestAddProdRequest();
        request.setTraceLogId(UUID.randomUUID().toString());
        request.setMerchantNo(bestPayMchConfig.getInstitutionCode());
        request.setProdCode("PS10602");
        request.setOperatorNo(operatorNo);
        request.setApplyChannel("SICHUAN");
        log.info("翼支付签约产品提交请求参数：" + JSONObject.toJSONString(request));
        BestPayModelClient client = null;
        try {
            client = new BestPayModelClient(new FileInputStream(new File(bestPayMchConfig.getCertLocalPath())),
                    bestPayMchConfig.getCertPassword());
        } catch (FileNotFoundException e) {
            throw new SignBestMapiException("翼支付证书文件不存在：" + e.getMessage());
        }
        SignBestAddProdResponse response = client.execute(request);
        log.info("翼支付签约产品提交返回结果：" + JSONObject.toJSONString(response));
        if (response == null) {
            throw new SignBestMapiException(response == null ? "翼支付返回错误" : response.getErrorMsg());
        }
        if (Boolean.TRUE.equals(response.isSuccess())) {
            log.info("翼支付签约产品提交成功");
            // The response result is the apply code, which callers store with signedProd to track
            // this application.
            return new BestPayAddProdResult(true, response.getResult(), null);
        } else {
            log.info("翼支付签约产品提交失败");
            return new BestPayAddProdResult(false, null, response.getErrorMsg());
        }
    }

    /**
     * 查询进件产品结果
     */
    private BestPayQueryProdResult prodQuery(String applyCode, Long parentMerchant) {
        // Queries an existing product application by its apply code, using the parent merchant's
        // config.
        BestPayMchConfig bestPayMchConfig = bestPayMchConfigRepository.fromId(new BestPayMchConfigId(parentMerchant));
        SignBestProdQueryRequest request = new SignBestProdQueryRequest();
        request.setTraceLogId(UUID.randomUUID().toString());
        request.setMerchantNo(bestPayMchConfig.getInstitutionCode());
        request.setApplyCode(applyCode);
        log.info("翼支付查询签约产品提交请求参数：" + JSONObject.toJSONString(request));
        BestPayModelClient client = null;
        try {
            client = new BestPayModelClient(new FileInputStream(new File(bestPayMchConfig.getCertLocalPath())),
                    bestPayMchConfig.getCertPassword());
        } catch (FileNotFoundException e) {
            throw new SignBestMapiException("翼支付证书文件不存在：" + e.getMessage());
        }
        SignBestProdQueryResponse response = client.execute(request);
        log.info("翼支付查询签约产品提交返回结果：" + JSONObject.toJSONString(response));
        if (response == null) {
            throw new SignBestMapiException(response == null ? "翼支付返回错误" : response.getErrorMsg());
        }
        // On success the application status and remark are returned; on failure the remark is read
        // only when the response still carries a result.
        if (Boolean.TRUE.equals(response.isSuccess())) {
            log.info("翼支付查询签约产品成功");
            return new BestPayQueryProdResult(true, response.getResult().getStatus(), response.getResult().getSystemOutRemark(),
                    null);
        } else {
            log.info("翼支付查询签约产品失败");
            return new BestPayQueryProdResult(false, null, response.getResult() == null ? null : response.getResult().getSystemOutRemark(),
                    response.getErrorMsg());
        }
    }

    /**
     * 修改图片
     */
    private void updateIdentity(String operatorNo, IdentityType identityType, String picUrl, Long parentMerchant) {
        // Replaces one identity image. It mirrors addIdentity, but the host check stops at the
        // FastDFS access path and does not consult fileupload.inner.path.
        BestPayMchConfig bestPayMchConfig = bestPayMchConfigRepository.fromId(new BestPayMchConfigId(parentMerchant));
        SignBestUpdateIdentifyRequest request = new SignBestUpdateIdentifyRequest();
        request.setTraceLogId(UUID.randomUUID().toString());
        request.setOperatorNo(operatorNo);
        request.setParamType(identityType.code);
        request.setParamName(identityType.name);
        // Same naming rule as in addIdentity: the picture URL needs a dot, and only its extension
        // is kept after a fresh UUID.
        request.setFileName(UUID.randomUUID().toString() + picUrl.substring(picUrl.lastIndexOf(".")));
        request.setMerchantNo(bestPayMchConfig.getInstitutionCode());
        String host = aliyunConfig.getOuterDomain();
        if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
            host = fastdfsConfig.getFastdfsAccessPath();
        }
        request.setParamValue(ImgUrlConvertUtils.urlToBase64Stream(ImgUrlConvertUtils.assemblyUrl(host, picUrl)));
        BestPayModelClient client = null;
        try {
            client = new BestPayModelClient(new FileInputStream(new File(bestPayMchConfig.getCertLocalPath())),
                    bestPayMchConfig.getCertPassword());
        } catch (FileNotFoundException e) {
            throw new SignBestMapiException("翼支付证书文件不存在：" + e.getMessage());
        }
        SignBestUpdateIdentifyResponse response = client.execute(request);
        log.info("翼支付图片上传修改提交返回结果：" + JSONObject.toJSONString(response));
        // A null or failed response aborts updatePersonal with UploadFileException before base
        // info is sent.
        if (response == null || Boolean.FALSE.equals(response.isSuccess())) {
            if (response != null) {
                log.info(response.getErrorMsg());
            }
            throw new UploadFileException();
        } else {
            log.info("翼支付图片修改上传成功");
        }
    }

    /**
     * 修改基本信息
     */
    private BestPayResult updateBaseInfo(SignBestMerchant signBestMerchant, Long parentMerchant) {
        // Sends the same fields as addBaseInfo through the update request; a field added to one
        // should be added to the other to keep both paths equal.
        BestPayMchConfig bestPayMchConfig = bestPayMchConfigRepository.fromId(new BestPayMchConfigId(parentMerchant));
        SignBestUpdateBaseInfoRequest request = new SignBestUpdateBaseInfoRequest();
        request.setTraceLogId(UUID.randomUUID().toString());
        request.setLoginNo(signBestMerchant.getBestPersonal().getLoginNo());
        request.setApplyChannel("SICHUAN");
        request.setMerchantType("PERSON");
        request.setMerchantApplyType("INDIVIDUAL_BUSINESS_PEOPLE");
        request.setMerchantName(signBestMerchant.getBestBasic().getMerchantName());
        request.setRegistrationNumber(signBestMerchant.getBestPersonal().getRegistrationNumber());
        request.setBusinessScope(signBestMerchant.getBestPersonal().getBusinessScope());
        // Same term rule as in addBaseInfo: flag 1 sends the fixed far-future term, otherwise a
        // non-null deadline is formatted.
        if (Objects.equals(signBestMerchant.getBestPersonal().getOperatingPeriodIsLong(), 1)) {
            request.setBusinessTerm("2199-12-31 00:00:00");
        } else {
            request.setBusinessTerm(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(signBestMerchant.getBestPersonal().getOperatingPeriodDeadline()));
        }
        request.setProvinceCode(signBestMerchant.getBestPersonal().getProvinceCode());
        request.setCityCode(signBestMerchant.getBestPersonal().getCityCode());
        request.setBusinessAddress(signBestMerchant.getBestBasic().getMerchantDetailAddress());
        request.setMccCode(signBestMerchant.getBestPersonal().getMccCode());
        request.setContactName(signBestMerchant.getBestPersonal().getContactName());
        request.setContactPhone(signBestMerchant.getBestPersonal().getContactPhone());
        request.setSignType("SELFHELP");
        request.setBusinessServiceNo(bestPayMchConfig.getInstitutionCode());
        request.setCallbackUrl(environment.getProperty("agent.web.domain", "") + "/api/best-signed/callback");
        request.setMerchantNo(bestPayMchConfig.getInstitutionCode());
        log.info("翼支付基本信息上传修改提交请求参数：" + JSONObject.toJSONString(request));
        BestPayModelClient client = null;
        try {
            client = new BestPayModelClient(new FileInputStream(new File(bestPayMchConfig.getCertLocalPath())),
                    bestPayMchConfig.getCertPassword());
        } catch (FileNotFoundException e) {
            throw new SignBestMapiException("翼支付证书文件不存在：" + e.getMessage());
        }
        BestPayGenerateResponse response = client.execute(request);
        log.info("翼支付基本信息上传修改提交返回结果：" + JSONObject.toJSONString(response));
        if (response == null) {
            throw new SignBestMapiException(response == null ? "翼支付返回错误" : response.getErrorMsg());
        }
        // Only an explicit TRUE is success; the channel's error message is returned for the caller
        // to throw or record.
        if (Boolean.TRUE.equals(response.isSuccess())) {
            log.info("翼支付基本信息上传修改成功");
            return new BestPayResult(true, null);
        } else {
            log.info("翼支付基本信息上传修改失败");
            return new BestPayResult(false, response.getErrorMsg());
        }
    }

    /**
     * 商户签约成功
     */
    private void signSuccess(SignBestMerchant signBestMerchant, String merchantNumber) {
        // The record is moved to its signed state and saved before any config or channel rows are
        // written.
        signBestMerchant.signedPersonalSuccess();
        signBestMerchantRepostory.update(signBestMerchant);
        SignBestMerchantMerchantConfig signBestMerchantMerchantConfig =
                signBestMerchantMerchantConfigRepository.fromMerchantId(signBestMerchant.getMerchantId());
        // The merchant number is only saved when no config exists yet, so a number recorded during
        // acceptance is kept.
        if (signBestMerchantMerchantConfig == null) {//保存翼支付商户配置信息

            signBestMerchantMerchantConfig = new SignBestMerchantMerchantConfig(signBestMerchant.getMerchantId(),
                    merchantNumber, null, null);
            signBestMerchantMerchantConfigRepository.save(signBestMerchantMerchantConfig);
        }
        //签约完成后将PayMerchantChannel该通道的状态改成已签约
        PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.
                fromMerchantIdAndPayChannelId(signBestMerchant.getMerchantId(), PayChannelConstant.BEST_PAY);
        // A merchant with no channel row gets a new one created directly as SIGNED; an existing
        // row is switched to signed and updated.
        if (payMerchantChannel == null) {
            payMerchantChannel = new PayMerchantChannel(PayChannelConstant.BEST_PAY,
                    signBestMerchant.getMerchantId(), PayMerchantChannel.Status.SIGNED);
            payMerchantChannelRepository.save(payMerchantChannel);
        } else {
            payMerchantChannel.signed();
            payMerchantChannelRepository.update(payMerchantChannel);
        }
        // The channel becomes the merchant's default payment configuration only after it is
        // recorded as signed.
        payConfigurationDomainService.setDefaultPayConf(signBestMerchant.getMerchantId().getId(), PayChannelConstant.BEST_PAY);
    }
}
