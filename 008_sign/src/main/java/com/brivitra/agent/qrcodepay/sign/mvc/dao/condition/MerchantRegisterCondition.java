/*
 * Extends com.brivitra.commons.QueryCondition, not the platform QueryCondition that the ddd
 * conditions use.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.dao.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Data;

/**
 * 商户入驻列表查询条件。
 */
@Data
public class MerchantRegisterCondition extends QueryCondition {
    private Long agentId;
    private String merchantName;
    private Integer status;
}
