/*
 * Business parameters of the activity query: only order_id, the field that AliLanHaiAddResponse
 * returns.
 */
package com.brivitra.agent.promote.mvc.service.model;

import com.alipay.api.AlipayObject;
import com.alipay.api.internal.mapping.ApiField;
import lombok.Data;

/**
 * 蓝海活动查询业务参数
 */
@Data
public class AliLanHaiQueryModel extends AlipayObject {

    @ApiField("order_id")
    private String orderId;
}
