/*
 * Carries an edit to one signed merchant's fee rates, limited to WeChat Pay and Alipay wallet
 * fees; each fee is required and must lie between 0 and 5 inclusive, merchantId is required, and
 * id may be null.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMax;
import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString, while the constraint annotations
 * take effect only when Bean Validation is applied to an instance.
 */
@Data
public class UpdateMyBankFeeRequest {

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
    @DecimalMin(value = "0",message = "微信支付手续费{not_correctly}")
    @DecimalMax(value = "5",message = "微信支付手续费{not_correctly}")
    @NotNull(message = "微信支付手续费{required.message}")
    private BigDecimal wechatPayFee;
    /**
     * 支付宝钱包手续费
     */
    @DecimalMin(value = "0",message = "支付宝钱包手续费{not_correctly}")
    @DecimalMax(value = "5",message = "支付宝钱包手续费{not_correctly}")
    @NotNull(message = "支付宝钱包手续费{required.message}")
    private BigDecimal alipayWalletFee;
}
