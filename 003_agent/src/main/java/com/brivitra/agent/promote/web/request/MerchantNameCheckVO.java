/*
 * Request body carrying a merchant name to check; a null name fails validation.
 */
package com.brivitra.agent.promote.web.request;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class MerchantNameCheckVO {

    /**
     * 商户名称
     */
    @NotNull(message = "商户名称不能为空")
    private String merchantName;

}
