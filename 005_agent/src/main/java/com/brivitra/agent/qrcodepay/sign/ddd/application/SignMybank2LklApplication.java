/*
 * Moves merchants whose sign-up with one bank channel is approved over to the Lakala poly channel.
 * execute submits every approved merchant on a five-thread pool; executeOne submits one merchant
 * with region codes given by the caller; transferPayConf then switches the matching payment
 * configurations to the new channel. Each submission maps the old record into a
 * SubmitSignLklPolyInformationCommand with transferInfo, sends it through
 * SignLklPolyMerchantApplication and then requests audit. The mapping reads reference tables that
 * init() loads into instance fields, so init() must run before any transferInfo call. Because the
 * bean holds these fields, every init() call replaces what running conversions read.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.qrcodepay.orderstatistics.ddd.dal.mapper.IndexDataDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.SubmitSignLklPolyInformationCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.AutoMybankUnionLineNumberMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignLklPolyMerchantDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignedRegionDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoMybankUnionLineNumber;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoMybankUnionLineNumberExample;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoSignLklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoSignLklPolyMerchantExample;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.exception.LklPolyMerchantCanNotChangeException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.dto.LklPolyMerchantResult;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.SignStatus;
import com.brivitra.partner.platform.dao.InPayMerchantConfMapper;
import com.brivitra.partner.platform.dao.InRegionAssociateMapper;
import com.brivitra.partner.platform.dao.InSignMyBankFeeMapper;
import com.brivitra.partner.platform.dao.InSignMyBankMerchantMapper;
import com.brivitra.partner.platform.model.InOrderPayExample;
import com.brivitra.partner.platform.model.InPayMerchantConf;
import com.brivitra.partner.platform.model.InPayMerchantConfExample;
import com.brivitra.partner.platform.model.InRegionAssociate;
import com.brivitra.partner.platform.model.InRegionAssociateExample;
import com.brivitra.partner.platform.model.InSignMyBankFee;
import com.brivitra.partner.platform.model.InSignMyBankFeeExample;
import com.brivitra.partner.platform.model.InSignMyBankMerchant;
import com.brivitra.partner.platform.model.InSignMyBankMerchantExample;
import com.brivitra.partner.platform.model.InSignedRegion;
import com.brivitra.partner.platform.model.InSignedRegionExample;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.httpclient.util.DateUtil;
import org.apache.commons.lang3.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 批量迁移商户进件拉卡拉升级 【接入商户数据转换】
 **/
@Service
public class SignMybank2LklApplication {

    private static final Logger log = LoggerFactory.getLogger(SignMybank2LklApplication.class);

    //<-----------------------------------原有数据------------------------------------>
    @Autowired
    private InSignMyBankMerchantMapper signMyBankMerchantMapper;

    /**
     * Read only by transferPayConf, which uses it to find approved merchants on the new channel.
     */
    @Autowired
    private SignLklPolyMerchantDalMapper signLklPolyMerchantDalMapper;

    /**
     * Source of the fee rows that init() loads into signMyBankFeesCache for getFee.
     */
    @Autowired
    private InSignMyBankFeeMapper signMyBankFeeMapper;

    /**
     * Queried twice in init(), once with type 5 and once with type 4, to fill the two region
     * caches used by getLakalaCityCode.
     */
    @Autowired
    private SignedRegionDalMapper signedRegionMapper;

    /**
     * Supplies regionMapping, the association rows that getLakalaCityCode uses to link regions of
     * the two channels.
     */
    @Autowired
    private InRegionAssociateMapper regionAssociateMapper;

    /**
     * Supplies the branch list that getClearingBankNo searches for the clearing bank number.
     */
    @Autowired
    private AutoMybankUnionLineNumberMapper mybankUnionLineNumberMapper;

    /**
     * Used only by transferPayConf to read and rewrite payment configuration rows.
     */
    @Autowired
    private InPayMerchantConfMapper payMerchantConfMapper;

    @Autowired
    private IndexDataDalMapper orderPayMapper;

    /**
     * Receives each converted command, first to submit the sign information and then to request
     * audit.
     */
    @Autowired
    private SignLklPolyMerchantApplication signLklPolyMerchantApplication;

    /**
     * Falls back to "D+1" when the property is not set, and is copied unchanged into every
     * command.
     */
    @Value("${lkl.poly.settleperiod:D+1}")
    private String settlePeriod;
    //<-----------------------------------原有数据------------------------------------>


    //<-----------------------------------非查库无法获取------------------------------------>

