/*
 * Carries one merchant name, which validation requires to be non-null.
 */
package com.brivitra.agent.promote.web.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class MerchantNameCheckRequest {

    /** 商户名称 */
    @NotNull(message = "商户名称不能为空")
    private String merchantName;

}
