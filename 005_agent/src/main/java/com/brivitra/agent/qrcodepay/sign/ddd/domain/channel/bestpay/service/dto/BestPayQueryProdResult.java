/*
 * Carries a success flag, a status string, an outward remark and an error message as one result;
 * Lombok @Data adds accessors, and a no-arg constructor sits beside the full one.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class BestPayQueryProdResult {
    private boolean success;
    private String status;
    private String systemOutRemark;
    private String errorMsg;

    public BestPayQueryProdResult(boolean success, String status, String systemOutRemark, String errorMsg) {
        this.success = success;
        this.status = status;
        this.systemOutRemark = systemOutRemark;
        this.errorMsg = errorMsg;
    }
}
