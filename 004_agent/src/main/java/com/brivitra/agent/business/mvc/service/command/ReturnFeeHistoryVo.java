/*
 * Carries one return-fee billing-period record together with the year and month used to query it.
 * The only constructor takes year and month, so every instance starts with those two set and the
 * seven other fields null until the setters fill them. Getters and setters read and write the
 * fields directly. equals, hashCode and toString all read through the getters and cover all nine
 * fields, query parameters included. Two objects with identical data fields but a different
 * returnYear or returnMonth are therefore unequal and will usually hash differently.
 */
package com.brivitra.agent.business.mvc.service.command;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 返点单账期记录
 *
 **/
public class ReturnFeeHistoryVo {

    private Long id;
    private Date createTime;
    private Long phoneNum;
    private Long operateNum;
    private Long successNum;
    /**
     * Held as BigDecimal, so equals below compares both value and scale: a total of 5.0 and one of
     * 5.00 make two records unequal even though the amounts match.
     */
    private BigDecimal totalPrice;
    private Date updateTime;
    // 查询传参 ==== start ======
    private Integer returnYear;
    private Integer returnMonth;

    /**
     * Both arguments are stored as given with no range check, so a month of 13 or a null year is
     * accepted. There is no other constructor, so an instance cannot be built without passing
     * these two values.
     */
    public ReturnFeeHistoryVo(Integer returnYear,Integer returnMonth) {
        this.returnMonth = returnMonth;
        this.returnYear = returnYear;
    }
    // 查询传参 ==== end ======

    public Long getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Long getPhoneNum() {
        return phoneNum;
    }

    public Long getOperateNum() {
        return operateNum;
    }

    public Long getSuccessNum() {
        return successNum;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Integer getReturnYear() {
        return returnYear;
    }

    public Integer getReturnMonth() {
        return returnMonth;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setPhoneNum(Long phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setOperateNum(Long operateNum) {
        this.operateNum = operateNum;
    }

    public void setSuccessNum(Long successNum) {
        this.successNum = successNum;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setReturnYear(Integer returnYear) {
        this.returnYear = returnYear;
    }

    public void setReturnMonth(Integer returnMonth) {
        this.returnMonth = returnMonth;
    }

    /**
     * Compares the fields one by one in declaration order and returns false at the first mismatch.
     * Each check treats two nulls as equal and null against a value as unequal. The Date fields
     * compare by their millisecond instant.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReturnFeeHistoryVo)) return false;
        ReturnFeeHistoryVo other = (ReturnFeeHistoryVo) o;
        // Asking the other object's canEqual keeps equality symmetric: if a subclass overrides
        // canEqual to accept only its own type, both directions return false.
        if (!other.canEqual(this)) return false;
        Object this$id = this.getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$createTime = this.getCreateTime();
        Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        Object this$phoneNum = this.getPhoneNum();
        Object other$phoneNum = other.getPhoneNum();
        if (this$phoneNum == null ? other$phoneNum != null : !this$phoneNum.equals(other$phoneNum)) return false;
        Object this$operateNum = this.getOperateNum();
        Object other$operateNum = other.getOperateNum();
        if (this$operateNum == null ? other$operateNum != null : !this$operateNum.equals(other$operateNum))
            return false;
        Object this$successNum = this.getSuccessNum();
        Object other$successNum = other.getSuccessNum();
        if (this$successNum == null ? other$successNum != null : !this$successNum.equals(other$successNum))
            return false;
        Object this$totalPrice = this.getTotalPrice();
        Object other$totalPrice = other.getTotalPrice();
        if (this$totalPrice == null ? other$totalPrice != null : !this$totalPrice.equals(other$totalPrice))
            return false;
        Object this$updateTime = this.getUpdateTime();
        Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        Object this$returnYear = this.getReturnYear();
        Object other$returnYear = other.getReturnYear();
        if (this$returnYear == null ? other$returnYear != null : !this$returnYear.equals(other$returnYear))
            return false;
        Object this$returnMonth = this.getReturnMonth();
        Object other$returnMonth = other.getReturnMonth();
        if (this$returnMonth == null ? other$returnMonth != null : !this$returnMonth.equals(other$returnMonth))
            return false;
        return true;
    }

    /**
     * Accepts this class and any subclass. A subclass that adds fields to equality must override
     * this, or its equals will not stay symmetric with this class.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ReturnFeeHistoryVo;
    }

    @Override
    public int hashCode() {
        // Each field folds into result as result * 59 plus the field's hash, or 43 for a null
        // field. With id null, the first step gives 1 * 59 + 43 = 102. Every field feeds the hash,
        // mutable query parameters included. Calling a setter on an instance already stored in a
        // HashSet or used as a HashMap key therefore makes later lookups miss it.
        final int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        Object $phoneNum = this.getPhoneNum();
        result = result * PRIME + ($phoneNum == null ? 43 : $phoneNum.hashCode());
        Object $operateNum = this.getOperateNum();
        result = result * PRIME + ($operateNum == null ? 43 : $operateNum.hashCode());
        Object $successNum = this.getSuccessNum();
        result = result * PRIME + ($successNum == null ? 43 : $successNum.hashCode());
        Object $totalPrice = this.getTotalPrice();
        result = result * PRIME + ($totalPrice == null ? 43 : $totalPrice.hashCode());
        Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        Object $returnYear = this.getReturnYear();
        result = result * PRIME + ($returnYear == null ? 43 : $returnYear.hashCode());
        Object $returnMonth = this.getReturnMonth();
        result = result * PRIME + ($returnMonth == null ? 43 : $returnMonth.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null. An instance built by the
        // constructor alone prints id=null and the same for every field except returnYear and
        // returnMonth.
        return "ReturnFeeHistoryVo(id=" + this.getId() + ", createTime=" + this.getCreateTime() + ", phoneNum=" + this.getPhoneNum() + ", operateNum=" + this.getOperateNum() + ", successNum=" + this.getSuccessNum() + ", totalPrice=" + this.getTotalPrice() + ", updateTime=" + this.getUpdateTime() + ", returnYear=" + this.getReturnYear() + ", returnMonth=" + this.getReturnMonth() + ")";
    }
}
