/*
 * Carries one rejection record. Lombok adds a no-argument constructor and one taking id,
 * merchantId, message and createTime in declaration order, so reordering the fields changes that
 * constructor's argument order.
 */
package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 驳回原因
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class SignMyBankMerchantRejectReponse {

    private Long id;

    private Long merchantId;

    private String message;

    /**
     * 驳回时间 (毫秒)
     */
    private Long createTime;
}
