package com.brivitra.agent.promote.ddd.query.request;

import com.brivitra.commons.request.PageRequest;
import lombok.Data;

/**
 * @ClassName MerchantTargetQueryRequest
 */

@Data
public class MerchantTargetQueryRequest extends PageRequest {
    /**
     * 商户ID
     */
    private Long merchantId;
    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 商户状态
     */
    private String applyStatus;
    /**
     * 渠道状态
     */
    private String chnChangedStatus;
    /**
     * 运营服务商id
     */
    private Long agentId;
    /**
     * 大区经理id
     */
    private String flagId;
    /**
     *大区经理id
     */
    private Long managerId;
    /**
     * 小程序和测试域名
     */
    private String haveUrlFlag;
    /**
     * 是否测试商户
     */
    private String isTest;

    /**
     * 商户限额类型
     */
    private String limit;


}
