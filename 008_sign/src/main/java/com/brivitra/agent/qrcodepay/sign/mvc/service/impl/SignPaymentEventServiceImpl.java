/*
 * Onboards one merchant onto several payment channels from a single stored base-info record.
 * signPayment first asks the four check*Status methods whether each channel may be submitted. It
 * then maps the base info into each channel's model with the baseInfo2* and switch*SignedRegion
 * helpers and upserts that channel's sign row. For Lkl and MyBank it also submits remotely through
 * signLklPolyMerchant and signMyBankMerchant, which write the outcome back to the same row and
 * store failures as audit messages. Finally signPayment polls Lkl and MyBank on a fixed back-off
 * schedule, sending pushes and a base-info update message as each channel settles.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.common.utils.ImgUrlConvertUtils;
import com.brivitra.agent.promote.ddd.dal.mapper.ManagerDalDomainMapper;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignLklPolyMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.SignMyBankMerchantApplication;
import com.brivitra.agent.qrcodepay.sign.ddd.application.exception.SignMyBankNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignLklPolyMerchantDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoSignLklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoSignLklPolyMerchantExample;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.CustomerConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.repository.LklPolyMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.common.Attachment;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.common.MsgTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.common.WechatType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.dto.LklPolyMerchantResult;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MerchantType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MyBankServiceFee;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SettleMode;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.repository.SignMyBankMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.common.PhotoType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.common.SupportPrepayment;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.dto.MyBankMerchantResult;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.RegionDaoMapper;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.SignedRegionDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.producer.UpdateSignMerchantBaseProducer;
import com.brivitra.agent.qrcodepay.sign.mvc.service.BcrmGeTuiService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.SignPaymentEventService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.AccountType;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.Enable;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.PayChannelStatus;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.WxSignStatus;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.Message;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.PayMerchantChannel;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.SignAuditMsg;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.SignLklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.SignMyBankMerchantInfo;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.WxPayMerchant;
import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.commons.BigDecimalUtils;
import com.brivitra.agent.common.JacksonUtils;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.service.exception.UploadFileException;
import com.brivitra.partner.platform.dao.InAliPayMerchantMapper;
import com.brivitra.partner.platform.dao.InMerchantMapper;
import com.brivitra.partner.platform.dao.InMessageMapper;
import com.brivitra.partner.platform.dao.InPayMerchantChannelMapper;
import com.brivitra.partner.platform.dao.InSignAuditMsgMapper;
import com.brivitra.partner.platform.dao.InSignMerchantBaseInfoMapper;
import com.brivitra.partner.platform.dao.InSignMerchantFeeMapper;
import com.brivitra.partner.platform.dao.InSignMyBankFeeMapper;
import com.brivitra.partner.platform.dao.InSignMyBankMerchantMapper;
import com.brivitra.partner.platform.dao.InWXPayMerchantMapper;
import com.brivitra.partner.platform.model.InAliPayMerchant;
import com.brivitra.partner.platform.model.InAliPayMerchantExample;
import com.brivitra.partner.platform.model.InMerchant;
import com.brivitra.partner.platform.model.InMessage;
import com.brivitra.partner.platform.model.InPayMerchantChannel;
import com.brivitra.partner.platform.model.InPayMerchantChannelExample;
import com.brivitra.partner.platform.model.InSignAuditMsg;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfo;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfoExample;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfoWithBLOBs;
import com.brivitra.partner.platform.model.InSignMerchantFee;
import com.brivitra.partner.platform.model.InSignMerchantFeeExample;
import com.brivitra.partner.platform.model.InSignMyBankFee;
import com.brivitra.partner.platform.model.InSignMyBankFeeExample;
import com.brivitra.partner.platform.model.InSignMyBankMerchant;
import com.brivitra.partner.platform.model.InSignMyBankMerchantExample;
import com.brivitra.partner.platform.model.InWXPayMerchant;
import com.brivitra.partner.platform.model.InWXPayMerchantExample;
import com.brivitra.partner.platform.model.InWXPayMerchantWithBLOBs;
import com.brivitra.polypay.HostModel;
import com.brivitra.polypay.aliauth.response.AliAuthMerchantResponse;
import com.brivitra.polypay.dto.mybank.MerchantFeeDTO;
import com.brivitra.polypay.lakalapolypay.request.LklPolyMerchantRequest;
import com.brivitra.polypay.lakalapolypay.response.LklPolyMerchantResponse;
import com.brivitra.polypay.lakalapolypay.response.LklRefreshMerchantResponse;
import com.brivitra.polypay.mybank.request.MyBankMerchantApplyRequest;
import com.brivitra.polypay.mybank.request.MyBankUploadAttachmentRequest;
import com.brivitra.polypay.mybank.response.MyBankMerchantApplyResponse;
import com.brivitra.polypay.mybank.response.MyBankUploadAttachmentResponse;
import com.brivitra.polypay.utils.PolyClient;
import com.brivitra.polypay.utils.PolyModelClient;
import com.brivitra.polypay.utils.RandomUtils;
import com.brivitra.polypay.xingye.HttpsClientUtil;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * Spring service bean. Every collaborator except settlePeriod arrives through the constructor, so
 * the instance holds no per-call state; all working data lives in locals and in the model objects
 * passed between its methods.
 */
@Service
public class SignPaymentEventServiceImpl implements SignPaymentEventService {

    private final static Logger log = LoggerFactory.getLogger(SignPaymentEventServiceImpl.class);

    /**
     * Reads and updates the MyBank sign rows. findSignMyBankMerchantByMerchantId relies on there
     * being at most one row per merchant.
     */
    private final InSignMyBankMerchantMapper inSignMyBankMerchantMapper;

    /**
     * Wx sign rows. signPayment writes them with their BLOB columns, and
     * findWxPayMerchantByMerchantId reads them back for the status check and the upsert.
     */
    private final InWXPayMerchantMapper inWXPayMerchantMapper;

    /**
     * Lkl sign rows. signLklPolyMerchant rewrites the row by primary key after every submit, so
     * the model's id must be set before that call.
     */
    private final SignLklPolyMerchantDalMapper signLklPolyMerchantMapper;

    /**
     * Only read, by findAliPayMerchantByMerchantId, to decide whether signAliMerchant is called.
     */
    private final InAliPayMerchantMapper inAliPayMerchantMapper;

    /**
     * Source of the base-info record that feeds every channel. signPayment uses the first row
     * found for the merchant and stops early when there is none.
     */
    private final InSignMerchantBaseInfoMapper inSignMerchantBaseInfoMapper;

    /**
     * Merchant-to-channel link rows. One is created with status NO_SIGNED when a channel is first
     * set up for the merchant, and is looked up through fromMerchantIdAndPayChannelId.
     */
    private final InPayMerchantChannelMapper inPayMerchantChannelMapper;

    private final InMerchantMapper inMerchantMapper;

    /**
     * Per-merchant MyBank fee rows. signPayment seeds them from the general fee rows, and
     * signMyBankMerchant reads them back to build the request fee list.
     */
    private final InSignMyBankFeeMapper inSignMyBankFeeMapper;

    /**
     * Audit rows holding the error text returned whenever a Lkl or MyBank submit is rejected.
     */
    private final InSignAuditMsgMapper inSignAuditMsgMapper;

    /**
     * In-app messages to managers: review notices when a Wx row is resubmitted, and failure
     * notices when a MyBank submit is rejected.
     */
    private final InMessageMapper inMessageMapper;

    /**
     * Supplies the manager ids for a role code when Wx review notices are sent.
     */
    private final ManagerDalDomainMapper managerDalMapper;

    /**
     * Maps stored region names to channel-specific values. The integer argument differs per
     * channel in this class: 1 for Wx, 4 for Lkl and 5 for MyBank.
     */
    private final RegionDaoMapper regionDaoMapper;

    /**
     * Used through JacksonUtils to serialise the Lkl request and to parse its response.
     */
    private final ObjectMapper objectMapper;

    /**
     * When its upload system is "fastdfs", its access path replaces the Aliyun outer domain as the
     * prefix of every image path sent to a channel.
     */
    private final FastdfsConfig fastdfsConfig;

    private final AliyunConfig aliyunConfig;

    /**
     * Supplies agent.web.domain for the Lkl callback URL. When the property is missing, the empty
     * default leaves a callback that is only the path.
     */
    private final Environment environment;

    /**
     * General fee rows keyed by channel type. Their values feed both the Lkl fees and the first
     * seeding of the MyBank fee rows.
     */
    private final InSignMerchantFeeMapper inSignMerchantFeeMapper;

    /**
     * Re-queries MyBank status during polling. refreshMerchant takes the id of the MyBank domain
     * record.
     */
    private SignMyBankMerchantApplication signMyBankMerchantApplication;

    /**
     * Re-queries Lkl status during polling. refresh takes the inner id value of the Lkl domain
     * record.
     */
    private SignLklPolyMerchantApplication signLklPolyMerchantApplication;

    /**
     * Sends the base-info update message once a polled channel succeeds, using signProducer as its
     * transport.
     */
    private UpdateSignMerchantBaseProducer updateSignMerchantBaseProducer;

    private DefaultMQProducer signProducer;

    /**
     * Sends success or failure push notifications for the merchant to the merchant's own manager
     * id.
     */
    private BcrmGeTuiService bcrmGeTuiService;

    /**
     * Loads the MyBank domain record at the start of each polling round.
     */
    private SignMyBankMerchantRepository signMyBankMerchantRepository;

    /**
     * Loads the Lkl domain record at the start of each polling round, keyed by a MerchantId
     * wrapper.
     */
    private LklPolyMerchantRepository lklPolyMerchantRepository;

    /**
     * Settlement period taken from the property lkl.poly.settleperiod. It is copied onto every Lkl
     * model by baseInfo2LklInfo and sent as the request's settle period.
     */
    @Autowired
    @Value("${lkl.poly.settleperiod}")
    private String settlePeriod;

    /**
     * Format string with one %s slot for the merchant name. It begins the MyBank failure message,
     * and signMyBankMerchant appends a fixed suffix to it.
     */
    private static final String msgContentTemplateToMyBank = "【网商银行】下的商户:【%s】";

    /**
     * Same pattern for the Wx review notice, which signPayment completes with a review-request
     * suffix.
     */
    private static final String msgContentTemplateToWx = "【微信服务商】下的商户:【%s】";

