/*
 * Holds one merchant's monthly profit-share totals for a channel type: the transaction count, the
 * traded amount and the profit-share amount. addData builds the totals up by adding each new batch
 * onto the current values, and the setters replace them outright. The merchant, agent and manager
 * ids can be filled in after construction.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.math.BigDecimal;
import java.util.Date;

public class ProrataStatements extends Entity<ProrataStatementsId> {

    /**商户ID*/
    private MerchantId merchantId;
    /**
     * No constructor sets the agent and manager ids. They stay null until setAgentId or
     * setManagerId is called.
     */
    private AgentId agentId;
    private ManagerId managerId;
    /**实际交易笔数*/
    private Integer transactionNumber;
    /**交易金额*/
    private BigDecimal totalAmount;
    /**分润金额(分润交易金额 * 分润比例)*/
    private BigDecimal prorataAmount;
    /** 分润交易月份*/
    private Integer yearMonth;
    /** 通道类型 1龙支付 2平安付*/
    private Integer type;
    /** 创建时间*/
    private Date createTime;

    public void setMerchantId(MerchantId merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Stamps createTime with now. The seven-argument constructor keeps a given creation time
     * instead.
     */
    public ProrataStatements(MerchantId merchantId, Integer transactionNumber, BigDecimal totalAmount, BigDecimal prorataAmount, Integer yearMonth, Integer type) {
        this.merchantId = merchantId;
        this.transactionNumber = transactionNumber;
        this.totalAmount = totalAmount;
        this.prorataAmount = prorataAmount;
        this.yearMonth = yearMonth;
        this.type = type;
        this.createTime = new Date();
    }

    /**
     * Adds each argument onto the running totals. For example, 3 transactions, 100.00 traded and
     * 3.00 profit share, followed by addData(2, 50.00, 1.50), gives 5, 150.00 and 4.50. The fields
     * and the arguments must be non-null, because unboxing a null Integer or adding a null
     * BigDecimal throws NullPointerException. createTime does not change.
     */
    public void addData(Integer transactionNumber, BigDecimal totalAmount, BigDecimal prorataAmount){
        this.transactionNumber = this.transactionNumber + transactionNumber;
        this.totalAmount = this.totalAmount.add(totalAmount);
        this.prorataAmount = this.prorataAmount.add(prorataAmount);
    }

    public MerchantId getMerchantId() {
        return merchantId;
    }

    public Integer getTransactionNumber() {
        return transactionNumber;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public BigDecimal getProrataAmount() {
        return prorataAmount;
    }

            public Integer getYearMonth() {
        return yearMonth;
    }

    public Integer getType() {
        return type;
    }

        public Date getCreateTime() {
        return createTime;
    }

                public ProrataStatements(MerchantId merchantId, Integer transactionNumber, BigDecimal totalAmount, BigDecimal prorataAmount, Integer yearMonth, Integer type, Date createTime) {
        this.merchantId = merchantId;
        this.transactionNumber = transactionNumber;
        this.totalAmount = totalAmount;
        this.prorataAmount = prorataAmount;
        this.yearMonth = yearMonth;
        this.type = type;
        this.createTime = createTime;
    }

        public ProrataStatements() {
    }

    /**
     * Leaves merchantId null, for callers that set it later through setMerchantId.
     */
    public ProrataStatements(Integer transactionNumber, BigDecimal totalAmount, BigDecimal prorataAmount, Integer yearMonth, Integer type) {
        this(null, transactionNumber, totalAmount, prorataAmount, yearMonth, type);
    }

    public AgentId getAgentId() {
        return agentId;
    }

    public void setAgentId(AgentId agentId) {
        this.agentId = agentId;
    }

    public ManagerId getManagerId() {
        return managerId;
    }

    public void setManagerId(ManagerId managerId) {
        this.managerId = managerId;
    }

    /**
     * Replaces the count outright, whereas addData accumulates it.
     */
    public void setTransactionNumber(Integer transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setProrataAmount(BigDecimal prorataAmount) {
        this.prorataAmount = prorataAmount;
    }
}
