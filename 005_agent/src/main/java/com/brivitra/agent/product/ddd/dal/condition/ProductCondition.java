/*
 * Query filter object extending the shared QueryCondition with optional criteria that are passed
 * to the ProductDalMapper list and count queries. Every field starts null, and each accessor reads
 * or writes one field directly, with no checks or defaults. Both a single statusValue and a list
 * of statuses can be set, and nothing here makes them exclusive. Callers set only the criteria
 * they need before running a query.
 */
package com.brivitra.agent.product.ddd.dal.condition;

import com.brivitra.commons.QueryCondition;

import java.util.List;

public class ProductCondition extends QueryCondition {

    public void setId(Long id) {
        this.id = id;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setStatusValue(Integer statusValue) {
        this.statusValue = statusValue;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list by the caller show
     * up in this condition.
     */
    public void setStatus(List<Integer> status) {
        this.status = status;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public Long getId() {
        return id;
    }

    public Long getAgentId() {
        return agentId;
    }

    public Long getProductId() {
        return productId;
    }

    public Long getManagerId() {
        return managerId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public Integer getStatusValue() {
        return statusValue;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<Integer> getStatus() {
        return status;
    }

    public String getRoleType() {
        return roleType;
    }

    /**
     * id
     */
    private Long id;

    /**
     * 代理商id
     */
    private Long agentId;

    /**
     * 产品id
     */
    private Long productId;

    /**
     * 商户id
     */
    private Long managerId;

    /**
     * 代理商名称
     */
    private String agentName;

    /**
     * 门店名称
     */
    private String merchantName;

    /**
     * 状态值
     */
    private Integer statusValue;

    /**
     * 状态
     */
    private List<Integer> status;

    /**
     * 角色类型
     */
    private String roleType;
}