    /**
     * 民生商户费率配置
     * 费率高于标准的配置
     */
    private List<InSignMyBankFee> signMyBankFeesCache;

    /**
     * 民生地区信息
     */
    private List<InSignedRegion> mybankRegionCache;

    /**
     * 拉卡拉地区信息
     */
    private List<InSignedRegion> lakalaRegionCache;

    /**
     * 民生支持的全部支行列表
     */
    private List<AutoMybankUnionLineNumber> mybankUnionLineNumberCache;

    /**
     * 民生和拉卡拉地区映射关系
     */
    private List<InRegionAssociate> regionMapping;

    /**
     * 拉卡拉默认费率
     */
    private final BigDecimal DEFAULT_LKL_FEE = new BigDecimal("0.26");
    //<-----------------------------------非查库无法获取------------------------------------>

    public Map<String, String> execute() {
        //结果集
        Map<String, String> result = new ConcurrentHashMap<>();

        // Only records with the approved sign status are migrated; the count query below is used
        // only in the completion log.
        InSignMyBankMerchantExample example = new InSignMyBankMerchantExample();
        example.createCriteria().andSignStatusEqualTo(SignStatus.APPROVED.code);
        long count = signMyBankMerchantMapper.countByExample(example);
        List<InSignMyBankMerchant> signMyBankMerchants = signMyBankMerchantMapper.selectByExample(example);
        //进件量少直接五条线程执行
        ExecutorService pool = new ThreadPoolExecutor(5, 5,
                0L, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(500), new ThreadPoolExecutor.CallerRunsPolicy());
        // With no approved merchants, nothing is loaded or submitted and the empty result map is
        // returned.
        if (!CollectionUtils.isEmpty(signMyBankMerchants)) {
            //初始化缓存
            init();
            //等待所有线程执行完毕再返回
            CountDownLatch countDownLatch = new CountDownLatch(signMyBankMerchants.size());
            // The pool has five fixed threads and a queue of 500. With CallerRunsPolicy, once the
            // queue is full the calling thread runs the task itself, so a large list slows down
            // the submission loop instead of being rejected.
            signMyBankMerchants.forEach(signInfo -> pool.execute(() -> {
                // A random 11-letter tag ties together the log lines of one merchant's task, since
                // tasks from different threads interleave in the log.
                String executeNo = RandomStringUtils.randomAlphabetic(11);
                try {

                    InOrderPayExample orderPayExample = new InOrderPayExample();
                    orderPayExample.createCriteria().andMerchantIdEqualTo(signInfo.getMerchantId())
                            .andCreateTimeGreaterThan(DateUtil.parseDate("20190301 00:00:01",Collections.singleton("yyyyMMdd HH:mm:ss")));

                    log.info("【批量迁移】[{}] ====准备----", executeNo);
                    // Any exception from the conversion, for example a missing clearing bank
                    // number, falls to the outer catch and is recorded for this merchant alone.
                    SubmitSignLklPolyInformationCommand command = transferInfo(signInfo);
                    log.info("【批量迁移】[{}] ====进件数据转换----> {}", executeNo, JSON.toJSONString(command));
                    // If the first submit throws LklPolyMerchantCanNotChangeException, the second
                    // submit is skipped and the task still goes on to request audit.
                    try {
                        signLklPolyMerchantApplication.submitSignInformation(command);
                        //进件两次
                        signLklPolyMerchantApplication.submitSignInformation(command);
                    } catch (LklPolyMerchantCanNotChangeException ignore) {
                        //如果之前改过，直接跳过
                    }
                    // Audit is always requested after the submit step, whether the submits
                    // completed or were skipped by the exception.
                    LklPolyMerchantResult lklPolyMerchantResult = signLklPolyMerchantApplication.submitToLklAudit(signInfo.getMerchantId());
                    if (lklPolyMerchantResult != null && lklPolyMerchantResult.isSuccess()) {
                        log.info("【批量迁移】[{}] ====进件成功----", executeNo);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("result", "进件成功");
                        jsonObject.put("data", lklPolyMerchantResult.getMessage());
                        // Results are keyed by merchant ID as a string, so the map holds at most
                        // one entry per merchant. The map is a ConcurrentHashMap because the
                        // worker threads write to it at the same time.
                        result.put(String.valueOf(signInfo.getMerchantId()), jsonObject.toJSONString());
                    } else {
                        log.info("【批量迁移】[{}] ====进件失败----> {}", executeNo, lklPolyMerchantResult.getMessage());
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("result", "进件失败");
                        jsonObject.put("message", lklPolyMerchantResult.getMessage());
                        jsonObject.put("merchant:", JSON.toJSONString(signInfo));
                        result.put(String.valueOf(signInfo.getMerchantId()), jsonObject.toJSONString());
                    }
                } catch (Exception ex) {
                    // The full exception goes to the log, and its message and JSON form are stored
                    // in the result, so one failing merchant does not stop the others.
                    log.error("【批量迁移】[{}] ====失败----，商户ID：{}；原因：{}", executeNo, signInfo.getMerchantId(), ex.getMessage(), ex);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("result", "进件失败");
                    jsonObject.put("message:进件时异常", ex.getMessage());
                    jsonObject.put("merchant:", JSON.toJSONString(signInfo));
                    jsonObject.put("detail", JSON.toJSONString(ex));
                    result.put(String.valueOf(signInfo.getMerchantId()), jsonObject.toJSONString());
                } finally {
                    // Counting down in finally means every task releases the latch, even one that
                    // threw, so await below returns once all merchants have been handled.
                    countDownLatch.countDown();
                }
            }));
            try {
                // Blocks the calling thread until the latch reaches zero, so the returned map is
                // complete.
                countDownLatch.await();
                log.info("批量进件完成，共进件{}商户", count);
            } catch (InterruptedException e) {
                log.error("多线程代码有误", e);
            } finally {
                // Shutdown stops the pool taking new tasks and lets its threads end; all tasks
                // have finished by the time the latch is released.
                pool.shutdown();
            }
        }
        return result;
    }

