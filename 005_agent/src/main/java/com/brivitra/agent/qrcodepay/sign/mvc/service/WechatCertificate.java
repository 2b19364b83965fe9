package com.brivitra.agent.qrcodepay.sign.mvc.service;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 微信证书
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class WechatCertificate {
    /**
     * 微信支付商户号
     */
    private String mchId;

    /**
     * 证书序列号
     */
    private String certSerialNo;

    /**
     * 商户API证书私钥
     */
    private String privateKey;

    /**
     * API v3密钥
     */
    private String apiV3Key;
}
