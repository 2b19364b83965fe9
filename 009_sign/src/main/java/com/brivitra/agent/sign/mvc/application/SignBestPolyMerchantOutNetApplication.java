package com.brivitra.agent.sign.mvc.application;

import com.brivitra.agent.sign.mvc.application.request.MerchantChannelStatusOutRequest;
import com.brivitra.agent.sign.mvc.request.BestpolyOutNetRequest;
import com.brivitra.bestpoly.request.SignBestPolyBaseInfoUpdateRequest;
import com.brivitra.bestpoly.request.SignBestPolyBusiInfoUpdateRequest;
import com.brivitra.bestpoly.request.SignBestPolyQueryBankInfoRequest;
import com.brivitra.bestpoly.request.SignBestPolyStatusQueryNewRequest;
import com.brivitra.bestpoly.request.SignBestPolySubmitNewRequest;
import com.brivitra.bestpoly.request.SignBestPolyUnlicensedBaseInfoUpdateRequest;
import com.brivitra.bestpoly.request.SignBestPolyUnlicensedBusiUpdateRequest;
import com.brivitra.bestpoly.request.SignBestPolyUnlicensedSubmitNewRequest;
import com.brivitra.bestpoly.request.SignBestPolyUpdateRequest;
import com.brivitra.bestpoly.response.BestPolyQueryOrgSignInfoMoneyResponse;
import com.brivitra.bestpoly.response.BestPolyQueryOrgSignInfoResponse;
import com.brivitra.bestpoly.response.SignBestPolyAuthApplyMoneyResponse;
import com.brivitra.bestpoly.response.SignBestPolyAuthApplyResponse;
import com.brivitra.bestpoly.response.SignBestPolyCommonResponse;
import com.brivitra.bestpoly.response.SignBestPolyOpenAccountResponse;
import com.brivitra.bestpoly.response.SignBestPolyOrgSignProdResponse;
import com.brivitra.bestpoly.response.SignBestPolyQueryBankInfoResponse;
import com.brivitra.bestpoly.response.SignBestPolyQueryMerchantDetailResponse;
import com.brivitra.bestpoly.response.SignBestPolyStatusQueryProdResponse;
import com.brivitra.bestpoly.response.SignBestPolyStatusQueryResponse;
import com.brivitra.bestpoly.response.SignBestPolyUpdateServiceNoResponse;
import com.brivitra.bestpoly.response.SignBestPolyUploadFileProdResponse;
import com.brivitra.bestpoly.response.SignBestPolyUploadFileResponse;
import com.brivitra.bestpoly.response.SignBestPolyVerifyFileRelationAggregateResponse;

import java.util.Map;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 *  多渠道翼支付
 *
 */
@RestController
@RequestMapping("/best-poly-outnet-application")
public interface SignBestPolyMerchantOutNetApplication {

    /**
     * 获取银行信息
     */
    @RequestMapping(value = "/get-bank-info", method = RequestMethod.POST)
    SignBestPolyQueryBankInfoResponse getBankInfo(SignBestPolyQueryBankInfoRequest request);

    /**
     * 商户入网提交
     */
    @RequestMapping(value = "/submit-merchant-info", method = RequestMethod.POST)
    SignBestPolyCommonResponse submitMerchantInfo(SignBestPolySubmitNewRequest request);

    /**
     * 轮询商户审核状态
     */
    @RequestMapping(value = "/query-submit-status", method = RequestMethod.POST)
    SignBestPolyStatusQueryResponse querySubmitStatus(SignBestPolyStatusQueryNewRequest request);

    /**
     * 轮询商户审核状态(prod)
     */
    @RequestMapping(value = "/query-submit-status-prod", method = RequestMethod.POST)
    SignBestPolyStatusQueryProdResponse querySubmitStatusProd(BestpolyOutNetRequest request);

    /**
     * 修改商户图片信息
     */
    @RequestMapping(value = "/update-pic", method = RequestMethod.POST)
    SignBestPolyCommonResponse updatePic(SignBestPolyBusiInfoUpdateRequest request);

    /**
     * 修改商户基本信息
     */
    @RequestMapping(value = "/update-base", method = RequestMethod.POST)
    SignBestPolyCommonResponse updateBase(SignBestPolyBaseInfoUpdateRequest request);

    /**
     * 商户重新提交
     */
    @RequestMapping(value = "/recommit", method = RequestMethod.POST)
    SignBestPolyCommonResponse recommit(SignBestPolyUpdateRequest request);

