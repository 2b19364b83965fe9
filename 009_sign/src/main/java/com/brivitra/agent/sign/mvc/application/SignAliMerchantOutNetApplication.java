package com.brivitra.agent.sign.mvc.application;

import com.alipay.api.response.AlipayOfflineMarketApplyorderBatchqueryResponse;
import com.alipay.api.response.AlipayOfflineMarketShopBatchqueryResponse;
import com.alipay.api.response.AlipayOfflineMarketShopCreateResponse;
import com.alipay.api.response.AlipayOfflineMarketShopQuerydetailResponse;
import com.alipay.api.response.AlipayOfflineMaterialImageUploadResponse;
import com.alipay.api.response.AlipayOpenAuthTokenAppQueryResponse;
import com.brivitra.agent.sign.mvc.request.AliOutRequest;
import com.brivitra.polypay.aliauth.request.AliAuthMerchantRequest;
import com.brivitra.polypay.aliauth.response.AliAuthMerchantResponse;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 *  多渠道支付宝
 *
 */
@RestController
@RequestMapping("/ali-outnet-application")
public interface SignAliMerchantOutNetApplication {

    /**
     * 提交至聚合支付
     */
    @RequestMapping(value = "/ali-submit-poly-pay", method = RequestMethod.POST)
    AliAuthMerchantResponse submitToPolyPay(AliAuthMerchantRequest request);

    /**
     * 支付宝上传图片接口
     */
    @RequestMapping(value = "/ali-upload-image", method = RequestMethod.POST)
    AlipayOfflineMaterialImageUploadResponse aliUploadImage(AliOutRequest aliOutRequest);

    /**
     * 开通支付宝商户
     */
    @RequestMapping(value = "/ali-open-shop", method = RequestMethod.POST)
    AlipayOfflineMarketShopCreateResponse aliOpenShop(AliOutRequest aliOutRequest);

    /**
     * 查询支付宝申请单状态
     */
    @RequestMapping(value = "/ali-open-state-active", method = RequestMethod.POST)
    AlipayOfflineMarketApplyorderBatchqueryResponse getOpenShopStateActive(AliOutRequest aliOutRequest);

    /**
     * 查询授权信息状态
     */
    @RequestMapping(value = "/ali-auth-token-state", method = RequestMethod.POST)
    AlipayOpenAuthTokenAppQueryResponse refAuthTokenState(AliOutRequest aliOutRequest);

    /**
     * 获取多个门店id
     */
    @RequestMapping(value = "/ali-getshop-id", method = RequestMethod.POST)
    AlipayOfflineMarketShopBatchqueryResponse getShopId(AliOutRequest aliOutRequest);

    /**
     * 查询门店是否审核通过
     */
    @RequestMapping(value = "/ali-getshop-pass", method = RequestMethod.POST)
    AlipayOfflineMarketShopQuerydetailResponse shopIdIsPass(AliOutRequest aliOutRequest);
}
