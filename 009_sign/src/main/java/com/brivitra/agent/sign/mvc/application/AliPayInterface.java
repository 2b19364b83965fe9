package com.brivitra.agent.sign.mvc.application;

import com.alipay.api.AlipayApiException;
import com.alipay.api.response.AlipayOpenAuthTokenAppResponse;
import com.brivitra.agent.sign.mvc.application.request.GetRefreshTokenReq;
import com.brivitra.agent.sign.mvc.application.request.GetShopIdReq;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 阿里支付接口
 */
@RestController
@RequestMapping("/ali-payinterface-application")
public interface AliPayInterface {

    /**
     * 获取支付宝授权令牌
     *
     * @throws AlipayApiException
     */
    @RequestMapping(value = "/get-refresh-token", method = RequestMethod.POST)
    AlipayOpenAuthTokenAppResponse getRefreshToken(GetRefreshTokenReq getRefreshTokenReq)
            throws AlipayApiException;

    /**
     * 获取支付宝门店id
     *
     * @throws AlipayApiException
     */
    @RequestMapping(value = "/get-get-shop-id", method = RequestMethod.POST)
    String getShopId(GetShopIdReq getShopIdReq) throws AlipayApiException;
}
