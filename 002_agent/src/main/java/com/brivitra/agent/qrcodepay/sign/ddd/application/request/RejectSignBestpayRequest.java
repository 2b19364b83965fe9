/*
 * Identifies the merchant entry to reject, the manager acting on it, and the rejection text.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RejectSignBestpayRequest {

    private Long signBestMerchantId;

    private Long managerId;

    /**
     * 驳回原因
     */
    private String rejectMsg;
}
