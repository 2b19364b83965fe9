/*
 * Validated request for the staff of one store, requiring both the merchant id and the store id.
 */
package com.brivitra.agent.qrcode.web.request;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 请求实体类：门店下的员工
 */
@Data
public class ListStoreUserRequest {
    @NotNull(message = "商户id不能为空")
    private Long merchantId;
    @NotNull(message = "门店id不能为空")
    private Long storeId;
}
