/*
 * Turns a MyBank merchant apply request into a sign-commit call on the aggregative sign interface,
 * then queries the sign result for the same out-merchant number and maps it into a
 * MyBankMerchantApplyResponse. doAdapter0 builds the commit payload with convertMerchantSignData,
 * and a failed commit ends the call before any result query or local write. After the query,
 * saveOrUpdateSignCjMerchant records the outcome against the local merchant found by flagId. It
 * inserts a CjPayMerchantSignInfo row the first time and updates it afterwards. The request
 * reaches doAdapter0 through the thread-local slot filled by setRequest.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.adapter;

import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.CjPayMerchantSignInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.repository.SignCjPayMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.AggregativeMerchantSignInterface;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.exception.AggregativeRequestFailException;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetSignResultRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.MchSignCommitRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.MchSignResultResponse;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.SignStatus;
import com.brivitra.polypay.dto.mybank.MerchantFeeDTO;
import com.brivitra.polypay.mybank.request.MyBankMerchantApplyRequest;
import com.brivitra.polypay.mybank.response.MyBankMerchantApplyResponse;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.RoundingMode;
import java.util.List;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 〈商户入驻适配器〉
 *
 */
@Component
public class MerchantSignAdapter extends AbstractAdapter<MyBankMerchantApplyRequest, MyBankMerchantApplyResponse> {

    private static final Logger log = LoggerFactory.getLogger(MerchantSignAdapter.class);

    @Autowired
    private AggregativeMerchantSignInterface aggregativeMerchantSignInterface;
    @Autowired
    private MerchantRepository merchantRepository;
    @Autowired
    private SignCjPayMerchantRepository signCjPayMerchantRepository;

    @Override
    MyBankMerchantApplyResponse doAdapter0(MyBankMerchantApplyRequest myBankMerchantApplyRequest) {
        // The flagId serves as outMerchantNo in both the commit and the result query, and it also
        // finds the local merchant, so all three refer to the same merchant.
        String flagId = myBankMerchantApplyRequest.getFlagId();
        MchSignCommitRequest request = new MchSignCommitRequest();
        request.setAppid(myBankMerchantApplyRequest.getAppId());
        request.setOutMerchantNo(flagId);
        // Type 2 and the MYBANK channel are set as constants on every commit sent by this adapter.
        request.setType(2);
        request.setPayChannel(PayChannelEnum.MYBANK);
        // Each request gets its own 10-letter random nonce; the result query below draws a new
        // one.
        request.setNonceStr(RandomStringUtils.randomAlphabetic(10));
        request.setData(convertMerchantSignData(myBankMerchantApplyRequest));
        // A commit failure is rethrown, so no result query is made and no sign record is written.
        try {
            aggregativeMerchantSignInterface.commit(request);
        } catch (AggregativeRequestFailException e) {
            String errCode = e.getErrCode();
            String errMessage = e.getErrMessage();
            // For this error code the message is a JSON array. Each element's errMsg is joined
            // with a full-width semicolon, e.g. [{"errMsg":"A"},{"errMsg":"B"}] becomes "A；B", and
            // rethrown under the same code.
            if ("01010001".equals(errCode)) {
                JSONArray jsonArray = JSONArray.parseArray(errMessage);
                StringBuilder reErrMsgBuilder = new StringBuilder();
                for (int i = 0; i < jsonArray.size(); i++) {
                    if (i != 0) {
                        reErrMsgBuilder.append("；");
                    }
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    reErrMsgBuilder.append(jsonObject.getString("errMsg"));
                }
                throw new AggregativeRequestFailException(errCode, reErrMsgBuilder.toString());
            } else {
                // Any other error code propagates unchanged.
                throw e;
            }
        }

        // 查询签约结果
        GetSignResultRequest getSignResultRequest = new GetSignResultRequest();
        getSignResultRequest.setPayChannel(PayChannelEnum.MYBANK);
        getSignResultRequest.setOutMerchantNo(flagId);
        getSignResultRequest.setAppid(myBankMerchantApplyRequest.getAppId());
        getSignResultRequest.setNonceStr(RandomStringUtils.randomAlphabetic(10));
        // Reached only after commit returned normally; the query uses the same appId and flagId as
        // the commit.
        MchSignResultResponse mchSignResultResponse = aggregativeMerchantSignInterface.getSignResult(getSignResultRequest);

        MyBankMerchantApplyResponse response = new MyBankMerchantApplyResponse();
        // The ISV id and name are constants, not taken from the request.
        response.setIsvId(1L);
        response.setIsvName("示例服务商");
        // The channel merchant id is copied whatever the entry result is.
        response.setMerchantNum(mchSignResultResponse.getChannelMchId());
        // Entry result 1 stores APPROVED with the channel merchant id. Results 0 and 2 store
        // THIRD_AUDITING and REFUSED, both with a null channel number, and only 2 also sets
        // errorMsg from the fail message. Any other value writes nothing locally.
        if (mchSignResultResponse.getEntryResult() == 1) {
            // 签约成功
            saveOrUpdateSignCjMerchant(SignStatus.APPROVED, mchSignResultResponse.getChannelMchId(), flagId);
        } else if (mchSignResultResponse.getEntryResult() == 0) {
            // 审核中
            saveOrUpdateSignCjMerchant(SignStatus.THIRD_AUDITING, null, flagId);
        } else if (mchSignResultResponse.getEntryResult() == 2) {
            // 审核失败
            saveOrUpdateSignCjMerchant(SignStatus.REFUSED, null, flagId);
            response.setErrorMsg(mchSignResultResponse.getFailMsg());
        }
        return response;
    }

