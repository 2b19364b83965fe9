/*
 * Holds an apply request's id and parent merchant; Lombok supplies accessors and no-arg and
 * all-args constructors.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AccpetApplyRequest {
    private Long id;

    /**
     * 上级代理商
     */
    private Long parentMerchant;
}
