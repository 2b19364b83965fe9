/*
 * Signs up merchants that a mapper table marks as pending with the QUICK_MERCHANT_SIGN channel,
 * either in bulk on a thread pool through execute or for one merchant through executeOne. Each
 * merchant goes through executeSingle, which refreshes any existing channel record and goes on
 * only when the record is absent, NOT_OPENED or REFUSED. It then uploads the merchant's images by
 * URL, maps its fields with transferInfo, submits the command and refreshes again to read the
 * entry result. Region and category lookups read in-memory lists that init fills, and when those
 * lists are empty they return fixed defaults. The finallyStatus counters are shared by the worker
 * threads, updated under the instance lock and reset at the start of each execute run.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.MerchantSignAdaptCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.UploadFileCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.AutoSignLklPolyMerchantMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignedRegionDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoSignLklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.BranchEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.CjPayMerchantSignInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.FieldTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.UploadClientTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.repository.SignCjPayMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.dto.MchSignEntryResultDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.dto.UploadFileDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.enums.FileTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.query.CategoryQuery;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.CategoryDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.AggregativeMerchantSignInterface;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.UploadFileUrlRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.UploadFileResponse;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.RegionAllDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.RegionService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.SignStatus;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.partner.platform.dao.InRegionAssociateMapper;
import com.brivitra.partner.platform.model.InRegionAssociate;
import com.brivitra.partner.platform.model.InRegionAssociateExample;
import com.brivitra.partner.platform.model.InSignedRegion;
import com.brivitra.partner.platform.model.InSignedRegionExample;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;
import org.springframework.util.StringUtils;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.multipart.MultipartFile;

/***
 * @description 从拉卡拉商户信息批量进件到聚合通道
 */
@Component
public class SignLkl2CjPayApplication {

    private static final Logger log = LoggerFactory.getLogger(SignLkl2CjPayApplication.class);

    @Autowired
    private AutoSignLklPolyMerchantMapper autoSignLklPolyMerchantMapper;

    @Autowired
    private SignCjPayApplication signCjPayApplication;

    @Autowired
    private AliyunConfig aliyunConfig;

    @Autowired
    private SignedRegionDalMapper signedRegionMapper;

    @Autowired
    private InRegionAssociateMapper regionAssociateMapper;

    @Autowired
    private AggregativeMerchantSignInterface aggregativeMerchantSignInterface;

    @Autowired
    private SignCjPayMerchantRepository repository;

    @Autowired
    private MerchantRepository merchantRepository;

    @Autowired
    private RegionService regionService;

    @Autowired
    private CategoryQuery categoryQuery;

    /**
     * Has the same type as repository. executeSingle reads channel status through this field,
     * while imgUpload reads and updates the record through repository.
     */
    @Autowired
    private SignCjPayMerchantRepository cjPayMerchantRepository;


    /**
     * Holds signed-region rows loaded by init. getAggregateCityCode matches an incoming code
     * against each row's value to find the local signed-region id.
     */
    private List<InSignedRegion> lakalaRegionCache = new ArrayList<>();
    /**
     * Holds rows that link a signed-region id to a region id; this is the second hop of
     * getAggregateCityCode. init replaces the list on each call.
     */
    private List<InRegionAssociate> regionMapping = new ArrayList<>();
    /**
     * Holds the region tree flattened to three levels, searched by id for the final region value.
     * init appends to this list rather than replacing it.
     */
    private List<RegionAllDTO> regionAllLists = new ArrayList<>();
    /**
     * Holds the category tree flattened to three levels, searched by value in getMccFullValue.
     * init appends to this list as well.
     */
    private List<CategoryDTO> categoryDTOList = new ArrayList<>();

