/*
 * Holds one row of a search result keyed by year and month, with three counts, a total price and
 * an update time. No constructor is declared, so the default no-argument one creates an instance
 * with every field null, and callers fill it through the setters. Unlike ReturnFeeHistoryVo,
 * totalPrice and updateTime are Strings, so their formatting is already fixed by whoever sets
 * them. equals, hashCode and toString read all eight fields through the getters.
 */
package com.brivitra.agent.business.mvc.service.command;

/**
 * 年月份查询结果
 *
 **/
public class ReturnedFeeSearchVo {


    private Long id;

    /**
     * Typed Integer despite the name, so equals compares it numerically rather than as text;
     * monthStr below is the same.
     */
    private Integer yearStr;

    private  Integer monthStr;

    private Long needReturnNum;

    private Long finishedReturnNum;

    private Long successReturnNum;

    /**
     * Kept as text, so equality is by exact characters: "12.5" and "12.50" make two results
     * unequal, though they are the same amount.
     */
    private String totalPrice;

    /**
     * Also plain text; no parsing or formatting of the time happens in this class, and two times
     * written in different formats compare unequal.
     */
    private String updateTime;

    public Long getId() {
        return id;
    }

    public Integer getYearStr() {
        return yearStr;
    }

    public Integer getMonthStr() {
        return monthStr;
    }

    public Long getNeedReturnNum() {
        return needReturnNum;
    }

    public Long getFinishedReturnNum() {
        return finishedReturnNum;
    }

    public Long getSuccessReturnNum() {
        return successReturnNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setYearStr(Integer yearStr) {
        this.yearStr = yearStr;
    }

    public void setMonthStr(Integer monthStr) {
        this.monthStr = monthStr;
    }

    public void setNeedReturnNum(Long needReturnNum) {
        this.needReturnNum = needReturnNum;
    }

    public void setFinishedReturnNum(Long finishedReturnNum) {
        this.finishedReturnNum = finishedReturnNum;
    }

    public void setSuccessReturnNum(Long successReturnNum) {
        this.successReturnNum = successReturnNum;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Compares id, yearStr, monthStr, the three counts, totalPrice and updateTime in that order.
     * Each check treats two nulls as equal and null against a value as unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ReturnedFeeSearchVo)) return false;
        ReturnedFeeSearchVo other = (ReturnedFeeSearchVo) o;
        // Asking the other side's canEqual keeps the result the same in both directions when a
        // subclass narrows canEqual to its own type.
        if (!other.canEqual(this)) return false;
        Object this$id = this.getId();
        Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$yearStr = this.getYearStr();
        Object other$yearStr = other.getYearStr();
        if (this$yearStr == null ? other$yearStr != null : !this$yearStr.equals(other$yearStr)) return false;
        Object this$monthStr = this.getMonthStr();
        Object other$monthStr = other.getMonthStr();
        if (this$monthStr == null ? other$monthStr != null : !this$monthStr.equals(other$monthStr)) return false;
        Object this$needReturnNum = this.getNeedReturnNum();
        Object other$needReturnNum = other.getNeedReturnNum();
        if (this$needReturnNum == null ? other$needReturnNum != null : !this$needReturnNum.equals(other$needReturnNum))
            return false;
        Object this$finishedReturnNum = this.getFinishedReturnNum();
        Object other$finishedReturnNum = other.getFinishedReturnNum();
        if (this$finishedReturnNum == null ? other$finishedReturnNum != null : !this$finishedReturnNum.equals(other$finishedReturnNum))
            return false;
        Object this$successReturnNum = this.getSuccessReturnNum();
        Object other$successReturnNum = other.getSuccessReturnNum();
        if (this$successReturnNum == null ? other$successReturnNum != null : !this$successReturnNum.equals(other$successReturnNum))
            return false;
        Object this$totalPrice = this.getTotalPrice();
        Object other$totalPrice = other.getTotalPrice();
        if (this$totalPrice == null ? other$totalPrice != null : !this$totalPrice.equals(other$totalPrice))
            return false;
        Object this$updateTime = this.getUpdateTime();
        Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        return true;
    }

    /**
     * Accepts this class and any subclass; a subclass adding its own fields to equality must
     * override it to stay symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ReturnedFeeSearchVo;
    }

    @Override
    public int hashCode() {
        // An instance fresh from the default constructor has every field null, so each of the
        // eight steps adds 43: result goes from 1 to 102, then to 6061, and so on. Large values
        // wrap around silently on int overflow. Changing any field through a setter changes the
        // hash, so an instance must not be mutated while it is a key in a hash-based collection.
        final int PRIME = 59;
        int result = 1;
        Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $yearStr = this.getYearStr();
        result = result * PRIME + ($yearStr == null ? 43 : $yearStr.hashCode());
        Object $monthStr = this.getMonthStr();
        result = result * PRIME + ($monthStr == null ? 43 : $monthStr.hashCode());
        Object $needReturnNum = this.getNeedReturnNum();
        result = result * PRIME + ($needReturnNum == null ? 43 : $needReturnNum.hashCode());
        Object $finishedReturnNum = this.getFinishedReturnNum();
        result = result * PRIME + ($finishedReturnNum == null ? 43 : $finishedReturnNum.hashCode());
        Object $successReturnNum = this.getSuccessReturnNum();
        result = result * PRIME + ($successReturnNum == null ? 43 : $successReturnNum.hashCode());
        Object $totalPrice = this.getTotalPrice();
        result = result * PRIME + ($totalPrice == null ? 43 : $totalPrice.hashCode());
        Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, so an unfilled instance shows null for all eight
        // values.
        return "ReturnedFeeSearchVo(id=" + this.getId() + ", yearStr=" + this.getYearStr() + ", monthStr=" + this.getMonthStr() + ", needReturnNum=" + this.getNeedReturnNum() + ", finishedReturnNum=" + this.getFinishedReturnNum() + ", successReturnNum=" + this.getSuccessReturnNum() + ", totalPrice=" + this.getTotalPrice() + ", updateTime=" + this.getUpdateTime() + ")";
    }
}
