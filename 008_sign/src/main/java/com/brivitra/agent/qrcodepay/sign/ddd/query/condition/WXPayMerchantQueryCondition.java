/*
 * Mutable holder for WeChat merchant search values that extends QueryCondition; signStatusList can
 * carry several sign statuses at once, while notEqualSignStatus holds one status to exclude.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;

import java.util.List;

@Data
public class WXPayMerchantQueryCondition extends QueryCondition {

    /**微信商户或者微信商户别名*/
    private String wxMerchantName;
    /**子商户商户号*/
    private String subMchId;
    /**商户名称*/
    private String merchantName;
    /**服务商名称*/
    private String agentName;
    /**子商户服务商名称 */
    private String subAgentName;
    /**子商户签约状态*/
    private List<Byte> signStatusList;
    /**appid配置*/
    private Byte wxAppidConf;
    /**微信商户类型 */
    private String category;
    /**签约状态不等于*/
    private Byte notEqualSignStatus;
    /**子商户服务商ID */
    private Long subAgentId;
    /**服务商ID*/
    private Long agentId;
    /**负责人*/
    private String contact;
    /**机构id**/
    private Long managerId;
    /**机构类型**/
    private String roleType;

}
