/*
 * Requests an SMS verification code for a MyBank merchant. It maps the channel merchant number to
 * the local merchant and forwards the mobile number, under that merchant's flag id, to the
 * aggregated sign service. The merchant lookup follows the same two steps as the sign-result
 * query, and success is reported whenever the remote call returns without throwing.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.adapter;

import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.repository.SignMyBankMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.AggregativeMerchantSignInterface;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.SendCaptchaRequest;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.polypay.mybank.request.MybankSendSmsCodeRequest;
import com.brivitra.polypay.mybank.response.MybankSendSmsCodeResponse;
import com.alibaba.fastjson.JSON;

import org.apache.commons.lang3.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SendCaptchaAdapter extends AbstractAdapter<MybankSendSmsCodeRequest, MybankSendSmsCodeResponse> {
    private static final Logger log = LoggerFactory.getLogger(SendCaptchaAdapter.class);

    @Autowired
    private AggregativeMerchantSignInterface aggregativeMerchantSignInterface;
    @Autowired
    private SignMyBankMerchantRepository signMyBankMerchantRepository;
    @Autowired
    private MerchantRepository merchantRepository;

    @Override
    MybankSendSmsCodeResponse doAdapter0(MybankSendSmsCodeRequest mybankSendSmsCodeRequest) {
        // The sign record found by channel merchant number must carry a local merchant id. Without
        // one, the whole request is logged and a generic BaseException stops the call.
        SignMyBankMerchant signMyBankMerchantInfo = signMyBankMerchantRepository.fromChannelMerchantNo(mybankSendSmsCodeRequest.getMerchantNum());
        if (signMyBankMerchantInfo.getMerchantId() == null) {
            log.error("无签约商户信息：{}", JSON.toJSONString(mybankSendSmsCodeRequest));
            throw new BaseException("-1", "系统内部错误，请联系管理员");
        }
        Merchant merchant = merchantRepository.fromId(new MerchantId(signMyBankMerchantInfo.getMerchantId()));
        if (merchant == null) {
            log.error("无商户信息：{}", JSON.toJSONString(mybankSendSmsCodeRequest));
            throw new BaseException("-1", "系统内部错误，请联系管理员");
        }
        SendCaptchaRequest sendCaptchaRequest = new SendCaptchaRequest();
        sendCaptchaRequest.setMobile(mybankSendSmsCodeRequest.getMobile());
        // The aggregated service identifies the merchant by its flag id, not by the channel
        // merchant number in the request.
        sendCaptchaRequest.setOutMerchantNo(merchant.getFlagId());
        sendCaptchaRequest.setAppid(mybankSendSmsCodeRequest.getAppId());
        sendCaptchaRequest.setNonceStr(RandomStringUtils.randomAlphabetic(10));
        // The result of sendCaptcha is not read, so T here means only that the call did not throw.
        // Its exceptions propagate unchanged.
        aggregativeMerchantSignInterface.sendCaptcha(sendCaptchaRequest);
        MybankSendSmsCodeResponse mybankSendSmsCodeResponse = new MybankSendSmsCodeResponse();
        mybankSendSmsCodeResponse.setIsSuccess("T");
        return mybankSendSmsCodeResponse;
    }

}
