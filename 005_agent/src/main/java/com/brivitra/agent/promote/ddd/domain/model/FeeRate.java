/*
 * FeeRate is a mutable holder for three related rates: the fee rate, the pay fee rate and the
 * commission rate. They are always set together, either by the constructor or by updateRate.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import java.math.BigDecimal;

public class FeeRate {

    private BigDecimal feeRate;
    private BigDecimal payFeeRate;
    private BigDecimal commissionRate;

    public FeeRate(BigDecimal feeRate, BigDecimal payFeeRate, BigDecimal commissionRate) {
        this.feeRate = feeRate;
        this.payFeeRate = payFeeRate;
        this.commissionRate = commissionRate;
    }

    /**
     * Replaces all three rates in one call; each is stored as given, null included.
     */
    public void updateRate(BigDecimal feeRate, BigDecimal payFeeRate, BigDecimal commissionRate) {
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
}
