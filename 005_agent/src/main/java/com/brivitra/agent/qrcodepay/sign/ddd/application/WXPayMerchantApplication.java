/*
 * Runs a merchant's WeChat Pay service-provider onboarding as a Spring service. It takes form
 * submissions and file uploads, keeps the WXPayMerchant aggregate, its sign images and the
 * pay-channel row in step, and moves the record through audit, signing, approval and rejection.
 * merchantSignForWxpay parses form data into a SubmitWXSignedInfoCommand and resolves image fields
 * through Redis keys written by uploadFile or uploadFileToOssAndWx; submitSignedInformation then
 * saves or updates the aggregate. When a stored record is already auditing,
 * submitSignedInformation builds an encrypted application with wrapWxSignParams and sends it with
 * the first usable ISV credentials, or messages managers when the credentials are incomplete. The
 * approval paths set the open id and sub-merchant id through configWXNum, mark the channel signed
 * and install the default pay configuration.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.business.ddd.domain.model.Message;
import com.brivitra.agent.business.ddd.domain.repository.MessageRepository;
import com.brivitra.agent.business.ddd.domain.service.MaterialDomainService;
import com.brivitra.agent.business.ddd.domain.service.dto.UploadMaterial;
import com.brivitra.agent.promote.ddd.dal.mapper.ManagerDalDomainMapper;
import com.brivitra.agent.promote.ddd.domain.exception.MerchantNoExitException;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.promote.ddd.domain.service.MerchantDomainService;
import com.brivitra.agent.promote.mvc.dao.mapper.AutoAuthorizationMerchantRecordMapper;
import com.brivitra.agent.promote.mvc.dao.model.AutoAuthorizationMerchantRecord;
import com.brivitra.agent.promote.mvc.dao.model.AutoAuthorizationMerchantRecordExample;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AuditNotPassWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AuditPassWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.AuditingWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.ConfigProrataCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.ConfigWXNumberCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.EnableWXSignStatusCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.MerchantSignCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.RejectWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignImageCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SignWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitWXSignedInfoCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.UpdateRefundApplyCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.UploadFileCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.WaitReviewWXISVCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.ProrataNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.SubMchIdExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.SubMchIdLenthException;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.WXAccountVerificationNotPassException;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.WXAgreementSignedNotPassException;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.WXDataAuditNotPassException;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.WXPayMerchantNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.WXPayMerchantStatusErrorException;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignImageMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.FieldTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.UploadClientTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.dto.UploadFileDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.AccountType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.exception.IllegalOperationException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantChannel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.PayMerchantChannelRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.PayConfigurationDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.AppOnlineStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.Basic;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.BusinessLicense;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.Contact;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.DocumentHolderType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.Legal;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.Operating;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.OrganizationCode;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.Prorata;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.ProrataId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.RegisterCertificate;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.SaleScene;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.SettlementAccount;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.Term;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.TypeOfCertificate;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXAppidConf;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXAuditMsg;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXPayMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXPayMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXSignStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.repository.ProrataRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.repository.WXAuditMsgRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.repository.WXPayMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model.WxISVId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service.exception.WxSubNoParameterException;
import com.brivitra.agent.qrcodepay.sign.ddd.query.CategoryQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.SignedBankQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.WXISVQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.CategoryDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WxISVDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.AggregativeMerchantSignInterface;
import com.brivitra.agent.qrcodepay.sign.mvc.service.WechatCertificate;
import com.brivitra.agent.qrcodepay.sign.mvc.service.WechatOpenApiService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.WxSignMerchantService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew.BankAccountType;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew.CertificateNewType;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew.ImageTypes;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew.SalesScenesTypes;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew.SignImageChannel;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew.SubjectTypes;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew.utils.WxSignMerchantCertUtil;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew.utils.WxSignMerchantUtil;
import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.UploadFileNewCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.AdditionInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.AppInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.BankAccountInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.BizStoreInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.BusinessInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.BusinessLicenseInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.CertificateInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.ContactInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.IdCardInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.IdDocInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.IdentityInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.MiniProgramInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.MpInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.OrganizationInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.SalesInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.SettlementInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.SubjectInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.WebInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.WeworkInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign.WxSignDTO;
import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.agent.qrcodepay.sign.ddd.application.common.WxAappletConstant;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.partner.platform.dao.InPayMerchantChannelMapper;
import com.brivitra.partner.platform.dao.InSignImageMapper;
import com.brivitra.partner.platform.model.InSignImage;
import com.brivitra.partner.platform.model.InSignImageExample;
import com.brivitra.partner.platform.model.InSignedBank;

import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
@Transactional
public class WXPayMerchantApplication {

    private static final Logger log = LoggerFactory.getLogger(WXPayMerchantApplication.class);

    @Autowired
    private WXPayMerchantRepository wxPayMerchantRepository;
    @Autowired
    private MerchantRepository merchantRepository;
    @Autowired
    private MerchantDomainService merchantDomainService;
    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;
    @Autowired
    private WXAuditMsgRepository wxAuditMsgRepository;
    @Autowired
    private ProrataRepository prorataRepository;
    /**
     * Source of the ISV credential list. Several methods default to its first entry or to its only
     * entry.
     */
    @Autowired
    private WXISVQuery wxisvQuery;
    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;
    @Autowired
    private InPayMerchantChannelMapper inPayMerchantChannelMapper;
    @Autowired
    private MessageRepository messageRepository;
    /**
     * Supplies the manager ids that are notified when an auditing record cannot be submitted
     * because no ISV has complete credentials.
     */
    @Autowired
    private ManagerDalDomainMapper managerDalMapper;
    @Autowired
    private AutoAuthorizationMerchantRecordMapper autoAuthorizationMerchantRecordMapper;

    @Autowired
    private AggregativeMerchantSignInterface aggregativeMerchantSignInterface;
    /**
     * Holds upload handles under UPLOAD_<uuid> keys. The upload calls write them and the later
     * form submission consumes them in getUrls.
     */
    @Autowired
    private StringRedisTemplate redisTemplate;
    @Autowired
    private MaterialDomainService materialDomainService;

    /**
     * Read side for stored sign images, queried by merchant, channel and type in
     * findSignImageList.
     */
    @Autowired
    private InSignImageMapper inSignImageMapper;

    /**
     * Write side for sign images, used for the delete and batch insert in submitSignedInformation.
     */
    @Autowired
    private SignImageMapper signImageMapper;

    @Autowired
    private WechatOpenApiService wechatOpenApiService;

    @Autowired
    private WxSignMerchantService wxSignMerchantService;

    @Autowired
    private CategoryQuery categoryQuery;

    @Autowired
    private SignedBankQuery signedBankQuery;

    /**
     * Format string for manager notifications. The single %s receives the merchant name, and each
     * caller appends its own status text after it.
     */
    private static final String msgContentTemplate = "【微信服务商】下的商户:【%s】";

    /**
     * Bank names for which wrapWxSignParams sends only the bank name, with no branch id or branch
     * name. The test is an exact string match against the name returned by signedBankQuery.
     */
    private final String[] bankNames = {"工商银行","交通银行","招商银行","民生银行","中信银行","浦发银行","兴业银行","光大银行","广发银行","平安银行",
            "北京银行","华夏银行","农业银行","建设银行","邮政储蓄银行","中国银行","宁波银行"};

    /**
     * Saves or updates the merchant's sign record from a command and, for a record already
     * auditing, submits it to the payment service. The steps run in a fixed order: wrap and merge,
     * persist, replace images, optionally submit, then make sure a pay-channel row exists. A
     * missing merchant still produces a record, with a null merchant id passed to wrap.
     */
    public void submitSignedInformation(SubmitWXSignedInfoCommand command){
        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));
        // wrap builds a new aggregate purely from command fields and loads nothing, so any field
        // the command lacks is null in this object.
        WXPayMerchant wxPayMerchant = wrap(command,merchant == null ? null : merchant.getId());
        // The stored record may be null on a first submission. It is handed to the new aggregate
        // together with the caller's validate flag: 0 from the upload paths, and 31 or 0 from
        // merchantSignForWxpay.
        WXPayMerchant old = wxPayMerchantRepository.fromByMerchantId(new MerchantId(command.getMerchantId()));
        wxPayMerchant.submitSignedInformation(old, command.getValidateFlag());

        // Each image command becomes an InSignImage row stamped with the WeChat Pay image channel,
        // this merchant id and the current time for both create and update time.
        List<InSignImage> inSignImages = BeanUtils.convertCollection(command.getSignImageList(), InSignImage.class, (ele,resp)->{
            resp.setChannel(SignImageChannel.WXPAY_CHANNEL.value);
            resp.setMerchantId(command.getMerchantId());
            resp.setCreateTime(new Date());
            resp.setUpdateTime(new Date());
        });

        // First submission: the freshly wrapped aggregate is saved. Images are inserted only when
        // the list is non-empty, so batchInsert never receives an empty list.
        if(old == null){
            wxPayMerchantRepository.save(wxPayMerchant);
            if (!CollectionUtils.isEmpty(inSignImages)){
                signImageMapper.batchInsert(inSignImages);
            }
        }else{
            // On resubmission the stored record old is persisted, not the freshly wrapped
            // aggregate. Only what submitSignedInformation applied to old reaches storage.
            wxPayMerchantRepository.update(old);
            if (!CollectionUtils.isEmpty(inSignImages)){
                // The delete runs before the insert, so the new image rows replace the rows
                // deleteAll matches instead of adding to them. A command with no images leaves the
                // stored images untouched.
                signImageMapper.deleteAll(inSignImages);
                signImageMapper.batchInsert(inSignImages);
            }
            // Only a stored record whose platform status code equals AUDITING triggers an
            // immediate submission. A first save never does, because this check lives in the
            // update branch.
            if(Objects.equals(old.getPlateformStasus().getCode(), WXPayMerchant.PlateformStasus.AUDITING.getCode())){
                List<WxISVDTO> wxISVDTOS = wxisvQuery.searchForAllList();
                if(!CollectionUtils.isEmpty(wxISVDTOS)){
                    // Picks the first ISV whose merchant id, certificate serial and private key
                    // are all non-blank, and falls back to the first ISV in the list. Example:
                    // with ISVs A (key missing) and B (complete), B is used. If none is complete,
                    // A is used and the check below routes to notification.
                    WxISVDTO wxIsv = wxISVDTOS.stream().filter(ele->StringUtils.isNoneBlank(ele.getMchId(),ele.getCertSerilno(),ele.getApiclientPrivateKey())).findFirst().orElse(wxISVDTOS.get(0));
                    String mchId = wxIsv.getMchId(); String mchCertSerialNo = wxIsv.getCertSerilno();String mchPrivateKey = wxIsv.getApiclientPrivateKey();String apiV3Key = wxIsv.getApiV3Key();
                    // The API v3 key is checked only here and not in the selection filter. A
                    // chosen ISV that lacks it therefore also ends in the notification branch.
                    if(StringUtils.isNoneBlank(mchId,mchCertSerialNo,mchPrivateKey,apiV3Key)){
                        WechatCertificate certInfo = WechatCertificate.builder()
                                .mchId(mchId).certSerialNo(mchCertSerialNo).privateKey(mchPrivateKey).apiV3Key(apiV3Key).build();
                        // The platform certificate fetched with the ISV credentials is used twice.
                        // Its serial number goes with the request, and the certificate itself is
                        // passed to wrapWxSignParams for field encryption.
                        X509Certificate x509Certificate = wechatOpenApiService.getIntervalX509Certificate(certInfo);
                        String platformCertificatesSerialNo = getPlatformCertificatesSerialNo(x509Certificate);
                        // wrapWxSignParams reads images from the stored InSignImage rows by
                        // merchant, channel and type rather than from the inSignImages list.
                        WxSignDTO wxSignDTO = wrapWxSignParams(old,inSignImages,x509Certificate);
                        // The response is parsed as JSON, and its applyment_id is recorded with
                        // the chosen ISV id through signedSuccess. old is then persisted a second
                        // time so that state is stored. A response without applyment_id gives a
                        // null id rather than an error, because getString returns null for a
                        // missing key.
                        String result =  WxSignMerchantUtil.applyment(wxSignDTO,certInfo,platformCertificatesSerialNo);
                        old.signedSuccess(JSON.parseObject(result).getString("applyment_id"),new WxISVId(wxIsv.getId()));
                        wxPayMerchantRepository.update(old);
                    }else {
                        // Each manager returned for the role code receives one message naming the
                        // merchant, sent from the command's manager id. An empty id list sends
                        // nothing.
                        List<Long> managerIds = managerDalMapper.selectManagerIdsByRoleCode("0001");
                        managerIds.forEach(id ->{
                            String msgContent = String.format(msgContentTemplate,merchant.getName())+" 需要审核,请及时处理。";
                            Message message = new Message(new ManagerId(command.getManagerId()), new ManagerId(id), msgContent);
                            messageRepository.save(message);
                        });
                    }
                }
            }
        }
        // Runs for both new and existing records. A WX_ISV channel row in NO_SIGNED state is
        // created only when none exists, so an existing row keeps its current status.
        PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(command.getMerchantId()),PayChannelConstant.WX_ISV);
        if(payMerchantChannel == null){
            payMerchantChannel = new PayMerchantChannel(PayChannelConstant.WX_ISV,new MerchantId(command.getMerchantId()), PayMerchantChannel.Status.NO_SIGNED);
            payMerchantChannelRepository.save(payMerchantChannel);
        }
    }

    /**
     * Example: a serial of 3054 becomes "bee" and then "BEE". BigInteger.toString(16) writes no
     * leading zeros, so the result has only as many digits as the value needs.
     */
    private String getPlatformCertificatesSerialNo(X509Certificate x509Certificate) {
        // 获取证书序列号
        BigInteger serialNumber = x509Certificate.getSerialNumber();
        // 转16进制大写，即为证书的序列号
        return serialNumber.toString(16).toUpperCase();
    }

    /**
     * 微信直连进件接口处理
     *
     * @param command
     */
    public void merchantSignForWxpay(MerchantSignCommand command) {

        // Properties with matching names and types are copied from the raw command first. The JSON
        // fields below then overwrite them or add to them.
        SubmitWXSignedInfoCommand signedInfoCommand = new SubmitWXSignedInfoCommand();
        org.springframework.beans.BeanUtils.copyProperties(command, signedInfoCommand);

        // Runs before any parsing, so a null commit type fails with WxSubNoParameterException even
        // when data is blank.
        setValidDataFlag(command, signedInfoCommand);

        // 处理表单信息
        String json = command.getData();
        // Collects the upload DTOs of image keys whose Redis value was JSON. 50 is only the
        // initial capacity; the list grows as needed.
        List<UploadFileDTO> uploadImages = new ArrayList<>(50);
        if (StringUtils.isNotBlank(json)) {
            if (log.isInfoEnabled()) {
                log.info("进件提交数据data={}", json);
            }

            // A parse failure is logged and leaves jsonObject null. A parse that yields null takes
            // the same path: the method returns without saving anything and without throwing.
            JSONObject jsonObject = null;
            try {
                jsonObject = JSONObject.parseObject(json);
            } catch (Exception e) {
                log.error("微信直连进件json格式data有误，data={}", json, e);
            }
            if (null == jsonObject) {
                log.warn("微信直连进件data解析成json为空，data={}", json);
                return;
            }

            // Each top-level key is handled once. Image and scene keys go to specialValueSet, and
            // every other key is set by name on the command.
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                String name = entry.getKey();
                Object value = entry.getValue();

                if (specialValueSet(signedInfoCommand, name, value, uploadImages)) {
                    continue;
                }

                // setByName maps the JSON key onto a command field. Its handling of an unknown key
                // is defined in SubmitWXSignedInfoCommand.
                signedInfoCommand.setByName(name, value);
            }

            // Must follow the loop, because the long-term flags and the category it reads are only
            // complete once every key has been applied.
            valueTransfer(signedInfoCommand);

            // Throws BaseException with an empty code when the command or its commit type is null.
            paramsCheck(command);

            // Only images whose Redis value held JSON were gathered here, and they become the sign
            // image list that submitSignedInformation turns into InSignImage rows. Plain-link
            // uploads put URLs into the command fields but add no image rows.
            if (!CollectionUtils.isEmpty(uploadImages)) {
                List<SignImageCommand> signImageCommands = BeanUtils.convertCollection(uploadImages, SignImageCommand.class, (ele,resp)->{});
                signedInfoCommand.setSignImageList(signImageCommands);
            }
            // Called directly, so it shares this method's transaction. A blank data string skips
            // this call entirely, and nothing is saved.
            submitSignedInformation(signedInfoCommand);
        }
    }

    /**
     * 特殊值set
     *
     * @param signedInfoCommand
     * @param name
     * @param value
     */
    private boolean specialValueSet(SubmitWXSignedInfoCommand signedInfoCommand, String name, Object value, List<UploadFileDTO> imageLists) {
        // Returns true when the key is handled here, so the caller skips setByName. Each Auto...
        // image key is resolved through getUrls, and the joined paths go to the matching command
        // field; an empty result sets that field to null. A null name or value falls through every
        // check and returns false, so a null image value reaches setByName.
        if (name != null && value != null && name.equals("AutoQualificationPhoto")) {
            String urls = getUrls(value, imageLists).toString();
            signedInfoCommand.setSpecialQualification(StringUtils.isNotBlank(urls) ? urls : null);
            return true;
        }

        if (name != null && value != null && name.equals("AutoWebAuthorisation")) {
            String urls = getUrls(value, imageLists).toString();
            signedInfoCommand.setWebAuthorisation(StringUtils.isNotBlank(urls) ? urls : null);
            return true;
        }

        if (name != null && value != null && name.equals("AutoStoreEntrancePic")) {
            String urls = getUrls(value, imageLists).toString();
            signedInfoCommand.setStoreEntrancePic(StringUtils.isNotBlank(urls) ? urls : null);
            return true;
        }

        if (name != null && value != null && name.equals("AutoIndoorPic")) {
            String urls = getUrls(value, imageLists).toString();
            signedInfoCommand.setIndoorPic(StringUtils.isNotBlank(urls) ? urls : null);
            return true;
        }

        if (name != null && value != null && name.equals("AutoMiniProgramScreenShot")) {
            String urls = getUrls(value, imageLists).toString();
            signedInfoCommand.setMiniProgramScreenShot(StringUtils.isNotBlank(urls) ? urls : null);
            return true;
        }

        if (name != null && value != null && name.equals("AutoCertCopy")) {
            String urls = getUrls(value, imageLists).toString();
            signedInfoCommand.setCertCopy(StringUtils.isNotBlank(urls) ? urls : null);
            return true;
        }

        if (name != null && value != null && name.equals("AutoCertificateLetterCopy")) {
            String urls = getUrls(value, imageLists).toString();
            signedInfoCommand.setCertificateLetterCopy(StringUtils.isNotBlank(urls) ? urls : null);
            return true;
        }

        if (name != null && value != null && name.equals("AutoLicensePhoto")) {
            String urls = getUrls(value, imageLists).toString();
            signedInfoCommand.setBusinessLicense(StringUtils.isNotBlank(urls) ? urls : null);
            return true;
        }

        if (name != null && value != null && name.equals("AutoPrgPhoto")) {
            String urls = getUrls(value, imageLists).toString();
            signedInfoCommand.setOrganizationCodeScanningPart(StringUtils.isNotBlank(urls) ? urls : null);
            return true;
        }

        if (name != null && value != null && name.equals("AutoCertPhotoA")) {
            String urls = getUrls(value, imageLists).toString();
            signedInfoCommand.setPhotocopyOfCertificate(StringUtils.isNotBlank(urls) ? urls : null);
            return true;
        }

        if (name != null && value != null && name.equals("AutoCertPhotoB")) {
            String urls = getUrls(value, imageLists).toString();
            signedInfoCommand.setPhotocopyOfCertificateBack(StringUtils.isNotBlank(urls) ? urls : null);
            return true;
        }

        if (name != null && value != null && name.equals("AutoPhotoCopy")) {
            String urls = getUrls(value, imageLists).toString();
            signedInfoCommand.setPhotocopy(StringUtils.isNotBlank(urls) ? urls : null);
            return true;
        }

        if (name != null && value != null && name.equals("AutoBankCardFront")) {
            String urls = getUrls(value, imageLists).toString();
            signedInfoCommand.setBankCardFront(StringUtils.isNotBlank(urls) ? urls : null);
            return true;
        }

        if (name != null && value != null && name.equals("AutoScreenShotPhoto")) {
            String urls = getUrls(value, imageLists).toString();
            signedInfoCommand.setPublicNumberScreenShot(StringUtils.isNotBlank(urls) ? urls : null);
            return true;
        }

        if (name != null && value != null && name.equals("AutoAppScreenShot")) {
            String urls = getUrls(value, imageLists).toString();
            signedInfoCommand.setAppScreenShot(StringUtils.isNotBlank(urls) ? urls : null);
            return true;
        }

        if (name != null && value != null && name.equals("AutoOtherPhoto")) {
            String urls = getUrls(value, imageLists).toString();
            signedInfoCommand.setOthers(StringUtils.isNotBlank(urls) ? urls : null);
            return true;
        }

        if (name != null && value != null && name.equals("AutoWeworkPics")) {
            String urls = getUrls(value, imageLists).toString();
            signedInfoCommand.setWeworkPics(StringUtils.isNotBlank(urls) ? urls : null);
            return true;
        }

        // Scene digits are tested by substring containment, so the separator does not matter.
        // Example: "1,3,5" sets offline, website and mini program to 1 and the other three to 0.
        // "12" would set both offline and public number.
        if (name != null && value != null && name.equals("AutoSellSceneAll")) {
            String sellSceneAll = value.toString();
            signedInfoCommand.setOfflineScene(StringUtils.contains(sellSceneAll, "1") ? (byte) 1 : (byte) 0);
            signedInfoCommand.setWxPublicNumberScene(StringUtils.contains(sellSceneAll, "2") ? (byte) 1 : (byte) 0);
            signedInfoCommand.setWebsiteScene(StringUtils.contains(sellSceneAll, "3") ? (byte) 1 : (byte) 0);
            signedInfoCommand.setAppScene(StringUtils.contains(sellSceneAll, "4") ? (byte) 1 : (byte) 0);
            signedInfoCommand.setMiniProgramScene(StringUtils.contains(sellSceneAll, "5") ? (byte) 1 : (byte) 0);
            signedInfoCommand.setWeworkScene(StringUtils.contains(sellSceneAll, "6") ? (byte) 1 : (byte) 0);
            return true;
        }
        // Keys not matched above, and matched keys with a null value, are left to setByName.
        return false;
    }

    /**
     * 提交参数校验
     * @param command
     */
    private void paramsCheck(MerchantSignCommand command) {
        if (command == null || command.getCommitType() == null) {
            throw new BaseException("","请填写必要参数");
        }
    }

    /**
     * 设置校验标识
     *
     * @param command
     * @param signedInfoCommand
     */
    private void setValidDataFlag(MerchantSignCommand command, SubmitWXSignedInfoCommand signedInfoCommand) {
        // Commit type 2 gives validate flag 31. Any other non-null type gives 0, the same value
        // the upload paths pass. A null commit type throws before anything is read.
        if (command.getCommitType() == null) {
            throw new WxSubNoParameterException();
        }
        if (command.getCommitType() == 2) {
            signedInfoCommand.setValidateFlag(31);
        } else {
            signedInfoCommand.setValidateFlag(0);
        }
    }

    /**
     * 特殊值转换
     *
     * @param signedInfoCommand
     */
    private void valueTransfer(SubmitWXSignedInfoCommand signedInfoCommand) {
        // Converts each Boolean long-term flag to 1 or 0, and a null Boolean leaves its target
        // field unset. Example: businessLongEffective true gives businessTermIsLong 1.
        if (signedInfoCommand != null) {
            // 营业执照有效期是否是长期
            if (signedInfoCommand.getBusinessLongEffective() != null) {
                signedInfoCommand.setBusinessTermIsLong(signedInfoCommand.getBusinessLongEffective() ? 1 : 0);
            }

            // 登记证书有效期是否是长期
            if (signedInfoCommand.getCertLongEffective() != null) {
                signedInfoCommand.setCertTermIsLong(signedInfoCommand.getCertLongEffective() ? 1 : 0);
            }

            // 组织机构代码有效期是否是长期
            if (signedInfoCommand.getOrgLongEffective() != null) {
                signedInfoCommand.setOrganizationCodeValidityPeriodIsLong(signedInfoCommand.getOrgLongEffective() ? 1 : 0);
            }

            // 身份证有效期是否是长期
            if (signedInfoCommand.getIDcardEffective() != null) {
                signedInfoCommand.setCertificateValidityPeriodIsLong(signedInfoCommand.getIDcardEffective() ? 1 : 0);
            }

            // 非39类别 结算账户类型都设置成1
            if (signedInfoCommand.getCategory() != null && !"39".equals(StringUtils.substringBefore(StringUtils.stripStart(signedInfoCommand.getCategory(), ","), ","))) {
                // The first category segment after leading commas is compared with "39". Example:
                // ",39,12" strips to "39,12", the segment is "39", and the account type stays as
                // submitted. "12,39" gives "12", so the account type becomes "1". A null category
                // changes nothing.
                signedInfoCommand.setAccountType("1");
            }
        }
    }

    /**
     * 获取上传文件的地址
     * value 的值如果有逗号则视为多个图片文件
     *
     * @param value
     * @return
     */
    private StringBuffer getUrls(Object value, List<UploadFileDTO> signImages) {
        // Builds a comma-separated list from the Redis values of UPLOAD_ keys. Example: value
        // "a,b", where UPLOAD_a holds link L1 and UPLOAD_b holds JSON with filePath P2, returns
        // "L1,P2" and adds b's DTO to signImages. A key missing from Redis is skipped without a
        // placeholder.
        StringBuffer stringBuffer = new StringBuffer();
        if (value == null) {
            return stringBuffer;
        }
        // value.toString() is split on commas, so a single key with no comma gives one element. An
        // empty string gives one empty element, whose key "UPLOAD_" is looked up like any other.
        String[] split = value.toString().split(",");

        for (int i = 0; i < split.length; i++) {
            String key = "UPLOAD_" + split[i];
            // Existence is checked first, so expired or already consumed keys add nothing to the
            // result.
            if (redisTemplate.hasKey(key)) {
                String fileVal = redisTemplate.opsForValue().get(key);
                // Values written by uploadFileToOssAndWx are JSON containing mediaId; they are
                // parsed back into the DTO, and its filePath is used. Values written by the plain
                // upload path are a bare link and are used as they are.
                if (StringUtils.contains(fileVal, "mediaId")) {
                    UploadFileDTO uploadFile = JSON.parseObject(fileVal, UploadFileDTO.class);
                    signImages.add(uploadFile);
                    fileVal = uploadFile.getFilePath();
                }
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(fileVal);
                // Each key is deleted after its value is read, so a key resolves only once.
                // Submitting the same key a second time yields nothing for it.
                redisTemplate.delete(key);
            }
        }

        return stringBuffer;
    }

    /**
     * 上传文件
     *
     * @param command
     * @return
     */
    public UploadFileDTO uploadFile(UploadFileCommand command) {
        // Copies the matching properties into the channel-level upload command that the plain
        // upload path takes.
        com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command.UploadFileCommand uploadFileCommand = new com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command.UploadFileCommand();
        org.springframework.beans.BeanUtils.copyProperties(command, uploadFileCommand);
       // A null type selects the plain upload, which stores a bare link in Redis. A non-null type
       // selects uploadFileToOssAndWx, which stores JSON with a media id. That choice decides how
       // getUrls later reads the key. getMerchant throws when the merchant id is unknown.
       if (command.getType() == null){
          return uploadFile(uploadFileCommand, getMerchant(command.getMerchantId()), command.getTypeEnum());
       }else{
           return uploadFileToOssAndWx(command, getMerchant(command.getMerchantId()), command.getTypeEnum());
       }
    }

    /**
     * 上传文件
     *
     * @param command
     * @param merchant
     * @param typeEnum
     * @return
     */
    public UploadFileDTO uploadFile(
            com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command.UploadFileCommand command,
            Merchant merchant, UploadClientTypeEnum typeEnum) {
        // The upload result supplies two links: the preview link returned to the caller, and the
        // stored link kept in Redis and on the sign record.
        UploadMaterial response = materialDomainService.upload(command.getFile(), (byte)1, null);

        UploadFileDTO dto = new UploadFileDTO();
        // A random UUID is the handle the client sends back in form data, and getUrls looks it up
        // under the UPLOAD_ prefix.
        dto.setKey(UUID.randomUUID().toString());
        dto.setUrl(response.getPreviewLink());
        // 7200 minutes is 120 hours, or five days, before an unused key expires.
        redisTemplate.opsForValue().set("UPLOAD_" + dto.getKey(), response.getLink(), 7200L, TimeUnit.MINUTES);

        // 保存进件图片信息
        SubmitWXSignedInfoCommand signedInfoCommand = new SubmitWXSignedInfoCommand();
        signedInfoCommand.setMerchantId(merchant.getId().getId());
        // The stored link is also written straight onto the sign record under the field named by
        // the command, with FILE_URL as the field type and the client type given by the caller.
        signedInfoCommand.setByName(command.getName(), response.getLink(), FieldTypeEnum.FILE_URL, typeEnum);
        signedInfoCommand.setValidateFlag(0);
        // validateFlag 0 is set before the save; merchantSignForWxpay uses the same value for
        // every commit type other than 2.
        submitSignedInformation(signedInfoCommand);

        return dto;
    }

    /**
     * Uploads through wxSignMerchantService, which returns a preview link, a stored link and a
     * media id. All of them, plus the type, are cached as JSON under a new UUID key. The JSON
     * contains the mediaId field, which is how getUrls tells this format from a bare link. The
     * stored link is then saved on the sign record, as in the plain path.
     */
    public UploadFileDTO uploadFileToOssAndWx(UploadFileCommand command, Merchant merchant, UploadClientTypeEnum typeEnum) {
        UploadFileNewCondition condition = new UploadFileNewCondition();
        condition.setFile(command.getFile());
        condition.setMerchantId(merchant.getId().getId());
        condition.setType(command.getType());
        com.brivitra.agent.qrcodepay.sign.mvc.service.dto.UploadFileDTO uploadFileDTO = wxSignMerchantService.wxUploadFile(condition);
        UploadFileDTO fileDTO = new UploadFileDTO();
        fileDTO.setKey(UUID.randomUUID().toString());
        fileDTO.setUrl(uploadFileDTO.getPreviewLink());
        fileDTO.setFilePath(uploadFileDTO.getLink());
        fileDTO.setMediaId(uploadFileDTO.getMediaId());
        fileDTO.setType(command.getType());
        // Same 7200-minute lifetime as the plain path, but the value is the whole DTO serialised
        // as JSON.
        redisTemplate.opsForValue().set("UPLOAD_" + fileDTO.getKey(), JSON.toJSONString(fileDTO), 7200L, TimeUnit.MINUTES);
        // 保存进件图片信息
        SubmitWXSignedInfoCommand signedInfoCommand = new SubmitWXSignedInfoCommand();
        signedInfoCommand.setMerchantId(merchant.getId().getId());
        signedInfoCommand.setByName(command.getName(), uploadFileDTO.getLink(), FieldTypeEnum.FILE_URL, typeEnum);
        signedInfoCommand.setValidateFlag(0);
        submitSignedInformation(signedInfoCommand);
        return fileDTO;
    }

    /**
     * Assembles the aggregate from flat command fields into value objects. copyProperties first
     * fills Operating from same-named command properties, and the sale scene and app online status
     * are then set over it. The long run of nulls fills constructor slots that a freshly wrapped
     * record leaves unset.
     */
    private WXPayMerchant wrap(SubmitWXSignedInfoCommand command, MerchantId merchantId){
        Contact contact = new Contact(command.getContact(),command.getIdCardNumber(),command.getMobilePhone(),command.getEmail());
        Operating operating = new Operating();
        org.springframework.beans.BeanUtils.copyProperties(command,operating);

        // A SaleScene is created only when offline, public number, website or app is non-null;
        // mini program and wework alone do not trigger it. Once created, all six flags are set
        // through getByValue.
        if(command.getOfflineScene()!=null || command.getWxPublicNumberScene()!=null || command.getWebsiteScene()!=null
                || command.getAppScene()!=null){
            SaleScene saleScene = new SaleScene();
            saleScene.setOfflineScene(SaleScene.Check.getByValue(command.getOfflineScene()));
            saleScene.setWxPublicNumberScene(SaleScene.Check.getByValue(command.getWxPublicNumberScene()));
            saleScene.setMiniProgramScene(SaleScene.Check.getByValue(command.getMiniProgramScene()));
            saleScene.setWebsiteScene(SaleScene.Check.getByValue(command.getWebsiteScene()));
            saleScene.setAppScene(SaleScene.Check.getByValue(command.getAppScene()));
            saleScene.setWeworkScene(SaleScene.Check.getByValue(command.getWeworkScene()));
            operating.setSaleScene(saleScene);
        }

        operating.setAppOnline(AppOnlineStatus.getByValue(command.getAppOnline()));

        // The registered address falls back to the certificate's registered address when the
        // business one is blank.
        Basic basic = new Basic(
                command.getMerchantName(),
                StringUtils.isNoneBlank(command.getRegisteredAddress())?command.getRegisteredAddress() : command.getCertRegisteredAddress()
        );

        // Each Term carries a start, an end and a long-term flag. The flags come from
        // valueTransfer as 1 or 0, and getWxSignEndTime later renders 1 as the long-term marker.
        Term businessTerm = new Term(command.getBusinessTerm(),command.getBusinessTermEnd(),command.getBusinessTermIsLong());
        BusinessLicense businessLicense = new BusinessLicense(command.getRegisterNumber(),command.getBusinessScope(),businessTerm,command.getBusinessLicense());

        Term certTerm = new Term(command.getCertTerm(),command.getCertTermEnd(),command.getCertTermIsLong());
        RegisterCertificate registerCertificate = new RegisterCertificate(
                command.getCertType(),command.getCertCopy(),command.getCertNumber(),
                certTerm);

        Term orgTerm = new Term(
                command.getOrganizationCodeValidityPeriodBegin(),
                command.getOrganizationCodeValidityPeriodEnd(),
                command.getOrganizationCodeValidityPeriodIsLong()
        );
        OrganizationCode organizationCode = new OrganizationCode(command.getOrganizationCode(),command.getOrganizationCodeScanningPart(),orgTerm);
        Term legalTerm = new Term(
                command.getCertificateValidityPeriodBegin(),
                command.getCertificateValidityPeriodEnd(),
                command.getCertificateValidityPeriodIsLong());
        Legal legal = new Legal(
                DocumentHolderType.getByValue(command.getTypeOfCertificateHolder()),
                command.getNameOfCertificateHolder(),
                TypeOfCertificate.getByValue(command.getTypeOfCertificate()),
                command.getPhotocopyOfCertificate(),
                command.getPhotocopyOfCertificateBack(),
                command.getPhotocopy(),legalTerm,command.getCertificateNumber());

        SettlementAccount settlementAccount = new SettlementAccount(
                AccountType.getByValue(command.getAccountType()),
                command.getBankCardFront(),command.getAccountName(),command.getAccountBank(),
                command.getCityOfAccountBank(),command.getAccountBankBranch(),command.getAccountBankBranchId(),command.getAccountNumber()
        );
        return new WXPayMerchant(contact,operating,basic,command.getSubjectType(),
                businessLicense,registerCertificate,organizationCode,command.getCertificateLetterCopy(),
                legal,settlementAccount,merchantId,null,null,null,null,null,null,null,null,
                null,null,null,null,null,null,command.getMerchantAppId());
    }

    /**
     * Administrative approval path. It applies the open id and sub-merchant id, binds the first
     * ISV if one exists, marks the record signed and passed, and makes the WX channel row signed.
     * It then saves, sets the default pay configuration and notifies the merchant's manager. The
     * merchant and the sign record must both exist, or it throws before writing.
     */
    public void configWXNumber(ConfigWXNumberCommand command){
        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));
        if(merchant == null) throw new MerchantNoExitException();
        WXPayMerchant wxPayMerchant =  wxPayMerchantRepository.fromByMerchantId(merchant.getId());
        if(wxPayMerchant == null)throw new WXPayMerchantNotExistException();
        configWXNum(merchant, wxPayMerchant,command.getOpenId(),command.getSubMchId());
        List<WxISVDTO> isvdtoList = wxisvQuery.searchForAllList();
        if(!CollectionUtils.isEmpty(isvdtoList)){
            // Binds the first ISV whenever the list is non-empty, whereas auditPassWXISV binds
            // only when exactly one ISV exists.
            wxPayMerchant.signWXISV(new WxISVId(isvdtoList.get(0).getId()));
        }
        wxPayMerchant.signPassWXISV();
        // The channel row is looked up by the record's own pay channel id, but a missing row is
        // created under WX_ISV.
        PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(wxPayMerchant.getMerchantId(),wxPayMerchant.getPayChannelId());
        if(payMerchantChannel == null){
            payMerchantChannel = new PayMerchantChannel(PayChannelConstant.WX_ISV,wxPayMerchant.getMerchantId(), PayMerchantChannel.Status.SIGNED);
            payMerchantChannelRepository.save(payMerchantChannel);
        }else{
            payMerchantChannel.signed();
            payMerchantChannelRepository.update(payMerchantChannel);
        }
        wxPayMerchantRepository.update(wxPayMerchant);
        // Runs after the sign record and channel row are saved, so the default configuration is
        // set for a channel already marked signed.
        payConfigurationDomainService.setDefaultPayConf(wxPayMerchant.getMerchantId().getId(),wxPayMerchant.getPayChannelId());
        String msgContent = String.format(msgContentTemplate,merchant.getName())+"  审核已通过。";
        Message message = new Message(new ManagerId(command.getManagerId().longValue()),new ManagerId(merchant.getManagerId().getId()),msgContent);
        messageRepository.save(message);
    }

    /**
     * Lets an agent set the open id or sub-merchant id, but only for a merchant whose agent id
     * equals the caller's. It changes no sign or channel status.
     */
    public void configWXNumberByAgent(ConfigWXNumberCommand command){
        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));
        if(merchant == null) throw new MerchantNoExitException();
        if(merchant.getAgentId().getId() != command.getAgentId().longValue()) throw new IllegalOperationException();
        WXPayMerchant wxPayMerchant =  wxPayMerchantRepository.fromByMerchantId(merchant.getId());
        if(wxPayMerchant == null)throw new WXPayMerchantNotExistException();
        configWXNum(merchant, wxPayMerchant,command.getOpenId(),command.getSubMchId());
    }

    /**
     * Same as the agent variant, but the check is on the merchant's manager id.
     */
    public void configWXNumberByManager(ConfigWXNumberCommand command){
        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));
        if(merchant == null) throw new MerchantNoExitException();
        if(merchant.getManagerId().getId() != command.getManagerId().longValue()) throw new IllegalOperationException();
        WXPayMerchant wxPayMerchant =  wxPayMerchantRepository.fromByMerchantId(merchant.getId());
        if(wxPayMerchant == null)throw new WXPayMerchantNotExistException();
        configWXNum(merchant, wxPayMerchant,command.getOpenId(),command.getSubMchId());
    }

    /**
     * Shared by every config and approval path. Empty or null arguments are skipped, so passing
     * null for openId, as auditPassWXISV does, changes only the sub-merchant id. The merchant is
     * updated at the end even when neither value changed.
     */
    private void configWXNum(Merchant merchant, WXPayMerchant wxPayMerchant, String openId, String subMchId) {
        // A non-empty open id that differs from the current one resets the app id configuration to
        // NOT_PASSED and saves the sign record before the merchant takes the new id.
        if(StringUtils.isNotEmpty(openId) && !openId.equals(merchant.getOpenId())){
            wxPayMerchant.updateWXAppConfig(WXAppidConf.NOT_PASSED);
            wxPayMerchantRepository.update(wxPayMerchant);
            merchant.configOpenId(openId);
        }
        if(StringUtils.isNotEmpty(subMchId)){
            // A sub-merchant id reported as repeated by checkSubMchIdRepeat, or one whose length
            // differs from SUB_MCH_ID_LENGTH, throws before anything for it is written.
            if(merchantDomainService.checkSubMchIdRepeat(merchant.getId().getId(),subMchId)) throw new SubMchIdExistException();
            if(!WxAappletConstant.SUB_MCH_ID_LENGTH.equals(subMchId.length())) throw new SubMchIdLenthException();
            // Looks for an authorisation record matching this merchant and the sub-merchant id the
            // merchant holds before this call. convertBean runs before configSubMchId, so a newly
            // inserted record also carries that earlier id.
            AutoAuthorizationMerchantRecordExample example = new AutoAuthorizationMerchantRecordExample();
            example.createCriteria().andMerchantIdEqualTo(merchant.getId().getId()).andSubMchIdEqualTo(merchant.getMerchantWxPay().getSubMchId());
            List<AutoAuthorizationMerchantRecord> list = autoAuthorizationMerchantRecordMapper.selectByExample(example);
            if(CollectionUtils.isEmpty(list)) {
                AutoAuthorizationMerchantRecord record = convertBean(merchant);
                autoAuthorizationMerchantRecordMapper.insertSelective(record);
            }
            merchant.configSubMchId(subMchId);
        }
        merchantRepository.update(merchant);
    }

    private AutoAuthorizationMerchantRecord convertBean(Merchant merchant) {
        AutoAuthorizationMerchantRecord authorizationMerchantRecord = new AutoAuthorizationMerchantRecord();
        authorizationMerchantRecord.setMerchantId(merchant.getId().getId());
        authorizationMerchantRecord.setAgentId(merchant.getAgentId().getId());
        authorizationMerchantRecord.setManagerId(merchant.getManagerId().getId());
        authorizationMerchantRecord.setSubMchId(merchant.getMerchantWxPay().getSubMchId());
        // The record's create time is taken from the merchant's last update time, and its update
        // time is now.
        authorizationMerchantRecord.setCreateTime(merchant.getUpdateTime());
        authorizationMerchantRecord.setUpdateTime(new Date());
        return authorizationMerchantRecord;
    }

    /**
     * Moves an existing record to the auditing state. That state is what makes a later
     * submitSignedInformation call send the application.
     */
    public void waitReview(WaitReviewWXISVCommand command){
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(command.getMerchantId()));
        if(wxPayMerchant == null) throw new WXPayMerchantNotExistException();
        wxPayMerchant.toAuditingState();
        wxPayMerchantRepository.update(wxPayMerchant);
    }

    public void auditingWXISV(AuditingWXISVCommand command){
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(command.getMerchantId()));
        if(wxPayMerchant == null) throw new WXPayMerchantNotExistException();
        // When no ISV id is given and exactly one ISV exists, that ISV is used. With zero or
        // several ISVs, null is passed on to auditingWXISV.
        if(command.getWxisvId() == null) {
            List<WxISVDTO> isvdtoList = wxisvQuery.searchForAllList();
            if(isvdtoList.size() == 1) {
                command.setWxisvId(isvdtoList.get(0).getId());
            }
        }
        wxPayMerchant.auditingWXISV(command.getWxisvId() != null ? new WxISVId(command.getWxisvId()) : null);
        wxPayMerchantRepository.update(wxPayMerchant);
    }

    public void signWXISV(SignWXISVCommand command){
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(command.getMerchantId()));
        if(wxPayMerchant == null) throw new WXPayMerchantNotExistException();
        // Applies the same single-ISV default as auditingWXISV before signing.
        if(command.getWxisvId() == null) {
            List<WxISVDTO> isvdtoList = wxisvQuery.searchForAllList();
            if(isvdtoList.size() == 1) {
                command.setWxisvId(isvdtoList.get(0).getId());
            }
        }
        wxPayMerchant.signWXISV(command.getWxisvId() != null ? new WxISVId(command.getWxisvId()) : null);
        wxPayMerchantRepository.update(wxPayMerchant);
    }

    public void rejectWXISV(RejectWXISVCommand command){
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(command.getMerchantId()));
        // Throws when the merchant has no sign record. Otherwise the aggregate's reject transition
        // is saved.
        if(wxPayMerchant == null) throw new WXPayMerchantNotExistException();
        wxPayMerchant.rejectWXISV();
        wxPayMerchantRepository.update(wxPayMerchant);
    }

    /**
     * Final approval. If any of the data audit, account verification or agreement signing statuses
     * equals 1, the matching exception is thrown before any write. Otherwise it stores the
     * sub-merchant id, binds the ISV only when exactly one exists, marks the record and the
     * channel signed, sets the default pay configuration and notifies the merchant's manager.
     * Every normal return is true.
     */
    public boolean auditPassWXISV(AuditPassWXISVCommand command){
        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));
        if(merchant == null) throw new MerchantNoExitException();
        WXPayMerchant wxPayMerchant=wxPayMerchantRepository.fromByMerchantId(merchant.getId());
        if(wxPayMerchant == null)throw new WXPayMerchantNotExistException();
        if(wxPayMerchant.getWxSignStatus().getDataAuditStatus().equals(1)){
            throw new WXDataAuditNotPassException();
        }
        if(wxPayMerchant.getWxSignStatus().getAccountVerificationStatus().equals(1)){
            throw new WXAccountVerificationNotPassException();
        }
        if(wxPayMerchant.getWxSignStatus().getAgreementSignedStatus().equals(1)){
            throw new WXAgreementSignedNotPassException();
        }
        // null for openId leaves the merchant's open id and the app id configuration untouched.
        configWXNum(merchant, wxPayMerchant,null,command.getSubMchId());
        List<WxISVDTO> isvdtoList = wxisvQuery.searchForAllList();
        if(isvdtoList.size() == 1) {
            wxPayMerchant.signWXISV(new WxISVId(isvdtoList.get(0).getId()));
        }
        wxPayMerchant.signPassWXISV();
        PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(wxPayMerchant.getMerchantId(),wxPayMerchant.getPayChannelId());
        if(payMerchantChannel == null){
            payMerchantChannel = new PayMerchantChannel(PayChannelConstant.WX_ISV,wxPayMerchant.getMerchantId(), PayMerchantChannel.Status.SIGNED);
            payMerchantChannelRepository.save(payMerchantChannel);
        }else{
            payMerchantChannel.signed();
            payMerchantChannelRepository.update(payMerchantChannel);
        }
        wxPayMerchantRepository.update(wxPayMerchant);
        payConfigurationDomainService.setDefaultPayConf(wxPayMerchant.getMerchantId().getId(),wxPayMerchant.getPayChannelId());
        String msgContent = String.format(msgContentTemplate,merchant.getName())+"  审核已通过。";
        Message message = new Message(new ManagerId(command.getManagerId().longValue()),new ManagerId(merchant.getManagerId().getId()),msgContent);
        messageRepository.save(message);
        return true;
    }

    /**
     * Records a failed audit. The aggregate transition is saved, an audit message with the
     * manager's text and the current time is stored, and the merchant's manager is notified. The
     * merchant needs both a sign record and a merchant row; a missing one surfaces as a
     * NullPointerException.
     */
    public void auditNotPassWXISV(AuditNotPassWXISVCommand command) {
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(command.getMerchantId()));
        wxPayMerchant.auditNotPass();
        wxPayMerchantRepository.update(wxPayMerchant);

        // WXPayMerchantId is built from the merchant id, not from the sign record's own id.
        WXAuditMsg wxAuditMsg = new WXAuditMsg(
                new WXPayMerchantId(wxPayMerchant.getMerchantId().getId()),
                new ManagerId(command.getManagerId()),
                command.getMessage(),
                new Date()
        );
        wxAuditMsgRepository.save(wxAuditMsg);

        Merchant merchant = merchantRepository.fromId(new MerchantId(command.getMerchantId()));
        String msgContent = String.format(msgContentTemplate,merchant.getName())+" 审核失败，请及时处理。";
        Message message = new Message(new ManagerId(command.getManagerId().longValue()),new ManagerId(merchant.getManagerId().getId()),msgContent);
        messageRepository.save(message);
    }

    /**
     * Deletes the sign record only while its sign status is NOT_SIGNED or NOT_PASSED. Any other
     * status throws WXPayMerchantStatusErrorException, and nothing is removed. The statuses are
     * compared by reference, which holds for enum constants.
     */
    public void deleteWXApply(long id){
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(id));
        if(wxPayMerchant.getSignStatus() != WXPayMerchant.SignStatus.NOT_SIGNED && wxPayMerchant.getSignStatus() != WXPayMerchant.SignStatus.NOT_PASSED) throw new WXPayMerchantStatusErrorException();
        wxPayMerchantRepository.delete(wxPayMerchant.getId());
    }

    public void enableWXSignStatus(EnableWXSignStatusCommand command){
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(command.getMerchantId()));
        if(wxPayMerchant == null) throw new WXPayMerchantNotExistException();
        // The status type code is resolved through getByCode, and the aggregate applies the
        // result.
        wxPayMerchant.enableWXSignStatus(WXSignStatus.StatusType.getByCode(command.getWxSignStatusType()));
        wxPayMerchantRepository.update(wxPayMerchant);
    }

    /**
     * Marks the app id configuration SIGNED, the counterpart of the NOT_PASSED reset that
     * configWXNum applies when the open id changes.
     */
    public void updateWXAppConfig(Long merchantId) {
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(merchantId));
        if(wxPayMerchant == null) throw new WXPayMerchantNotExistException();
        wxPayMerchant.updateWXAppConfig(WXAppidConf.SIGNED);
        wxPayMerchantRepository.update(wxPayMerchant);
    }

    /**
     * Applies a new rate with its effective time to an existing Prorata and saves it. An unknown
     * id throws ProrataNotExistException.
     */
    public void configProrata(ConfigProrataCommand command){
       Prorata prorata = prorataRepository.fromId(new ProrataId(command.getId()));
       if(prorata == null) throw new ProrataNotExistException();
       prorata.configProrata(command.getEffectTime(),command.getNewProrata());
        prorataRepository.update(prorata);
    }

    public void updateRefundApply(UpdateRefundApplyCommand command){
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(command.getMerchantId()));
        // Throws when the merchant has no sign record. Otherwise the refund apply value is stored
        // on it.
        if(wxPayMerchant == null) throw new WXPayMerchantNotExistException();
        wxPayMerchant.updateRefundApply(command.getRefundApply());
        wxPayMerchantRepository.update(wxPayMerchant);
    }

    /**
     * Used by the upload entry point. An unknown id is logged and rejected with code -1 before any
     * upload happens.
     */
    private Merchant getMerchant(Long merchantId) {
        Merchant merchant = merchantRepository.fromId(new MerchantId(merchantId));
        if(merchant == null){
            log.error("商户不存在，ID={}", merchantId);
            throw new BaseException("-1","错误的商户ID");
        }
        return merchant;

    }

    /**
     * Builds the application payload from a stored aggregate. Images are read per type from stored
     * InSignImage rows and contribute only their media ids. The contact, identity document and
     * bank account blocks are encrypted with the platform certificate before assembly. The subject
     * type selects between the licence and certificate blocks, and each checked sale scene adds
     * its scene name and block.
     */
    private WxSignDTO wrapWxSignParams(WXPayMerchant wxPayMerchant, List<InSignImage> inSignImages,X509Certificate x509Certificate){
    Long merchantId =  wxPayMerchant.getMerchantId().getId();
    byte wxChannel = SignImageChannel.WXPAY_CHANNEL.value;
        ContactInfo contactInfo = new ContactInfo();
    org.springframework.beans.BeanUtils.copyProperties(wxPayMerchant.getContact(),contactInfo);
        // encryptField is applied to the already filled DTO, so every field it covers must be set
        // before this call.
        WxSignMerchantCertUtil.encryptField(contactInfo,x509Certificate,ContactInfo.class);

        BusinessLicenseInfo businessLicenseInfo = new BusinessLicenseInfo();
       org.springframework.beans.BeanUtils.copyProperties(wxPayMerchant.getBusinessLicense(),businessLicenseInfo);
        // Where the payload takes a single image, the first stored media id of that type is used,
        // and an empty list gives null.
        List<String> licenceCopy = findSignImageList(merchantId,wxChannel,ImageTypes.BUSINESS_LICENSE.getType());
        businessLicenseInfo.setBusinessLicense(!CollectionUtils.isEmpty(licenceCopy)? licenceCopy.get(0):null);
        CertificateInfo certificateInfo = new CertificateInfo();
        org.springframework.beans.BeanUtils.copyProperties(wxPayMerchant.getRegisterCertificate(),certificateInfo);
        OrganizationCode organizationCode = wxPayMerchant.getOrganizationCode();
        List<String> orgCopy = findSignImageList(merchantId,wxChannel,ImageTypes.ORGANISATION_CODE_CERTIFICATE.getType());
        // Dates become yyyy-MM-dd strings, and an end date with long-term flag 1 becomes the
        // long-term marker. The block is attached only in the subject cases checked below.
        OrganizationInfo organizationInfo = OrganizationInfo.builder()
                .organizationCode(organizationCode.getOrganizationCode())
                .organizationCodeScanningPart(!CollectionUtils.isEmpty(orgCopy)? orgCopy.get(0):null)
                .orgPeriodBegin(getWxSignTime(organizationCode.getTerm().getStartTime()))
                .orgPeriodEnd(getWxSignEndTime(organizationCode.getTerm().getIsLong(),organizationCode.getTerm().getEndTime()))
                .build();
    IdentityInfo identityInfo =  new IdentityInfo();
    Legal legal = wxPayMerchant.getLegal();
    // The certificate type's value string is parsed as an int to find the matching
    // CertificateNewType, so a non-numeric value throws NumberFormatException.
    identityInfo.setId_doc_type(CertificateNewType.getByType(Integer.parseInt(legal.getTypeOfCertificate().value)).toString());
    // An ID card is sent as front and back images in id_card_info. Any other document type is sent
    // as a single copy in id_doc_info. Both branches mark the holder as owner.
    if (TypeOfCertificate.ID_CARD.value.equals(legal.getTypeOfCertificate().value)){
        List<String> idCardCopy = findSignImageList(merchantId,wxChannel,ImageTypes.PHOTOCOPY_OF_CERTIFICATE.getType());
        List<String> idCardNational = findSignImageList(merchantId,wxChannel,ImageTypes.PHOTOCOPY_OF_CERTIFICATE_BACK.getType());
        IdCardInfo idCardInfo = IdCardInfo.builder()
                .id_card_copy(!CollectionUtils.isEmpty(idCardCopy)?idCardCopy.get(0):null)
                .id_card_national(!CollectionUtils.isEmpty(idCardNational)?idCardNational.get(0):null)
                .id_card_name(legal.getNameOfCertificateHolder())
                .id_card_number(legal.getCertificateNumber())
                .card_period_begin(getWxSignTime(legal.getTerm().getStartTime()))
                .card_period_end(getWxSignEndTime(legal.getTerm().getIsLong(),legal.getTerm().getEndTime()))
                .build();
        WxSignMerchantCertUtil.encryptField(idCardInfo,x509Certificate,IdCardInfo.class);
        identityInfo.setId_card_info(idCardInfo);
        identityInfo.setOwner(true);
    }else{
        List<String> photoCopy = findSignImageList(merchantId,wxChannel,ImageTypes.PHOTOCOPY.getType());
        IdDocInfo idDocInfo = IdDocInfo.builder()
                .id_doc_copy(!CollectionUtils.isEmpty(photoCopy)? photoCopy.get(0) :null)
                .id_doc_name(legal.getNameOfCertificateHolder())
                .id_doc_number(legal.getCertificateNumber())
                .doc_period_begin(getWxSignTime(legal.getTerm().getStartTime()))
                .doc_period_end(getWxSignEndTime(legal.getTerm().getIsLong(),legal.getTerm().getEndTime()))
                .build();
        WxSignMerchantCertUtil.encryptField(idDocInfo,x509Certificate,IdDocInfo.class);
        identityInfo.setId_doc_info(idDocInfo);
        identityInfo.setOwner(true);
    }


    SubjectInfo subjectInfo = new SubjectInfo();
    subjectInfo.setSubject_type(SubjectTypes.getWxValByType(wxPayMerchant.getSubjectType()));
    // Subject types 1 and 2 send the business licence block with the merchant name and legal
    // person filled in. Type 2 adds the organization block only when the register number is
    // exactly 15 characters. Every other type sends the registration certificate block, whose
    // period is taken from the business licence term.
    if (wxPayMerchant.getSubjectType() == 1 || wxPayMerchant.getSubjectType() == 2) {

        businessLicenseInfo.setMerchantName(wxPayMerchant.getBasic().getMerchantName());
        businessLicenseInfo.setLegalPerson(legal.getNameOfCertificateHolder());
        subjectInfo.setBusiness_license_info(businessLicenseInfo);
        if(wxPayMerchant.getSubjectType() == 2 && StringUtils.length(businessLicenseInfo.getRegisterNumber()) == 15 && organizationInfo != null){
            subjectInfo.setOrganization_info(organizationInfo);
        }

    } else {
        List<String> certCopy = findSignImageList(merchantId,wxChannel,ImageTypes.CERT_COPY.getType());
        certificateInfo.setCertCopy(!CollectionUtils.isEmpty(certCopy)? certCopy.get(0):null);
        certificateInfo.setMerchantName(wxPayMerchant.getBasic().getMerchantName());
        certificateInfo.setLegalPerson(legal.getNameOfCertificateHolder());
        certificateInfo.setCompanyAddress(wxPayMerchant.getBasic().getRegisteredAddress());
        certificateInfo.setPeriodBegin(getWxSignTime(wxPayMerchant.getBusinessLicense().getTerm().getStartTime()));
        certificateInfo.setPeriodEnd(getWxSignEndTime(wxPayMerchant.getBusinessLicense().getTerm().getIsLong(), wxPayMerchant.getBusinessLicense().getTerm().getEndTime()));
        subjectInfo.setCertificate_info(certificateInfo);
        // Same 15-character rule, applied to the certificate number.
        if (StringUtils.length(certificateInfo.getCertNumber()) == 15 && organizationInfo != null) {
            subjectInfo.setOrganization_info(organizationInfo);
        }
    }
    List<String> certLetterCopy = findSignImageList(merchantId,wxChannel,ImageTypes.CERTIFICATE_LETTER_COPY.getType());
    subjectInfo.setCertificate_letter_copy(!CollectionUtils.isEmpty(certLetterCopy)? certLetterCopy.get(0):null);
    subjectInfo.setIdentity_info(identityInfo);
    Operating operating = wxPayMerchant.getOperating();
    SalesInfo salesInfo = new SalesInfo();
    // Scene names are added in a fixed order: store, public account, mini program, web, app,
    // wework. Each check reads the SaleScene that wrap creates only when one of its four trigger
    // flags was present.
    List<String> salesScenesTypes = new ArrayList<>();
    if (SaleScene.Check.CHECKED.code.equals(operating.getSaleScene().getOfflineScene().code)){
        salesScenesTypes.add(SalesScenesTypes.SALES_SCENES_STORE.name());
        // The address code keeps only the part after the last comma. Example: "A,B,C" gives "C",
        // and a value with no comma gives an empty string.
        BizStoreInfo bizStoreInfo = BizStoreInfo.builder()
                .biz_store_name(operating.getBizStoreName())
                .biz_address_code(StringUtils.substringAfterLast(operating.getBizAddressCode(),","))
                .biz_store_address(operating.getStoreAddress())
                .store_entrance_pic(findSignImageList(merchantId,wxChannel,ImageTypes.STORE_ENTRANCE_PIC.getType()))
                .indoor_pic(findSignImageList(merchantId,wxChannel,ImageTypes.INDOOR_PIC.getType()))
                .build();
        salesInfo.setBiz_store_info(bizStoreInfo);
    }
        if (SaleScene.Check.CHECKED.code.equals(operating.getSaleScene().getWxPublicNumberScene().code)){
        salesScenesTypes.add(SalesScenesTypes.SALES_SCENES_MP.name());
        MpInfo mpInfo = MpInfo.builder()
                .mp_sub_appid(operating.getMerchantAppId())
                .mp_pics(findSignImageList(merchantId,wxChannel,ImageTypes.PUBLIC_NUMBER_SCREEN_SHOT.getType()))
                .build();
        salesInfo.setMp_info(mpInfo);
    }
        if (SaleScene.Check.CHECKED.code.equals(operating.getSaleScene().getMiniProgramScene().code)){
        salesScenesTypes.add(SalesScenesTypes.SALES_SCENES_MINI_PROGRAM.name());
        MiniProgramInfo miniProgramInfo = MiniProgramInfo.builder()
                .mini_program_pics(findSignImageList(merchantId,wxChannel,ImageTypes.MINI_PROGRAM_SCREEN_SHOT.getType()))
                .build();
        salesInfo.setMini_program_info(miniProgramInfo);
    }
        if (SaleScene.Check.CHECKED.code.equals(operating.getSaleScene().getWebsiteScene().code)){
        salesScenesTypes.add(SalesScenesTypes.SALES_SCENES_WEB.name());
        List<String> webauthList = findSignImageList(merchantId,wxChannel,ImageTypes.WEB_AUTHORISATION.getType());
        WebInfo webInfo = WebInfo.builder().domain(operating.getWebsite())
                .web_authorisation(!CollectionUtils.isEmpty(webauthList)? webauthList.get(0):null)
                .build();
        salesInfo.setWeb_info(webInfo);
    }
        if (SaleScene.Check.CHECKED.code.equals(operating.getSaleScene().getAppScene().code)){
        salesScenesTypes.add(SalesScenesTypes.SALES_SCENES_APP.name());
        AppInfo appInfo = AppInfo.builder()
                .app_pics(findSignImageList(merchantId,wxChannel,ImageTypes.APP_SCREEN_SHOT.getType()))
                .build();
        salesInfo.setApp_info(appInfo);
    }
        if (SaleScene.Check.CHECKED.code.equals(operating.getSaleScene().getWeworkScene().code)) {
            salesScenesTypes.add(SalesScenesTypes.SALES_SCENES_WEWORK.name());
            WeworkInfo weworkInfo = WeworkInfo.builder()
                    .sub_corp_id(operating.getSubCorpId())
                    .wework_pics(findSignImageList(merchantId, wxChannel, ImageTypes.WEWORK_PICS.getType()))
                    .build();
            salesInfo.setWework_info(weworkInfo);
        }

    // Set after every scene check, so the list holds each checked scene.
    salesInfo.setSales_scenes_type(salesScenesTypes);
    BusinessInfo businessInfo = BusinessInfo.builder()
            .merchant_shortname(operating.getMerchantSimpleName())
            .service_phone(operating.getServiceTelephone())
            .sales_info(salesInfo)
            .build();
    // Settlement info is sent only when a category is present. The last comma-separated category
    // segment is looked up, and the result must be found because its industry id and alias are
    // read directly.
    SettlementInfo settlementInfo = null;
    if (StringUtils.isNotBlank(operating.getCategory())){
        CategoryDTO categoryDTO = categoryQuery.findCategory(1, 3,StringUtils.substringAfterLast(operating.getCategory(),","));
        settlementInfo = SettlementInfo.builder()
                .settlement_id(categoryDTO.getIndustryId())
                .qualification_type(categoryDTO.getAlis())
                .qualifications(findSignImageList(merchantId,wxChannel,ImageTypes.SPECIAL_QUALIFICATION.getType()))
                .build();
    }
     SettlementAccount settlementAccount = wxPayMerchant.getSettlementAccount();
     // The account bank is looked up in the signed-bank table, and the first row's name is sent.
     // The lookup must return at least one row, or get(0) throws IndexOutOfBoundsException.
     List<InSignedBank> bankList = signedBankQuery.queryBank(1,settlementAccount.getAccountBank());
    List<String> list = Arrays.asList(bankNames);
    BankAccountInfo bankAccountInfo;
    // Banks listed in bankNames are sent with the name and region code only. Other banks also
    // carry the branch id and branch name.
    if(list.contains(bankList.get(0).getName())){
    bankAccountInfo = BankAccountInfo.builder()
            .bank_account_type(BankAccountType.getByValue(settlementAccount.getAccountType().value).toString())
            .account_name(settlementAccount.getAccountName())
            .account_bank(bankList.get(0).getName())
            .bank_address_code(StringUtils.substringAfterLast(settlementAccount.getCityOfAccountBank(),","))
            .account_number(settlementAccount.getAccountNumber())
            .build();
    }else {
        bankAccountInfo = BankAccountInfo.builder()
                .bank_account_type(BankAccountType.getByValue(settlementAccount.getAccountType().value).toString())
                .account_name(settlementAccount.getAccountName())
                .account_bank(bankList.get(0).getName())
                .bank_address_code(StringUtils.substringAfterLast(settlementAccount.getCityOfAccountBank(),","))
                .bank_branch_id(settlementAccount.getAccountBankBranchId())
                .bank_name(settlementAccount.getAccountBankBranch())
                .account_number(settlementAccount.getAccountNumber())
                .build();
    }
    // Encrypted after the branch choice, so both shapes go through the same field encryption.
    WxSignMerchantCertUtil.encryptField(bankAccountInfo,x509Certificate,BankAccountInfo.class);
    WxSignDTO wxSignDTO = WxSignDTO.builder()
            .business_code(wxPayMerchant.getBusinessCode())
            .contact_info(contactInfo)
            .subject_info(subjectInfo)
            .business_info(businessInfo)
            .settlement_info(settlementInfo)
            .bank_account_info(bankAccountInfo).build();
    // The addition block is attached when either the other-materials text or the addition message
    // is non-blank. Its pictures come from the OTHERS image type.
    if (StringUtils.isNotBlank(operating.getOthers())||StringUtils.isNotBlank(operating.getBusinessAdditionMsg())){
        AdditionInfo additionInfo = AdditionInfo.builder()
                .business_addition_msg(operating.getBusinessAdditionMsg())
                .business_addition_pics(findSignImageList(merchantId,wxChannel,ImageTypes.OTHERS.getType()))
                .build();
        wxSignDTO.setAddition_info(additionInfo);
    }
    return wxSignDTO;
}

    /**
     * Returns media ids, not links, of the stored images for one merchant, channel and type, in
     * the mapper's order. A row without a media id contributes null.
     */
    private List<String> findSignImageList(Long merchantId, byte channel,Integer type){
        InSignImageExample example = new InSignImageExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId).andChannelEqualTo(channel).andTypeEqualTo(type);
        List<InSignImage> inSignImages = inSignImageMapper.selectByExample(example);
        return inSignImages.stream().map(InSignImage::getMediaId).collect(Collectors.toList());
    }

    /**
     * A null date stays null. Others are formatted as yyyy-MM-dd in the JVM's default time zone.
     */
    private String getWxSignTime(Date startTime){
        if (startTime == null){
            return null;
        }
        return  DateFormatUtils.format(startTime, "yyyy-MM-dd");
    }

    /**
     * Only a long-term flag equal to 1 gives the literal long-term marker. Null, 0 or any other
     * value formats the end date, which may itself be null.
     */
    private String getWxSignEndTime(Integer isLong,Date endTime){
        return isLong != null && isLong.equals(1)?"长期":getWxSignTime(endTime);
    }

}