    // 统计：总数、进件中、进件成功、进件失败、提交失败
    private int[] finallyStatus = {0,0,0,0,0};
    /**
     * @description 批量进件启动方法
     */
    public Map<String, String> execute(boolean onlyRefresh) {

        // A one-element array lets the worker lambdas assign the result. Each finished task
        // overwrites result[0] with its own merchant's map, so the returned map holds the result
        // of whichever merchant finished last, plus the summary entry.
        Map<String, String>[] result = new Map[]{new ConcurrentHashMap<>()};

        // Replaces the counters so that each call reports only its own run. The array is created
        // before any task starts.
        finallyStatus = new int[]{0,0,0,0,0};

        /**
         * 查询需要进件的商户
         */
        List<AutoSignLklPolyMerchant> signLklPolyMerchants = autoSignLklPolyMerchantMapper.selectNeedSignByExample();

        // A null or empty query result gives 0, which skips the pool work and init entirely.
        Integer count = CollectionUtils.isEmpty(signLklPolyMerchants) ? 0 : signLklPolyMerchants.size();

        // With a core size of 1 and a bounded queue of 500, tasks run on one thread until more
        // than 500 are waiting; only then do up to nine more threads start. Beyond 510 outstanding
        // tasks, the calling thread runs the task itself.
        ExecutorService pool = new ThreadPoolExecutor(1, 10, 0L,
                TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(500), new ThreadPoolExecutor.CallerRunsPolicy());


        if (count > 0) {

            log.info("开始执行批量进件---本次需要进件商户数量：{}", count);

            finallyStatus[0] = count;

            /**
             * 初始化数据源
             */
            this.init();

            // The latch is sized to the merchant count. Each task counts down in its finally
            // block, so await still returns when executeSingle throws.
            CountDownLatch countDownLatch = new CountDownLatch(count);
            signLklPolyMerchants.stream().forEach(signLklInfo -> {
                pool.execute(() -> {
                    try {
                        log.info("开始进件：{}", signLklInfo.getMerchantId());

                        // onlyRefresh is passed through, so a refresh-only run also ends each task
                        // after its refresh step.
                        Map<String, String> resultSign = this.executeSingle(signLklInfo, onlyRefresh);

                        // An empty single result is swapped for a new HashMap, which still accepts
                        // the summary put that follows.
                        result[0] = resultSign.isEmpty() ? new HashMap<>() : resultSign;

                    } catch (Exception e1) {
                        e1.printStackTrace();
                        log.error("执行批量进件发生异常--商户ID：{}，原因：{}", signLklInfo.getMerchantId(), e1.getMessage());
                    } finally {
                        log.info("结束进件：{}", signLklInfo.getMerchantId());
                        countDownLatch.countDown();
                    }

                });
            });

            // Waits for every task before shutting the pool down. An interrupt skips shutdown, is
            // logged, and the method goes on to the summary with whatever counts were reached.
            try {
                //这里等待所有线程执行完毕
                countDownLatch.await();
                //然后关闭线程池，回收资源
                pool.shutdown();

            }catch (InterruptedException e){
                log.error("多线程代码有误{}",e);
            }


        } else {
            log.info("查询数据库--没有可执行批量操作商户");
        }

        try {
            log.info("本次批量请求可进件商户总数：{},进件中:{},进件成功：{}，进件失败：{}，提交失败：{}", finallyStatus[0],finallyStatus[1], finallyStatus[2], finallyStatus[3],finallyStatus[4]);
            // Example: three merchants, where one is already APPROVED, one throws during
            // submission and one gets entry result 0. The summary shows a total of 3, in progress
            // 1, success 1, failed 0 and submit failed 1.
            result[0].put("finallyStatus", String.format("本次请求进件商户总数：{%s},进件中:{%s},进件成功：{%s}，进件失败：{%s}，提交失败：{%s}", finallyStatus[0],finallyStatus[1], finallyStatus[2], finallyStatus[3],finallyStatus[4]));
        }catch (Exception e){
            log.error(e.getMessage());
        }

        return result[0];

    }

    /**
     * @description 执行单个进件
     */
    public Map<String, String> executeOne(Long merchantId) {

        // Unlike execute, this path does not call init. Region and MCC lookups therefore use
        // whatever a previous init loaded, or their defaults when the lists are empty.
        Map<String, String> result = new ConcurrentHashMap<>();

        // A null return covers both an unknown merchant and one that is no longer pending, and the
        // reply text says so.
        AutoSignLklPolyMerchant signLklPolyMerchant = autoSignLklPolyMerchantMapper.selectNeedSignByMerchantId(merchantId);

        if (signLklPolyMerchant == null) {
            result.put("result", "该商户已进件过或商户不存在,merchantId:"+merchantId);
            return result;
        }

        return this.executeSingle(signLklPolyMerchant,false);
    }

