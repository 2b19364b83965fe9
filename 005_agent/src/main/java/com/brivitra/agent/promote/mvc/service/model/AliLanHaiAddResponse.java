/*
 * Parsed reply of the activity application. orderId is read from order_id, the same field name
 * that AliLanHaiQueryModel sends.
 */
package com.brivitra.agent.promote.mvc.service.model;

import com.alipay.api.AlipayResponse;
import com.alipay.api.internal.mapping.ApiField;
import lombok.Data;

/**
 * 蓝海活动申报响应
 */
@Data
public class AliLanHaiAddResponse extends AlipayResponse {

    @ApiField("order_id")
    private String orderId;
}
