/*
 * Turns a MyBank merchant update request into a modify call on the aggregative sign interface.
 * doAdapter0 first maps the channel merchant number in the request back to the local merchant,
 * through the MyBank sign record and then the merchant repository. The modify call can then carry
 * that merchant's flagId as out-merchant number, the same key the sign-up commit uses. The payload
 * comes from convertMerchantSignModifyData, and a GenerateResponse reports success once modify
 * returns without throwing.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.adapter;

import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.repository.SignMyBankMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.AggregativeMerchantSignInterface;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.MchSignModifyRequest;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.polypay.GenerateResponse;
import com.brivitra.polypay.dto.mybank.MerchantFeeDTO;
import com.brivitra.polypay.mybank.request.MyBankMerchantUpdateRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.apache.commons.lang3.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 〈商户修改适配器〉
 *
 */
@Component
public class MerchantSignModifyAdapter extends AbstractAdapter<MyBankMerchantUpdateRequest, GenerateResponse> {

    private static final Logger log = LoggerFactory.getLogger(MerchantSignModifyAdapter.class);

    @Autowired
    private AggregativeMerchantSignInterface aggregativeMerchantSignInterface;
    @Autowired
    private SignMyBankMerchantRepository signMyBankMerchantRepository;
    @Autowired
    private MerchantRepository merchantRepository;

    @Override
    GenerateResponse doAdapter0(MyBankMerchantUpdateRequest myBankMerchantUpdateRequest) {
        // The request's merchantNum is the channel-side merchant number, looked up in the local
        // MyBank sign records.
        SignMyBankMerchant signMyBankMerchantInfo = signMyBankMerchantRepository.fromChannelMerchantNo(myBankMerchantUpdateRequest.getMerchantNum());
        // A sign record without a merchant id cannot be tied to a local merchant, so the full
        // request is logged and a generic error with code -1 is thrown.
        if (signMyBankMerchantInfo.getMerchantId() == null) {
            log.error("无签约商户信息：{}", JSON.toJSONString(myBankMerchantUpdateRequest));
            throw new BaseException("-1", "系统内部错误，请联系管理员");
        }

        Merchant merchant = merchantRepository.fromId(new MerchantId(signMyBankMerchantInfo.getMerchantId()));
        // The same generic error is thrown when the merchant id points to no merchant.
        if (merchant == null) {
            log.error("无商户信息：{}", JSON.toJSONString(myBankMerchantUpdateRequest));
            throw new BaseException("-1", "系统内部错误，请联系管理员");
        }

        MchSignModifyRequest request = new MchSignModifyRequest();
        // Using the merchant's flagId keeps outMerchantNo consistent with the value sent at
        // sign-up.
        request.setOutMerchantNo(merchant.getFlagId());
        request.setPayChannel(PayChannelEnum.MYBANK);
        request.setAppid(myBankMerchantUpdateRequest.getAppId());
        request.setNonceStr(RandomStringUtils.randomAlphabetic(10));
        request.setData(convertMerchantSignModifyData(myBankMerchantUpdateRequest));
        // The value returned by modify is not read; success is reported once the call returns, and
        // exceptions propagate unchanged.
        aggregativeMerchantSignInterface.modify(request);
        GenerateResponse response = new GenerateResponse();
        response.setIsSuccess("T");
        return response;
    }

    /**
     * 转换为签约方data数据
     */
    private String convertMerchantSignModifyData(MyBankMerchantUpdateRequest request) {

        // Builds the modify data field with the same key names as sign-up but a smaller set, with
        // no merchant name, licence or principal fields. Fees match channel type code 01 for
        // AliFee and 02 for WeChatFee, each with fee type 02, and take the first match. The rate
        // is passed through unchanged, with no scaling or rounding, and with no match the key is
        // omitted.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Alias", request.getMerchantAlias());
        jsonObject.put("DealType", request.getDealType());
        jsonObject.put("Mcc", request.getMangType());
        jsonObject.put("ContactName", request.getContactName());
        jsonObject.put("Province", request.getProvince());
        jsonObject.put("City", request.getCity());
        jsonObject.put("District", request.getDistrict());
        jsonObject.put("Address", request.getAddress());
        jsonObject.put("ContactMobile", request.getContactMobile());
        jsonObject.put("ServicePhoneNo", request.getServicePhoneNo());
        jsonObject.put("Email", request.getEmail());
        jsonObject.put("AccountType", request.getAccountType()); // 账户类型
        jsonObject.put("BankCertName", request.getBankCertName()); // 银行持卡人姓名
        jsonObject.put("BankCardNo", request.getBankCardNo()); // 银行卡号
        jsonObject.put("BranchName", request.getBranchName()); // 开户银行名称
        jsonObject.put("ContactLine", request.getContactLine()); // 银行卡联行号
        jsonObject.put("BranchProvince", request.getBranchProvince()); // 银行卡开户省
        jsonObject.put("BranchCity", request.getBranchCity()); // 银行卡开户市
        // 多渠道费率设置
        List<MerchantFeeDTO> fees = request.getFees();
        // 支付宝
        fees.stream()
                .filter(fee -> "01".equals(fee.getChannelType()) && "02".equals(fee.getFeeType()))
                .findFirst()
                .ifPresent(fee -> jsonObject.put("AliFee", fee.getFeeRate())); // 支付宝费率
        // 微信
        fees.stream()
                .filter(fee -> "02".equals(fee.getChannelType()) && "02".equals(fee.getFeeType()))
                .findFirst()
                .ifPresent(fee -> jsonObject.put("WeChatFee", fee.getFeeRate())); // 微信费率

        jsonObject.put("AuthCode", request.getAuthCode()); // 银行卡开户支行编号
        jsonObject.put("SupportPrepayment", request.getSupportPrepayment()); // 是否开通预授权
        jsonObject.put("SettleMode", request.getSettleMode()); // 结算方式
        jsonObject.put("TradeTypeList", request.getTradeTypeList()); // 交易类型
        // The payment channel list is fixed as 01,02,03 for modifications.
        jsonObject.put("PayChannelList", "01,02,03"); // 支付通道
        jsonObject.put("SupportStage", request.getSupportStage()); // 是否开通分期
        jsonObject.put("CertType", request.getCertType()); // 证件类型
        jsonObject.put("CertNo", request.getCertNum()); // 证件号
        jsonObject.put("CardHolderAddress", request.getCardHolderAddress()); // 证件地址
        // Null-valued fields are dropped by fastjson's default serialization, so only fields the
        // request sets are sent.
        return jsonObject.toJSONString();
    }

}
