package com.brivitra.agent.qrcodepay.sign.web.request.app;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

/**
 * 新增手续费
 */
@Data
public class SignLklPolyFeeRequest {

    /**
     * 商户费率id
     */
    private Long id;

    /**
     * 签约商户Id
     */
    @NotNull(message = "商户ID不能为null")
    private Long merchantId;

    /**
     * 微信支付手续费
     */
    @NotNull(message = "微信支付手续费{required.message}")
    private BigDecimal wechatPayFee;
    /**
     * 支付宝钱包手续费
     */
    @NotNull(message = "支付宝钱包手续费{required.message}")
    private BigDecimal alipayWalletFee;
    /**
     * 银联钱包手续费
     */
    private BigDecimal unionpayWalletFee;
    /**
     * 协议图片
     */
    @Length(min = 1, max = 1024 ,message = "协议图片{not_correctly}")
    @NotNull(message = "协议图片{required.message}")
    private String imgAgreement;
}
