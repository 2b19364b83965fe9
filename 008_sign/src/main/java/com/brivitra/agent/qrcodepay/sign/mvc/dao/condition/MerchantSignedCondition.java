/*
 * Has the same four fields as the ddd MerchantSignedCondition, but builds on
 * com.brivitra.commons.QueryCondition instead of the platform base.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.dao.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Data;

/**
 * 商户进件列表查询条件; queryScope 选择按代理商还是按商务经理查询。
 */
@Data
public class MerchantSignedCondition extends QueryCondition {
    private Long agentId;
    private Long managerId;
    private Integer queryScope;
    private String merchantName;
}
