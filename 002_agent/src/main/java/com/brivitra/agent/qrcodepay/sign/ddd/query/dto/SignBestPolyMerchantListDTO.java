package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

/**
 * One list row. Status fields are boxed Byte and may be null. signStatusText is a separate field,
 * so nothing here keeps it in step with signStatus.
 */
@Data
public class SignBestPolyMerchantListDTO {
    /**id**/
    private Long id;
    /**商户id**/
    private Long merchantId;
    /**代理商Id**/
    private Long agentId;
    /**商户名称**/
    private String merchantName;
    /**客户经理id**/
    private Long managerId;
    /**客户经理名称**/
    private String managerName;
    /**服务商id**/
    private Long isvId;
    /**服务商名称**/
    private String isvName;
    /**代理商名称**/
    private String agentName;
    /**二级代理商名称**/
    private String subAgentName;
    /**外部方商户号**/
    private String merchantNo;
    /**商户状态**/
    private Byte merStatus;
    /**进件状态**/
    private Byte signStatus;
    /**进件状态文本**/
    private String signStatusText;
    /**进件编号**/
    private String flagId;
    /**bestpoly商户号**/
    private String bestpolyMchNo;
}