    /**
     * 无证商户入网提交
     */
    @RequestMapping(value = "/submitapply-unlicensed-merchant-info", method = RequestMethod.POST)
    SignBestPolyCommonResponse submitapplyUnlicensedMerchantInfo(SignBestPolyUnlicensedSubmitNewRequest request);

    /**
     * 修改无证商户图片信息
     */
    @RequestMapping(value = "/update-unlicensed-pic", method = RequestMethod.POST)
    SignBestPolyCommonResponse updateUnlicensedPic(SignBestPolyUnlicensedBusiUpdateRequest request);

    /**
     * 修改无证商户基本信息
     */
    @RequestMapping(value = "/update-Unlicensed-Base", method = RequestMethod.POST)
    SignBestPolyCommonResponse updateUnlicensedBase(SignBestPolyUnlicensedBaseInfoUpdateRequest request);

    /**
     * 企业备案信息
     */
    @RequestMapping(value = "/open-account", method = RequestMethod.POST)
    SignBestPolyOpenAccountResponse openAccount(BestpolyOutNetRequest request);

    /**
     * 上传附件信息
     */
    @RequestMapping(value = "/upload-files", method = RequestMethod.POST)
    SignBestPolyUploadFileResponse uploadFiles(BestpolyOutNetRequest request);

    /**
     * 企业认证提交信息
     */
    @RequestMapping(value = "/auth-apply", method = RequestMethod.POST)
    SignBestPolyAuthApplyResponse authApply(BestpolyOutNetRequest request);

    /**
     * 无证备案信息
     */
    @RequestMapping(value = "/org-sign-prod", method = RequestMethod.POST)
    SignBestPolyOrgSignProdResponse orgSignProd(BestpolyOutNetRequest request);

    /**
     * 企业直连商户进件信息查询
     */
    @RequestMapping(value = "/query-enterprise-merchant-detail", method = RequestMethod.POST)
    SignBestPolyQueryMerchantDetailResponse queryEnterpriseMerchantDetail(BestpolyOutNetRequest request);

    /**
     * 企业备案信息查询
     */
    @RequestMapping(value = "/query-enterprise-sign-org-info", method = RequestMethod.POST)
    BestPolyQueryOrgSignInfoResponse queryEnterpriseSignOrgInfo(BestpolyOutNetRequest request);

    /**
     * 修改翼支付的入网产品的serviceNo
     */
    @RequestMapping(value = "/update-service-no", method = RequestMethod.POST)
    SignBestPolyUpdateServiceNoResponse updateServiceNo(BestpolyOutNetRequest request);

    /**
     * verifyFileRelationAggregateCfg校验上传扫描件和商户类型是否匹配
     */
    @RequestMapping(value = "/verifyFile-RelationAggregate-Cfg", method = RequestMethod.POST)
    SignBestPolyVerifyFileRelationAggregateResponse verifyFileRelationAggregateCfg(BestpolyOutNetRequest request);

    /**
     * 直连商户入网信息查询(money)
     */
    @RequestMapping(value = "/query-enterprise-sign-org-money-info", method = RequestMethod.POST)
    BestPolyQueryOrgSignInfoMoneyResponse queryEnterpriseSignOrgMoneyInfo(BestpolyOutNetRequest request);

    /**
     * 无证备案信息(money)
     */
    @RequestMapping(value = "/org-sign-prod-money", method = RequestMethod.POST)
    SignBestPolyAuthApplyMoneyResponse signProdMoney(BestpolyOutNetRequest request);

    /**
     * 上传附件信息(money)
     */
    @RequestMapping(value = "/upload-money-files", method = RequestMethod.POST)
    SignBestPolyUploadFileResponse uploadMoneyFiles(BestpolyOutNetRequest request);

    /**
     * 企业认证及直连商户产品提交信息(money)
     */
    @RequestMapping(value = "/auth-apply-mpney", method = RequestMethod.POST)
    SignBestPolyAuthApplyMoneyResponse authApplyMoney(BestpolyOutNetRequest request);

    /**
     * 上传附件信息(prod)
     */
    @RequestMapping(value = "/upload-files-prod", method = RequestMethod.POST)
    SignBestPolyUploadFileProdResponse uploadFilesProd(BestpolyOutNetRequest request);

    /**
     * 商户入网提交(prod)
     */
    @RequestMapping(value = "/submit-merchant-info-prod", method = RequestMethod.POST)
    SignBestPolyCommonResponse submitMerchantInfoProd(BestpolyOutNetRequest request);

    /**
     * 查询子商户渠道状态
     */
    @RequestMapping(value = "/merchant-channel-status-out", method = RequestMethod.POST)
    Map<String, String> merchantChannelStatusOut(MerchantChannelStatusOutRequest request) throws Exception;
}
