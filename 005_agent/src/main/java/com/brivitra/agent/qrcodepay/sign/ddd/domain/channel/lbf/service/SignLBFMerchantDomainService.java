/*
 * Submits a stored merchant's signing data to the LBF channel for audit and records the outcome.
 * submitToLbf loads the merchant through the repository and hands it to getLbfMerchantRequest,
 * which flattens its basic, business, account and image sections into an LBFMerchantRequest. The
 * request is then sent with a PolyModelClient built from the customer key. The builder reads the
 * callback domain from the Spring Environment and picks the image host from the Aliyun or FastDFS
 * config, so both must be set before a submit. Only a response whose isSuccess is "T" changes the
 * merchant, which is then written back through the repository; every other outcome ends in an
 * exception.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.service;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.common.utils.DateUtils;
import com.brivitra.agent.common.utils.GenerateUtils;
import com.brivitra.agent.common.utils.ImgUrlConvertUtils;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.CustomerConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.exception.SubmitToThirdPartyAuditFailedException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.AccountInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.BasicInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.BusinessInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.ImgQualificationInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.LBFMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.LBFMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.repository.LBFMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.service.exception.BackUrlNotFindException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.service.exception.LBFMerchantNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.service.exception.SignLBFMerchantNetworkException;
import com.brivitra.commons.config.AliyunConfig;
import com.brivitra.commons.config.FastdfsConfig;
import com.brivitra.polypay.lbf.request.LBFMerchantRequest;
import com.brivitra.polypay.lbf.response.LBFMerchantResponse;
import com.brivitra.polypay.utils.PolyClient;
import com.brivitra.polypay.utils.PolyModelClient;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * @Description 乐百分商户签约服务
 */
@Service
@Deprecated
public class SignLBFMerchantDomainService {

    private static final Logger log = LoggerFactory.getLogger(SignLBFMerchantDomainService.class);

    @Autowired
    private LBFMerchantRepository lbfMerchantRepository;
    @Autowired
    private FastdfsConfig fastdfsConfig;
    /**
     * Together with fastdfsConfig, decides which host is passed to the image path conversions in
     * getLbfMerchantRequest.
     */
    @Autowired
    private AliyunConfig aliyunConfig;
    /**
     * Source of the agent.web.domain property that forms the audit callback URL.
     */
    @Autowired
    private Environment environment;

    /**
     * A missing callback domain is thrown from getLbfMerchantRequest before any remote call is
     * made. The merchant is only updated on success, so a failed attempt leaves stored state
     * untouched.
     */
    public void submitToLbf(LBFMerchantId lbfMerchantId) {
        LBFMerchant lbfMerchant = lbfMerchantRepository.fromId(lbfMerchantId);
        // An unknown id stops here with LBFMerchantNotExistException, before any configuration is
        // read.
        if (lbfMerchant == null) {
            throw new LBFMerchantNotExistException();
        }

        LBFMerchantRequest request = getLbfMerchantRequest(lbfMerchant);
        // The logged id is the one saved on success, so it links this attempt to the stored
        // merchant and to the later callback.
        log.info("乐百分提交请求标识：" + request.getRequestId());
        // A new client is created per call, keyed by CustomerConstant.CUSTOMER_KEY, so nothing is
        // shared between submissions.
        PolyClient polyClient = new PolyModelClient(CustomerConstant.CUSTOMER_KEY);
        LBFMerchantResponse response = polyClient.execute(request);
        log.info("乐百分提交返回结果：" + JSONObject.toJSONString(response));

        // There are three outcomes. An isSuccess of exactly "T" updates the merchant. A response
        // with any other isSuccess value, including null, is treated as an audit rejection. No
        // response at all is treated as a network failure.
        if (response != null && "T".equals(response.getIsSuccess())) {
            // The id saved here is the one that was sent. A merchant that already had a request id
            // keeps it, and a first submit stores the newly generated one.
            lbfMerchant.submitToLbf(request.getRequestId(), response.getSchedule());
            lbfMerchantRepository.update(lbfMerchant);
        } else if (response != null && !"T".equals(response.getIsSuccess())){
            throw new SubmitToThirdPartyAuditFailedException();
        } else {
            // Reached only when execute returned null.
            throw new SignLBFMerchantNetworkException();
        }
    }

