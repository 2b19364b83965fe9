package com.brivitra.agent.qrcodepay.sign.mvc.service.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.util.List;

/**
 * Description: 微信开户申请单提交信息
 **/
@Data
public class ApplymentResponseDTO {
    /**
     * 英文字母、数字、'_'、'-'组成, 需保证同一服务商下唯一
     * 示例值：ABCDEFKSIF343634
     */
    @JSONField(name = "business_code")
    private String businessCode;

    /**
     * 申请单号，返回的申请单号用于查询申请状态
     */
    @JSONField(name = "applyment_id")
    private String applymentId;

    /**
     * 特约商户号
     */
    @JSONField(name = "sub_mchid")
    private String subMchid;

    /**
     * 超级管理员签约链接
     */
    @JSONField(name = "sign_url")
    private String signUrl;

    /**
     * 申请状态
     */
    @JSONField(name = "applyment_state")
    private String applymentState;

    /**
     * 申请状态描述
     */
    @JSONField(name = "applyment_state_msg")
    private String applymentStateMsg;

    /**
     * 审核错误详情，由审核不通过时返回。
     */
    @JSONField(name = "audit_detail")
    private List<ApplymentAuditDetailDTO> auditDetail;
}
