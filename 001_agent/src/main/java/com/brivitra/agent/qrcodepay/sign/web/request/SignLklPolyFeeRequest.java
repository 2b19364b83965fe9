package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 拉卡拉商户通道费率设置
 */
@Data
public class SignLklPolyFeeRequest {
    /**
     * 编辑行的id(作为请求数据)
     */
    private Long id;
    /**
     * 商户id
     */
    private Long merchantId;
    /**
     * 微信扫码费率
     */
    private BigDecimal wechatPayFee;
    /**
     * 支付宝钱包费率
     */
    private BigDecimal alipayWalletFee;
    /**
     * 银联钱包费率
     */
    private BigDecimal unionpayWalletFee;
    /**
     * 代理商后台页面协议图片地址
     */
    private String imgAgreement;
}