    /**
     * Spring passes every collaborator here and each is stored as given. settlePeriod is injected
     * into its field separately, after construction.
     */
    @Autowired
    public SignPaymentEventServiceImpl(InSignMyBankMerchantMapper inSignMyBankMerchantMapper, InWXPayMerchantMapper inWXPayMerchantMapper, SignLklPolyMerchantDalMapper signLklPolyMerchantMapper, InAliPayMerchantMapper inAliPayMerchantMapper, InSignMerchantBaseInfoMapper inSignMerchantBaseInfoMapper, InPayMerchantChannelMapper inPayMerchantChannelMapper, InMerchantMapper inMerchantMapper, InSignMyBankFeeMapper inSignMyBankFeeMapper, InSignAuditMsgMapper inSignAuditMsgMapper, InMessageMapper inMessageMapper, ManagerDalDomainMapper managerDalMapper, RegionDaoMapper regionDaoMapper, ObjectMapper objectMapper, FastdfsConfig fastdfsConfig, AliyunConfig aliyunConfig, Environment environment, InSignMerchantFeeMapper inSignMerchantFeeMapper, SignMyBankMerchantApplication signMyBankMerchantApplication, SignLklPolyMerchantApplication signLklPolyMerchantApplication, UpdateSignMerchantBaseProducer updateSignMerchantBaseProducer, DefaultMQProducer signProducer, BcrmGeTuiService bcrmGeTuiService, SignMyBankMerchantRepository signMyBankMerchantRepository, LklPolyMerchantRepository lklPolyMerchantRepository) {
        this.inSignMyBankMerchantMapper = inSignMyBankMerchantMapper;
        this.inWXPayMerchantMapper = inWXPayMerchantMapper;
        this.signLklPolyMerchantMapper = signLklPolyMerchantMapper;
        this.inAliPayMerchantMapper = inAliPayMerchantMapper;
        this.inSignMerchantBaseInfoMapper = inSignMerchantBaseInfoMapper;
        this.inPayMerchantChannelMapper = inPayMerchantChannelMapper;
        this.inMerchantMapper = inMerchantMapper;
        this.inSignMyBankFeeMapper = inSignMyBankFeeMapper;
        this.inSignAuditMsgMapper = inSignAuditMsgMapper;
        this.inMessageMapper = inMessageMapper;
        this.managerDalMapper = managerDalMapper;
        this.regionDaoMapper = regionDaoMapper;
        this.objectMapper = objectMapper;
        this.fastdfsConfig = fastdfsConfig;
        this.aliyunConfig = aliyunConfig;
        this.environment = environment;
        this.inSignMerchantFeeMapper = inSignMerchantFeeMapper;
        this.signMyBankMerchantApplication = signMyBankMerchantApplication;
        this.signLklPolyMerchantApplication = signLklPolyMerchantApplication;
        this.updateSignMerchantBaseProducer = updateSignMerchantBaseProducer;
        this.signProducer = signProducer;
        this.bcrmGeTuiService = bcrmGeTuiService;
        this.signMyBankMerchantRepository = signMyBankMerchantRepository;
        this.lklPolyMerchantRepository = lklPolyMerchantRepository;
    }


    /**
     * 轮询进件结果时每次的等待间隔(毫秒)
     */
    protected static final int[] WAITINGTIMEQUERYARRAY = new int[] {
            1000, 1000, 2000, 2000, 3000, 3000, 4000, 4000, 5000, 5000, 5000, 5000,
            5000, 5000, 5000, 5000, 5000};