    /**
     * Unlike execute, the province, city and county codes come from the caller rather than from
     * the region mapping.
     */
    public String executeOne(Long merchantId, String proviceCode, String cityCode, String distantCode) {
        //初始化缓存
        init();
        InSignMyBankMerchantExample example = new InSignMyBankMerchantExample();
        example.createCriteria().andSignStatusEqualTo(SignStatus.APPROVED.code).andMerchantIdEqualTo(merchantId);
        List<InSignMyBankMerchant> signMyBankMerchants = signMyBankMerchantMapper.selectByExample(example);
        // When no approved record exists for the ID, nothing is submitted and the method still
        // returns the success text.
        if (!CollectionUtils.isEmpty(signMyBankMerchants)) {
            try {
                InSignMyBankMerchant signMyBankMerchant = signMyBankMerchants.get(0);
                // Passing true skips the three region lookups, so a record with a null or unmapped
                // region does not fail the assertion in getLakalaCityCode; the caller's codes are
                // set right after.
                SubmitSignLklPolyInformationCommand command = transferInfo(signMyBankMerchant,true);
                command.setProvinceCode(proviceCode);
                command.setCityCode(cityCode);
                command.setCountyCode(distantCode);

                try {
                    signLklPolyMerchantApplication.submitSignInformation(command);
                    //进件两次
                    signLklPolyMerchantApplication.submitSignInformation(command);
                } catch (LklPolyMerchantCanNotChangeException ignore) {
                    //如果之前改过，直接跳过
                }
                LklPolyMerchantResult lklPolyMerchantResult = signLklPolyMerchantApplication.submitToLklAudit(signMyBankMerchant.getMerchantId());
                if(lklPolyMerchantResult.isSuccess()){
                    return "进件成功";
                } else {
                    return "进件失败：" + lklPolyMerchantResult.getMessage();
                }
            } catch (Exception e) {
                // Returns the error as text instead of throwing, including the exception's JSON
                // form.
                return "进件失败：" + e.getMessage()
                        + "；详细信息：" + JSON.toJSONString(e);
            }
        }
        return "进件成功";
    }

