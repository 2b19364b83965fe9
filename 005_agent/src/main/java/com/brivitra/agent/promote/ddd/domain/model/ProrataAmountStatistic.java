/*
 * Per-month profit-sharing statistic for a merchant or agent that tracks its own share and its
 * parent's share, the transaction count and the total amount. addData folds further transactions
 * into the running totals.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 代理商分润统计表
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ProrataAmountStatistic extends Entity<ProrataAmountStatisticId> {

    /**
     * 名称/商户名称
     */
    private String name;

    private MerchantId merchantId;

    private ManagerId managerId;
    /**
     * 运营商ID
     */
    private AgentId agentId;

    /**
     * 上级运营商ID
     */
    private AgentId pAgentId;

    private ManagerId pManagerId;
    /**
     * 上级分润比例
     */
    private BigDecimal pProrata;

    /**
     * 上级分润金额
     */
    private BigDecimal pProrataAmount;

    /**
     * 运营商分润
     */
    private BigDecimal realProrataAmount;

    private List<BigDecimal> prorataList;

    /**
     * 当前分润金额
     */
    private BigDecimal prorataAmount;

    /**
     * 交易笔数
     */
    private Integer transactionNumber;

    /**
     * 交易总金额
     */
    private BigDecimal totalAmount;

    /**
     * 分润运营月份
     */
    private Integer yearMonth;

    /**
     * 类型
     */
    private Integer type;

    /**
     * 插入时间
     */
    private Date createTime;

    /**
     * Adds each argument to its running field, so totalAmount, prorataAmount and transactionNumber
     * must already hold values before the call. For example, a totalAmount of 100.00 plus 50.00
     * gives 150.00, and a transactionNumber of 3 plus 2 gives 5.
     */
    public void addData(BigDecimal prorataAmount, Integer transactionNumber, BigDecimal totalAmount) {
        this.totalAmount = getTotalAmount().add(totalAmount);
        this.prorataAmount = getProrataAmount().add(prorataAmount);
        this.transactionNumber = getTransactionNumber() + transactionNumber;
    }
}
