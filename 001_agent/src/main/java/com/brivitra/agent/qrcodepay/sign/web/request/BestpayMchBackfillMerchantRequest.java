/*
 * Request body that backfills an application with its merchant id and number, plus notification
 * and transaction keys.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class BestpayMchBackfillMerchantRequest {

    /**
     * id
     */
    private Long id;

    /**
     * 商户id
     */
    @NotNull(message = "商户id 不能为空")
    private Long merchantId;

    /**
     * 商户号
     */
    @NotNull(message = "商户号 不能为空")
    private String merchantNumber;

    /**
     * 通知商户秘钥
     */
    private String dataKey;

    /**
     * 交易秘钥
     */
    private String transactionKey;
}
