package com.brivitra.agent.qrcodepay.orderquery.mvc.dao.condition;

import lombok.Data;

/**
 * PayOrderAllSearch.
 */
@Data
public class PayOrderAllSearch {
    private com.brivitra.commons.request.Page page;
    /** 渠道商(代理商)id: its own merchants and those of its sub-agents */
    private Long agentId;
    private Long managerId;
    private String merchantName;
    private String agentName;
    /** 支付方式 */
    private Byte type;
    /** yyyy-MM-dd, both ends included */
    private String startTime;
    private String endTime;
}
