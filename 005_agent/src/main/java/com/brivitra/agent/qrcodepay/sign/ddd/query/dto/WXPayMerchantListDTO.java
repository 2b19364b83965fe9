package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

/**
 * <p>
 * 微信商户进件列表
 * </p>
 */
@Data
public class WXPayMerchantListDTO {

    /**
     * 微信商户信息表ID
     */
    private Long id;

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 商户名
     */
    private String merchantName;

    /**
     * 商户用户名
     */
    private String merchantUserName;

    /**
     * 代理商id
     */
    private Long agentId;

    /**
     * 代理商名称
     */
    private String agentName;

    /**
     * 子代理商名称
     */
    private String subAgentName;

    /**
     * isv机构名称
     */
    private String isvName;

    /**
     * 微信商户名称
     */
    private String wxMerchantName;

    /**
     * 资质审核状态
     */
    private Integer dataAuditStatus;

    /**
     * 账户验证状态
     */
    private Integer accountVerificationStatus;

    /**
     * 协议签署状态
     */
    private Integer agreementSignedStatus;

    /**
     * 特约商户号
     */
    private String subMchId;

    /**
     * 公众号appid配置状态
     */
    private Byte wxAppidConf;

    /**
     * 用户标识
     */
    private String openid;

    /**
     * 开通状态
     */
    private Byte signStatus;

    /**
     * 限额
     */
    private double proraraLimit;

    /**
     * 验证状态
     */
    private Byte verifyStatus;

    /**
     * 负责人
     */
    private String contact;

    /**
     * 申请ID
     */
    private String applymentId;

    /**
     * 商户申请编号
     */
    private String businessCode;

    /**
     * 平台开通状态
     */
    private Byte platFormStatus;

    /**
     * 签约链接
     */
    private String signUrl;
}
