package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

import java.util.List;

/**
 * Lakl聚合商户查询条件
 */
@Data
@Deprecated
public class LaklPolyMerchantQueryCondition extends QueryCondition {

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 商户签约状态
     */
    private List<Byte> signStatusList;

    /**
     * 运营管理员id
     */
    private Long managerId;

    /**
     * 服务商id
     */
    private Long agentId;

    /**
     * 服务商名称
     */
    private String agentName;

    /**
     * 子服务商名称
     */
    private String subAgentName;

    /**
     * 角色类型
     */
    private String roleType;

    /**
     * 子服务商id
     */
    private Long subAgentId;

}