    /**
     * @description 单个商户进件到聚合通道
     */
    public Map<String, String> executeSingle(AutoSignLklPolyMerchant signLklInfo,boolean onlyRefresh) {

        // Spring's Assert throws IllegalArgumentException for a null argument, so nothing below
        // runs.
        Assert.notNull(signLklInfo, "lkl商户信息不能为空");

        log.info("开始执行批量进件，merchantId:{},info:{}",signLklInfo.getMerchantId(),JSON.toJSONString(signLklInfo));
        Map<String, String> result = new ConcurrentHashMap<>();

        Assert.notNull(signLklInfo, "AutoSignLklPolyMerchant is null");

        // A null record means the merchant has never been submitted to the channel, and it passes
        // every status check below.
        CjPayMerchantSignInfo cjSignInfo = cjPayMerchantRepository.fromMerchantId(signLklInfo.getMerchantId());

        /**
         * 如果查询聚合通道状态不为APPROVED，则先刷新一下
         */
        if (cjSignInfo != null && !SignStatus.APPROVED.equals(cjSignInfo.getStatus())) {
            signCjPayApplication.refresh(PayChannelEnum.QUICK_MERCHANT_SIGN, signLklInfo.getMerchantId());
            cjSignInfo = cjPayMerchantRepository.fromMerchantId(signLklInfo.getMerchantId());
        }

        // A refresh-only call stops here and leaves every counter unchanged.
        if(onlyRefresh){
            result.put("result","刷新完成");
            return result;
        }

        // Submission goes ahead only for an absent record, NOT_OPENED or REFUSED. Any other status
        // is counted as success when APPROVED and as in progress otherwise, and the method
        // returns.
        if (cjSignInfo != null && !SignStatus.NOT_OPENED.equals(cjSignInfo.getStatus()) && !SignStatus.REFUSED.equals(cjSignInfo.getStatus())) {
            this.setFinallyStatus(signLklInfo, cjSignInfo);
            result.put("result", "该商户不可再次进件，当前聚合状态：" + cjSignInfo.getStatus());
            return result;
        }

        JSONObject jsonObject = new JSONObject();

        // executeNo appears only in the final log line, where it tags the entries of one call.
        String executeNo = RandomStringUtils.randomAlphabetic(11);

        // Any exception while loading the merchant, uploading images, mapping fields or submitting
        // is counted once as a submit failure. The method then returns only errorInfo and skips
        // the refresh that follows.
        try {
            // The merchant's flagId becomes the outMerchantNo sent with every image upload.
            Merchant merchant = merchantRepository.fromId(new MerchantId(signLklInfo.getMerchantId()));

            /**
             * 上传图片全部流程
             */
            this.uploadImgAll(signLklInfo, merchant);
            /**
             * 转换字段
             */
            MerchantSignAdaptCommand command = this.transferInfo(signLklInfo);
            /**
             * 提交进件信息
             */
            signCjPayApplication.merchantSignAdapt(command);

        } catch (Exception e) {
            e.printStackTrace();
            // The same instance lock as the synchronized setFinallyStatus methods, so increments
            // from different workers do not interleave.
            synchronized (this) {
                finallyStatus[4] = finallyStatus[4] + 1;
            }
            log.error("提交批量进件发生异常，merchantId:{}，原因:{}", signLklInfo.getMerchantId(), e.getMessage());
            result.put("errorInfo", e.getMessage());
            return result;
        }

        // A second refresh after submission reads the entry result. A null DTO leaves every
        // counter unchanged and returns an empty map.
        MchSignEntryResultDTO resultDTO = signCjPayApplication.refresh(PayChannelEnum.QUICK_MERCHANT_SIGN, signLklInfo.getMerchantId());

        if (resultDTO != null) {
            this.setFinallyStatus(resultDTO.getEntryResult());
            jsonObject = this.getJSONObjectByDTO(resultDTO, signLklInfo);
            Byte status = resultDTO.getEntryResult();
            // Entry result 0 reads in progress and 1 reads success. Anything else, including null,
            // reads failure, although setFinallyStatus counts only 0, 1 and 2.
            jsonObject.put("result", "入驻结果:" + (status != null && status == 0 ? "进件中" : (status != null && status == 1 ?"进件成功": "进件失败")));
            // Keyed by the merchant id as a string, so a bulk run can tell results apart.
            result.put(String.valueOf(signLklInfo.getMerchantId()), jsonObject.toJSONString());
        } else {
            log.info("获取进件结果为空,merchantId:{}", signLklInfo.getMerchantId());
        }

        log.info("批量进件结果：merchantId:{},{}--》{}", signLklInfo.getMerchantId(), JSON.toJSONString(result), executeNo);

        return result;
    }

    /**
     * Used for merchants skipped because of their existing status: APPROVED raises index 2 and
     * every other status raises index 1.
     */
    public synchronized void setFinallyStatus(AutoSignLklPolyMerchant signLklInfo, CjPayMerchantSignInfo cjSignInfo) {

        log.info("merchantId:{},查询聚合通道进件状态值为：{},不可以执行进行提交操作", signLklInfo.getMerchantId(), cjSignInfo.getStatus());

        if (SignStatus.APPROVED.equals(cjSignInfo.getStatus())) {
            finallyStatus[2] = finallyStatus[2] + 1;
        } else {
            finallyStatus[1] = finallyStatus[1] + 1;
        }
    }

