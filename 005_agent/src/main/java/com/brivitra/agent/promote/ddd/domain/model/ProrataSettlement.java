/*
 * Records one profit-sharing settlement amount for a month, paid to a merchant, to an agent, or
 * from an agent to a sub-agent. Each case has its own constructor, which fills only the relevant
 * ids and stamps createTime with the current time. The six-argument constructor restores a full
 * row with its stored time. The two setters let the agent ids be filled in after construction.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 分润结算表
 */
public class ProrataSettlement extends Entity<ProrataSettlementId> {

    /**
     * 商户Id
     */
    private MerchantId merchantId;

    /**
     * 代理商Id
     */
    private AgentId agentId;

    /**
     * 下级代理商id
     */
    private AgentId subAgentId;

    /**
     * 当前分润结算金额
     */
    private BigDecimal payProrata;


    /**
     * 分润结算月份
     */
    private Integer yearMonth;

    /**
     * 插入时间
     */
    private Date createTime;

    /**
     * 商户结算
     */
    public ProrataSettlement(MerchantId merchantId, BigDecimal payProrata ,Integer yearMonth) {
        // Only merchantId is set, so agentId and subAgentId stay null for this kind of row.
        this.merchantId = merchantId;
        this.payProrata = payProrata;
        this.yearMonth = yearMonth;
        this.createTime = new Date();
    }

    /**
     * 代理商结算
     */
    public ProrataSettlement(AgentId agentId, BigDecimal payProrata ,Integer yearMonth) {
        // Only agentId is set here, so merchantId and subAgentId remain null.
        this.agentId = agentId;
        this.payProrata = payProrata;
        this.yearMonth = yearMonth;
        this.createTime = new Date();
    }

    /**
     * 代理商结算（ 上级结算给下级）
     */
    public ProrataSettlement(AgentId agentId, AgentId subAgentId, BigDecimal payProrata, Integer yearMonth) {
        // Both agent ids are set, and merchantId remains null.
        this.agentId = agentId;
        this.subAgentId = subAgentId;
        this.payProrata = payProrata;
        this.yearMonth = yearMonth;
        this.createTime = new Date();
    }

    /**
     * 设置代理商 Id
     */
    public void setAgentId(AgentId agentId) {
        this.agentId = agentId;
    }

    /**
     * 设置下级代理商 Id
     */
    public void setSubAgentId(AgentId subAgentId) {
        this.subAgentId = subAgentId;
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public AgentId getAgentId() {
        return agentId;
    }

    public AgentId getSubAgentId() {
        return subAgentId;
    }

    public BigDecimal getPayProrata() {
        return payProrata;
    }

    public Integer getYearMonth() {
        return yearMonth;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public ProrataSettlement(MerchantId merchantId, AgentId agentId, AgentId subAgentId, BigDecimal payProrata, Integer yearMonth, Date createTime) {
        // The stored createTime is kept as given and is not replaced by the current time.
        this.merchantId = merchantId;
        this.agentId = agentId;
        this.subAgentId = subAgentId;
        this.payProrata = payProrata;
        this.yearMonth = yearMonth;
        this.createTime = createTime;
    }
}
