/*
 * Carries a record id and a number of at most 16 characters, both required, with fixed Chinese
 * messages on failure.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.Length;

@Data
public class SignChinaumsMerchantAcceptRequest {
    /**
     * 该业务表的id
     */
    @NotNull(message = "id不能为空")
    private Long id;

    @NotNull(message = "商务号不能为空")
    @Length(max = 16, message = "商务号最大为16位")
    private String chinaumsNumber;
}