    /**
     * Run after migration: for each approved merchant on the new channel, payment configuration
     * rows that still point at the MY_BANK channel are switched to LKL_POLY.
     */
    public void transferPayConf() {
        AutoSignLklPolyMerchantExample signLklPolyMerchantExample = new AutoSignLklPolyMerchantExample();
        signLklPolyMerchantExample.createCriteria().andSignStatusEqualTo(SignStatus.APPROVED.code);
        List<AutoSignLklPolyMerchant> signLklPolyMerchants = signLklPolyMerchantDalMapper.selectByExample(signLklPolyMerchantExample);
        // The early return keeps the IN clause below from being built with an empty merchant list.
        if (CollectionUtils.isEmpty(signLklPolyMerchants)) {
            return;
        }
        InPayMerchantConfExample example = new InPayMerchantConfExample();
        InPayMerchantConfExample.Criteria criteria1 = example.createCriteria();
        criteria1.andPayTypeEqualTo((byte) 2);
        criteria1.andPayEntryEqualTo((byte) 0);
        // Limits the update to configuration rows of the migrated merchants, together with the
        // fixed pay type and pay entry values above.
        criteria1.andMerchantIdIn(signLklPolyMerchants.stream().map(AutoSignLklPolyMerchant::getMerchantId).collect(Collectors.toList()));
        criteria1.andPayChannelIdEqualTo(PayChannelConstant.MY_BANK);
        List<InPayMerchantConf> payMerchantConfs = payMerchantConfMapper.selectByExample(example);
        if (!CollectionUtils.isEmpty(payMerchantConfs)) {
            payMerchantConfs.forEach(payMerchantConf -> {
                // Only the channel ID changes. updateByPrimaryKey writes the whole row back, so
                // the other column values are those just read.
                payMerchantConf.setPayChannelId(PayChannelConstant.LKL_POLY);
                payMerchantConfMapper.updateByPrimaryKey(payMerchantConf);
            });
        }
    }

    /**
     * 初始化缓存
     */
    private void init() {
        //民生商户费率配置
        InSignMyBankFeeExample example = new InSignMyBankFeeExample();
        // An empty criteria object selects every fee row. Each getFee call then filters this list
        // in memory instead of querying per merchant.
        signMyBankFeesCache = signMyBankFeeMapper.selectByExample(example);
        // 民生地区信息
        InSignedRegionExample mybankSignedRegionExample = new InSignedRegionExample();
        // Type 5 rows are the source channel's regions, which getLakalaCityCode matches by value.
        mybankSignedRegionExample.createCriteria().andTypeEqualTo(5);
        mybankRegionCache = signedRegionMapper.selectByExample(mybankSignedRegionExample);
        // 拉卡拉地区信息
        InSignedRegionExample lakalaSignedRegionExample = new InSignedRegionExample();
        // Type 4 rows are the Lakala regions, from which the value of the first associated match
        // is returned.
        lakalaSignedRegionExample.createCriteria().andTypeEqualTo(4);
        lakalaRegionCache = signedRegionMapper.selectByExample(lakalaSignedRegionExample);
        // 民生支持的全部支行列表
        AutoMybankUnionLineNumberExample mybankUnionLineNumberExample = new AutoMybankUnionLineNumberExample();
        mybankUnionLineNumberCache = mybankUnionLineNumberMapper.selectByExample(mybankUnionLineNumberExample);
        // 民生和拉卡拉地区映射关系
        InRegionAssociateExample regionAssociateExample = new InRegionAssociateExample();
        regionMapping = regionAssociateMapper.selectByExample(regionAssociateExample);
    }

    /**
     * 拉卡拉标准数据转换
     */
    private SubmitSignLklPolyInformationCommand transferInfo(InSignMyBankMerchant signMyBankMerchant) {
        // Always converts with the region lookups; execute uses this form.
        return transferInfo(signMyBankMerchant, false);
    }

