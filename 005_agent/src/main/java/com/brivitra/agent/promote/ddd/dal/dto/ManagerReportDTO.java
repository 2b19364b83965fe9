/*
 * Holds one manager's report row: a name, new and valid merchant counts, and order, refund and fee
 * totals as BigDecimal. Beyond getters and setters it gives value semantics. equals compares all
 * six fields with null-aware checks, hashCode folds the same six fields, and toString lists them.
 * Instances can therefore serve as map keys or set members, as long as no setter runs while they
 * are stored.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.math.BigDecimal;

public class ManagerReportDTO {

    /**
     * 客服名字
     */
    private String name;

    /**
     * 新增商户数
     */
    private Integer newMerchantCount;

    /**
     * 有效商户数
     */
    private Integer validMerchantCount;

    /**
     * 订单总额
     */
    private BigDecimal orderAmount;

    /**
     * 退款金额
     */
    private BigDecimal refundAmount;

    /**
     * 服务费
     */
    private BigDecimal serviceFee;

    public String getName() {
        return name;
    }

    public Integer getNewMerchantCount() {
        return newMerchantCount;
    }

    public Integer getValidMerchantCount() {
        return validMerchantCount;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewMerchantCount(Integer newMerchantCount) {
        this.newMerchantCount = newMerchantCount;
    }

    public void setValidMerchantCount(Integer validMerchantCount) {
        this.validMerchantCount = validMerchantCount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    /**
     * Returns false at the first field that differs, checked in declaration order; two nulls count
     * as equal, while a null against a non-null does not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ManagerReportDTO)) return false;
        final ManagerReportDTO other = (ManagerReportDTO) o;
        // Asking the other object's canEqual keeps equals symmetric if a subclass overrides
        // canEqual to accept only its own type: such a subclass would then refuse a plain
        // ManagerReportDTO in both directions.
        if (!other.canEqual(this)) return false;
        final Object thisName = this.getName();
        final Object otherName = other.getName();
        if (thisName == null ? otherName != null : !thisName.equals(otherName)) return false;
        final Object thisNewMerchantCount = this.getNewMerchantCount();
        final Object otherNewMerchantCount = other.getNewMerchantCount();
        if (thisNewMerchantCount == null ? otherNewMerchantCount != null : !thisNewMerchantCount.equals(otherNewMerchantCount))
            return false;
        final Object thisValidMerchantCount = this.getValidMerchantCount();
        final Object otherValidMerchantCount = other.getValidMerchantCount();
        if (thisValidMerchantCount == null ? otherValidMerchantCount != null : !thisValidMerchantCount.equals(otherValidMerchantCount))
            return false;
        // BigDecimal.equals also compares scale, so an orderAmount of 10.0 and one of 10.00 make
        // two reports unequal even though the amounts match numerically.
        final Object thisOrderAmount = this.getOrderAmount();
        final Object otherOrderAmount = other.getOrderAmount();
        if (thisOrderAmount == null ? otherOrderAmount != null : !thisOrderAmount.equals(otherOrderAmount))
            return false;
        final Object thisRefundAmount = this.getRefundAmount();
        final Object otherRefundAmount = other.getRefundAmount();
        if (thisRefundAmount == null ? otherRefundAmount != null : !thisRefundAmount.equals(otherRefundAmount))
            return false;
        final Object thisServiceFee = this.getServiceFee();
        final Object otherServiceFee = other.getServiceFee();
        if (thisServiceFee == null ? otherServiceFee != null : !thisServiceFee.equals(otherServiceFee))
            return false;
        return true;
    }

    /**
     * A subclass that adds state should override this to test for its own type; otherwise the
     * instanceof check in equals lets it match a base instance.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ManagerReportDTO;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for a null
        // field. With all six fields null the value goes 1, 102, 6061, 357642, 21100921,
        // 1244954382, then overflows int and ends at 437864549.
        final int PRIME = 59;
        int result = 1;
        final Object name = this.getName();
        result = result * PRIME + (name == null ? 43 : name.hashCode());
        final Object newMerchantCount = this.getNewMerchantCount();
        result = result * PRIME + (newMerchantCount == null ? 43 : newMerchantCount.hashCode());
        final Object validMerchantCount = this.getValidMerchantCount();
        result = result * PRIME + (validMerchantCount == null ? 43 : validMerchantCount.hashCode());
        final Object orderAmount = this.getOrderAmount();
        result = result * PRIME + (orderAmount == null ? 43 : orderAmount.hashCode());
        final Object refundAmount = this.getRefundAmount();
        result = result * PRIME + (refundAmount == null ? 43 : refundAmount.hashCode());
        final Object serviceFee = this.getServiceFee();
        result = result * PRIME + (serviceFee == null ? 43 : serviceFee.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Unset fields print as null, and the BigDecimal amounts print through their own toString,
        // keeping their scale.
        return "ManagerReportDTO(name=" + this.getName() + ", newMerchantCount=" + this.getNewMerchantCount() + ", validMerchantCount=" + this.getValidMerchantCount() + ", orderAmount=" + this.getOrderAmount() + ", refundAmount=" + this.getRefundAmount() + ", serviceFee=" + this.getServiceFee() + ")";
    }
}
