/*
 * Agent is the domain entity for an agent: its company and contact data, the managers linked to
 * it, its level and term, and its rates and dates. A new agent starts in DISABLE with a one-year
 * term, and the check* methods then move it through review states. checkSign is the only method
 * that resets joinTime and recalculates endTime. Every other setter changes only its own fields,
 * and most of them leave updateTime untouched.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.agent.common.model.Address;
import com.brivitra.agent.common.model.Contact;
import com.brivitra.agent.common.utils.DateUtils;
import com.brivitra.dddbase.Entity;

import java.math.BigDecimal;
import java.util.Date;

public class Agent extends Entity<AgentId> {

    private String companyName;
    private Contact contact;
    private ManagerId managerId;
    private ManagerId recommendId;
    private ManagerId customerServiceId;
    private AgentId pId;
    private PromoteStatus status;
    private Level level;
    private Term term;
    private Address address;
    private Date joinTime;
    private Date endTime;
    private Date createTime;
    private Date updateTime;
    private BigDecimal prorata;
    private BigDecimal prorataAlipay;
    private BigDecimal bonusRate;
    private BigDecimal payProrata;

    /**
     * Creates a new agent with no id yet. Status starts as DISABLE and the term as ONEYEAR, and
     * endTime comes from DateUtils.getNextYear(). recommendId, customerServiceId, prorata,
     * prorataAlipay and bonusRate stay null until their own methods set them. joinTime, createTime
     * and updateTime each call new Date() separately, so they can differ by a few milliseconds.
     */
    public Agent(String companyName, Contact contact, Level level, ManagerId managerId, AgentId pId, Address address, BigDecimal payProrata) {
        this.companyName = companyName;
        this.contact = contact;
        this.level = level;
        this.managerId = managerId;
        this.pId = pId;
        this.status = PromoteStatus.DISABLE;
        this.address = address;
        this.term = Term.ONEYEAR;
        this.payProrata = payProrata;
        this.joinTime = new Date();
        this.endTime = DateUtils.getNextYear();
        this.createTime = new Date();
        this.updateTime = new Date();
    }

    /**
     * Rebuilds an agent from stored values. The id is set through the inherited setId, and every
     * other field is copied as given with no defaults or checks, so nulls stay null.
     */
    public Agent(AgentId id, String companyName, Contact contact, ManagerId managerId, ManagerId recommendId, ManagerId customerServiceId, AgentId pId, PromoteStatus status, Level level, Term term, Address address, Date joinTime, Date endTime, Date createTime, Date updateTime, BigDecimal prorata, BigDecimal prorataAlipay, BigDecimal bonusRate, BigDecimal payProrata) {
        setId(id);
        this.companyName = companyName;
        this.contact = contact;
        this.level = level;
        this.managerId = managerId;
        this.recommendId = recommendId;
        this.customerServiceId = customerServiceId;
        this.pId = pId;
        this.status = status;
        this.address = address;
        this.term = term;
        this.joinTime = joinTime;
        this.endTime = endTime;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.prorata = prorata;
        this.prorataAlipay = prorataAlipay;
        this.bonusRate = bonusRate;
        this.payProrata = payProrata;
    }

    /**
     * Replaces the editable profile fields and resets the term to ONEYEAR whatever it was before.
     * Status, joinTime and endTime are not touched, so endTime reflects the new term only after
     * the next checkSign.
     */
    public void updateInfo(String companyName, Contact contact, Level level, Address address, BigDecimal payProrata) {
        this.companyName = companyName;
        this.contact = contact;
        this.level = level;
        this.address = address;
        this.updateTime = new Date();
        this.term = Term.ONEYEAR;
        this.payProrata = payProrata;
    }

    /**
     * @param managerId 业务员id
     */
    public void shiftAgentId(ManagerId managerId) {
        // Only the managerId link changes; updateTime is not refreshed.
        this.managerId = managerId;
    }

    /**
     * @param customerServiceId 客服id
     */
    public void bindCustomerService(ManagerId customerServiceId) {
        // Stores the customer-service link as given, null included, and does not touch updateTime.
        this.customerServiceId = customerServiceId;
    }

    /**
     * 设置比例
     *
     * @param prorataWx     比例
     * @param prorataAlipay 支付宝比例
     */
    public void setProrata(BigDecimal prorataWx, BigDecimal prorataAlipay) {
        // Both rates are stored as given, so a null here clears the old value, unlike
        // updateBonusRate.
        this.prorata = prorataWx;
        this.prorataAlipay = prorataAlipay;
    }

    /**
     * Approves the agent from any status except SIGNING, which throws. One shared timestamp is
     * used for updateTime and joinTime. endTime is then DateUtils.dateOperation with an offset of
     * term.value + 1 in "year" units from that moment; for example, a term value of 1 passes an
     * offset of 2.
     */
    public void checkSign() {
        if (!(status == PromoteStatus.SIGNING)) {
            this.status = PromoteStatus.SIGNING;
            Date now = new Date();
            this.updateTime=now;
            this.joinTime=now;
            this.endTime = DateUtils.dateOperation(term.value + 1, "year", now);
        } else {
            throw new IllegalStateException("已通过审核");
        }
    }

    public void checkCancellation() {
        // Any status other than CANCELLATION, null included, is moved to DISABLE and updateTime is
        // refreshed; a current CANCELLATION throws.
        if (!(status == PromoteStatus.CANCELLATION)) {
            this.status = PromoteStatus.DISABLE;
            this.updateTime = new Date();
        } else {
            throw new IllegalStateException("已驳回审核");
        }
    }

    /**
     * Marks the agent as under review from any other status. Calling it while already CHEKING
     * throws, and updateTime is not changed.
     */
    public void checkIng() {
        if (!(status == PromoteStatus.CHEKING)) {
            this.status = PromoteStatus.CHEKING;
        } else {
            throw new IllegalStateException("审核中");
        }
    }

    public void updateBonusRate(BigDecimal bonusRate) {
        // A null argument is ignored, so the previous bonus rate is kept rather than cleared.
        if (bonusRate != null) {
            this.bonusRate = bonusRate;
        }
    }

    public String getCompanyName() {
        return companyName;
    }

    public Contact getContact() {
        return contact;
    }

    public ManagerId getManagerId() {
        return managerId;
    }

    public ManagerId getRecommendId() {
        return recommendId;
    }

    public ManagerId getCustomerServiceId() {
        return customerServiceId;
    }

    public AgentId getPId() {
        return pId;
    }

    public PromoteStatus getStatus() {
        return status;
    }

    public Level getLevel() {
        return level;
    }

    public Term getTerm() {
        return term;
    }

    public Address getAddress() {
        return address;
    }

    public Date getJoinTime() {
        return joinTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public BigDecimal getProrata() {
        return prorata;
    }

    public BigDecimal getProrataAlipay() {
        return prorataAlipay;
    }

    public BigDecimal getBonusRate() {
        return bonusRate;
    }

    public BigDecimal getPayProrata() {
        return payProrata;
    }
}
