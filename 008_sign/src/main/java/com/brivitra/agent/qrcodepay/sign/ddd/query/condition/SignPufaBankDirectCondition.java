package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

/**
 * Filters of the Pufa (Xingye) list, copied from PufaBankQueryRequest; null (or status -1, the
 * status list's "请选择状态") filters nothing. id narrows the agent and manager lists to one
 * application.
 */
@Data
public class SignPufaBankDirectCondition extends QueryCondition {

    private String merchantName;
    private Byte status;
    private Long id;
}
