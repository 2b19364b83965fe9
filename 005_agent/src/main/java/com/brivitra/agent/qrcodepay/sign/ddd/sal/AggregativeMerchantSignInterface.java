/*
 * Declares the service contract for merchant signing on the aggregation open platform, where each
 * operation takes its own request type and returns its own response type. The lookups supply
 * reference data and the merchant's signing state. Commit and modify submit signing information
 * and return nothing. Uploads come in a file form and a URL form that share one result type.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal;

import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.FindBankListRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetBankNameResultRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetFeeRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetMccRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetMchSignContractRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetRegionRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetSignInfoRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetSignResultRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetTemplateRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.MchSignCommitRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.MchSignModifyRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.SendCaptchaRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.UploadFileRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.UploadFileUrlRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.BankListResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.BankNameResultResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.FeeResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.MccResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.MchSignContractResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.MchSignInfoResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.MchSignResultResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.MchSignTemplateResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.RegionResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.UploadFileResponse;

/**
 * The operations fall into three groups: uploads and captcha sending, reference lookups (template,
 * bank list, MCC, fee, province and city, opening bank name), and the signing record itself (info,
 * result, contract, commit, modify). sendCaptcha returns a Boolean wrapper, so an implementation
 * may return null as well as true or false. The two uploadFile overloads are picked at compile
 * time by the static type of the request argument, so a variable typed as the common supertype
 * would not compile against either.
 */
public interface AggregativeMerchantSignInterface {


    /**
     * 文件上传
     *
     * @return 上传结果
     */
    UploadFileResponse uploadFile(UploadFileRequest request);

    /**
     * 文件上传（url）
     *
     * @return 上传结果
     */
    UploadFileResponse uploadFile(UploadFileUrlRequest request);

    /**
     * 发送短信
     *
     * @param request 发送短信请求
     * @return 发送短信结果
     */
    Boolean sendCaptcha(SendCaptchaRequest request);

    /**
     * 创匠开放平台（聚合2.0）-获取商户签约信息模板
     *
     * @return 商户签约信息模板
     */
    MchSignTemplateResponse getTemplate(GetTemplateRequest request);

    /**
     * 创匠开放平台（聚合2.0）-获取银行信息列表
     *
     * @return 银行信息列表
     */
    BankListResponse findBankList(FindBankListRequest request);

    /**
     * 创匠开放平台（聚合2.0）-获取商户签约信息
     *
     * @return 商户签约信息
     */
    MchSignInfoResponse getSignInfo(GetSignInfoRequest request);

    /**
     * 创匠开放平台（聚合2.0）-获取商户签约结果
     *
     * @return 商户签约结果
     */
    MchSignResultResponse getSignResult(GetSignResultRequest request);

    /**
     * 创匠开放平台（聚合2.0）-提交商户签约信息
     */
    void commit(MchSignCommitRequest request);

    /**
     * 创匠开放平台（聚合2.0）-修改商户签约信息
     */
    void modify(MchSignModifyRequest request);

    /**
     * 创匠开放平台（聚合2.0）-获取签约合同信息
     *
     * @return 商户签约合同
     */
    MchSignContractResponse getContract(GetMchSignContractRequest request);

    /**
     * 创匠开放平台（聚合2.0）-获取MCC信息
     *
     * @return MCC信息
     */
    MccResponse getMcc(GetMccRequest request);

    /**
     * 创匠开放平台（聚合2.0）-获取费率
     *
     * @return 费率信息
     */
    FeeResponse getFee(GetFeeRequest request);

    /**
     * 创匠开放平台（聚合2.0）-获取省市信息
     *
     * @return 省市信息
     */
    RegionResponse getRegion(GetRegionRequest request);

    /**
     * 创匠开放平台（聚合2.0）-获取开户行信息
     *
     * @return 开户行信息
     */
    BankNameResultResponse getBankName(GetBankNameResultRequest request);

}