    /**
     * Maps entry result 0, 1 and 2 to indexes 1, 2 and 3. Null and any other value leave the
     * counters unchanged.
     */
    public synchronized void setFinallyStatus(Byte status) {

        try {

            if (status == null) {
                return;
            }
            //进件中
            if (status == 0) {
                finallyStatus[1] = finallyStatus[1] + 1;
            }
            //进件成功
            if (status == 1) {
                finallyStatus[2] = finallyStatus[2] + 1;

            }
            //进件失败
            if (status == 2) {
                finallyStatus[3] = finallyStatus[3] + 1;
            }
        }catch (Exception e){

        }
    }

    public JSONObject getJSONObjectByDTO(MchSignEntryResultDTO resultDTO, AutoSignLklPolyMerchant signLklInfo) {

        JSONObject jsonObject = new JSONObject();

        // Combines the channel's detail, its failure message and the source row serialized with
        // fastjson. The last key is written as "merchant:", colon included.
        jsonObject.put("data", resultDTO.getJsonDetail());
        jsonObject.put("message", resultDTO.getFailMsg());
        jsonObject.put("merchant:", JSON.toJSONString(signLklInfo));
        return jsonObject;
    }

    /**
     * Uploads in a fixed order, and uploadImgSingle skips each empty URL. One source image can
     * fill several fields: the ID front and back each fill two, and the business licence image
     * fills up to four. Any upload exception propagates and aborts the whole submission.
     */
    public void uploadImgAll(AutoSignLklPolyMerchant signLklInfo, Merchant merchant) {

        Assert.notNull(merchant,"Merchant is null");
        Assert.notNull(signLklInfo,"AutoSignLklPolyMerchant is null");

        Long merchantId = signLklInfo.getMerchantId();

        /**
         * 身份证正面照片->授权人证件照片
         */
        this.uploadImgSingle(signLklInfo.getImgIdCardFront(), "AutoAuthorizedCertPhotoFront", merchantId, merchant.getFlagId());
        /**
         * 身份证反面照片->授权人证件照片
         */
        this.uploadImgSingle(signLklInfo.getImgIdCardBehind(), "AutoAuthorizedCertPhotoBack", merchantId, merchant.getFlagId());
        /**
         * 银行卡照片->银行卡正面照片
         */
        this.uploadImgSingle(signLklInfo.getImgBankCard(), "AutoBankCardFront", merchantId, merchant.getFlagId());
        /**
         * 法人身份证正面照片->证件照片A
         */
        this.uploadImgSingle(signLklInfo.getImgIdCardFront(), "AutoCertPhotoA", merchantId, merchant.getFlagId());
        /**
         * 法人身份证反面照片->证件照片B
         */
        this.uploadImgSingle(signLklInfo.getImgIdCardBehind(), "AutoCertPhotoB", merchantId, merchant.getFlagId());
        /**
         * 法人手持身份证照片->证件照片C
         */
        this.uploadImgSingle(signLklInfo.getImgPersonalPhoto(), "AutoCertPhotoC", merchantId, merchant.getFlagId());
        /**
         * 营业执照照片->执照照片
         */
        this.uploadImgSingle(signLklInfo.getImgBusinessLicence(), "AutoLicensePhoto", merchantId, merchant.getFlagId());
        /**
         * 对公账户->开户许可证照片
         */
        if (signLklInfo.getAccountKind() == 57) {
            this.uploadImgSingle(signLklInfo.getImgBusinessLicence(), "AutoOpeningLicenseAccountPhoto", merchantId, merchant.getFlagId());
        }
        /**
         * 营业执照照片->组织机构代码证照片
         */
        this.uploadImgSingle(signLklInfo.getImgBusinessLicence(), "AutoPrgPhoto", merchantId, merchant.getFlagId());
        /**
         * 身份证号与营业证件号不一致，上传结算授权书照片
         */
        if (!(StringUtils.isEmpty(signLklInfo.getIdCard()) ? "" : signLklInfo.getIdCard()).equals(signLklInfo.getCertificateNumber())) {
            this.uploadImgSingle(signLklInfo.getImgBankCard(), "AutoSettleAuthLetterPhoto", merchantId, merchant.getFlagId());
        }
        /**
         * 门头照片->门店门面照片
         */
        this.uploadImgSingle(signLklInfo.getImgStore(), "AutoShopEntrancePhoto", merchantId, merchant.getFlagId());
        /**
         * 营业场景照片->门店照片
         */
        this.uploadImgSingle(signLklInfo.getImgLintel(), "AutoShopPhoto", merchantId, merchant.getFlagId());
        /**
         * 收银台照片->收银台照片
         */
        this.uploadImgSingle(signLklInfo.getImgCashier(), "AutoCheckstandPhoto", merchantId, merchant.getFlagId());
        /**
         * 营业执照照片->税务登记证照片
         */
        this.uploadImgSingle(signLklInfo.getImgBusinessLicence(), "AutoTaxPhoto", merchantId, merchant.getFlagId());

    }

