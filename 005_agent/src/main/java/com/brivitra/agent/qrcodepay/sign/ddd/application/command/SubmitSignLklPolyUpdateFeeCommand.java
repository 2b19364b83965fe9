/*
 * Carries new wechat, alipay and unionpay fee values as BigDecimal for one record and merchant,
 * together with an agreement image reference.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class SubmitSignLklPolyUpdateFeeCommand {

    private Long id;
    private Long merchantId;
    private BigDecimal wechatPayFee;
    private BigDecimal alipayWalletFee;
    private BigDecimal unionpayWalletFee;
    private String imgAgreement;
}
