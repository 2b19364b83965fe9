/*
 * Validated request for the stores of one merchant; merchantId must be present.
 */
package com.brivitra.agent.qrcode.web.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 请求实体类：商户下的门店
 */
@Data
public class ListStoreRequest {
    @NotNull(message = "商户id不能为空")
    private Long merchantId;
}
