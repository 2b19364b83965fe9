/*
 * Request object that pairs an agent id with a PayOrderOverViewVo condition; Lombok adds accessors
 * plus an empty and an all-arguments constructor, in that field order.
 */
package com.brivitra.agent.qrcodepay.orderstatistics.mvc.service.request;

import com.brivitra.agent.qrcodepay.orderstatistics.mvc.dao.condition.PayOrderOverViewVo;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PicOfAgentRequest {
    private Long agentId;
    private PayOrderOverViewVo vo;
}
