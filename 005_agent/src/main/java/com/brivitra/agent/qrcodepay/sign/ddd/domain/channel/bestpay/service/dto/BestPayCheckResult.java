package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @description: 验证结果
 */
@Data
@AllArgsConstructor
@Deprecated
public class BestPayCheckResult {
    /**
     * 审核是否通过，审核通过：AUDITED_SUCCESS，审核中：AUDITING，审核不通过：AUDITED_FAIL
     */
    private String status;
    /**
     * 业务系统流水
     */
    private String systemOutRemark;
    /**
     * 操作人
     */
    private String operatorNo;
    /**
     * 翼支付分配给商户的商户号
     */
    private String merchantCode;
}
