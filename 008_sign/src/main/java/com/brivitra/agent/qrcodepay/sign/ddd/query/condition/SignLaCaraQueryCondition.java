/*
 * Paging condition with a merchant-name filter, a sub-agent id and a record id, all nullable.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

@Data
public class SignLaCaraQueryCondition extends QueryCondition {

    private String merchantName;
    private Long subAgentId;
    private Long id;
}
