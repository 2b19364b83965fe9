/*
 * Lombok data holder for a BestPay check result: status, system remark, operator number and
 * merchant code, all strings.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 翼支付检验结果
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BestPayCheckResult {

    private String status;

    private String systemOutRemark;

    private String operatorNo;

    private String merchantCode;
}
