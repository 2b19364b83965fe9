package com.brivitra.agent.qrcodepay.sign.mvc.service;

import java.security.cert.X509Certificate;

/**
 * 微信Open api服务
 */
public interface WechatOpenApiService {

    /**
     * 获取平台x509证书
     * @param wechatCertificate
     * @return
     */
    X509Certificate getIntervalX509Certificate(WechatCertificate wechatCertificate);

}
