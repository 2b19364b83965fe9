/*
 * Signs and sends merchant onboarding calls for aggregated payment. Each public method passes its
 * typed request to a signing step and then to HttpUtils. It returns the reply parsed into the type
 * named by a fastjson TypeReference. Signing writes the fixed app id, a fresh random nonce and a
 * signature keyed with CustomerConstant.CUSTOMER_KEY onto the request itself, so every call
 * changes the request object it is given.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.sal.impl;

import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.CustomerConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.AggregativeMerchantSignInterface;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.common.HttpUtils;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.AbstractRequest;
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
import com.brivitra.microservice.common.SignatureUtils;
import com.alibaba.fastjson.TypeReference;

import org.apache.commons.lang3.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 聚合支付商户进件客户端
 */
@Component
public class AggregativeMerchantSignInterfaceClient implements AggregativeMerchantSignInterface {
    private final static Logger log = LoggerFactory.getLogger(AggregativeMerchantSignInterfaceClient.class);

    /**
     * Spring injects this transport, which performs the HTTP posts and parses the replies. The
     * client keeps no per-call state, so one instance serves all calls.
     */
    @Autowired
    private HttpUtils httpUtils;

    @Override
    public UploadFileResponse uploadFile(UploadFileRequest request) {
        // App id and nonce are set before the signature because the request object itself is what
        // gets signed, so the signature has to see these values.
        request.setAppid(CustomerConstant.CUSTOMER_APP_ID);
        // Ten random letters from a-z and A-Z, for example kQzTrBwaLp, so two otherwise identical
        // requests still carry different nonces.
        request.setNonceStr(RandomStringUtils.randomAlphabetic(10));
        // The two names passed after the key are responseClass and serverUrl. Each request
        // overrides these getters to describe its reply type and endpoint, not to carry payload.
        request.setSign(SignatureUtils.sign(request, CustomerConstant.CUSTOMER_KEY, "responseClass", "serverUrl"));
        // This overload signs inline because it posts through doUploadFilePost with the file
        // passed as its own argument. doPost only ever calls the plain doPost of HttpUtils.
        return httpUtils.doUploadFilePost(request, request.getFile(),new TypeReference<UploadFileResponse>(){});
    }

    @Override
    public UploadFileResponse uploadFile(UploadFileUrlRequest request) {
        request.setAppid(CustomerConstant.CUSTOMER_APP_ID);
        request.setNonceStr(RandomStringUtils.randomAlphabetic(10));
        request.setSign(SignatureUtils.sign(request, CustomerConstant.CUSTOMER_KEY, "responseClass", "serverUrl"));
        // Goes through doPost, which sets appid, nonce and sign again before posting. The values
        // set above are therefore replaced by a fresh nonce and signature.
        return doPost(request, new TypeReference<UploadFileResponse>() {});
    }

    @Override
    public Boolean sendCaptcha(SendCaptchaRequest request) {
        // A Boolean TypeReference asks HttpUtils to parse the reply as a bare true or false rather
        // than as a response object.
        return doPost(request, new TypeReference<Boolean>() {});
    }

    @Override
    public MchSignTemplateResponse getTemplate(GetTemplateRequest request) {
        return doPost(request, new TypeReference<MchSignTemplateResponse>() {});
    }

    @Override
    public BankListResponse findBankList(FindBankListRequest request) {
        return doPost(request, new TypeReference<BankListResponse>() {});
    }

    @Override
    public MchSignInfoResponse getSignInfo(GetSignInfoRequest request) {
        return doPost(request, new TypeReference<MchSignInfoResponse>() {});
    }

    @Override
    public MchSignResultResponse getSignResult(GetSignResultRequest request) {
        return doPost(request, new TypeReference<MchSignResultResponse>() {});
    }

    @Override
    public void commit(MchSignCommitRequest request) {
        // The parsed Boolean is dropped, so commit returns nothing; modify below does the same.
        doPost(request, new TypeReference<Boolean>() {});
    }

    @Override
    public void modify(MchSignModifyRequest request) {
        doPost(request, new TypeReference<Boolean>() {});
    }

    @Override
    public MchSignContractResponse getContract(GetMchSignContractRequest request) {
        return doPost(request, new TypeReference<MchSignContractResponse>() {});
    }

    @Override
    public MccResponse getMcc(GetMccRequest request) {
        return doPost(request, new TypeReference<MccResponse>() {});
    }

    @Override
    public FeeResponse getFee(GetFeeRequest request) {
        return doPost(request, new TypeReference<FeeResponse>() {});
    }

    @Override
    public RegionResponse getRegion(GetRegionRequest request) {
        return doPost(request, new TypeReference<RegionResponse>() {});
    }

    @Override
    public BankNameResultResponse getBankName(GetBankNameResultRequest request) {
        return doPost(request, new TypeReference<BankNameResultResponse>() {});
    }

    /**
     * Shared path for every call except the file upload. The request's generic parameter T ties it
     * to the matching TypeReference, so the compiler rejects, for example, parsing a GetFeeRequest
     * reply as anything but FeeResponse.
     */
    private <T> T doPost(AbstractRequest<T> request,  TypeReference<T> typeReference) {
        request.setAppid(CustomerConstant.CUSTOMER_APP_ID);
        request.setNonceStr(RandomStringUtils.randomAlphabetic(10));
        request.setSign(SignatureUtils.sign(request, CustomerConstant.CUSTOMER_KEY, "responseClass", "serverUrl"));

        return httpUtils.doPost(request, typeReference);
    }
}
