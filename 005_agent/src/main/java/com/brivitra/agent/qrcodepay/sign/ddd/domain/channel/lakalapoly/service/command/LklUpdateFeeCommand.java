/*
 * Holds a merchant's WeChat, Alipay and UnionPay fee rates with the fee-agreement image and ids.
 * Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.command;

import lombok.Data;

import java.math.BigDecimal;

@Deprecated
@Data
public class LklUpdateFeeCommand {

    /**
     * ID
     */
    private Long id;

    /**
     * 商户ID
     */
    private Long merchantId;

    /**
     * 微信费率
     */
    private BigDecimal wechatPayFee;

    /**
     * 支付宝费率
     */
    private BigDecimal alipayWalletFee;

    /**
     * 银联费率
     */
    private BigDecimal unionpayWalletFee;

    /**
     * 费率协议书照片
     */
    private String imgAgreement;
}