    /**
     * Maps the merchant's four sections onto the request field by field; all four sections must be
     * non-null, because their getters are called without checks. Nullable values converted with
     * toString or toPlainString stay null rather than becoming the string "null". BigDecimal
     * amounts use toPlainString, so a value such as 1E+3 is sent as "1000" instead of in exponent
     * form. The industry id comes from basicInfo and the main business product from accountInfo,
     * not from businessInfo.
     */
    private LBFMerchantRequest getLbfMerchantRequest(LBFMerchant lbfMerchant) {
        LBFMerchantRequest request = new LBFMerchantRequest();
        // 商户签约审核结果回调地址,公网可访问地址
        String domain = this.environment.getProperty("agent.web.domain");
        // isEmpty covers both a missing property and an empty value, and either one aborts the
        // request. With agent.web.domain set to D, the callback becomes D followed by
        // /api/lbf-signed/call-back.
        if (StringUtils.isEmpty(domain)) {
            throw new BackUrlNotFindException();
        }
        String backUrl = domain + "/api/lbf-signed/call-back";
        log.info("乐百分商户签约结果回调地址：" + backUrl);
        // 基本信息
        BasicInfo basicInfo = lbfMerchant.getBasicInfo();
        // 工商信息
        BusinessInfo businessInfo = lbfMerchant.getBusinessInfo();
        // 账户信息
        AccountInfo accountInfo = lbfMerchant.getAccountInfo();
        // 图片信息
        ImgQualificationInfo imgQualificationInfo = lbfMerchant.getImgQualificationInfo();

        //此参数是请求平台时提供
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        //商户资料提交唯一标识
        request.setRequestId(lbfMerchant.getRequestId() == null ? GenerateUtils.generateRequestId() : lbfMerchant.getRequestId());
        // The merchant's existing request id is reused when present, so a resubmission is sent
        // under the same identifier; only a merchant without one gets a freshly generated id.
        request.setBackurl(backUrl);
        //----------------------------------商户基本信息----------------------------------------
        //商户名称
        request.setName(basicInfo.getLbfMerchantName());
        //注册地址
        request.setRegisteredAddress(basicInfo.getRegisteredAddress());
        //营业地址
        request.setAddr(basicInfo.getBusinessAddress());
        //法人代表
        request.setCorporateRepresentative(basicInfo.getCorporateRepresentative());
        //联系人
        request.setLxr(basicInfo.getContact());
        //联系电话
        request.setTel(basicInfo.getTelephone());
        //手机
        request.setMobile(basicInfo.getMobilePhone());
        //邮箱
        request.setEmail(basicInfo.getEmail());
        //传真
        request.setFax(basicInfo.getFax());
        //----------------------------------商户工商信息----------------------------------------
        //营业场地性质
        request.setNature(businessInfo.getBusinessSiteNature() == null ? null : businessInfo.getBusinessSiteNature().toString());
        //租用场地的租约期
        request.setLease(DateUtils.format(businessInfo.getLeaseTime()));
        //营业场地面积
        request.setSitearea(businessInfo.getBusinessSiteArea() == null ? null : businessInfo.getBusinessSiteArea().toString());
        //注册公司成立时间
        request.setStartBusiness(DateUtils.format(businessInfo.getStartBusinessTime()));
        //营业年限
        request.setBusinessHours(businessInfo.getBusinessHours() == null ? null : businessInfo.getBusinessHours().toPlainString());
        //商户行业分类
        request.setIndustriesId(basicInfo.getCategory());
        //主营商品或服务
        request.setIndustriesExplai(accountInfo.getBusinessProduct());

        //预计月刷卡数据量
        request.setBankcardTurnover(businessInfo.getBankcardTurnover() == null ? null : businessInfo.getBankcardTurnover().toPlainString());
        //预计月小票流水量
        request.setSalesslipTurnover(businessInfo.getSalesslipTurnover() == null ? null : businessInfo.getSalesslipTurnover().toPlainString());
        //预计月分期流水量
        request.setLfqTurnover(businessInfo.getLfqTurnover() == null ? null : businessInfo.getLfqTurnover().toPlainString());
        //----------------------------------技成进件账户或收单账户----------------------------------------
        //开户银行
        request.setBankName(accountInfo.getAccountBank());
        //开户银行号
        request.setBankNum(accountInfo.getAccountBankNumber());
        //开户名称
        request.setHolderName(accountInfo.getAccountName());
        //开户账号(银行账号)
        request.setCardNum(accountInfo.getAccountNumber());

        //----------------------------------商户扩展信息----------------------------------------
        //银联商户号
        request.setUnionpayMerchantNum(null);
        //备注
        request.setRemark(accountInfo.getRemark());
        //上级公司名称
        request.setParentName(businessInfo.getParentCompanyName());
        //----------------------------------图片信息----------------------------------------
        //收银台门头照
        request.setImgLintel(imgQualificationInfo.getImgLintel());
        //收银台室内环境照
        request.setImgIndoorPanorama(imgQualificationInfo.getImgIndoorPanorama());
        //门店商品接待照
        request.setImgCommodity(imgQualificationInfo.getImgCommodity());
        //门店收银台照
        request.setImgCheckstand(imgQualificationInfo.getImgCheckstand());
        //法人身份证正面照
        request.setImgLegalpersonFront(imgQualificationInfo.getImgLegalpersonFront());
        //法人身份证反面照
        request.setImgLegalpersonContrary(imgQualificationInfo.getImgLegalpersonContrary());
        //手持身份证照（法人持证照）
        request.setImgPayee(imgQualificationInfo.getImgPayee());
        //营业执照法人代表复印件
        request.setImgLicenseTranscript(imgQualificationInfo.getImgLicenseTranscript());
        //证照类型
        request.setLevel(imgQualificationInfo.getLicenseType());
        //商户组织结构代码证图片
        request.setOrganization(imgQualificationInfo.getImgOrganization());
        //商户税务登记证图片
        request.setTaxregistration(imgQualificationInfo.getImgTaxRegistration());
        //商户开户信息图片
        request.setImgAccount(imgQualificationInfo.getImgAccount());

        request.setImgOthers(imgQualificationInfo.getImgOthers());
        // Images default to the Aliyun outer domain; the FastDFS access path is used instead only
        // when the upload system setting equals exactly "fastdfs".
        String host = this.aliyunConfig.getOuterDomain();
        if ("fastdfs".equals(this.fastdfsConfig.getUploadSystem())) {
            host = this.fastdfsConfig.getFastdfsAccessPath();
        }
        // Each call gets the chosen host and names the request property by a string literal, so
        // renaming a request field does not update these calls. The conversions run after all
        // image setters, so they see the values copied above.
        ImgUrlConvertUtils.convert(0, host, request, "imgLintel");
        ImgUrlConvertUtils.convert(0, host, request, "imgIndoorPanorama");
        ImgUrlConvertUtils.convert(0, host, request, "imgCommodity");
        ImgUrlConvertUtils.convert(0, host, request, "imgCheckstand");
        ImgUrlConvertUtils.convert(0, host, request, "imgLegalpersonFront");
        ImgUrlConvertUtils.convert(0, host, request, "imgLegalpersonContrary");
        ImgUrlConvertUtils.convert(0, host, request, "imgPayee");
        ImgUrlConvertUtils.convert(0, host, request, "imgLicenseTranscript");
        ImgUrlConvertUtils.convert(0, host, request, "organization");
        ImgUrlConvertUtils.convert(0, host, request, "taxregistration");
        ImgUrlConvertUtils.convert(0, host, request, "imgAccount");
        ImgUrlConvertUtils.convert(0, host, request, "imgOthers");
        return request;
    }
}