    /**
     * Builds the image URL the same way as uploadImgSingle and downloads the bytes with a new
     * RestTemplate. It writes them to a root-level file named after the current millisecond. Any
     * exception is logged and returns null.
     */
    public UploadFileDTO uploadImgSingleByUrl(String imgUrl, String customCode, Long merchantId) {

        try {
            String host = aliyunConfig.getOuterDomain();

            RestTemplate restTemplate = new RestTemplate();

            String url  = host + "/" + imgUrl;
            //下载图片
            byte[] fileBytes = restTemplate.getForObject(url, byte[].class);

            File f = new File("/" + System.currentTimeMillis() + ".jpg");
            try (OutputStream output = new FileOutputStream(f);
                 BufferedOutputStream bufferedOutput = new BufferedOutputStream(output)) {
                bufferedOutput.write(fileBytes);
            }

            MultipartFile multipartFile = null;
            multipartFile.transferTo(f);
            Assert.isNull(multipartFile,"图片内容不能为空");

            UploadFileCommand command = new UploadFileCommand();
            command.setFile(multipartFile);
            command.setManagerId(null);
            command.setMerchantId(merchantId);
            command.setFileType(FileTypeEnum.IMG);
            command.setName(customCode);
            command.setPayChannel(PayChannelEnum.QUICK_MERCHANT_SIGN);
            command.setTypeEnum(UploadClientTypeEnum.UPLOAD);

            UploadFileDTO dto = signCjPayApplication.uploadFile(command);

            return dto;

        } catch (Exception e) {

            e.printStackTrace();
            log.error("上传图片发生异常，字段:{}，图片:{}，原因-{}",customCode,imgUrl,e.getMessage());
            return null;
        }


    }

    /**
     * An empty URL is logged and skipped, so a missing image does not stop submission. Otherwise
     * the path is joined to the configured outer domain with "/", so domain "d" and path "p/a.jpg"
     * give "d/p/a.jpg".
     */
    public void uploadImgSingle(String imgUrl, String customCode, Long merchantId, String outMerchantNo) {

        if (StringUtils.isEmpty(imgUrl)) {
            log.info("上传图片url为空或该商户不需要上传：字段：{}，商户:{},原因:{图片路径为空}", customCode, merchantId);
            return;
        }
        String host = aliyunConfig.getOuterDomain();
        String url = host + "/" + imgUrl;

        this.imgUpload(customCode, url, merchantId,outMerchantNo);
    }

    /**
     * The channel receives a URL, not file bytes. The returned key is stored as a NORMAL field and
     * the returned URL as a FILE_URL field, both under customCode. The record is read, changed and
     * written back once for each image.
     */
    public void imgUpload(String customCode, String url, Long merchantId,String outMerchantNo) {

        UploadFileUrlRequest request = new UploadFileUrlRequest();
        request.setUrl(url);
        request.setPayChannel(PayChannelEnum.QUICK_MERCHANT_SIGN.name());
        request.setFileType(FileTypeEnum.IMG.name());
        request.setName(customCode);
        request.setOutMerchantNo(outMerchantNo);
        UploadFileResponse response = aggregativeMerchantSignInterface.uploadFile(request);

        CjPayMerchantSignInfo cjPayMerchantSignInfo = repository.fromMerchantId(merchantId,true,null);

        cjPayMerchantSignInfo.setByName(customCode,response.getKey(),FieldTypeEnum.NORMAL,UploadClientTypeEnum.UPLOAD);
        cjPayMerchantSignInfo.setByName(customCode,response.getUrl(),FieldTypeEnum.FILE_URL,UploadClientTypeEnum.UPLOAD);

        repository.update(cjPayMerchantSignInfo);
    }

