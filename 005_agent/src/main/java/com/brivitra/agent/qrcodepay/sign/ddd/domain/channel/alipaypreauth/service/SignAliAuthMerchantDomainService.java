/*
 * Submits a stored Alipay pre-authorization merchant to the PolyPay gateway and, when the gateway
 * accepts it, records the signing locally. submitToPolyPay loads the pre-auth record and its
 * merchant, builds the request through getAliAithMerchantRequest and sends it with a
 * PolyModelClient. A success flag of "T" marks the record signed with the returned ISV data, sends
 * a sign notification, saves the record, creates or updates the merchant's ALI_AUTH channel row
 * and sets the default pay configuration. Any other flag, or no response at all, ends in one of
 * two exceptions, and neither path writes anything.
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
 * Spring bean with the default singleton scope; its only state is the injected collaborators, so
 * one instance serves every submission.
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
     * 提交到polypay
     *
     * @param id 第三方支付宝预授权商户Id
     * @param managerId 操作人ID
     */
    public void submitToPolyPay(Long id, Long managerId) {

        // A missing pre-auth record stops the submission before any merchant data is read or any
        // remote call is made.
        AliAuthMerchant aliAuthMerchant = this.aliAuthMerchantRepository.fromId(new AliAuthMerchantId(id));
        if (aliAuthMerchant == null) {
            throw new SignAliAuthMerchantNoExistException();
        }

        Merchant merchant = this.merchantRepository.fromId(aliAuthMerchant.getMerchantId());
        // The merchant's category value is turned into its full name through the mapper, and that
        // text is what the gateway receives as the business category.
        String category = this.categoryDalMapper.selectFullNameWithoutType(merchant.getCategory());

        // 提交支付宝预授权商户信息
        AliAuthMerchantRequest aliAuthMerchantRequest = getAliAithMerchantRequest(merchant, category);
        log.info("支付宝预授权提交请求参数：" + JSONObject.toJSONString(aliAuthMerchantRequest));
        // A new client is built for every submission from the customer key constant.
        PolyClient polyClient = new PolyModelClient(CustomerConstant.CUSTOMER_KEY);
        AliAuthMerchantResponse aliAuthMerchantResponse = polyClient.execute(aliAuthMerchantRequest);
        log.info("支付宝预授权提交返回结果：" + JSONObject.toJSONString(aliAuthMerchantResponse));

        // Only the exact string "T" counts as success. For example, a response whose flag is "F"
        // or null goes to the audit-failed exception, and a null response object goes to the
        // network exception.
        if (aliAuthMerchantResponse != null && "T".equals(aliAuthMerchantResponse.getIsSuccess())) {
            // The gateway's ISV id, ISV name and merchant number are applied to the record here;
            // the repository update below is what writes them.
            aliAuthMerchant.signed(
                    aliAuthMerchantResponse.getIsvId(),
                    aliAuthMerchantResponse.getIsvName(),
                    aliAuthMerchantResponse.getMerchantNum()
            );

            // The notification is sent before the record is saved. If it throws, the failure is
            // logged and the update and channel steps below still run.
            try {
                // managerId is used only here, as the operator attached to the sign notification.
                this.bcrmGeTuiService.geTui(
                        Long.valueOf(aliAuthMerchant.getMerchantId().getId()),
                        managerId,
                        true,
                        (byte) 3,
                        MsgTypeEnum.SIGN.getType()
                );
            } catch (Exception e) {
                log.error("支付宝预授权签约通知发送失败", e);
            }

            this.aliAuthMerchantRepository.update(aliAuthMerchant);

            // The channel row is looked up by merchant and ALI_AUTH, so a repeated successful
            // submission updates the same row instead of adding a second one; a new row starts
            // directly in SIGNED status.
            PayMerchantChannel payMerchantChannel = this.payMerchantChannelRepository.fromMerchantIdAndPayChannelId(aliAuthMerchant.getMerchantId(), PayChannelConstant.ALI_AUTH);
            if (payMerchantChannel == null) {
                payMerchantChannel = new PayMerchantChannel(PayChannelConstant.ALI_AUTH, aliAuthMerchant.getMerchantId(), PayMerchantChannel.Status.SIGNED);
                this.payMerchantChannelRepository.save(payMerchantChannel);
            } else {
                payMerchantChannel.signed();
                this.payMerchantChannelRepository.update(payMerchantChannel);
            }

            // Runs last, with the merchant id and the pay channel id held on the pre-auth record.
            this.payConfigurationDomainService.setDefaultPayConf(aliAuthMerchant.getMerchantId().getId(), aliAuthMerchant.getPayChannelId());

        } else if (aliAuthMerchantResponse != null && !"T".equals(aliAuthMerchantResponse.getIsSuccess())) {
            throw new SubmitToThirdPartyAuditFailedException();
        } else {
            throw new SignAliAuthMerchantNetworkException();
        }

    }

    /**
     * 获得支付宝预授权请求参数
     *
     * @param merchant 商户
     * @param category 经营类目
     */
    private AliAuthMerchantRequest getAliAithMerchantRequest(Merchant merchant, String category) {
        AliAuthMerchantRequest aliAithMerchantRequest = new AliAuthMerchantRequest();
        // The nonce is a random UUID with its four hyphens removed, giving 32 hex characters; for
        // example 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000.
        String nonceStr = UUID.randomUUID().toString().replaceAll("-", "");
        aliAithMerchantRequest.setAppId(CustomerConstant.CUSTOMER_APP_ID);
        aliAithMerchantRequest.setNonceStr(nonceStr);
        // Contact details and the address are read through nested objects, so the merchant must
        // have both populated or building the request fails.
        aliAithMerchantRequest.setName(merchant.getName());
        aliAithMerchantRequest.setContactName(merchant.getContact().getName());
        aliAithMerchantRequest.setMobile(merchant.getContact().getMobilePhone());
        aliAithMerchantRequest.setEmail(merchant.getContact().getEmail());
        aliAithMerchantRequest.setAddress(merchant.getAddress().getAddress());
        aliAithMerchantRequest.setCategory(category);
        aliAithMerchantRequest.setFlagId(merchant.getFlagId());
        return aliAithMerchantRequest;
    }

}
