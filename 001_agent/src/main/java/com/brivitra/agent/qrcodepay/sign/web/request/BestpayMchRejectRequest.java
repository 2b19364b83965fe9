/*
 * Request body naming the merchant application to reject and the rejection reason.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Data;

@Data
public class BestpayMchRejectRequest {

    /**
     * 进件申请 id
     */
    private Long id;

    /**
     * 驳回理由
     */
    private String rejectedMsg;
}
