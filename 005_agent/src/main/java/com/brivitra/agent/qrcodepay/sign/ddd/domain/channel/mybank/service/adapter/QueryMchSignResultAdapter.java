/*
 * Answers a MyBank merchant sign-result query. It maps the channel merchant number to the local
 * merchant, asks the aggregated sign service for the result under that merchant's flag id, and
 * turns the returned JSON detail into the MyBank response. The RespInfo.ResultStatus value sets
 * both the numeric apply status in the response and the status written to the local sign record
 * through saveOrUpdateSignCjMerchant, so each query also stores the latest known outcome. A
 * failure at any step ends in the same generic BaseException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.service.adapter;

import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.CjPayMerchantSignInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.repository.SignCjPayMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.repository.SignMyBankMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.AggregativeMerchantSignInterface;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetSignResultRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.MchSignResultResponse;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.SignStatus;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.polypay.dto.mybank.WechatChannelDTO;
import com.brivitra.polypay.mybank.request.MyBankMerchantResultQueryRequest;
import com.brivitra.polypay.mybank.response.MyBankMerchantResultQueryResponse;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Base64;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class QueryMchSignResultAdapter extends AbstractAdapter<MyBankMerchantResultQueryRequest, MyBankMerchantResultQueryResponse> {
    private static final Logger log = LoggerFactory.getLogger(QueryMchSignResultAdapter.class);

    @Autowired
    private AggregativeMerchantSignInterface aggregativeMerchantSignInterface;
    @Autowired
    private SignMyBankMerchantRepository signMyBankMerchantRepository;
    @Autowired
    private MerchantRepository merchantRepository;
    @Autowired
    private SignCjPayMerchantRepository signCjPayMerchantRepository;

    @Override
    MyBankMerchantResultQueryResponse doAdapter0(MyBankMerchantResultQueryRequest myBankMerchantResultQueryRequest) {
        // The request's merchant number is the channel-side number. Only the local merchant id
        // held by the matching sign record is used after this point.
        SignMyBankMerchant signMyBankMerchantInfo = signMyBankMerchantRepository.fromChannelMerchantNo(myBankMerchantResultQueryRequest.getMerchantNum());
        if (signMyBankMerchantInfo.getMerchantId() == null) {
            log.error("无签约商户信息：{}", JSON.toJSONString(myBankMerchantResultQueryRequest));
            throw new BaseException("-1", "系统内部错误，请联系管理员");
        }
        // The local merchant supplies the flag id the aggregated service knows it by. Its id also
        // keys the sign record updated further down.
        Merchant merchant = merchantRepository.fromId(new MerchantId(signMyBankMerchantInfo.getMerchantId()));
        if (merchant == null) {
            log.error("无商户信息：{}", JSON.toJSONString(myBankMerchantResultQueryRequest));
            throw new BaseException("-1", "系统内部错误，请联系管理员");
        }
        GetSignResultRequest request = new GetSignResultRequest();
        request.setAppid(myBankMerchantResultQueryRequest.getAppId());
        // Each outgoing call gets a fresh random nonce of 10 letters.
        request.setNonceStr(RandomStringUtils.randomAlphabetic(10));
        request.setOutMerchantNo(merchant.getFlagId());
        request.setPayChannel(PayChannelEnum.MYBANK);
        MchSignResultResponse mchSignResultResponse = aggregativeMerchantSignInterface.getSignResult(request);
        // The success flag is set to T before parsing and is never reset, because any failure
        // below throws instead of returning.
        MyBankMerchantResultQueryResponse response =new MyBankMerchantResultQueryResponse();
        response.setFlagId(merchant.getFlagId());
        response.setMerchantNum(mchSignResultResponse.getChannelMchId());
        response.setIsSuccess("T");
        try {
            Base64.Decoder decoder = Base64.getDecoder();
            // Any exception in this block is logged with the whole remote response and replaced by
            // the generic BaseException, so the caller never gets a partial response. This
            // includes a missing RespInfo object, malformed Base64 and a failure while saving the
            // sign record.
            JSONObject rootObject = JSON.parseObject(mchSignResultResponse.getJsonDetail());
            JSONObject resultObject = rootObject.getJSONObject("RespInfo");
            String result = resultObject.getString("ResultStatus");
            // S gives apply status 1 and APPROVED, and F gives 2 and REFUSED. Any other value,
            // including an absent one, gives 0 and THIRD_AUDITING.
            if ("S".equals(result)) {
                response.setApplyStatus(1);
                String accountNo = rootObject.getString("AccountNo");
                // Optional fields are copied only when non-blank; otherwise the response field
                // stays unset.
                if (StringUtils.isNotBlank(accountNo)) {
                    response.setAccountNo(accountNo);
                }
                // 支付宝渠道
                String alipayChannelListString = rootObject.getString("AlipayChannelList");
                if (StringUtils.isNotBlank(alipayChannelListString)) {
                    // The Alipay channel list arrives Base64-encoded and is stored as decoded
                    // UTF-8 text without further parsing.
                    response.setAlipayChannelList(new String(decoder.decode(alipayChannelListString), "UTF-8"));
                }
                // 网商商户号
                String mybankMerchantNum = rootObject.getString("MerchantId");
                if (StringUtils.isNotBlank(mybankMerchantNum)) {
                    response.setMybankMerchantNum(mybankMerchantNum);
                }
                String smid = rootObject.getString("Smid");
                if (StringUtils.isNotBlank(smid)) {
                    response.setSmid(smid);
                }
                // 微信渠道
                String wechatChannelListString = rootObject.getString("WechatChannelList");
                if (StringUtils.isNotBlank(wechatChannelListString)) {
                    String wechatChannelListJson = new String(decoder.decode(wechatChannelListString), "UTF-8");
                    // The decoded WeChat text, unlike the Alipay list, is parsed as a JSON array
                    // of WechatChannelDTO objects.
                    List<WechatChannelDTO> wechatChannelDTOS = JSON.parseArray(wechatChannelListJson, WechatChannelDTO.class);
                    response.setWechatChannelList(wechatChannelDTOS);
                }
                //保存或更新签约信息（修改状态为审核通过、修改通道商户号）
                saveOrUpdateSignCjMerchant(SignStatus.APPROVED, mchSignResultResponse.getChannelMchId(), merchant.getId().getId());
            } else if ("F".equals(result)) {
                // The failure reason is taken from the service response's fail message, not from
                // the parsed JSON detail.
                response.setApplyStatus(2);
                response.setFailReason(mchSignResultResponse.getFailMsg());
                //保存或更新签约信息（修改状态为入驻拒绝）
                saveOrUpdateSignCjMerchant(SignStatus.REFUSED, null,merchant.getId().getId());
            } else {
                // Pending results, like refused ones, pass a null channel merchant number, so only
                // an S result records the number.
                response.setApplyStatus(0);
                //保存或更新签约信息（修改状态为待第三方审核）
                saveOrUpdateSignCjMerchant(SignStatus.THIRD_AUDITING, null, merchant.getId().getId());
            }
        }catch (Exception e) {
            log.error("解析聚合2.0查询请求出凑，响应：{}",JSON.toJSONString(mchSignResultResponse));
            throw new BaseException("-1", "系统内部错误，请联系管理员");
        }
        return response;
    }

    /**
     * 保存或更新签约信息（修改状态、修改通道商户号）
     */
    private void saveOrUpdateSignCjMerchant(SignStatus signStatus, String channelMerchantNo, Long merchantId){
        // If no sign record exists for the merchant id, a new one is saved with status, channel
        // merchant number and merchant id. Otherwise status and channel merchant number are
        // overwritten in place, so a null number erases one stored earlier. Example: a REFUSED
        // result for merchant 42 that already has an APPROVED record leaves that record REFUSED
        // with no channel merchant number.
        CjPayMerchantSignInfo cjPayMerchantSignInfo = signCjPayMerchantRepository.fromMerchantId(merchantId);
        if (null == cjPayMerchantSignInfo) {
            cjPayMerchantSignInfo = new CjPayMerchantSignInfo();
            cjPayMerchantSignInfo.setStatus(signStatus);
            cjPayMerchantSignInfo.setChannelMerchantNo(channelMerchantNo);
            cjPayMerchantSignInfo.setMerchantId(merchantId);
            signCjPayMerchantRepository.save(cjPayMerchantSignInfo);
        } else {
            cjPayMerchantSignInfo.setStatus(signStatus);
            cjPayMerchantSignInfo.setChannelMerchantNo(channelMerchantNo);
            signCjPayMerchantRepository.update(cjPayMerchantSignInfo);
        }
    }
}
