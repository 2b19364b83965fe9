/*
 * Carries the filter fields for a paged search of applet audit records, and inherits paging from
 * PageRequest. Each filter is a plain getter and setter pair filled from the incoming request.
 */
package com.brivitra.agent.product.web.request;

import com.brivitra.commons.request.PageRequest;

public class AppletAuditQueryRequest extends PageRequest {

    /**主键ID*/
    private Long id;

    /**提交商户*/
    private String merchantName;

    /**状态*/
    private Integer statusValue;

    /**所属服务商*/
    private String agentName;

    /**部署状态*/
    private Integer deployStatus;

    public Long getId() {
        return id;
    }

    public String getMerchantName() {
        return merchantName;
    }

    /**
     * Boxed types let any filter stay null when the caller leaves it out. Here statusValue is a
     * number, while AppletResponse reports it as text.
     */
    public Integer getStatusValue() {
        return statusValue;
    }

    public String getAgentName() {
        return agentName;
    }

    public Integer getDeployStatus() {
        return deployStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setStatusValue(Integer statusValue) {
        this.statusValue = statusValue;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setDeployStatus(Integer deployStatus) {
        this.deployStatus = deployStatus;
    }
}
