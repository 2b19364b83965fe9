/*
 * Groups three BigDecimal rates: a fee rate, a payment fee rate and a commission rate. The object
 * is mutable, and updateRate replaces all three together without checks, so a null argument clears
 * that rate.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import java.math.BigDecimal;

//值对象
public class FeeRate {

    private BigDecimal feeRate;
    private BigDecimal payFeeRate;
    private BigDecimal commissionRate;

    public FeeRate(BigDecimal feeRate, BigDecimal payFeeRate, BigDecimal commissionRate) {
        this.feeRate = feeRate;
        this.payFeeRate = payFeeRate;
        this.commissionRate = commissionRate;
    }

    public void updateRate(BigDecimal feeRate,BigDecimal payFeeRate,BigDecimal commissionRate) {
        this.feeRate = feeRate;
        this.payFeeRate = payFeeRate;
        this.commissionRate = commissionRate;
    }

    public BigDecimal getFeeRate() {
        return feeRate;
    }

    public BigDecimal getPayFeeRate() {
        return payFeeRate;
    }

    public BigDecimal getCommissionRate() {
        return commissionRate;
    }

    public FeeRate() {
    }
}