    /**
     * 拉卡拉标准数据转换
     *
     * @param ignoreCityCode     忽略地区码的提交
     */
    private SubmitSignLklPolyInformationCommand transferInfo(InSignMyBankMerchant signMyBankMerchant, boolean ignoreCityCode) {
        SubmitSignLklPolyInformationCommand command = new SubmitSignLklPolyInformationCommand();
        // getAccountKind switches on the string, so a null account type throws
        // NullPointerException, and that ends the conversion.
        command.setAccountKind(getAccountKind(signMyBankMerchant.getAccountType()));
        command.setAccountName(signMyBankMerchant.getBankCertName());
        command.setAccountNo(signMyBankMerchant.getBankCardNo());
        command.setAddress(signMyBankMerchant.getAddress());
        // Fee rows are matched by merchant and channel type, "01" here and "02" for WeChat below,
        // and rates under the default are raised to it.
        command.setAlipayWalletFee(getFee(signMyBankMerchant.getMerchantId(), "01"));
        command.setBizContent(signMyBankMerchant.getAlias());
        command.setBizContent(getBizContent(signMyBankMerchant.getMcc()));
        command.setBizName(signMyBankMerchant.getAlias());
        // An empty business authorisation number falls back to the certificate number, so the
        // licence number is never left empty just because that field is.
        command.setBusinessLicenseNumber(StringUtils.isEmpty(signMyBankMerchant.getBussAuthNum()) ? signMyBankMerchant.getCertNo() : signMyBankMerchant.getBussAuthNum());
        command.setCertificateNumber(signMyBankMerchant.getCertNo());
        command.setCertificateType((byte) 1);
        if (!ignoreCityCode) {
            command.setCityCode(getLakalaCityCode(signMyBankMerchant.getCity(), (byte) 1));
        }
        // Throws IllegalStateException when the merchant's bank line number is not in the branch
        // list, which fails the conversion.
        command.setClearingBankNo(getClearingBankNo(signMyBankMerchant.getContactLine()));
        command.setContactMobile(signMyBankMerchant.getContactMobile());
        if (!ignoreCityCode) {
            command.setCountyCode(getLakalaCityCode(signMyBankMerchant.getDistrict(), (byte) 2));
        }
        // The debit rate is fixed and does not depend on the merchant's own fee rows.
        command.setDebitRate(new BigDecimal("0.078"));
        command.setIdCard(signMyBankMerchant.getCertNo());
        // Only merchants of type "01" have their licence photo copied; for other types the image
        // is left unset.
        if ("01".equals(signMyBankMerchant.getMerchantType())) {
            command.setImgBusinessLicence(signMyBankMerchant.getLicensePhoto());
        }
        command.setImgIdCardBehind(signMyBankMerchant.getCertPhotoB());
        command.setImgIdCardFront(signMyBankMerchant.getCertPhotoA());
        command.setImgLintel(signMyBankMerchant.getShopPhoto());
        command.setLakalaMerchantName(signMyBankMerchant.getMerchantName());
        command.setLastStep(true);
        command.setLegalRepresentativeName(signMyBankMerchant.getPrincipalPerson());
        // getMccCode and getBizContent map the same MCC keys, each with its own default for keys
        // it does not list.
        command.setMccCode(getMccCode(signMyBankMerchant.getMcc()));
        command.setMerchantId(signMyBankMerchant.getMerchantId());
        command.setOpenningBankName(signMyBankMerchant.getBranchName());
        command.setOpenningBankNo(signMyBankMerchant.getContactLine());
        if (!ignoreCityCode) {
            command.setProvinceCode(getLakalaCityCode(signMyBankMerchant.getProvince(), (byte) 0));
        }
        command.setSettlePeriod(settlePeriod);
        command.setStep(3);
        // No UnionPay fee is sent; only the Alipay and WeChat fees are derived.
        command.setUnionpayWalletFee(null);
        command.setWechatPayFee(getFee(signMyBankMerchant.getMerchantId(), "02"));
        return command;
    }

    /**
     * 获取账户类型
     *
     * @param accountType 商户提供的
     * @return 拉卡拉定义的
     */
    private Byte getAccountKind(String accountType) {
        // "01" maps to 58, while "02" and every other value map to 57.
        switch (accountType) {
            case "01":
                //对公
                return 58;
            case "02":
                //对私
                return 57;
            default:
                return 57;
        }
    }

    /**
     * 获取费率
     *
     * @param merchantId  商户ID
     * @param channelType 01支付宝，02微信
     * @return 费率
     */
    private BigDecimal getFee(Long merchantId, String channelType) {
        // The cache is null until init() has run, so this assertion fails any conversion done
        // before init().
        Assert.notNull(signMyBankFeesCache, "费率信息为空");
        Assert.notNull(merchantId, "商户ID不能为空");
        Assert.notNull(channelType, "支付入口类型不能为空");

        Optional<BigDecimal> fee = signMyBankFeesCache.stream().filter(signMyBankFee ->
                merchantId.equals(signMyBankFee.getMerchantId()) && channelType.equals(signMyBankFee.getChannelType())
        ).map(InSignMyBankFee::getFeeValue).findFirst();
        // The first matching row wins, and any rate below the default is raised to it. For
        // example, a stored 0.21 gives 0.26, a stored 0.38 stays 0.38, and no matching row gives
        // 0.26. The comparison uses doubleValue while the returned value keeps its BigDecimal
        // form.
        return fee.isPresent() ? (fee.get().doubleValue() < 0.26 ? DEFAULT_LKL_FEE : fee.get()) : DEFAULT_LKL_FEE;
    }

