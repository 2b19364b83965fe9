package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

/**
 * LBF商户查询条件
 */
@Data
@Deprecated
public class LBFMerchantQueryCondition extends QueryCondition {

    /**
     * 签约记录id，只查这一条
     */
    private Long id;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 商户签约状态
     */
    private Byte signStatus;

    /**
     * 运营管理员id
     */
    private Long managerId;

    /**
     * 服务商id
     */
    private Long agentId;
}