    public MerchantSignAdaptCommand transferInfo(AutoSignLklPolyMerchant signInfo) {

        MerchantSignAdaptCommand command = new MerchantSignAdaptCommand();

        command.setMerchantId(signInfo.getMerchantId());
        // Marks the command as step 4 of the channel's sign-up flow, so submission happens in one
        // call.
        command.setStep(4);

        //商户类型
        command.setType(this.changeMerchantType(signInfo.getMerchantType(), signInfo.getLakalaMerchantName()));

        //商户名称
        command.setName(signInfo.getMerchantType() == null ? this.getMerchantName("2", signInfo.getLakalaMerchantName()) : this.getMerchantName(signInfo.getMerchantType().toString(), signInfo.getLakalaMerchantName()));

        //商户简称
        command.setAlias(signInfo.getBizName());

        //商户类目MCC
        command.setMcc(this.getMccFullValue(signInfo.getMccCode()));

        //联系人姓名
        command.setContactName(signInfo.getLegalRepresentativeName());

        //联系人手机
        command.setContactMobile(signInfo.getContactMobile());

        //省
        command.setProvince(this.getAggregateCityCode(signInfo.getProvinceCode(), (byte) 0));

        //市
        command.setCity(this.getAggregateCityCode(signInfo.getCityCode(), (byte) 1));

        //区
        command.setDistrict(this.getAggregateCityCode(signInfo.getCountyCode(), (byte) 2));

        //详细地址
        command.setAddress(signInfo.getAddress());

        //营业执照号码
        command.setBusinessLicenseNo(this.getBusinessLicenseNumber(signInfo));

        //营业执照非永久，起始、截止时间暂用当前时间
        command.setIsPermanentBusinessLicense(false);
        command.setBusinessLicenseDateStart(new Date());
        command.setBusinessLicenseDateEnd(new Date());

        //组织机构代码：
        command.setOrgCode(this.getBusinessLicenseNumber(signInfo.getBusinessLicenseNumber()));

        //组织机构代码证非永久，起始、截止时间暂用当前时间
        command.setIsPermanentOrgCode(false);
        command.setOrgCodeDateStart(new Date());
        command.setOrgCodeDateEnd(new Date());

        //客服电话 默认使用负责人手机
        command.setCustomerServiceTelephone(signInfo.getContactMobile());
        //邮箱  默认使用商户ID与商户编号拼接
        command.setEmail(signInfo.getMerchantId() + signInfo.getMerchantNum() + "@merchant.example");

        //负责人证件号码
        command.setPrincipalCertNo(signInfo.getIdCard());
        //负责人姓名
        command.setPrincipalName(signInfo.getLegalRepresentativeName());

        //是否为永久身份证
        command.setIsPermanentPrincipalCert(signInfo.getCertificateIsLong() == null ? true : (signInfo.getCertificateIsLong() == 1 ? true : false));
        //负责人证件起始时间
        command.setPrincipalCertDateStart(signInfo.getCertificateStart() == null ? new Date() : signInfo.getCertificateStart());
        //负责人证件截止时间
        command.setPrincipalCertDateEnd(signInfo.getCertificateEnd() == null ? new Date() : signInfo.getCertificateEnd());


        //是否关注支付宝 和 微信优惠  默认选择0
        command.setFocusSubscriptionType((byte) 0);
        // Both wallet fees go through the same clamp to the range 0.22 to 1. The two UnionPay fees
        // below are fixed values, not read from the row.
        command.setAliFee(this.getAlipayFee(signInfo.getAlipayWalletFee().floatValue()));
        command.setWechatFee(this.getAlipayFee(signInfo.getWechatPayFee().floatValue()));
        command.setUnionpayFeeL1(0.38f);
        command.setUnionpayFeeL2(0.55f);

        //账户类型（0-对私，1-对公）：
        command.setAccountType(signInfo.getAccountKind() == 57 ? (byte) 1 : (byte) 0);
        /**
         * 结算账户类型：身份证号与营业证件号一致为0，否则为2
         */
        command.setSettleAccountType((StringUtils.isEmpty(signInfo.getIdCard()) ? "" : signInfo.getIdCard()).equals(signInfo.getCertificateNumber()) ? (byte) 0 : (byte) 2);

        command.setAccountOwnerName(signInfo.getAccountName());

        command.setAccountBankNo(signInfo.getAccountNo());

        // The bank code is looked up from the first four characters of the branch name. An empty
        // name looks up "中国银行". A name of fewer than four characters looks up "", which falls back
        // to the default code.
        command.setAccountBank(this.getOpenBankName(signInfo.getOpenningBankName()));

        // The bank province and city reuse the merchant's own region codes, not a separate bank
        // location.
        command.setAccountBankProvince(this.getAggregateCityCode(signInfo.getProvinceCode(), (byte) 0));

        command.setAccountBankCity(this.getAggregateCityCode(signInfo.getCityCode(), (byte) 1));

        command.setAccountBranchBankName(signInfo.getOpenningBankName());

        command.setAccountReserveMobile(signInfo.getContactMobile());

        // An empty ID card becomes "" and the value is upper-cased, so a trailing "x" check letter
        // is sent as "X".
        command.setSettlePersonCertNo((StringUtils.isEmpty(signInfo.getIdCard()) ? "" : signInfo.getIdCard()).toUpperCase());

        // Taken from the current thread's user. It is null when that lookup throws.
        command.setManagerId(this.getManagerId());

        command.setOpenningBankNo(signInfo.getOpenningBankNo());

        command.setClearingBankNo(signInfo.getClearingBankNo());

        command.setOtherPhoto(null);

        command.setOtherKey(null);

        log.info("批量进件，merchantId:{},数据转换--> {}", signInfo.getMerchantId(), JSON.toJSONString(command));

        return command;

    }

