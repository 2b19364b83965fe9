package com.brivitra.agent.product.ddd.application.command;

import lombok.Data;

/**
 * 开票审核
 */
@Data
public class SubmitInvoiceAuditCommand {
    /**
     * 用户
     */
    private Long managerId;

    /**
     * product_audit id
     */
    private Long productAuditId;

    /**
     * 开通状态
     */
    private Long status;

    /**
     * 拒绝理由
     */
    private String rejectReason;


}