    /**
     * 处理商户入驻信息
     *
     * @param signStatus          入驻状态
     * @param channelMerchantNo   通道商户号
     * @param flagId              商户号(UUid)
     */
    private void saveOrUpdateSignCjMerchant(SignStatus signStatus, String channelMerchantNo, String flagId) {
        // The merchant is resolved by flagId, and its numeric id keys the CjPay sign record.
        Merchant merchant = merchantRepository.fromFlagId(flagId);
        Long merchantId = merchant.getId().getId();
        CjPayMerchantSignInfo cjPayMerchantSignInfo = signCjPayMerchantRepository.fromMerchantId(merchantId);
        // First outcome for this merchant: a new record is created and saved.
        if (null == cjPayMerchantSignInfo) {
            cjPayMerchantSignInfo = new CjPayMerchantSignInfo();
            cjPayMerchantSignInfo.setStatus(signStatus);
            cjPayMerchantSignInfo.setChannelMerchantNo(channelMerchantNo);
            cjPayMerchantSignInfo.setMerchantId(merchantId);
            signCjPayMerchantRepository.save(cjPayMerchantSignInfo);
        } else {
            // Existing record: status and channel number are both overwritten, so an auditing or
            // refused result sets the channel number to null.
            cjPayMerchantSignInfo.setStatus(signStatus);
            cjPayMerchantSignInfo.setChannelMerchantNo(channelMerchantNo);
            signCjPayMerchantRepository.update(cjPayMerchantSignInfo);
        }
    }

    /**
     * 转换为签约方data数据
     */
    private String convertMerchantSignData(MyBankMerchantApplyRequest request) {

        // Builds the commit's data field as a JSON object whose keys are the channel's field
        // names, copied straight from the request getters (the Mcc key takes getMangType). For
        // fees, the first WECHAT entry and the first ALIPAY entry with fee type 02 are used. The
        // rate is moved two places right and rounded half-up to two decimals, so 0.00385 becomes
        // 0.385 and then 0.39. When no entry matches, WeChatFee or AliFee is not added.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Alias", request.getMerchantAlias());
        jsonObject.put("MerchantName", request.getMerchantName());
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
        jsonObject.put("PartnerType", request.getPartnerType());
        jsonObject.put("SubscribeAppId", request.getSubscribeAppId());
        jsonObject.put("MerchantType", request.getMerchantType());
        jsonObject.put("PrincipalPerson", request.getPrincipalPerson());
        jsonObject.put("PrincipalCertNo", request.getPrincipalCertNo());
        jsonObject.put("AccountType", request.getAccountType()); // 账户类型
        jsonObject.put("BankCertName", request.getBankCertName()); // 银行持卡人姓名
        jsonObject.put("BankCardNo", request.getBankCardNo()); // 银行卡号
        jsonObject.put("BranchName", request.getBranchName()); // 开户银行名称
        jsonObject.put("ContactLine", request.getContactLine()); // 银行卡联行号
        jsonObject.put("BranchProvince", request.getBranchProvince()); // 银行卡开户省
        jsonObject.put("BranchCity", request.getBranchCity()); // 银行卡开户市
        // 多渠道费率设置
        List<MerchantFeeDTO> fees = request.getFees();
        // 微信
        fees.stream()
                .filter(fee -> "WECHAT".equals(fee.getChannelType()) && "02".equals(fee.getFeeType()))
                .findFirst()
                .ifPresent(fee -> jsonObject.put("WeChatFee", fee.getFeeRate().movePointRight(2).setScale(2, RoundingMode.HALF_UP))); // 微信费率
        // 支付宝
        fees.stream()
                .filter(fee -> "ALIPAY".equals(fee.getChannelType()) && "02".equals(fee.getFeeType()))
                .findFirst()
                .ifPresent(fee -> jsonObject.put("AliFee", fee.getFeeRate().movePointRight(2).setScale(2, RoundingMode.HALF_UP))); // 支付宝费率

        // 处理营业执照
        String merLicenseNum = request.getMerLicenseNum();
        jsonObject.put("BussAuthNum", merLicenseNum);
        // CertOrgCode is sent only when the licence number is non-blank and exactly 15 characters
        // after trimming; an 18-character number leaves the key out, while BussAuthNum is always
        // put.
        if (!StringUtils.isBlank(merLicenseNum) && merLicenseNum.trim().length() == 15) {
            jsonObject.put("CertOrgCode", request.getCertOrgCode()); // 营业执照颁发机关（仅限15位执照号）
        }

        jsonObject.put("AuthCode", request.getAuthCode()); // 银行卡开户支行编号
        jsonObject.put("SupportPrepayment", request.getSupportPrepayment()); // 是否开通预授权
        jsonObject.put("SettleMode", request.getSettleMode()); // 结算方式
        jsonObject.put("TradeTypeList", request.getTradeTypeList()); // 交易类型
        // The payment channel list is fixed as 01,02 rather than read from the request.
        jsonObject.put("PayChannelList", "01,02"); // 支付通道
        jsonObject.put("SupportStage", request.getSupportStage()); // 是否开通分期
        jsonObject.put("CertType", request.getCertType()); // 证件类型
        jsonObject.put("CertNo", request.getCertNum()); // 证件号
        jsonObject.put("CardHolderAddress", request.getCardHolderAddress()); // 证件地址
        jsonObject.put("LegalPerson", request.getLegalPerson()); // 法人姓名
        jsonObject.put("PrincipalMobile", request.getPrincipalMobile()); // 负责人电话
        jsonObject.put("PrincipalCertType", request.getPrincipalCertType()); // 负责人证件类型
        // fastjson's default serialization omits keys whose value is null, so unset request fields
        // do not appear in the payload.
        return jsonObject.toJSONString();
    }

}
