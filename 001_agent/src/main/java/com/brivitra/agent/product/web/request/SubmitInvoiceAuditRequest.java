/*
 * Carries a reviewer's decision on a product audit: the audit id, the outcome and an optional
 * rejection reason.
 */
package com.brivitra.agent.product.web.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
@ApiModel
public class SubmitInvoiceAuditRequest {

    /**产品审核ID*/
    private Long productAuditId;

    /**审核*/
    @NotNull(message = "审核不能为空")
    @ApiModelProperty("审核： 0：驳回  1：通过")
    private Long status;

    /**驳回原因*/
    @ApiModelProperty("驳回原因")
    private String rejectReason;

    public Long getProductAuditId() {
        return productAuditId;
    }

    /**
     * status must be non-null when the request is bean-validated. Per its API note, 0 means reject
     * and 1 means pass, but no range check enforces this.
     */
    public Long getStatus() {
        return status;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setProductAuditId(Long productAuditId) {
        this.productAuditId = productAuditId;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
}