    /**
     * Any exception from the context lookup, including a missing current user, is logged and
     * returns null instead of failing the command.
     */
    public Long getManagerId() {

        try {
            Long id = ThreadContext.getCurrentUser().getManagerId();
            log.info("操作人managerId:{}", id);
            return id;
        } catch (Exception e) {
            log.error("获取操作人managerId:{}", e.getMessage());
            return null;
        }
    }

    /**
     * Uses the same changeMerchantType mapping that transferInfo applies to the command type, so
     * the two stay consistent.
     */
    public String getBusinessLicenseNumber(AutoSignLklPolyMerchant signInfo) {

        if (this.changeMerchantType(signInfo.getMerchantType(), signInfo.getLakalaMerchantName()) == 0) {
            return StringUtils.isEmpty(signInfo.getCertificateNumber()) ? signInfo.getIdCard() : signInfo.getCertificateNumber();
        }
        return signInfo.getBusinessLicenseNumber();
    }

    /**
     * The fallback name is "商户" followed by a 14-digit timestamp. Type "1" uses it only for an
     * empty name. Other types also append it to names shorter than five characters, so "小店"
     * becomes "小店商户" followed by the timestamp.
     */
    public  String getMerchantName(String merchantType,String merchantName){

        String newName = "商户"+new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());