    /**
     * 根据“MCC类型”转换业务
     */
    private String getBizContent(String mcc) {
        // A null MCC fails here with an IllegalArgumentException instead of a NullPointerException
        // from the switch.
        Assert.notNull(mcc, "mcc is null!");
        switch (mcc) {
            case "2015050700000000":
                return "10001";
            case "2015091000052157":
                return "10005";
            case "2015062600004525":
                return "10001";
            case "2015062600002758":
                return "10003";
            case "2016062900190124":
                return "10002";
            case "2015063000020189":
                return "10007";
            case "2016042200000148":
                return "10010";
            case "2016062900190296":
                return "10010";
            case "2015080600000001":
                return "10006";
            case "2016062900190337":
                return "10014";
            case "2016062900190371":
                return "10008";
            default:
                // Any MCC not listed above falls back to "10015".
                return "10015";
        }
    }

    /**
     * Maps the source MCC key to the code sent as mccCode. Unlisted keys get "8651", the same code
     * as the last listed key.
     */
    private String getMccCode(String mcc) {
        Assert.notNull(mcc, "mcc is null!");
        switch (mcc) {
            case "2015050700000000":
                return "5812";
            case "2015091000052157":
                return "5331";
            case "2015062600004525":
                return "7032";
            case "2015062600002758":
                return "7278";
            case "2016062900190124":
                return "7538";
            case "2015063000020189":
                return "4900";
            case "2016042200000148":
                return "8299";
            case "2016062900190296":
                return "8099";
            case "2015080600000001":
                return "5962";
            case "2016062900190337":
                return "8999";
            case "2016062900190371":
                return "8651";
            default:
                return "8651";
        }
    }

    /**
     * @param mybankCode 民生的地区编码
     * @param type       省市区的类型
     */
    private String getLakalaCityCode(String mybankCode, Byte type) {
        // A null region code fails the assertion. Callers that pass ignoreCityCode true never
        // reach this method.
        Assert.notNull(mybankCode, "省市区编码不能为null");
        // A one-element array holds the result so that the lambda below can write to it.
        final String[] lakalCode = new String[1];
        // The lookup has three hops. The first source region (type 5) whose value equals the given
        // code gives a signed-region ID, and its association rows give the shared region IDs.
        mybankRegionCache.stream().filter(it -> mybankCode.equals(it.getValue())).mapToLong(InSignedRegion::getId).findFirst()
                .ifPresent(mybankSignRegionId -> {
                    List<Long> matchRegionIdList = regionMapping.stream().filter(it -> mybankSignRegionId == it.getSignedRegionId()).map(InRegionAssociate::getRegionId).collect(Collectors.toList());
                    // Every signed-region ID linked to those shared IDs is collected, from either
                    // channel; the Lakala cache filter then keeps only the Lakala ones.
                    List<Long> matchSignRegionIdList = regionMapping.stream().filter(it -> matchRegionIdList.contains(it.getRegionId())).map(InRegionAssociate::getSignedRegionId).collect(Collectors.toList());
                    // When several Lakala regions are linked, the one that comes first in the
                    // cache is used.
                    lakalaRegionCache.stream().filter(lakalaRegion -> matchSignRegionIdList.contains(lakalaRegion.getId()))
                            .findFirst().ifPresent(lakalaRegion -> lakalCode[0] = lakalaRegion.getValue());
                });
        // When any hop finds no match, a fixed code is returned by level: type 0 for province, 1
        // for city, and any other value for county.
        if (StringUtils.isEmpty(lakalCode[0])) {
            if (type == 0) {
                return "3300";
            } else if (type == 1) {
                return "3310";
            } else {
                return "983310";
            }

        } else {
            return lakalCode[0];
        }
    }


    /**
     * 银行开户行编码获取清算行号
     *
     * @param openBankNo 当前商户提供的开户行行号
     * @return 清算行号
     */
    private String getClearingBankNo(String openBankNo) {
        Assert.notNull(openBankNo, "开户行号不能为空");
        // The first branch row whose outbound code equals the merchant's line number gives the
        // agent bank code that is used as the clearing number.
        Optional<String> clearingBankNo = mybankUnionLineNumberCache.stream().filter(
                mybankUnionLineNumber -> openBankNo.equals(mybankUnionLineNumber.getInstOutCode())).map(AutoMybankUnionLineNumber::getAgentBankCode).findFirst();
        if (clearingBankNo.isPresent()) {
            return clearingBankNo.get();
        } else {
            // The line number is put into the message, so the per-merchant failure record shows
            // which branch could not be matched.
            throw new IllegalStateException("未获取到对应的清算行号[" + openBankNo + "]");
        }
    }

}