    /**
     * Runs the whole onboarding for one merchant on the caller's thread. It blocks while polling,
     * for up to 17 rounds and 65 000 ms of sleep in total. managerId only addresses the in-app
     * messages; pushes go to the merchant's own manager id. Submit failures are caught per
     * channel, but a status check, a duplicate row or a polling exception can still end the call.
     */
    @Override
    public void signPayment(Long merchantId, Long managerId) {

        // A null merchantId throws NullPointerException here, before any query runs.
        Objects.requireNonNull(merchantId);

        // Loaded once and shared by every channel for its id, name, flag id and manager id.
        InMerchant inMerchant = inMerchantMapper.selectByPrimaryKey(merchantId);
        // All four checks run before base info is looked at. A duplicate sign row or an unknown
        // status code therefore throws IllegalStateException even for a merchant with no base
        // info, and nothing gets written.
        boolean checkSignWxStatus = checkSignWxStatus(merchantId);
        // The Lkl and MyBank flags double as polling switches. They are cleared later when a
        // submit fails or a poll reaches a final result.
        boolean checkSignLklStatus = checkSignLklStatus(merchantId);
        boolean checkSignMyBankStatus = checkSignMyBankStatus(merchantId);
        // The Ali flag only decides whether signAliMerchant is called. Ali never takes part in
        // polling.
        boolean checkSignAliStatus = checkSignAliStatus(merchantId);


	    // Loaded up front because both the Lkl and MyBank branches read these rows. An empty list
	    // leaves the Lkl fees unset and seeds no MyBank fee rows.
	    InSignMerchantFeeExample inSignMerchantFeeExample = new InSignMerchantFeeExample();
	    inSignMerchantFeeExample.createCriteria().andMerchantIdEqualTo(merchantId);
	    List<InSignMerchantFee> inSignMerchantFees = inSignMerchantFeeMapper.selectByExample(inSignMerchantFeeExample);




        InSignMerchantBaseInfoExample inSignMerchantBaseInfoExample = new InSignMerchantBaseInfoExample();
        inSignMerchantBaseInfoExample.createCriteria().andMerchantIdEqualTo(merchantId);
        List<InSignMerchantBaseInfoWithBLOBs> inSignMerchantBaseInfos = inSignMerchantBaseInfoMapper.selectByExampleWithBLOBs(inSignMerchantBaseInfoExample);
        // With no base info the method returns before writing or polling anything. When several
        // rows exist, only the first is used.
        if (inSignMerchantBaseInfos == null || inSignMerchantBaseInfos.size() == 0) {
            log.info("进件资料库信息不存在");
            return;
        }
        InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfo = inSignMerchantBaseInfos.get(0);

        log.info("进件资料库信息：" + JSONObject.toJSONString(inSignMerchantBaseInfo));

        //微信进件
        if (checkSignWxStatus) {
            // The Wx branch only stores data locally. It makes no remote call and is never polled.
            WxPayMerchant wxPayMerchant = new WxPayMerchant();
            //初始化默认值
            wxPayMerchant.init();
            //给微信进件模型赋值
            baseInfo2WxInfo(inSignMerchantBaseInfo, wxPayMerchant);
            //个人类型的状态置为申请
            if (MerchantType.NATURE.code.equals(inSignMerchantBaseInfo.getMerchantType())) {
                // Overrides the status 2 that baseInfo2WxInfo writes for every merchant. NATURE
                // merchants therefore start at 0 and all others at 2.
                wxPayMerchant.setStatus((byte) 0);
            }
            // Fills cityOfAccountBank only when both the bank province and bank city resolve.
            // Otherwise the field keeps whatever init() left in it.
            switchWXSignedRegion(wxPayMerchant, inSignMerchantBaseInfo);
            InWXPayMerchantWithBLOBs inWXPayMerchantWithBLOBs = new InWXPayMerchantWithBLOBs();
            BeanUtils.convertBean(wxPayMerchant, inWXPayMerchantWithBLOBs);
            // At most one Wx row per merchant; a second row makes the finder throw here.
            InWXPayMerchant old = findWxPayMerchantByMerchantId(merchantId);
            if (old == null) {
                inWXPayMerchantMapper.insertSelective(inWXPayMerchantWithBLOBs);
            } else {
                // Reusing the stored id turns the resubmit into an update of the same row. The
                // update writes every column, BLOBs included.
                inWXPayMerchantWithBLOBs.setId(old.getId());
                inWXPayMerchantMapper.updateByPrimaryKeyWithBLOBs(inWXPayMerchantWithBLOBs);
                // The decision to notify uses the status read before this update, not the one just
                // written.
                if (Objects.equals(old.getStatus(), WxSignStatus.AUDITING.code)) {
                    // Role code "0001" selects the recipients. forEach is called on the returned
                    // list directly, so the mapper must return a list rather than null.
                    final List<Long> managerIds = managerDalMapper.selectManagerIdsByRoleCode("0001");
                    // Inserts one InMessage per id returned. Every message is built from the
                    // managerId argument, the merchant id and the merchant name, with an enabled
                    // flag and the current time for both dates.
                    managerIds.forEach(id -> {
                        String msgContent = String.format(msgContentTemplateToWx, inMerchant.getName()) + " 需要审核,请及时处理。";
                        Message message = new Message(null, managerId, inMerchant.getId(), msgContent, Enable.ENABLE.value, new Date(), new Date());
                        InMessage inMessage = new InMessage();
                        BeanUtils.convertBean(message, inMessage);
                        inMessageMapper.insertSelective(inMessage);
                    });
                }
            }
            //商户支付渠道表新增一条微信信息
        PayMerchantChannel payMerchantChannel = fromMerchantIdAndPayChannelId(inMerchant.getId(), PayChannelConstant.WX_ISV);
        // The Wx link row is created whenever it is missing, whether the Wx row was just inserted
        // or updated. The Lkl and MyBank branches create theirs only alongside a new sign row.
        if (payMerchantChannel == null) {
            payMerchantChannel = new PayMerchantChannel(null, PayChannelConstant.WX_ISV, inMerchant.getId(), PayChannelStatus.NO_SIGNED.value);
            InPayMerchantChannel inPayMerchantChannel=new InPayMerchantChannel();
            BeanUtils.convertBean(payMerchantChannel,inPayMerchantChannel);
            inPayMerchantChannelMapper.insertSelective(inPayMerchantChannel);
        }
        }
        //拉卡拉进件
        if (checkSignLklStatus) {
            // The Lkl branch saves the model, then submits it remotely for non-NATURE merchants.
            // Polling stays on unless that submit fails.
            SignLklPolyMerchant signLklPolyMerchant = new SignLklPolyMerchant();
            //给拉卡拉进件模型赋值
            baseInfo2LklInfo(inSignMerchantBaseInfo, signLklPolyMerchant);
            if (MerchantType.NATURE.code.equals(inSignMerchantBaseInfo.getMerchantType())) {
                // NATURE merchants are saved with sign status 0 and are not submitted below.
                signLklPolyMerchant.setSignStatus((byte) 0);
            }
            //匹配经营地的省市区编码
            switchLKLSignedRegion(signLklPolyMerchant, inSignMerchantBaseInfo);
            AutoSignLklPolyMerchant inSignLklPolyMerchant = new AutoSignLklPolyMerchant();
            //进件结果回调url
            signLklPolyMerchant.setCallbackUrl(environment.getProperty("agent.web.domain", "") + "/api/lkl-poly-signed/callback");
            BeanUtils.convertBean(signLklPolyMerchant, inSignLklPolyMerchant);
            //拉卡拉支付渠道id写死
            inSignLklPolyMerchant.setPayChannelId(13);
	        // Each fee string goes through new BigDecimal. A non-numeric value throws
	        // NumberFormatException here, outside the submit try block, and a null channel type
	        // throws NullPointerException in the switch. Types other than "1", "2" and "3" are
	        // ignored. Rows "1"→"0.38" and "2"→"0.38" set the wechat and alipay fees and leave the
	        // unionpay fee null, so wrapFees sends no unionpay entries.
	        for (InSignMerchantFee fee : inSignMerchantFees) {
		        switch (fee.getChannelType()){
		        	//微信
			        case "1":
			                // Both targets get the fee: the DAL row is what gets saved, and the
			                // model is what wrapFees reads.
			                inSignLklPolyMerchant.setWechatPayFee(new BigDecimal(fee.getFeeVaule()));
				            signLklPolyMerchant.setWechatPayFee(new BigDecimal(fee.getFeeVaule()));
				            break;
			        //支付宝
					case "2":
                        inSignLklPolyMerchant.setAlipayWalletFee(new BigDecimal(fee.getFeeVaule()));
				        signLklPolyMerchant.setAlipayWalletFee(new BigDecimal(fee.getFeeVaule()));
				        break;
			        //银联
			        case "3":
			            inSignLklPolyMerchant.setUnionpayWalletFee(new BigDecimal(fee.getFeeVaule()));
				        signLklPolyMerchant.setUnionpayWalletFee(new BigDecimal(fee.getFeeVaule()));
				        break;
		        }
	        }
            // An existing row is updated selectively, so a field left null by the new mapping
            // keeps its stored value. The Lkl link row is only created together with a new Lkl
            // row.
            AutoSignLklPolyMerchant old = findSignLklPolyMerchantByMerchantId(merchantId);
            if (old == null) {
                signLklPolyMerchantMapper.insertSelective(inSignLklPolyMerchant);
                //商户支付渠道表新增一条拉卡拉信息
                PayMerchantChannel payMerchantChannel = fromMerchantIdAndPayChannelId(inMerchant.getId(), PayChannelConstant.LKL_POLY);
                if (payMerchantChannel == null) {
                    payMerchantChannel = new PayMerchantChannel(null, PayChannelConstant.LKL_POLY, inMerchant.getId(), PayChannelStatus.NO_SIGNED.value);
                    InPayMerchantChannel inPayMerchantChannel=new InPayMerchantChannel();
                    BeanUtils.convertBean(payMerchantChannel,inPayMerchantChannel);
                    inPayMerchantChannelMapper.insertSelective(inPayMerchantChannel);
                }
            } else {
                inSignLklPolyMerchant.setId(old.getId());
                signLklPolyMerchantMapper.updateByPrimaryKeySelective(inSignLklPolyMerchant);
            }
            // Copies the row id onto the model so that the update by primary key at the end of
            // signLklPolyMerchant hits this row. For existing rows that id was set just above.
            signLklPolyMerchant.setId(inSignLklPolyMerchant.getId());
            try {
                // Only non-NATURE merchants are submitted. NATURE merchants keep their flag, so
                // they are still polled.
                if (!MerchantType.NATURE.code.equals(inSignMerchantBaseInfo.getMerchantType())) {
                    LklPolyMerchantResult lklPolyMerchantResult = signLklPolyMerchant(signLklPolyMerchant, inMerchant);
                    // A failed result sends one failure push and removes Lkl from polling. A
                    // successful submit leaves the flag on, so the outcome is awaited in the loop
                    // below.
                    if (lklPolyMerchantResult != null) {
                        //如果进件失败，则发送推送消息
                        if (!lklPolyMerchantResult.isSuccess()) {
                            bcrmGeTuiService.geTui(merchantId, inMerchant.getManagerId(),
                                    false,(byte) 1, MsgTypeEnum.SIGN.getType());
                            checkSignLklStatus = false;
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception from the request mapping, the HTTP call, parsing or the isv id
                // conversion ends up here. It is printed, reported as a failure push, and stops
                // Lkl polling; data already saved to the row stays as it is.
                e.printStackTrace();
                bcrmGeTuiService.geTui(merchantId, inMerchant.getManagerId(),
                        false,(byte) 1, MsgTypeEnum.SIGN.getType());
                checkSignLklStatus = false;
            }
        }
        //网商进件
        if (checkSignMyBankStatus) {
            // The MyBank branch seeds fee rows if none exist, upserts the MyBank row and submits
            // remotely for every merchant type. Polling stays on only if the submit is accepted.
            SignMyBankMerchantInfo signMyBankMerchantInfo = new SignMyBankMerchantInfo(inMerchant.getId());
            //给网商进件赋值
            baseInfo2MyBankInfo(inSignMerchantBaseInfo, signMyBankMerchantInfo);
            // Region values are resolved after the base mapping. Names that do not match leave
            // province, city, district, branch province or branch city unset, and they reach the
            // apply request as null.
            switchMyBankSignedRegion(inSignMerchantBaseInfo, signMyBankMerchantInfo);
            InSignMyBankFeeExample inSignMyBankFeeExample = new InSignMyBankFeeExample();
            inSignMyBankFeeExample.createCriteria().andMerchantIdEqualTo(merchantId);
            List<InSignMyBankFee> inSignMyBankFees = inSignMyBankFeeMapper.selectByExample(inSignMyBankFeeExample);
            //同步费率到表
            if (inSignMyBankFees == null || inSignMyBankFees.size() == 0) {
                InSignMyBankFee inSignMyBankFee = new InSignMyBankFee();
                inSignMyBankFee.setMerchantId(merchantId);
	            for (InSignMerchantFee fee : inSignMerchantFees) {
		            // One object is reused for every insert, so its id is cleared each time. This
		            // keeps an id left on it by the previous insert out of the next row.
		            inSignMyBankFee.setId(null);
		            // Channel type "3" gets no MyBank fee row. Types "1" and "2" become "01" and
		            // "02" by prefixing "0", and every seeded row gets fee type "02".
		            if(!"3".equals(fee.getChannelType())){
			            inSignMyBankFee.setChannelType("0"+fee.getChannelType());
                        inSignMyBankFee.setFeeValue(new BigDecimal(fee.getFeeVaule()));
		                inSignMyBankFee.setFeeType("02");
		                inSignMyBankFeeMapper.insertSelective(inSignMyBankFee);
			        }
		        }
            }
            InSignMyBankMerchant inSignMyBankMerchant = new InSignMyBankMerchant();
            BeanUtils.convertBean(signMyBankMerchantInfo, inSignMyBankMerchant);
            // Duplicate MyBank rows make the finder throw IllegalStateException here, outside the
            // submit try block.
            InSignMyBankMerchant signMyBankMerchant = findSignMyBankMerchantByMerchantId(merchantId);
            // As with Lkl, the MyBank link row is only created together with a new MyBank row. An
            // existing row is updated selectively and keeps its id.
            if (signMyBankMerchant == null) {
                inSignMyBankMerchantMapper.insertSelective(inSignMyBankMerchant);
                PayMerchantChannel payMerchantChannel = fromMerchantIdAndPayChannelId(inMerchant.getId(), PayChannelConstant.MY_BANK);
                if (payMerchantChannel == null) {
                    payMerchantChannel = new PayMerchantChannel(null, PayChannelConstant.MY_BANK, inMerchant.getId(), PayChannelStatus.NO_SIGNED.value);
                    InPayMerchantChannel inPayMerchantChannel=new InPayMerchantChannel();
                    BeanUtils.convertBean(payMerchantChannel,inPayMerchantChannel);
                    inPayMerchantChannelMapper.insertSelective(inPayMerchantChannel);
                }
            } else {
                inSignMyBankMerchant.setId(signMyBankMerchant.getId());
                inSignMyBankMerchantMapper.updateByPrimaryKeySelective(inSignMyBankMerchant);
            }
            // Puts the row id on the model so that the update-by-key calls inside
            // signMyBankMerchant target this same row.
            signMyBankMerchantInfo.setId(inSignMyBankMerchant.getId());
            try {
                // Photo uploads happen inside this call. A failed upload throws before the apply
                // request is sent, is caught below, is reported as a failure and clears the flag,
                // so the record is not polled.
                MyBankMerchantApplyResponse myBankMerchantApplyResponse = signMyBankMerchant(signMyBankMerchantInfo, inMerchant, managerId,inSignMerchantBaseInfo.getMyBankSmsCode());
                //如果进件失败，则发送推送消息
                if (myBankMerchantApplyResponse == null || !"T".equals(myBankMerchantApplyResponse.getIsSuccess())) {
                    // A null response, or any isSuccess other than "T", counts as failure. By this
                    // point signMyBankMerchant has already stored the audit message, saved the
                    // rejection and messaged managerId, so this push is the last step.
                    bcrmGeTuiService.geTui(merchantId, inMerchant.getManagerId(),
                            false,(byte) 0, MsgTypeEnum.SIGN.getType());
                    checkSignMyBankStatus = false;
                }
            } catch (Exception e) {
                // An exception skips every write inside signMyBankMerchant that follows the
                // failing step. A rejected photo upload, for example, leaves no audit message and
                // no rejection on the row.
                e.printStackTrace();
                bcrmGeTuiService.geTui(merchantId, inMerchant.getManagerId(),
                        false,(byte) 0, MsgTypeEnum.SIGN.getType());
                checkSignMyBankStatus = false;
            }
        }
        // The Ali result is neither inspected nor persisted here.
        if (checkSignAliStatus) {
            signAliMerchant(inSignMerchantBaseInfo, inMerchant);
        }

        // Polls once per entry of WAITINGTIMEQUERYARRAY while Lkl or MyBank is still pending: at
        // most 17 rounds, sleeping 1000, 1000, 2000, 2000, 3000, 3000, 4000, 4000 and then nine
        // times 5000 ms. A round in which the last channel settles still sleeps its interval, and
        // the next top check exits. When the rounds run out, unsettled channels get no push.
        int i = 0;
        while (true) {
            if (i>=WAITINGTIMEQUERYARRAY.length) {
                break;
            }
            if (!checkSignMyBankStatus && !checkSignLklStatus){
                //两个渠道都已有结果,则跳出循环
                break;
            }
            if (checkSignMyBankStatus){
                // Loaded fresh each round. The row was written earlier in this call, so a missing
                // record throws SignMyBankNotExistException out of signPayment.
                SignMyBankMerchant signMyBankMerchant = signMyBankMerchantRepository.fromMerchantId(merchantId);
                if (signMyBankMerchant == null) {
                    throw new SignMyBankNotExistException();
                }
                log.info("一点进件定时刷新");
                MyBankMerchantResult result;
                try {
                    // Any exception from refreshMerchant returns from signPayment at once. That
                    // also ends polling for Lkl, and no push is sent for either channel.
                    result = signMyBankMerchantApplication.refreshMerchant(signMyBankMerchant.getId());
                } catch (Exception e) {
                    return;
                }

                // Success requires isSuccess TRUE with a null message. It sends the success push
                // and the base-info update message, then stops MyBank polling. A null result, or
                // TRUE with a message, matches neither branch, so the next round asks again.
                if (result != null && Boolean.TRUE.equals(result.isSuccess()) && result.getMessage() == null){
                    //刷新时没出错且成功,推送成功信息
                    boolean success = bcrmGeTuiService.geTui(merchantId, inMerchant.getManagerId(),
                            true,(byte) 0, MsgTypeEnum.SIGN.getType());
                    log.info("一点进件个推返回结果：{}",success);
                    // MyBank success passes 14L and Lkl success passes 13L, both through
                    // signProducer.
                    updateSignMerchantBaseProducer.updateSignMerchantBaseMq(merchantId, 14L,signProducer);
                    checkSignMyBankStatus = false;
                }
                // Failure requires isSuccess FALSE with a non-null message. FALSE with a null
                // message keeps polling until the rounds run out.
                if (result != null && Boolean.FALSE.equals(result.isSuccess()) && result.getMessage() != null){
                    //刷新时没出错且失败,推送失败信息
                    boolean success = bcrmGeTuiService.geTui(merchantId, inMerchant.getManagerId(),
                            false,(byte) 0, MsgTypeEnum.SIGN.getType());
                    log.info("一点进件个推返回结果：{}",success);
                    checkSignMyBankStatus = false;
                }
            }

            if (checkSignLklStatus){
                // A missing record throws BaseException out of signPayment. refresh is called with
                // the record's inner id value.
                LklPolyMerchant lklPolyMerchant = lklPolyMerchantRepository.fromMerchantId(new MerchantId(merchantId));
                if (lklPolyMerchant == null) {
                    throw new BaseException("100", "拉卡拉进件信息不存在");
                }
                LklRefreshMerchantResponse response = null;
                try {
                    // As with MyBank, an exception here returns from signPayment and stops all
                    // polling.
                    response = signLklPolyMerchantApplication.refresh(lklPolyMerchant.getId().getId());
                } catch (Exception e) {
                    return;
                }

                //刷新时没出错且成功
                if (response != null && "T".equals(response.getIsSuccess()) && "2".equals(response.getStatus())){
                    //推送成功信息
                    bcrmGeTuiService.geTui(merchantId, inMerchant.getManagerId(),
                            true,(byte) 1, MsgTypeEnum.SIGN.getType());
                    updateSignMerchantBaseProducer.updateSignMerchantBaseMq(merchantId, 13L,signProducer);
                    checkSignLklStatus = false;
                }
                //刷新时没出错且失败
                if (response != null && "T".equals(response.getIsSuccess()) && "3".equals(response.getStatus())){
                    //刷新时没出错且失败,推送失败信息
                    bcrmGeTuiService.geTui(merchantId, inMerchant.getManagerId(),
                            false,(byte) 1, MsgTypeEnum.SIGN.getType());
                    checkSignLklStatus = false;
                }
            }

            try {
                // Sleeps the current interval and advances the index. An interrupt breaks out of
                // the loop and leaves any pending channel without a result push.
                Thread.sleep(WAITINGTIMEQUERYARRAY[i++]);
            } catch (InterruptedException e) {
                break;
            }
        }
    }

    /**
     * 微信签约省市信息匹配
     */
    private void switchWXSignedRegion(WxPayMerchant signWxPayMerchant, InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfo) {
        //匹配省市
        String province = null;
        String city = null;

        // Uses the bank's province and city, not the merchant's, with region type 1. The stored
        // value is the match's getValue(), not the input name.
        String bankProvince = inSignMerchantBaseInfo.getBankProvince();
        SignedRegionDTO signedRegionDTOProvince = regionDaoMapper.switchSingedRegion(bankProvince, 1);
        if (signedRegionDTOProvince != null) {
            province = signedRegionDTOProvince.getValue();
        }
        String bankCity = inSignMerchantBaseInfo.getBankCity();
        SignedRegionDTO signedRegionDTOCity = regionDaoMapper.switchSingedRegion(bankCity, 1);
        if (signedRegionDTOCity != null) {
            city = signedRegionDTOCity.getValue();
        }
        // Joined with a comma; matches "P1" and "C1" give "P1,C1". If either lookup misses,
        // cityOfAccountBank is not touched.
        if (province != null && city != null) {
            signWxPayMerchant.setCityOfAccountBank(province + "," + city);
        }
    }



    /**
     * Resolves the merchant's own province, city and district with region type 4 into the Lkl
     * province, city and county codes. Each field is set on its own, so one unmatched name leaves
     * only that code unset while the others are still filled.
     */
    private void switchLKLSignedRegion(SignLklPolyMerchant signLklPolyMerchant, InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfo) {
        String merchantProvince = inSignMerchantBaseInfo.getMerchantProvince();
        SignedRegionDTO signedRegionDTOProvince = regionDaoMapper.switchSingedRegion(merchantProvince, 4);
        if (signedRegionDTOProvince != null) {
            signLklPolyMerchant.setProvinceCode(signedRegionDTOProvince.getValue());
        }
        String merchantCity = inSignMerchantBaseInfo.getMerchantCity();
        SignedRegionDTO signedRegionDTOCity = regionDaoMapper.switchSingedRegion(merchantCity, 4);
        if (signedRegionDTOCity != null) {
            signLklPolyMerchant.setCityCode(signedRegionDTOCity.getValue());
        }
        String merchantDistrict = inSignMerchantBaseInfo.getMerchantDistrict();
        SignedRegionDTO signedRegionDTODistrict = regionDaoMapper.switchSingedRegion(merchantDistrict, 4);
        if (signedRegionDTODistrict != null) {
            signLklPolyMerchant.setCountyCode(signedRegionDTODistrict.getValue());
        }
    }

    /**
     * Resolves values with region type 5: the merchant's province, city and district for the
     * business address, and the bank's province and city for the branch fields. Each lookup is
     * independent, and a miss leaves only its own field unset.
     */
    private void switchMyBankSignedRegion(InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfo, SignMyBankMerchantInfo signMyBankMerchantInfo) {
        String merchantProvince = inSignMerchantBaseInfo.getMerchantProvince();
        SignedRegionDTO signedRegionDTOProvince = regionDaoMapper.switchSingedRegion(merchantProvince, 5);
        if (signedRegionDTOProvince != null) {
            signMyBankMerchantInfo.setProvince(signedRegionDTOProvince.getValue());
        }
        String merchantCity = inSignMerchantBaseInfo.getMerchantCity();
        SignedRegionDTO signedRegionDTOCity = regionDaoMapper.switchSingedRegion(merchantCity, 5);
        if (signedRegionDTOCity != null) {
            signMyBankMerchantInfo.setCity(signedRegionDTOCity.getValue());
        }
        String merchantDistrict = inSignMerchantBaseInfo.getMerchantDistrict();
        SignedRegionDTO signedRegionDTODistrict = regionDaoMapper.switchSingedRegion(merchantDistrict, 5);
        if (signedRegionDTODistrict != null) {
            signMyBankMerchantInfo.setDistrict(signedRegionDTODistrict.getValue());
        }
        String bankProvince = inSignMerchantBaseInfo.getBankProvince();
        SignedRegionDTO signedRegionDTO = regionDaoMapper.switchSingedRegion(bankProvince, 5);
        if (signedRegionDTO != null) {
            signMyBankMerchantInfo.setBranchProvince(signedRegionDTO.getValue());
        }
        String bankCity = inSignMerchantBaseInfo.getBankCity();
        SignedRegionDTO signedRegionDTO1 = regionDaoMapper.switchSingedRegion(bankCity, 5);
        if (signedRegionDTO1 != null) {
            signMyBankMerchantInfo.setBranchCity(signedRegionDTO1.getValue());
        }
    }

	/**
	 * 状态为申请、资料缺失、被拒绝的可以发起进件
	 * @param merchantId
	 * @return
	 */
	public boolean checkSignWxStatus(Long merchantId) {
        //微信进件
        InWXPayMerchant inWXPayMerchant = findWxPayMerchantByMerchantId(merchantId);
        // A merchant with no Wx row has never been submitted, so a first submission is allowed.
        if(inWXPayMerchant==null){
            return true;
        }
        // Switching on the Byte status unboxes it, so a null status throws NullPointerException.
        // Codes outside 0 to 5 throw IllegalStateException, which propagates out of signPayment
        // before anything is written.
        switch (inWXPayMerchant.getStatus()) {
            case 0:
            	//申请
            case 1:
            	//资料缺失
            case 4:
            	//被拒绝
                return true;
            case 2:
            	//审核中
		   	case 3:
		   		//待签约
            case 5:
            	//被冻结
                return false;
            default:
                throw new IllegalStateException();
        }
    }


	/**
	 * 状态为待签、签约中、资料缺失的可以发起进件
	 * @param merchantId
	 * @return
	 */
	public boolean checkSignLklStatus(Long merchantId) {
        // Duplicate Lkl rows throw from the finder; no row means a first submission is allowed.
        AutoSignLklPolyMerchant inSignLklPolyMerchant = findSignLklPolyMerchantByMerchantId(merchantId);
        if(inSignLklPolyMerchant==null){
            return true;
        }
        // Lkl allows resubmission for codes 0, 1 and 5 and blocks 2, 3 and 4, a different split
        // from Wx. A null or unknown code throws as in checkSignWxStatus.
        switch (inSignLklPolyMerchant.getSignStatus()) {
            case 0:
            	//待签
            case 1:
            	//签约中
            case 5:
            	//资料缺失
                return true;
            case 2:
            	//已签约
		    case 3:
		    	//签约失败
		    case 4:
            	//被冻结
                return false;
            default:
                throw new IllegalStateException();
        }
    }

   /**
    * 状态为待签约、签约中、资料缺失的可以发起进件
    * @param merchantId
    * @return
    */
   public boolean checkSignMyBankStatus(Long merchantId) {
       // No MyBank row means a first submission is allowed; duplicates throw from the finder.
       InSignMyBankMerchant inSignMyBankMerchant = findSignMyBankMerchantByMerchantId(merchantId);
       if (inSignMyBankMerchant==null) {
           return true;
       }
       Byte signStatus = inSignMyBankMerchant.getSignStatus();
       // MyBank uses the same split as Lkl: 0, 1 and 5 allow, 2, 3 and 4 block. A null signStatus
       // throws NullPointerException on unboxing, and any other code throws IllegalStateException.
       switch (signStatus) {
           case 0:
               //待签约
           case 1:
               //签约中
           case 5:
               //资料缺失
               return true;
           case 2:
               //已签约
           case 3:
               //不同意
           case 4:
               //被冻结
               return false;
           default:
               throw new IllegalStateException();
       }
   }

    /**
     * Ali allows codes 0, 1, 4 and 6 and blocks 2, 3 and 5. With no Ali row it returns true, so
     * signAliMerchant is reached for every new merchant.
     */
    public boolean checkSignAliStatus(Long merchantId) {
        //支付宝进件
        InAliPayMerchant inAliPayMerchant = findAliPayMerchantByMerchantId(merchantId);
        if (inAliPayMerchant==null) {
            return true;
        }
        switch (inAliPayMerchant.getStatus()) {
            case 0:
            case 1:
            case 4:
            case 6:
                return true;
            case 2:
                //审核中
            case 3:
                //待签约
            case 5:
                //被冻结
                return false;
            default:
                throw new IllegalStateException();
        }
    }

	/**
	 * 根据商户Id查询微信进件
	 * @param merchantId
	 * @return
	 */
	public InWXPayMerchant findWxPayMerchantByMerchantId(Long merchantId){
        // Each finder builds a merchantId equality example, returns null when no row is found and
        // throws IllegalStateException on more than one. Callers can therefore rely on a single
        // row or null.
        InWXPayMerchantExample inWXPayMerchantExample = new InWXPayMerchantExample();
        inWXPayMerchantExample.createCriteria().andMerchantIdEqualTo(merchantId);
        List<InWXPayMerchant> inWXPayMerchants = inWXPayMerchantMapper.selectByExample(inWXPayMerchantExample);
        if (inWXPayMerchants==null||inWXPayMerchants.isEmpty()) {
            return null;
        }
        if (inWXPayMerchants.size() > 1) {
            throw new IllegalStateException("微信签约信息重复");
        }
        return inWXPayMerchants.get(0);
    }

    /**
     * 根据商户Id查询拉卡拉进件
     * @param merchantId
     * @return
     */
    public AutoSignLklPolyMerchant findSignLklPolyMerchantByMerchantId(Long merchantId){
        // Same single-row-or-null contract as the Wx finder, applied to the Lkl table.
        AutoSignLklPolyMerchantExample inSignLklPolyMerchantExample = new AutoSignLklPolyMerchantExample();
        inSignLklPolyMerchantExample.createCriteria().andMerchantIdEqualTo(merchantId);
        List<AutoSignLklPolyMerchant> inSignLklPolyMerchants = signLklPolyMerchantMapper.selectByExample(inSignLklPolyMerchantExample);
        if (inSignLklPolyMerchants==null || inSignLklPolyMerchants.isEmpty()) {
            return null;
        }
        if (inSignLklPolyMerchants.size() > 1) {
            throw new IllegalStateException("拉卡拉签约信息重复");
        }
        return inSignLklPolyMerchants.get(0);
    }

    /**
     * 根据商户Id查询网商银行进件
     * @param merchantId
     * @return
     */
    public InSignMyBankMerchant findSignMyBankMerchantByMerchantId(Long merchantId){
        // Same single-row-or-null contract, applied to the MyBank sign table.
        InSignMyBankMerchantExample example = new InSignMyBankMerchantExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId);
        List<InSignMyBankMerchant> myBankMerchants = inSignMyBankMerchantMapper.selectByExample(example);
        if (myBankMerchants==null || myBankMerchants.isEmpty()) {
            return null;
        }
        if (myBankMerchants.size() > 1) {
            throw new IllegalStateException("网商银行签约信息重复");
        }
        return myBankMerchants.get(0);
    }

    /**
     * 根据商户Id查询支付宝进件
     * @param merchantId
     * @return
     */
    public InAliPayMerchant findAliPayMerchantByMerchantId(Long merchantId){
        // Same single-row-or-null contract, applied to the Ali table.
        InAliPayMerchantExample inAliPayMerchantExample = new InAliPayMerchantExample();
        inAliPayMerchantExample.createCriteria().andMerchantIdEqualTo(merchantId);
        List<InAliPayMerchant> inAliPayMerchants = inAliPayMerchantMapper.selectByExample(inAliPayMerchantExample);
        if (inAliPayMerchants==null||inAliPayMerchants.isEmpty()) {
            return null;
        }
        if (inAliPayMerchants.size() > 1) {
            throw new IllegalStateException("支付宝进件信息重复");
        }
        return inAliPayMerchants.get(0);
    }

    /**
     * 拉卡拉聚合进件接口
     * @param signLklPolyMerchant
     * @param inMerchant
     * @return
     */
    public LklPolyMerchantResult signLklPolyMerchant(SignLklPolyMerchant signLklPolyMerchant, InMerchant inMerchant) {
        // Builds the Lkl apply request from the model, posts it as JSON to the poly host, and
        // records the outcome on the model before writing the model back to its row by primary
        // key. The caller must set the model's id first. A blank reply throws BaseException. The
        // result reports success or failure, plus the error message on rejection.
        LklPolyMerchantRequest request = new LklPolyMerchantRequest();
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setFlagId(inMerchant.getFlagId());
        request.setMerName(signLklPolyMerchant.getLakalaMerchantName());
        request.setBizName(signLklPolyMerchant.getBizName());
        request.setMerLicenseNo(signLklPolyMerchant.getBusinessLicenseNumber());
        request.setMccCode(signLklPolyMerchant.getMccCode());
        request.setProvinceCode(signLklPolyMerchant.getProvinceCode());
        request.setCityCode(signLklPolyMerchant.getCityCode());
        request.setCountryCode(signLklPolyMerchant.getCountyCode());
        request.setAddress(signLklPolyMerchant.getAddress());
        request.setBizContent(signLklPolyMerchant.getBizContent());
        request.setCrLicenceName(signLklPolyMerchant.getLegalRepresentativeName());
        request.setCertType(signLklPolyMerchant.getCertificateType());
        request.setCrLicenceNo(signLklPolyMerchant.getCertificateNumber());
        // The certificate type is compared with equals(1), so it must be non-null. For type 1 the
        // expiry is the fixed long-term string when certificateIsLong is 1, an empty string when
        // there is no end date, and otherwise the end date formatted as yyyyMMdd. Every other type
        // sends the fixed string.
        if(signLklPolyMerchant.getCertificateType().equals(1)){
            if(Objects.equals(1, signLklPolyMerchant.getCertificateIsLong())){
                request.setIdCardExpire("99991231");
            } else if (Objects.equals(signLklPolyMerchant.getCertificateEnd(), null)){
                request.setIdCardExpire("");
            } else {
                request.setIdCardExpire(new SimpleDateFormat("yyyyMMdd").format(signLklPolyMerchant.getCertificateEnd()));
            }
        } else {
            request.setIdCardExpire("99991231");
        }
        request.setContactMobile(signLklPolyMerchant.getContactMobile());
        request.setOpenningBankNo(signLklPolyMerchant.getOpenningBankNo());
        request.setOpenningBankName(signLklPolyMerchant.getOpenningBankName());
        request.setClearingBankNo(signLklPolyMerchant.getClearingBankNo());
        request.setAccountNo(signLklPolyMerchant.getAccountNo());
        request.setAccountName(signLklPolyMerchant.getAccountName());
        // toString is called on accountKind, so it must be set. baseInfo2LklInfo sets it only when
        // the base bank account type is non-null.
        request.setAccountKind(signLklPolyMerchant.getAccountKind().toString());
        request.setIdCard(signLklPolyMerchant.getIdCard());
        request.setSettlePeriod(signLklPolyMerchant.getSettlePeriod());
        // The debit rate and terminal count are fixed for every merchant; they are not taken from
        // the fee rows.
        request.setDebitRate("0.078");
        request.setTermNum("1");
        request.setCallbackUrl(signLklPolyMerchant.getCallbackUrl());
        // Attachments and fees are built from the model, not from the fields copied above, so they
        // reflect the same saved data.
        wrapImg(request, signLklPolyMerchant);
        wrapFees(request, signLklPolyMerchant);
        String json = JacksonUtils.toJson(objectMapper,request);

        log.info("拉卡拉聚合进件参数:{}", json);

        // Synchronous HTTPS POST of the JSON body in UTF-8 to the apply path on
        // HostModel.POLYHOST. A null or blank reply throws, and signPayment catches that as a Lkl
        // failure.
        String resp = HttpsClientUtil.writePost(HostModel.POLYHOST+"/lakala_merchant/apply", json, "UTF-8",true);
        if (StringUtils.isBlank(resp)) {
            log.error("拉卡拉进件，聚合平台响应异常");
            throw new BaseException("100", "拉卡拉进件，聚合平台响应异常");
        }
        LklPolyMerchantResponse merchantResult = JacksonUtils.toObject(objectMapper, resp, LklPolyMerchantResponse.class);
        log.info("聚合平台响应拉卡拉聚合进件参数:{}", merchantResult);
        LklPolyMerchantResult result=new LklPolyMerchantResult();
        // On "T" the model takes the merchant number, isv id, isv name and shop number. isvId goes
        // through Long.parseLong, so a missing or non-numeric id throws NumberFormatException
        // before the row is updated.
        if ("T".equals(merchantResult.getIsSuccess())) {
            String merchantNum = merchantResult.getMerchantNum();
            String isvId = merchantResult.getIsvId();
	        String shopNo = merchantResult.getShopNo();
            signLklPolyMerchant.updateSubmitSuccess(merchantNum, Long.parseLong(isvId),merchantResult.getIsvName(),shopNo);
            result.setSuccess(true);
        } else {
            // Any other isSuccess value stores the error message on the model and in an audit row
            // for this merchant and the Lkl channel, and returns it in the result.
            String errorMsg = merchantResult.getErrorMsg();
            signLklPolyMerchant.updateSubmitFail(errorMsg);
            SignAuditMsg signAuditMsg = new SignAuditMsg(null, inMerchant.getId(), PayChannelConstant.LKL_POLY, errorMsg, 0L, new Date(), null);
            InSignAuditMsg inSignAuditMsg=new InSignAuditMsg();
            BeanUtils.convertBean(signAuditMsg,inSignAuditMsg);
            inSignAuditMsgMapper.insertSelective(inSignAuditMsg);
            result.setSuccess(false);
            result.setMessage(errorMsg);
        }
        // Both outcomes are saved selectively by primary key, so fields the model leaves null do
        // not clear stored columns.
        AutoSignLklPolyMerchant inSignLklPolyMerchant = new AutoSignLklPolyMerchant();
        BeanUtils.convertBean(signLklPolyMerchant, inSignLklPolyMerchant);
        signLklPolyMerchantMapper.updateByPrimaryKeySelective(inSignLklPolyMerchant);
        return result;
    }

    /**
     * 网商银行进件接口
     * @param signMyBankMerchantInfo
     * @param inMerchant
     * @param managerId
     * @return
     */
    public MyBankMerchantApplyResponse signMyBankMerchant(SignMyBankMerchantInfo signMyBankMerchantInfo, InMerchant inMerchant, Long managerId, String captcha) {
        // Photos are uploaded before the apply request is built. The model's photo paths and the
        // merchant's flag id must therefore be ready before this method touches the fee table.
        myBankUploadPhoto(signMyBankMerchantInfo,inMerchant);
        MyBankMerchantApplyRequest request = new MyBankMerchantApplyRequest();
        request.setFlagId(inMerchant.getFlagId());
        // Each apply call gets a fresh random UUID nonce; the uploads use their own nonce.
        request.setNonceStr(UUID.randomUUID().toString());
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        request.setChannelType("MY_BANK");
        request.setAddress(signMyBankMerchantInfo.getAddress());
        request.setProvince(signMyBankMerchantInfo.getProvince());
        request.setCity(signMyBankMerchantInfo.getCity());
        request.setDistrict(signMyBankMerchantInfo.getDistrict());
        request.setMerchantAlias(signMyBankMerchantInfo.getAlias());
        request.setMerchantName(signMyBankMerchantInfo.getMerchantName());
        request.setMangType(signMyBankMerchantInfo.getMcc());
        request.setContactMobile(signMyBankMerchantInfo.getContactMobile());
        request.setContactName(signMyBankMerchantInfo.getContactName());
        request.setEmail(signMyBankMerchantInfo.getEmail());
        request.setLegalPerson(signMyBankMerchantInfo.getLegalPerson());
        // Certificate type, number and holder address are sent only for NATURE or INDIVIDUAL
        // merchants whose account type string is "01"; every other case sends them as null. That
        // string is the "0"-prefixed value built in baseInfo2MyBankInfo.
        if (MerchantType.NATURE.code.equals(signMyBankMerchantInfo.getMerchantType()) ||
        	MerchantType.INDIVIDUAL.code.equals(signMyBankMerchantInfo.getMerchantType())) {
            if("01".equals(signMyBankMerchantInfo.getAccountType())){
                request.setCertType(signMyBankMerchantInfo.getCertType());
                request.setCertNum(signMyBankMerchantInfo.getCertNo());
                request.setCardHolderAddress(signMyBankMerchantInfo.getAddress());
            }else{
                request.setCertType(null);
                request.setCertNum(null);
                request.setCardHolderAddress(null);
            }
        } else {
            request.setCertType(null);
            request.setCertNum(null);
            request.setCardHolderAddress(null);
        }
        // NATURE merchants send no licence number; every other type sends bussAuthNum.
        if (!MerchantType.NATURE.code.equals(signMyBankMerchantInfo.getMerchantType())) {
            request.setMerLicenseNum(signMyBankMerchantInfo.getBussAuthNum());
        }
        request.setDealType("01");
        // principalMobile reuses the contact mobile instead of the model's own principalMobile,
        // though baseInfo2MyBankInfo fills both from the same base field.
        request.setPrincipalMobile(signMyBankMerchantInfo.getContactMobile());
        request.setPrincipalPerson(signMyBankMerchantInfo.getPrincipalPerson());
        request.setPrincipalCertNo(signMyBankMerchantInfo.getPrincipalCertNo());
        request.setPrincipalCertType(signMyBankMerchantInfo.getPrincipalCertType());
        request.setCertOrgCode(signMyBankMerchantInfo.getCertOrgCode());
        request.setMerchantType(signMyBankMerchantInfo.getMerchantType());
        request.setServicePhoneNo(signMyBankMerchantInfo.getServicePhoneNo());
        // SupportPrepayment is looked up by the stored code and sent as its string form.
        // baseInfo2MyBankInfo always stores the code of N.
        request.setSupportPrepayment(SupportPrepayment.getTypeByCode(signMyBankMerchantInfo.getSupportPrepayment()).toString());
        request.setTradeTypeList(signMyBankMerchantInfo.getTradeTypeList());
        // No payment tools are denied: the list is sent as an empty string.
        request.setDeniedPayToolList("");
        request.setSupportStage(signMyBankMerchantInfo.getSupportStage().toString());
        request.setPartnerType(signMyBankMerchantInfo.getPartnerType());
        request.setBankCardNo(signMyBankMerchantInfo.getBankCardNo());
        request.setBankCertName(signMyBankMerchantInfo.getBankCertName());
        request.setAccountType(signMyBankMerchantInfo.getAccountType());
        request.setBranchName(signMyBankMerchantInfo.getBranchName());
        request.setContactLine(signMyBankMerchantInfo.getContactLine());
        request.setBranchProvince(signMyBankMerchantInfo.getBranchProvince());
        request.setBranchCity(signMyBankMerchantInfo.getBranchCity());
        request.setSettleMode(SettleMode.CLEAR_OTHER.code);
       // Fees come from the per-merchant MyBank fee rows that signPayment seeds, not directly from
       // the general fee rows.
       InSignMyBankFeeExample example = new InSignMyBankFeeExample();
       example.createCriteria().andMerchantIdEqualTo(inMerchant.getId());
       List<InSignMyBankFee> inSignMyBankFees = inSignMyBankFeeMapper.selectByExample(example);
       List<MyBankServiceFee> serviceFees=new ArrayList<>();
       if(inSignMyBankFees!=null&&inSignMyBankFees.size()>0){
           inSignMyBankFees.forEach(fee->{
               // Channel type "01" maps to WECHAT and any other value to ALIPAY. Fee type "T0"
               // maps to T0 and anything else to T1, so the "02" rows seeded by signPayment become
               // T1.
               MyBankServiceFee serviceFee=new MyBankServiceFee(fee.getId(),fee.getMerchantId(),"01".equals(fee.getChannelType())?MyBankServiceFee.ChannelType.WECHAT:MyBankServiceFee.ChannelType.ALIPAY,
                       "T0".equals(fee.getFeeType())?MyBankServiceFee.FeeType.T0: MyBankServiceFee.FeeType.T1,fee.getFeeValue());
               serviceFees.add(serviceFee);
           });
       }
       List<MerchantFeeDTO> dtoList = new ArrayList<>();
       for (MyBankServiceFee myBankServiceFee : serviceFees) {
           MerchantFeeDTO dto = new MerchantFeeDTO();
           dto.setChannelType(myBankServiceFee.getChannelType().toString());
           // Each stored fee value is converted to a double and passed with 100.0 to
           // BigDecimalUtils.div, and the double it returns is wrapped in a BigDecimal as the fee
           // rate. The channel type is sent as its string form and the fee type as its code.
           dto.setFeeRate(new BigDecimal(BigDecimalUtils.div(myBankServiceFee.getFeeValue().doubleValue(),100.0)));
           dto.setFeeType(myBankServiceFee.getFeeType().code);
           dtoList.add(dto);
       }
        request.setFees(dtoList);
        log.info("网商银行进件提交请求参数："+ JSONObject.toJSONString(request));
        // A new client keyed with the customer key is created for each call. A null response from
        // execute is handled as a failure below.
        PolyClient polyClient = new PolyModelClient(CustomerConstant.CUSTOMER_KEY);
        MyBankMerchantApplyResponse response = polyClient.execute(request);
        log.info("网商银行进件提交返回结果："+JSONObject.toJSONString(response));
        // On "T", submitToMyBank records the merchant number and isv data on the model, which is
        // then saved selectively by primary key.
        if (response != null && "T".equals(response.getIsSuccess())) {
            signMyBankMerchantInfo.submitToMyBank(response.getMerchantNum(), response.getIsvId(), response.getIsvName());
            InSignMyBankMerchant inSignMyBankMerchant = new InSignMyBankMerchant();
            BeanUtils.convertBean(signMyBankMerchantInfo, inSignMyBankMerchant);
            log.info("更新网商进件资料={}", JSONObject.toJSONString(inSignMyBankMerchant));
            inSignMyBankMerchantMapper.updateByPrimaryKeySelective(inSignMyBankMerchant);
        } else {
            // On failure, an audit row takes the error text, or an empty string when there is no
            // response or message. The model is then rejected with whatever identifiers the
            // response carried and saved, and a failure message is stored for managerId. The
            // response, possibly null, is still returned.
            SignAuditMsg signAuditMsg = new SignAuditMsg(null, inMerchant.getId(), PayChannelConstant.MY_BANK, (response == null || response.getErrorMsg() == null ? "" : response.getErrorMsg()), 0L, new Date(), null);
            InSignAuditMsg inSignAuditMsg=new InSignAuditMsg();
            BeanUtils.convertBean(signAuditMsg,inSignAuditMsg);
            inSignAuditMsgMapper.insertSelective(inSignAuditMsg);
            signMyBankMerchantInfo.reject(response == null ? null : response.getMerchantNum(), response == null ? null : response.getIsvId(), response == null ? null : response.getIsvName());
            InSignMyBankMerchant inSignMyBankMerchant = new InSignMyBankMerchant();
            BeanUtils.convertBean(signMyBankMerchantInfo, inSignMyBankMerchant);
            inSignMyBankMerchantMapper.updateByPrimaryKeySelective(inSignMyBankMerchant);
            // The message body is the MyBank template filled with the merchant name, followed by a
            // fixed request to handle the failure.
            String msgContent = String.format(msgContentTemplateToMyBank, inMerchant.getName()) + " 审核失败，请及时处理。";
            Message message = new Message(null, managerId, inMerchant.getId(), msgContent, Enable.ENABLE.value, new Date(), new Date());
            InMessage inMessage=new InMessage();
            BeanUtils.convertBean(message,inMessage);
            inMessageMapper.insertSelective(inMessage);
        }
        return response;
    }

    public AliAuthMerchantResponse signAliMerchant(InSignMerchantBaseInfo inSignMerchantBaseInfo, InMerchant inMerchant) {
        // 支付宝进件暂未实现
        return null;
    }

    /**
     * 拉卡拉进件图片请求参数封装
     * @param request
     * @param signLklPolyMerchant
     */
    private void wrapImg(LklPolyMerchantRequest request, SignLklPolyMerchant signLklPolyMerchant){
        // Prefix for every image path: the Aliyun outer domain with a trailing slash added, or,
        // when fastdfs is the upload system, its access path exactly as configured. With domain D
        // and path "a.jpg" the result is "D/a.jpg".
        String host = aliyunConfig.getOuterDomain();
        if (!host.endsWith("/")) {
            host += "/";
        }
        if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
            host = fastdfsConfig.getFastdfsAccessPath();
        }
        // Each attachment type is added only when its model path is non-blank, so the list may be
        // empty. request.new Attachment() is needed because Attachment is an inner class of the
        // request.
        List<LklPolyMerchantRequest.Attachment> attachments = new ArrayList<>();
        //身份证正面
        LklPolyMerchantRequest.Attachment idCardFront = request.new Attachment();
        // Each attachment's type is the enum constant name and its display name is the constant's
        // desc field.
        idCardFront.setAttachmentType(Attachment.ID_CARD_FRONT.name());
        idCardFront.setAttachmentName(Attachment.ID_CARD_FRONT.desc);
        String imgIdCardFront = signLklPolyMerchant.getImgIdCardFront();
        if (StringUtils.isNotBlank(imgIdCardFront)) {
            idCardFront.setAttachmentPath(host + imgIdCardFront);
            attachments.add(idCardFront);
        }

        //身份证反面
        LklPolyMerchantRequest.Attachment idCardBehind = request.new Attachment();
        idCardBehind.setAttachmentType(Attachment.ID_CARD_BEHIND.name());
        idCardBehind.setAttachmentName(Attachment.ID_CARD_BEHIND.desc);
        String imgIdCardBehind = signLklPolyMerchant.getImgIdCardBehind();
        if (StringUtils.isNotBlank(imgIdCardBehind)) {
            idCardBehind.setAttachmentPath(host + imgIdCardBehind);
            attachments.add(idCardBehind);
        }

        //护照
        LklPolyMerchantRequest.Attachment passport = request.new Attachment();
        passport.setAttachmentType(Attachment.PASSPORT_PHOTO.name());
        passport.setAttachmentName(Attachment.PASSPORT_PHOTO.desc);
        String imgPassport = signLklPolyMerchant.getImgPassport();
        if (StringUtils.isNotBlank(imgPassport)) {
            passport.setAttachmentPath(host + imgPassport);
            attachments.add(passport);
        }

        //银行卡
        LklPolyMerchantRequest.Attachment bankCard = request.new Attachment();
        bankCard.setAttachmentType(Attachment.BANK_CARD.name());
        bankCard.setAttachmentName(Attachment.BANK_CARD.desc);
        String imgBankCard = signLklPolyMerchant.getImgBankCard();
        if (StringUtils.isNotBlank(imgBankCard)) {
            bankCard.setAttachmentPath(host + imgBankCard);
            attachments.add(bankCard);
        }

        //营业执照
        LklPolyMerchantRequest.Attachment bsli = request.new Attachment();
        bsli.setAttachmentType(Attachment.BUSINESS_LICENCE.name());
        bsli.setAttachmentName(Attachment.BUSINESS_LICENCE.desc);
        String imgBusinessLicence = signLklPolyMerchant.getImgBusinessLicence();
        if (StringUtils.isNotBlank(imgBusinessLicence)) {
            bsli.setAttachmentPath(host + imgBusinessLicence);
            attachments.add(bsli);
        }

        //个人照片(法人)
        LklPolyMerchantRequest.Attachment perPhoto = request.new Attachment();
        perPhoto.setAttachmentType(Attachment.PERSONAL_PHOTO.name());
        perPhoto.setAttachmentName(Attachment.PERSONAL_PHOTO.desc);
        String imgPersonalPhoto = signLklPolyMerchant.getImgPersonalPhoto();
        if (StringUtils.isNotBlank(imgPersonalPhoto)) {
            perPhoto.setAttachmentPath(host + imgPersonalPhoto);
            attachments.add(perPhoto);
        }

        //门头
        LklPolyMerchantRequest.Attachment lintel = request.new Attachment();
        lintel.setAttachmentType(Attachment.MERCHANT_PHOTO.name());
        lintel.setAttachmentName(Attachment.MERCHANT_PHOTO.desc);
        String imgLintel = signLklPolyMerchant.getImgLintel();
        if (StringUtils.isNotBlank(imgLintel)) {
            lintel.setAttachmentPath(host + imgLintel);
            attachments.add(lintel);
        }

        //店内
        LklPolyMerchantRequest.Attachment istore = request.new Attachment();
        istore.setAttachmentType(Attachment.MERCHANT_SCENERY.name());
        istore.setAttachmentName(Attachment.MERCHANT_SCENERY.desc);
        String imgStore = signLklPolyMerchant.getImgStore();
        if (StringUtils.isNotBlank(imgStore)) {
            istore.setAttachmentPath(host + imgStore);
            attachments.add(istore);
        }

        //收银台
        LklPolyMerchantRequest.Attachment cash = request.new Attachment();
        cash.setAttachmentType(Attachment.MERCHANT_CASH.name());
        cash.setAttachmentName(Attachment.MERCHANT_CASH.desc);
        String imgCashier = signLklPolyMerchant.getImgCashier();
        if (StringUtils.isNotBlank(imgCashier)) {
            cash.setAttachmentPath(host + imgCashier);
            attachments.add(cash);
        }

        //协议
        LklPolyMerchantRequest.Attachment agreement = request.new Attachment();
        agreement.setAttachmentType(Attachment.MERCHANT_AGREEMENT.name());
        agreement.setAttachmentName(Attachment.MERCHANT_AGREEMENT.desc);
        String imgAgreement = signLklPolyMerchant.getImgAgreement();
        if (StringUtils.isNotBlank(imgAgreement)) {
            // The agreement field may hold several comma-separated paths. Each non-blank path gets
            // the host prefix and a trailing comma: "a.jpg,,b.jpg" builds "D/a.jpg,D/b.jpg,"
            // before the final cut.
            String[] split = imgAgreement.split(",");
            String paths = "";
            for (String path : split) {
                if (StringUtils.isNotBlank(path)) {
                    paths += host + path + ",";
                }
            }
            // Drops the single trailing comma the loop appended, so the path list ends with the
            // last path.
            paths = paths.substring(0,paths.length()-1);
            agreement.setAttachmentPath(paths);
            attachments.add(agreement);
        }

        //设置图片参数
        request.setAttachments(attachments);
    }

    /**
     * 拉卡拉封装请求费率
     * @param request
     * @param signLklPolyMerchant
     */
    private void wrapFees(LklPolyMerchantRequest request, SignLklPolyMerchant signLklPolyMerchant) {
        // Builds the Lkl fee list from the model's BigDecimal fees, converted to float. Each entry
        // is added only when its fee is non-null. Every channel reuses the request's WechatFee
        // inner class and is told apart by the WechatType name.
        List<LklPolyMerchantRequest.WechatFee> wechatFees = new ArrayList<>();
        //微信
        LklPolyMerchantRequest.WechatFee wechatFee = request.new WechatFee();
        wechatFee.setWechatType(WechatType.WECHAT_PAY_FEE.name());
        if(signLklPolyMerchant.getWechatPayFee()!=null) {
            wechatFee.setWechatRate(signLklPolyMerchant.getWechatPayFee().floatValue());
            wechatFees.add(wechatFee);
        }

        //支付宝
        LklPolyMerchantRequest.WechatFee aliFee = request.new WechatFee();
        aliFee.setWechatType(WechatType.ALIPAY_WALLET_FEE.name());
        if(signLklPolyMerchant.getAlipayWalletFee()!=null) {
            aliFee.setWechatRate(signLklPolyMerchant.getAlipayWalletFee().floatValue());
            wechatFees.add(aliFee);
        }

        //银联借费率
        LklPolyMerchantRequest.WechatFee unionDebitFee = request.new WechatFee();
        unionDebitFee.setWechatType(WechatType.UNIONPAY_WALLET_DEBIT_FEE.name());
        if(signLklPolyMerchant.getUnionpayWalletFee()!=null) {
            unionDebitFee.setWechatRate(signLklPolyMerchant.getUnionpayWalletFee().floatValue());
            wechatFees.add(unionDebitFee);
        }

        //银联贷费率
        LklPolyMerchantRequest.WechatFee unionCreditFee = request.new WechatFee();
        unionCreditFee.setWechatType(WechatType.UNIONPAY_WALLET_CREDIT_FEE.name());
        if(signLklPolyMerchant.getUnionpayWalletFee()!=null) {
            unionCreditFee.setWechatRate(signLklPolyMerchant.getUnionpayWalletFee().floatValue());
            wechatFees.add(unionCreditFee);
        }
        request.setWechatFees(wechatFees);
    }

    /**
     * 网商进件图片上传
     * @param signMyBankMerchantInfo
     * @param merchant
     */
    private void myBankUploadPhoto(SignMyBankMerchantInfo signMyBankMerchantInfo,InMerchant merchant){
        // Unlike wrapImg, no trailing slash is added here; ImgUrlConvertUtils.assemblyUrl joins
        // the host and each path.
        String host = aliyunConfig.getOuterDomain();
        if ("fastdfs".equals(fastdfsConfig.getUploadSystem())) {
            host = fastdfsConfig.getFastdfsAccessPath();
        }
        // One request object is reused for every upload. App id, flag id, pre-merchant number and
        // a single 24-character nonce are set once, and only the type and path change per photo.
        MyBankUploadAttachmentRequest uploadAttachmentRequest = new MyBankUploadAttachmentRequest();
        uploadAttachmentRequest.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        uploadAttachmentRequest.setFlagId(merchant.getFlagId());
        // The merchant's flag id also serves as the pre-merchant number.
        uploadAttachmentRequest.setPreMerchantNum(merchant.getFlagId());
        uploadAttachmentRequest.setNonceStr(RandomUtils.numberAndLetters(24));
        // Photos are uploaded in a fixed order and only when their path is non-empty. The first
        // rejected upload throws, so no later photo is sent.
        if(StringUtils.isNotEmpty(signMyBankMerchantInfo.getCertPhotoA())){
            uploadAttachmentRequest.setAttachmentType(PhotoType.ID_CARD_FRONT.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,signMyBankMerchantInfo.getCertPhotoA()));
            upload(uploadAttachmentRequest);
        }
        if(StringUtils.isNotEmpty(signMyBankMerchantInfo.getCertPhotoB())){
            uploadAttachmentRequest.setAttachmentType(PhotoType.ID_CARD_BEHIND.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,signMyBankMerchantInfo.getCertPhotoB()));
            upload(uploadAttachmentRequest);
        }
        if(StringUtils.isNotEmpty(signMyBankMerchantInfo.getLicensePhoto())){
            uploadAttachmentRequest.setAttachmentType(PhotoType.BUSINESS_LICENCE.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,signMyBankMerchantInfo.getLicensePhoto()));
            upload(uploadAttachmentRequest);
        }
        if(StringUtils.isNotEmpty(signMyBankMerchantInfo.getPrgPhoto())) {
            uploadAttachmentRequest.setAttachmentType(PhotoType.PRG_PHOTO.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,signMyBankMerchantInfo.getPrgPhoto()));
            upload(uploadAttachmentRequest);
        }
        if(StringUtils.isNotEmpty(signMyBankMerchantInfo.getIndustryLicensePhoto())){
            // The industry licence photo is uploaded with attachment type OPENING_ACCOUNT.
            uploadAttachmentRequest.setAttachmentType(PhotoType.OPENING_ACCOUNT.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,signMyBankMerchantInfo.getIndustryLicensePhoto()));
            upload(uploadAttachmentRequest);
        }
        if(StringUtils.isNotEmpty(signMyBankMerchantInfo.getShopPhoto())){
            uploadAttachmentRequest.setAttachmentType(PhotoType.MERCHANT_PHOTO.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,signMyBankMerchantInfo.getShopPhoto()));
            upload(uploadAttachmentRequest);
        }

        if(StringUtils.isNotEmpty(signMyBankMerchantInfo.getOtherPhoto())){
            uploadAttachmentRequest.setAttachmentType(PhotoType.OTHER_PHOTO.toString());
            uploadAttachmentRequest.setAttachmentPath(ImgUrlConvertUtils.assemblyUrl(host,signMyBankMerchantInfo.getOtherPhoto()));
            upload(uploadAttachmentRequest);
        }
    }

    /**
     * 上传网商进件图片请求
     * @param request
     */
    private void upload(MyBankUploadAttachmentRequest request){
        // Logs the request and runs it through a new PolyModelClient. It returns normally only
        // when isSuccess is "T"; a null response or any other value throws UploadFileException.
        log.info("网商银行提交请求参数："+ JSONObject.toJSONString(request));
        PolyClient polyClient = new PolyModelClient(CustomerConstant.CUSTOMER_KEY);
        MyBankUploadAttachmentResponse response = polyClient.execute(request);
        log.info("网商银行提交返回结果："+JSONObject.toJSONString(response));
        if(response!=null&&"T".equals(response.getIsSuccess())){
            log.info("图片类型提交成功");
            return;
        }else {
            throw new UploadFileException();
        }
    }

    /**
     * 基本进件信息赋值微信进件
     * @param baseInfo
     * @param signWxPayMerchant
     */
    private void baseInfo2WxInfo(InSignMerchantBaseInfoWithBLOBs baseInfo ,WxPayMerchant signWxPayMerchant){

        // Copies base info onto the Wx model after init() has filled its defaults. Every merchant
        // gets status 2 here, and signPayment lowers it to 0 for NATURE merchants afterwards.
        signWxPayMerchant.setMerchantId(baseInfo.getMerchantId());
        //营业执照或注册登记表
        signWxPayMerchant.setBusinessLicense(baseInfo.getBusinessLicenseImg());
        signWxPayMerchant.setMerchantName(baseInfo.getBusinessMerchantName());
        //注册地址
        signWxPayMerchant.setRegisteredAddress(baseInfo.getBusinessRegisteredAddress());
        //注册号
        signWxPayMerchant.setRegisterNumber(baseInfo.getBusinessRegisteredNumber());
        //经营范围
        signWxPayMerchant.setBusinessScope(baseInfo.getBusinessScope());
        //微信商户状态，0:申请，1:资料缺失，2:审核中，3:待签约，4:被拒绝 5:被冻结
        signWxPayMerchant.setStatus(Byte.parseByte("2"));
        //免充值券标记默认为0
        signWxPayMerchant.setFreeChargeCoupon(Byte.parseByte("0"));
        // The IsLong flags and other nullable Byte fields are converted only when present, so a
        // missing base value leaves the default from init() in place.
        if (baseInfo.getBusinessTermIsLong()!=null) {
            signWxPayMerchant.setBusinessTermIsLong(baseInfo.getBusinessTermIsLong().intValue());
        }

        signWxPayMerchant.setBusinessTerm(baseInfo.getBusinessTermBegin());
        signWxPayMerchant.setBusinessTermEnd(baseInfo.getBusinessTermEnd());
        signWxPayMerchant.setOrganizationCodeScanningPart(baseInfo.getOrganizationCodeValidityPeriodImg());
        signWxPayMerchant.setOrganizationCode(baseInfo.getOrganizationCode());
        if (baseInfo.getOrganizationCodeValidityPeriodIsLong()!=null) {
            signWxPayMerchant.setOrganizationCodeValidityPeriodIsLong(baseInfo.getOrganizationCodeValidityPeriodIsLong().intValue());
        }

        signWxPayMerchant.setOrganizationCodeValidityPeriodBegin(baseInfo.getOrganizationCodeValidityPeriodBegin());
        signWxPayMerchant.setOrganizationCodeValidityPeriodEnd(baseInfo.getOrganizationCodeValidityPeriodEnd());
        if (baseInfo.getCertificateHolderType()!=null) {
            signWxPayMerchant.setTypeOfCertificateHolder(baseInfo.getCertificateHolderType().toString());
        }
        if (baseInfo.getCertificateType()!=null) {
            signWxPayMerchant.setTypeOfCertificate(String.valueOf(baseInfo.getCertificateType()));
        }
        signWxPayMerchant.setPhotocopyOfCertificate(baseInfo.getCertificateFrontImg());
        signWxPayMerchant.setNameOfCertificateHolder(baseInfo.getCertificateName());
        signWxPayMerchant.setCertificateNumber(baseInfo.getCertificateCode());
        signWxPayMerchant.setPhotocopyOfCertificateBack(baseInfo.getCertificateBackImg());
        if (baseInfo.getCertificateIsLong()!=null) {
            signWxPayMerchant.setCertificateValidityPeriodIsLong(baseInfo.getCertificateIsLong().intValue());
        }
        signWxPayMerchant.setCertificateValidityPeriodBegin(baseInfo.getCertificateBegin());
        signWxPayMerchant.setCertificateValidityPeriodEnd(baseInfo.getCertificateEnd());
        signWxPayMerchant.setCategory(baseInfo.getWxCategory());
        signWxPayMerchant.setSpecialQualification(baseInfo.getSpecialQualificationImg());
        signWxPayMerchant.setGoodDescription(baseInfo.getGoodDescription());
        if (baseInfo.getOfflineScene()!=null) {
            signWxPayMerchant.setOfflineScene(baseInfo.getOfflineScene());
        }

        if (baseInfo.getWxPublicNumberScene()!=null) {
            signWxPayMerchant.setWxPublicNumberScene(baseInfo.getWxPublicNumberScene());
        }

        if (baseInfo.getWebsiteScene()!=null) {
            signWxPayMerchant.setWebsiteScene(baseInfo.getWebsiteScene());
        }

        if (baseInfo.getAppScene()!=null) {
            signWxPayMerchant.setAppScene(baseInfo.getAppScene());
        }
        signWxPayMerchant.setStoreAddress(baseInfo.getStoreAddress());
        signWxPayMerchant.setWxPublicNumberName(baseInfo.getWxPublicNumberName());
        signWxPayMerchant.setPublicNumberScreenShot(baseInfo.getPublicNumberScreenShotImg());
        signWxPayMerchant.setWebsite(baseInfo.getWebsite());
        if (baseInfo.getAppOnline()!=null) {
            signWxPayMerchant.setAppOnline(baseInfo.getAppOnline());
        }

        signWxPayMerchant.setAppScreenShot(baseInfo.getAppScreenShotImg());
        signWxPayMerchant.setAppDownloadAddress(baseInfo.getAppDownloadAddress());
        signWxPayMerchant.setOthers(baseInfo.getOthersImg());
        if (baseInfo.getBankAccountType()!=null) {
            signWxPayMerchant.setAccountType(String.valueOf(baseInfo.getBankAccountType()));
        }
        signWxPayMerchant.setAccountName(baseInfo.getBankAccountName());
        signWxPayMerchant.setAccountNumber(baseInfo.getBankAccountNo());
        signWxPayMerchant.setAccountBankBranch(baseInfo.getBankName());
        signWxPayMerchant.setMerchantSimpleName(baseInfo.getShortName());
        signWxPayMerchant.setContact(baseInfo.getContactName());
        signWxPayMerchant.setMobilePhone(baseInfo.getContactMobile());
        signWxPayMerchant.setServiceTelephone(baseInfo.getServicePhoneNo());
        signWxPayMerchant.setEmail(baseInfo.getContactEmail());
        // The account bank code, isv id -1 and pay channel id 1 are fixed for every Wx row.
        // signTime is cleared so that a resubmitted row does not keep an earlier signing time.
        signWxPayMerchant.setAccountBank("1099");
        signWxPayMerchant.setWxIsvId(-1L);
        //签约时间置空
        signWxPayMerchant.setSignTime(null);
        signWxPayMerchant.setPayChannelId(1);

    }

    /**
     * 基本进件信息赋值拉卡拉进件
     * @param inSignMerchantBaseInfo
     * @param signLklPolyMerchant
     */
    private void baseInfo2LklInfo(InSignMerchantBaseInfo inSignMerchantBaseInfo ,SignLklPolyMerchant signLklPolyMerchant){

        // Maps base info onto the Lkl model. The certificate code fills both certificateNumber and
        // idCard, and the photo fields take the store, cashier, agreement and bank card images.
        signLklPolyMerchant.setMerchantId(inSignMerchantBaseInfo.getMerchantId());
        signLklPolyMerchant.setImgBusinessLicence(inSignMerchantBaseInfo.getBusinessLicenseImg());
        signLklPolyMerchant.setLakalaMerchantName(inSignMerchantBaseInfo.getBusinessMerchantName());
        signLklPolyMerchant.setBusinessLicenseNumber(inSignMerchantBaseInfo.getBusinessRegisteredNumber());
        if (inSignMerchantBaseInfo.getCertificateType()!=null) {
            signLklPolyMerchant.setCertificateType(inSignMerchantBaseInfo.getCertificateType());
        }
        signLklPolyMerchant.setImgIdCardFront(inSignMerchantBaseInfo.getCertificateFrontImg());
        signLklPolyMerchant.setLegalRepresentativeName(inSignMerchantBaseInfo.getCertificateName());
        signLklPolyMerchant.setCertificateNumber(inSignMerchantBaseInfo.getCertificateCode());
        signLklPolyMerchant.setIdCard(inSignMerchantBaseInfo.getCertificateCode());
        signLklPolyMerchant.setImgIdCardBehind(inSignMerchantBaseInfo.getCertificateBackImg());
        if (inSignMerchantBaseInfo.getCertificateIsLong()!=null) {
            signLklPolyMerchant.setCertificateIsLong(inSignMerchantBaseInfo.getCertificateIsLong().intValue());
        }
        signLklPolyMerchant.setCertificateStart(inSignMerchantBaseInfo.getCertificateBegin());
        signLklPolyMerchant.setCertificateEnd(inSignMerchantBaseInfo.getCertificateEnd());
        signLklPolyMerchant.setImgPersonalPhoto(inSignMerchantBaseInfo.getPersonalPhotoImg());
        signLklPolyMerchant.setImgLintel(inSignMerchantBaseInfo.getStoreHeadImg());
        signLklPolyMerchant.setImgStore(inSignMerchantBaseInfo.getStoreViewImg());
        signLklPolyMerchant.setImgCashier(inSignMerchantBaseInfo.getStoreCashierImg());
        signLklPolyMerchant.setImgAgreement(inSignMerchantBaseInfo.getLklAgreementImg());
        signLklPolyMerchant.setImgBankCard(inSignMerchantBaseInfo.getBankCardFront());
        if (inSignMerchantBaseInfo.getBankAccountType()!=null) {
            // A bank account type of 1 becomes account kind 57 and any other value becomes 58. A
            // null type leaves accountKind unset.
            signLklPolyMerchant.setAccountKind(inSignMerchantBaseInfo.getBankAccountType().byteValue() == 1 ? Byte.parseByte("57") : Byte.parseByte("58"));
        }
        signLklPolyMerchant.setAccountName(inSignMerchantBaseInfo.getBankAccountName());
        signLklPolyMerchant.setAccountNo(inSignMerchantBaseInfo.getBankAccountNo());
        signLklPolyMerchant.setOpenningBankName(inSignMerchantBaseInfo.getBankName());
        signLklPolyMerchant.setOpenningBankNo(inSignMerchantBaseInfo.getBankNo());
        signLklPolyMerchant.setClearingBankNo(inSignMerchantBaseInfo.getBankClearNo());
        signLklPolyMerchant.setBizName(inSignMerchantBaseInfo.getShortName());
        signLklPolyMerchant.setContactMobile(inSignMerchantBaseInfo.getContactMobile());
        signLklPolyMerchant.setAddress(inSignMerchantBaseInfo.getMerchantAddress());
        signLklPolyMerchant.setBizContent(inSignMerchantBaseInfo.getLklBizContent());
        signLklPolyMerchant.setMccCode(inSignMerchantBaseInfo.getLklMccCode());
        // settlePeriod comes from configuration. Pay channel id 13 is the same value signPayment
        // sets again on the DAL row.
        signLklPolyMerchant.setSettlePeriod(settlePeriod);
        signLklPolyMerchant.setPayChannelId(13);
    }

    /**
     * 基本进件信息赋值网商进件
     * @param baseInfo
     * @param signMyBankMerchantInfo
     */
    private void baseInfo2MyBankInfo(InSignMerchantBaseInfo baseInfo,SignMyBankMerchantInfo signMyBankMerchantInfo){
        // Maps base info onto the MyBank model. Both certificate types are fixed at "01", and the
        // certificate code fills both certNo and principalCertNo.
        signMyBankMerchantInfo.setMerchantId(baseInfo.getMerchantId());
        signMyBankMerchantInfo.setLicensePhoto(baseInfo.getBusinessLicenseImg());
        signMyBankMerchantInfo.setMerchantName(baseInfo.getBusinessMerchantName());
        signMyBankMerchantInfo.setCertHolderAddress(baseInfo.getBusinessRegisteredAddress());
        signMyBankMerchantInfo.setBussAuthNum(baseInfo.getBusinessRegisteredNumber());
        signMyBankMerchantInfo.setPrgPhoto(baseInfo.getOrganizationCodeValidityPeriodImg());
        signMyBankMerchantInfo.setCertOrgCode(baseInfo.getOrganizationCode());
        signMyBankMerchantInfo.setPrincipalCertType("01");
        signMyBankMerchantInfo.setCertType("01");
        signMyBankMerchantInfo.setCertPhotoA(baseInfo.getCertificateFrontImg());
        signMyBankMerchantInfo.setPrincipalPerson(baseInfo.getCertificateName());
        signMyBankMerchantInfo.setPrincipalCertNo(baseInfo.getCertificateCode());
        signMyBankMerchantInfo.setCertNo(baseInfo.getCertificateCode());
        signMyBankMerchantInfo.setCertPhotoB(baseInfo.getCertificateBackImg());
        signMyBankMerchantInfo.setShopPhoto(baseInfo.getStoreHeadImg());
        signMyBankMerchantInfo.setMerchantType(baseInfo.getMerchantType());
        // When the base account type equals PUBLIC's value, the account type becomes "0" followed
        // by PRIVATE's value, and the legal person and card holder name come from the business
        // name. When it equals PRIVATE's value, the account type uses PUBLIC's value and both
        // names come from the certificate holder. A null or other value leaves all three unset.
        if (baseInfo.getBankAccountType() != null) {
            if (AccountType.PUBLIC.value.equals(baseInfo.getBankAccountType())) {
                signMyBankMerchantInfo.setAccountType("0" + String.valueOf(AccountType.PRIVATE.value));
                signMyBankMerchantInfo.setLegalPerson(baseInfo.getBusinessMerchantName());
                signMyBankMerchantInfo.setBankCertName(baseInfo.getBusinessMerchantName());
            }
            if (AccountType.PRIVATE.value.equals(baseInfo.getBankAccountType())) {
                signMyBankMerchantInfo.setAccountType("0" + String.valueOf(AccountType.PUBLIC.value));
                signMyBankMerchantInfo.setLegalPerson(baseInfo.getCertificateName());
                signMyBankMerchantInfo.setBankCertName(baseInfo.getCertificateName());
            }
        }
        // The bank account number, bank name and bank number fill bankCardNo, branchName and
        // contactLine.
        signMyBankMerchantInfo.setBankCardNo(baseInfo.getBankAccountNo());
        signMyBankMerchantInfo.setBranchName(baseInfo.getBankName());
        signMyBankMerchantInfo.setContactLine(baseInfo.getBankNo());
        signMyBankMerchantInfo.setIndustryLicensePhoto(baseInfo.getIndustryLicensePhotoImg());
        signMyBankMerchantInfo.setAlias(baseInfo.getShortName());
        signMyBankMerchantInfo.setContactName(baseInfo.getContactName());
        signMyBankMerchantInfo.setContactMobile(baseInfo.getContactMobile());
        signMyBankMerchantInfo.setPrincipalMobile(baseInfo.getContactMobile());
        signMyBankMerchantInfo.setServicePhoneNo(baseInfo.getServicePhoneNo());
        signMyBankMerchantInfo.setEmail(baseInfo.getContactEmail());
        signMyBankMerchantInfo.setAddress(baseInfo.getMerchantAddress());
        signMyBankMerchantInfo.setContactWechatNumber(baseInfo.getContactWxNumber());
        signMyBankMerchantInfo.setMcc(baseInfo.getMyBankMccCode());
        signMyBankMerchantInfo.setDealType(baseInfo.getMyBankDealType());
        // The remaining fields are constants for every MyBank merchant: partner type, no
        // prepayment, CLEAR_OTHER settle mode, stage support 1, the trade and pay channel lists,
        // and agreed set to 1.
        signMyBankMerchantInfo.setPartnerType("03");
        signMyBankMerchantInfo.setSupportPrepayment((byte) SupportPrepayment.N.code);
        signMyBankMerchantInfo.setSettleMode(SettleMode.CLEAR_OTHER.code);
        signMyBankMerchantInfo.setSupportStage((byte) 1);
        signMyBankMerchantInfo.setTradeTypeList("01,02,06");
        signMyBankMerchantInfo.setPayChannelList("01,02");
        signMyBankMerchantInfo.setAgreed((byte) 1);
    }

    /**
     * 根据商户 id 和支付渠道 id 获取商户支付渠道信息
     *
     * @param merchantId
     * @param payChannelId
     * @return
     */
    public PayMerchantChannel fromMerchantIdAndPayChannelId(Long merchantId, Integer payChannelId) {
        // Returns the first link row for the merchant and channel, or null when there is none.
        // Unlike the sign-row finders, duplicates are not rejected. isSigned is passed as the
        // fourth constructor argument, and the row id is set afterwards because the constructor
        // receives null for it.
        InPayMerchantChannelExample example = new InPayMerchantChannelExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId).andPayChannelIdEqualTo(payChannelId);
        List<InPayMerchantChannel> dataList = inPayMerchantChannelMapper.selectByExample(example);
        if(dataList!=null&&dataList.size()>0){
            InPayMerchantChannel in=dataList.get(0);
            PayMerchantChannel payMerchantChannel=new PayMerchantChannel(null,in.getPayChannelId(),in.getMerchantId(),in.getIsSigned());
            payMerchantChannel.setId(in.getId());
            return payMerchantChannel;
        }
        return null;
    }

}