        if("1".equals(merchantType)){
            return StringUtils.isEmpty(merchantName) ? newName : merchantName;
        }
        return StringUtils.isEmpty(merchantName) ? newName : (merchantName.length() < 5 ? merchantName + newName : merchantName);
    }

    /**
     * @description 获取mcc全路径
     */
    public String getMccFullValue(String mcc3) {

        String defaultValue = "S,S04,5933";

        AtomicReference<String> mccFullValue = new AtomicReference<>("");

        try {
            categoryDTOList.stream().filter(dto -> dto.getValue().equals(mcc3)).findFirst().ifPresent(categoryDTO -> mccFullValue.set(categoryDTO.getFullValue()));
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
        return StringUtils.isEmpty(mccFullValue.get()) ? defaultValue : mccFullValue.get();
    }

    /**
     * @description 费率限制在0.22到1之间
     */
    public float getAlipayFee(float fee) {

        return fee < 0.22f ? 0.22f : (fee > 1f ? 1f : fee);
    }

    /**
     * Returns the first nine characters, so any number of at least nine characters is cut to nine.
     * An empty number or one shorter than nine gives null.
     */
    public String getBusinessLicenseNumber(String num) {

        if (StringUtils.isEmpty(num) || num.length() < 9) {
            return null;
        }
        if (num.length() >= 9) {
            return num.substring(0, 9);
        }
        return null;
    }

    public String getOpenBankName(String bankBranchName) {

        String bankName = "";
        if (StringUtils.isEmpty(bankBranchName)) {
            bankName = "中国银行";
        } else if (bankBranchName.length() >= 4) {
            bankName = bankBranchName.substring(0, 4);
        }
        String code = BranchEnum.getCodeByName(bankName);

        return StringUtils.isEmpty(code) ? "377" : code;
    }

    /**
     * A null merchantType is handled like an unlisted type. Raw types 1, 2 and 3 map to 0,
     * 1 and 2. Any other type maps to 0 when the name starts with "商户_" or "个体户_", and to 1
     * otherwise or when the name is empty.
     */
    public Byte changeMerchantType(Byte merchantType, String merchantName) {

        switch (merchantType == null ? (byte) 0 : merchantType) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                return (byte) (StringUtils.isEmpty(merchantName) ? 1 : (merchantName.startsWith("商户_") || merchantName.startsWith("个体户_")) ? 0 : 1);
        }
    }

    /***
     * @description 初始化数据源
     */
    public boolean init() {

        log.info("开始获取批量进件相关数据列表");
        /**
         * 拉卡拉注册的省市区域信息
         */
        InSignedRegionExample lakalaSignedRegionExample = new InSignedRegionExample();
        lakalaSignedRegionExample.createCriteria().andTypeEqualTo(4);
        // Only signed-region rows whose type equals 4 are loaded.
        lakalaRegionCache = signedRegionMapper.selectByExample(lakalaSignedRegionExample);

        /**
         *服务系统全国省市区三级联动列表
         */
        List<RegionAllDTO> regionAllDTOS = regionService.queryRegionAll();
        regionAllDTOS.stream().forEach(dto1 -> {

            regionAllLists.add(dto1);
            // The first two levels of the region tree must have non-null child lists, or the
            // stream call throws and init fails.
            dto1.getChildren().stream().forEach(dto2 -> {
                regionAllLists.add(dto2);
                dto2.getChildren().stream().forEach(dto3 -> {
                    regionAllLists.add(dto3);
                });
            });
        });

        /**
         * 推广区域名称映射表
         */
        InRegionAssociateExample regionAssociateExample = new InRegionAssociateExample();
        regionMapping = regionAssociateMapper.selectByExample(regionAssociateExample);

        /**
         * 获取mcc类目树
         */
        List<CategoryDTO> categoryDTOS = categoryQuery.queryWithFullList(10);
        categoryDTOS.stream().forEach(dto -> {

            categoryDTOList.add(dto);
            dto.getChildren().stream().forEach(dto2 -> {
                categoryDTOList.add(dto2);
                dto2.getChildren().stream().forEach(dto3 -> {
                    categoryDTOList.add(dto3);
                });
            });
        });

        return true;
    }

    /**
     * Takes three hops: the code matches a signed region's value, that row's id matches a mapping
     * row's signedRegionId, and that mapping's regionId matches a flattened region's id. Ids are
     * compared as strings, and any hop that finds nothing leaves the value empty.
     */
    public String getAggregateCityCode(String lklPolyCode, Byte type) {

        // A null code throws before any lookup. An empty code usually finds no match and returns
        // the default.
        Assert.notNull(lklPolyCode, "省市区编码不能为null");

        String[] aggregateCode = new String[1];

        AtomicReference<Long> lklRegionId = new AtomicReference<>();

        //本地拉卡拉省市区配置的ID
        lakalaRegionCache.stream().filter(region -> lklPolyCode.equals(region.getValue())).findFirst().ifPresent(region -> lklRegionId.set(region.getId()));
        AtomicReference<Long> regionId = new AtomicReference<>();
        //推广系统区域数据 ID
        regionMapping.stream().filter(region -> lklRegionId.get() != null && lklRegionId.get().toString().equals(region.getSignedRegionId().toString())).findFirst().ifPresent(region -> regionId.set(region.getRegionId()));

        AtomicReference<String> regionValue = new AtomicReference<>("");
        //编码
        regionAllLists.stream().filter(regionAllDTO -> regionId.get() != null && regionId.get().toString().equals(regionAllDTO.getId().toString())).findFirst().ifPresent(region -> regionValue.set(region.getValue()));

        // When the lookup fails, type 0 returns the province default, type 1 the city default and
        // every other type the district default.
        if (StringUtils.isEmpty(regionValue.get())) {

            if (type == 0) {
                return "360000000";
            } else if (type == 1) {
                return "361000000";
            } else {
                return "361005000";
            }
        }

        return regionValue.get();
    }

    /**
     * An empty string returns the current time. Otherwise the value is parsed as yyyy-MM-dd, and
     * the parse failure is caught, logged and also returns the current time, so the declared
     * ParseException never leaves the method.
     */
    public Date geDate(String str) throws ParseException {

        Date date = null;
        try {
            if (StringUtils.isEmpty(str)) {
                return new Date();
            }
            DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            date = format1.parse(str);


        } catch (Exception e) {
            log.error("转换时间发生异常:{}", str);

            return new Date();
        }
        return date;
    }

    public static void main(String[] args) {

    }
}
