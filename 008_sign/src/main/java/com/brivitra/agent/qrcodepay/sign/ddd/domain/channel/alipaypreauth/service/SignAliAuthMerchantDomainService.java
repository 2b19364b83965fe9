/*
 * Submits a stored Alipay pre-authorization signing record's merchant details to the PolyPay
 * gateway and records the outcome locally. submitToPolyPay loads the record, then the merchant and
 * its category full name, and builds the request through getAliAithMerchantRequest. It then
 * executes the request with a PolyModelClient keyed by CustomerConstant.CUSTOMER_KEY. On success
 * it marks the record signed, sends a push notice and saves the record, then creates or updates
 * the merchant's ALI_AUTH pay channel and sets the default pay configuration. A non-success
 * response throws SubmitToThirdPartyAuditFailedException, and a null response throws
 * SignAliAuthMerchantNetworkException.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.service;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.CategoryDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.model.AliAuthMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.model.AliAuthMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.repository.AliAuthMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.service.exception.SignAliAuthMerchantNetworkException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipaypreauth.service.exception.SignAliAuthMerchantNoExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.CustomerConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.exception.SubmitToThirdPartyAuditFailedException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.common.MsgTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantChannel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.PayMerchantChannelRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.PayConfigurationDomainService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.BcrmGeTuiService;
import com.brivitra.polypay.aliauth.request.AliAuthMerchantRequest;
import com.brivitra.polypay.aliauth.response.AliAuthMerchantResponse;
import com.brivitra.polypay.utils.PolyClient;
import com.brivitra.polypay.utils.PolyModelClient;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 支付宝预授权签约
 * </p>
 */

@Component
public class SignAliAuthMerchantDomainService {
    private static final Logger log = LoggerFactory.getLogger(SignAliAuthMerchantDomainService.class);

    @Autowired
    private AliAuthMerchantRepository aliAuthMerchantRepository;
    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;
    @Autowired
    private MerchantRepository merchantRepository;
    @Autowired
    private CategoryDalMapper categoryDalMapper;
    @Autowired
    private BcrmGeTuiService bcrmGeTuiService;
    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;

    /**
     * 提交到第三方
     * @param id
     * @param managerId
     */
    public void submitToPolyPay(Long id, Long managerId) {
        // The id is the signing record's own id, not the merchant id; the merchant id is read from
        // the record afterwards.
        AliAuthMerchant aliAuthMerchant = aliAuthMerchantRepository.fromId(new AliAuthMerchantId(id));
        // A missing record stops here, before any remote call or local write.
        if (aliAuthMerchant == null) {
            throw new SignAliAuthMerchantNoExistException();
        }
        Merchant merchant = merchantRepository.fromId(aliAuthMerchant.getMerchantId());
        // The category's full name, not its id, is what the gateway receives as the request
        // category.
        String categoryFullName = categoryDalMapper.selectFullNameWithoutType(merchant.getCategory());
        //请求
        AliAuthMerchantRequest request = getAliAithMerchantRequest(merchant, categoryFullName);
        log.info("支付宝预授权提交请求参数："+ JSONObject.toJSONString(request));
        // A new client is built for each submission, using the fixed customer key.
        PolyClient polyClient = new PolyModelClient(CustomerConstant.CUSTOMER_KEY);
        AliAuthMerchantResponse response = polyClient.execute(request);
        log.info("支付宝预授权提交返回结果："+ JSONObject.toJSONString(response));
        // Success means isSuccess is exactly the string "T"; "t", "F" or null all fall to the
        // failure branches below.
        if (response != null && "T".equals(response.getIsSuccess())) {
            //更新
            aliAuthMerchant.signed(response.getIsvId(),response.getIsvName(),response.getMerchantNum());
            //审核通过推送
            try {
                // Notification errors are caught and only logged, so a failed push never blocks
                // the record update or the channel and configuration changes that follow.
                bcrmGeTuiService.geTui(aliAuthMerchant.getMerchantId().getId(),managerId,true, (byte) 3, MsgTypeEnum.SIGN.getType());
            } catch (Exception e) {
                log.error("支付宝预授权签约通知发送失败", e);
            }
            // Saved after signed() so that the returned ISV id, ISV name and merchant number are
            // persisted with the record.
            aliAuthMerchantRepository.update(aliAuthMerchant);
            //更新支付渠道
            PayMerchantChannel payMerchantChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(aliAuthMerchant.getMerchantId(), PayChannelConstant.ALI_AUTH);
            // One ALI_AUTH channel row per merchant: a new one is created already SIGNED, while an
            // existing one is moved to signed and updated in place.
            if (payMerchantChannel == null) {
                payMerchantChannel = new PayMerchantChannel(
                        PayChannelConstant.ALI_AUTH,
                        aliAuthMerchant.getMerchantId(),
                        PayMerchantChannel.Status.SIGNED);
                payMerchantChannelRepository.save(payMerchantChannel);
            } else {
                payMerchantChannel.signed();
                payMerchantChannelRepository.update(payMerchantChannel);
            }
            //设为默认配置
            payConfigurationDomainService.setDefaultPayConf(aliAuthMerchant.getMerchantId().getId(),aliAuthMerchant.getPayChannelId());
            // Returning here keeps the success path from reaching the network exception at the end
            // of the method.
            return;
        }else if(response != null && !"T".equals(response.getIsSuccess())) {
            // The gateway answered but did not report success, so the submission counts as
            // rejected by the third party.
            throw new SubmitToThirdPartyAuditFailedException();
        }
        // Reached only when the response is null, which is reported as a network failure.
        throw new SignAliAuthMerchantNetworkException();
    }

    /**
     * 组装请求数据
     * @param merchant
     * @param category
     * @return
     */
    private AliAuthMerchantRequest getAliAithMerchantRequest(Merchant merchant, String category){
        //请求数据
        AliAuthMerchantRequest request = new AliAuthMerchantRequest();
        //签名随机字符串
        String nonceStr= UUID.randomUUID().toString().replaceAll("-", "");
        // The app id comes from the same constants class as the client key, so both identify the
        // same customer account.
        request.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        // The nonce is a fresh random UUID with its hyphens removed, giving 32 hex characters that
        // differ on every request.
        request.setNonceStr(nonceStr);
        request.setName(merchant.getName());
        // Contact name, mobile and email all come from the merchant's nested contact object.
        request.setContactName(merchant.getContact().getName());
        request.setMobile(merchant.getContact().getMobilePhone());
        request.setEmail(merchant.getContact().getEmail());
        request.setAddress(merchant.getAddress().getAddress());
        request.setCategory(category);
        // The flag id is passed through unchanged from the merchant.
        request.setFlagId(merchant.getFlagId());
        return request;
    }

}
