/*
 * Holds one agent company's record: company data, linked staff ids, parent agent, level, contract
 * term, review status, dates and rate values. A new agent comes from the seven-argument
 * constructor in DISABLE status with a one-year term. The full constructor rebuilds a stored agent
 * exactly as given. The review steps checkIng, checkSign and checkCancellation move the status,
 * and each throws when the agent is already in the status its guard tests; checkSign also restarts
 * joinTime and endTime. The other mutators overwrite fields in place.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.agent.promote.ddd.domain.model.agent.Status;
import com.brivitra.commons.DateUtils;
import com.brivitra.dddbase.Entity;
import com.brivitra.domain.shared.model.Address;
import com.brivitra.domain.shared.model.Contact;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 代理商
 * <p>
 *
 */
public class Agent extends Entity<AgentId> {


    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 联系人
     */
    private Contact contact;

    /**
     * 业务员
     */
    private ManagerId managerId;

    /**
     * 推荐人
     */
    private ManagerId recommendId;

    /**
     * 客服
     */
    private ManagerId customerServiceId;

    /**
     * 上级代理商
     */
    private AgentId pId;

    /**
     * 状态
     */
    private Status status;

    /**
     * 代理商级别：0,渠道商 1,运营商 2,顶级运营商 10,服务商
     */
    private Level level;

    /**
     * 合同年限
     */
    private Term term;

    /**
     * 公司地址
     */
    private Address address;

    /**
     * 代理商创建时间
     */
    private Date joinTime;

    /**
     * 合同到期时间
     */
    private Date endTime;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 服务商费率微信
     */
    private BigDecimal prorata;

    /**
     * 服务商费率支付宝
     */
    private BigDecimal prorataAlipay;

    /**
     * 服务商分佣比例
     */
    private BigDecimal bonusRate;

    /**
     * 支付服务费率
     */
    private BigDecimal payProrata;

    /**
     * Starts a new agent with status DISABLE and term ONEYEAR. joinTime, createTime and updateTime
     * are set to the current time, and endTime comes from DateUtils.getNextYear(). The three Date
     * objects are created separately, so they can differ by a few milliseconds. The recommender,
     * the customer service id and the WeChat, Alipay and bonus rates stay null.
     */
    public Agent(String companyName, Contact contact, Level level, ManagerId managerId, AgentId pId, Address address, BigDecimal payProrata) {
        this.companyName = companyName;
        this.contact = contact;
        this.level = level;
        this.managerId = managerId;
        this.pId = pId;
        this.status = Status.DISABLE;
        this.address = address;
        this.term = Term.ONEYEAR;
        this.payProrata = payProrata;
        this.joinTime = new Date();
        this.endTime = DateUtils.getNextYear();
        this.createTime = new Date();
        this.updateTime = new Date();
    }

    /**
     * Rebuilds an agent from stored values. The id is set through setId, and every field is copied
     * as given with no checks or defaults.
     */
    public Agent(AgentId agentId,String companyName, Contact contact, ManagerId managerId, ManagerId recommendId, ManagerId customerServiceId, AgentId pId, Status status,Level level,
                 Term term, Address address, Date joinTime, Date endTime, Date createTime, Date updateTime, BigDecimal prorata, BigDecimal prorataAlipay, BigDecimal bonusRate, BigDecimal payProrata) {
        this.setId(agentId);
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
     * Overwrites the editable company data and refreshes updateTime. term is reset to ONEYEAR but
     * endTime is left as it is; only checkSign recomputes endTime from the term.
     */
    public void updateInfo(String companyName,Contact contact, Level level, Address address, BigDecimal payProrata) {
        this.companyName = companyName;
        this.contact = contact;
        this.level = level;
        this.address = address;
        this.updateTime = new Date();
        this.term = Term.ONEYEAR;
        this.payProrata = payProrata;
    }
    /**
     * Replaces the salesperson id only; no timestamp is touched.
     */
    public void shiftAgentId(ManagerId managerId) {
       this.managerId = managerId;
    }

    /**
     * 绑定客服
     * @param customerServiceId
     */
    public void bindCustomerService(ManagerId customerServiceId){
        this.customerServiceId = customerServiceId;
    }

     /**
      * Sets the WeChat rate (prorata) and the Alipay rate together, each taken as given.
      */
     public void setProrata (BigDecimal prorataWx,BigDecimal prorataAlipay) {
        this.prorata = prorataWx;
        this.prorataAlipay = prorataAlipay;
    }

    /**
     * Moves the agent to SIGNING. It throws IllegalStateException only if the agent is already
     * SIGNING; any other status, including null, is accepted. updateTime and joinTime share one
     * timestamp. endTime is computed from that same instant by passing term.value + 1 and the unit
     * "year" to DateUtils.dateOperation, so a null term makes this call fail with
     * NullPointerException.
     */
    public void checkSign() {
        if (this.status == Status.SIGNING) {
            throw new IllegalStateException("已通过审核");
        }
        this.status = Status.SIGNING;
        Date now = new Date();
        this.updateTime = now;
        this.joinTime = now;
        this.endTime = DateUtils.dateOperation(this.term.value + 1,"year",now);
    }

    /**
     * Throws only when the status is already CANCELLATION. Otherwise the status becomes DISABLE,
     * the same status a new agent starts in, and updateTime is refreshed.
     */
    public void checkCancellation() {
        if (this.status == Status.CANCELLATION) {
            throw new IllegalStateException("已驳回审核");
        }
        this.status = Status.DISABLE;
        this.updateTime = new Date();
    }

    /**
     * Marks the agent CHEKING unless it already is, in which case it throws; no timestamp is
     * touched here.
     */
    public void checkIng() {
        if (this.status == Status.CHEKING) {
            throw new IllegalStateException("审核中");
        }
        this.status = Status.CHEKING;
    }

    /**
     * A null bonusRate is ignored, so a caller can pass an unset value without clearing the stored
     * rate.
     */
    public void updateBonusRate(BigDecimal bonusRate) {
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

    public Status getStatus() {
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

    /**
     * No-argument constructor that leaves every field, the id included, unset.
     */
    public Agent() {
    }
}
