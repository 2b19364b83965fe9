/*
 * Filters for WXPayOrderQuery, passed as one object to both its count and row statements.
 * startTime and endTime are Strings, while status and type are Bytes.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

@Data
public class WXPayOrderQueryCondition extends QueryCondition {
    private Long agentId;
    private String agentName;
    private Long subAgentId;
    private String subAgentName;
    private String merchantName;
    private String managerName;
    private Byte status;
    private Byte type;
    private String startTime;
    private String endTime;
}
