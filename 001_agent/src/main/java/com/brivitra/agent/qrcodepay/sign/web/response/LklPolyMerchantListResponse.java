package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Data;

/**
 * 商户
 */
@Data
public class LklPolyMerchantListResponse {
    /** 进件表主键 */
    private Long id;
    /** 商户ID */
    private Long merchantId;
    /** 商户名 */
    private String merchantName;
    /** 负责人姓名 */
    private String managerName;
    /** ISV ID */
    private Long isvId;
    /** ISV名称 */
    private String isvName;
    /** 签约状态 */
    private Byte signStatus;
    /** 签约状态- Text */
    private String signStatusText;
    /** 代理商名称 */
    private String agentName;
    /** 服务商名称 */
    private String subAgentName;
}
