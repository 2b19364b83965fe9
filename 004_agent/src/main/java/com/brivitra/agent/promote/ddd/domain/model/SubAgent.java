/*
 * Models a sub-agent: its company, contact and address, the managers tied to it, its parent agent,
 * its cooperation term and its profit-share rates. The review steps move the nested Status.
 * checkIng sets it to pending. checkSign sets it to signed and fixes joinTime and endTime from the
 * term. checkCancellation returns it to not enabled. Each step refuses a call that finds the
 * status already at its target. The nested Status, Term and Level enums map stored integers to
 * constants. Inside this class, Status means the nested enum, not the package-level Status.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.agent.common.utils.DateUtils;
import com.brivitra.dddbase.Entity;
import com.brivitra.agent.common.model.Address;
import com.brivitra.agent.common.model.Contact;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

public class SubAgent extends Entity<SubAgentId> {

    /** 代理商级别 */
    public final static Level level = Level.DISTRIBUTORS;

    /** 企业注册名称*/
    private String companyName;

    /** 企业注册联系人信息*/
    private Contact contact;

    /** 负责人*/
    private ManagerId managerId;

    /** 引荐人*/
    private ManagerId recommendId;

    /** 客服经理*/
    private ManagerId customerServiceId;

    /** 父级代理商*/
    private AgentId pId;

    /** 状态值 0:未启用,1:待启用(待审核),2:已签约,3:过期,4:注销*/
    private Status status;

    /** 企业注册地址*/
    private Address address;

    /** 合作期限 0:1年,1:2年,2:3年 */
    private Term term;

    /** 入驻时间*/
    private Date joinTime;

    /** 合作结束时间*/
    private Date endTime;

    /** 微信分润比例*/
    private BigDecimal prorataWX;

    /** 支付宝分润比例*/
    private BigDecimal prorataAlipay;

    /** 创建时间*/
    private Date createTime;

    /** 更新时间*/
    private Date updateTime;

    /** 红包系数*/
    private BigDecimal bonusRate;

    /** 支付分润比例*/
    private BigDecimal payProrata;

    /**
     * Starts with the one-year term and sets both times to now. joinTime, endTime, the two channel
     * rates and bonusRate stay null until later calls set them.
     */
    public SubAgent(String companyName, Contact contact, Address address, ManagerId managerId, ManagerId recommendId,
                    ManagerId customerServiceId, AgentId pId, Status status, BigDecimal payProrata) {
        this.companyName = companyName;
        this.contact = contact;
        this.address = address;
        this.managerId = managerId;
        this.recommendId = recommendId;
        this.customerServiceId = customerServiceId;
        this.pId = pId;
        this.status = status;
        this.term = Term.ONEYEAR;
        this.payProrata = payProrata;
        this.createTime = new Date();
        this.updateTime = new Date();
    }

    /**
     * Replaces both rates as given, including null. Unlike updateInfo, it leaves updateTime
     * unchanged.
     */
    public void updateProrata(BigDecimal prorataWx, BigDecimal prorataAlipay){
        this.prorataWX = prorataWx;
        this.prorataAlipay = prorataAlipay;
    }

    /**
     * Replaces the company details and payProrata and refreshes updateTime. The rates, status and
     * term are untouched.
     */
    public void updateInfo(String companyName, Contact contact, Address address, BigDecimal payProrata){
        this.companyName = companyName;
        this.contact = contact;
        this.address = address;
        this.updateTime = new Date();
        this.payProrata = payProrata;
    }

    /**
     * 审核通过
     */
    public void checkSign(){
        // Only a sub-agent that is already signed is refused. Any other status, including overdue
        // or cancelled, can be signed.
        if (this.status == Status.SIGNING) {
            throw new IllegalStateException("已通过审核");
        }
        this.status = Status.SIGNING;
        Date now = new Date();
        this.updateTime = now;
        this.joinTime = now;
        // Passes the term's value plus one as a count of years from now: ONEYEAR (0) gives 1,
        // TWOYEAR (1) gives 2 and THREEYEAR (2) gives 3. joinTime and updateTime share the same
        // instant.
        this.endTime = DateUtils.dateOperation(1 + this.term.value,"year",now);
    }

    /**
     * 驳回审核
     */
    public void checkCancellation(){
        // Refuses only when the status is already not enabled. From any other status, it falls
        // back to DISABLE.
        if (this.status == Status.DISABLE) {
            throw new IllegalStateException("已驳回审核");
        }
        this.status = Status.DISABLE;
        this.updateTime = new Date();
    }

    /**
     * 待审核
     */
    public void checkIng(){
        // Unlike the other two review steps, moving to pending does not refresh updateTime.
        if (this.status == Status.CHEKING) {
            throw new IllegalStateException("审核中");
        }
        this.status = Status.CHEKING;
    }

    /**
     * A null rate is ignored, so the current bonusRate is kept.
     */
    public void updateBonusRate(BigDecimal bonusRate){
        if(bonusRate != null){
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

    /**
     * Only the constructors set the parent agent id; no method here changes it.
     */
    public AgentId getPId() {
        return pId;
    }

    public Status getStatus() {
        return status;
    }

    public Address getAddress() {
        return address;
    }

    public Term getTerm() {
        return term;
    }

    public Date getJoinTime() {
        return joinTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public BigDecimal getProrataWX() {
        return prorataWX;
    }

    public BigDecimal getProrataAlipay() {
        return prorataAlipay;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public BigDecimal getBonusRate() {
        return bonusRate;
    }

    public BigDecimal getPayProrata() {
        return payProrata;
    }

            /**
             * Restores every field as given, so no default term or timestamps are applied.
             */
            public SubAgent(String companyName, Contact contact, ManagerId managerId, ManagerId recommendId, ManagerId customerServiceId, AgentId pId, Status status, Address address, Term term, Date joinTime, Date endTime, BigDecimal prorataWX, BigDecimal prorataAlipay, Date createTime, Date updateTime, BigDecimal bonusRate, BigDecimal payProrata) {
        this.companyName = companyName;
        this.contact = contact;
        this.managerId = managerId;
        this.recommendId = recommendId;
        this.customerServiceId = customerServiceId;
        this.pId = pId;
        this.status = status;
        this.address = address;
        this.term = term;
        this.joinTime = joinTime;
        this.endTime = endTime;
        this.prorataWX = prorataWX;
        this.prorataAlipay = prorataAlipay;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.bonusRate = bonusRate;
        this.payProrata = payProrata;
    }

        public SubAgent() {
    }

    /**
     * 0:1年,1:2年,2:3年
     */
    public enum Term {

        ONEYEAR("一年", 0),
        TWOYEAR("两年", 1),
        THREEYEAR("三年", 2);

        public final String name;

        public final int value;

        Term(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Finds the constant whose value equals the number. Values outside 0 to 2 throw
         * IllegalArgumentException.
         */
        public static Term getTerm(int currentTerm) {
            Objects.requireNonNull(currentTerm, "合作期限值不能为空");
            for (Term term : Term.values()) {
                if (term.value == currentTerm) {
                    return term;
                }
            }
            throw new IllegalArgumentException("合作期限值异常");
        }

    }

    /**
     * 0:未启用,1:待审核,2:已签约,3:过期,4:注销
     */
    public enum Status {

        DISABLE("未启用", 0),
        CHEKING("待审核", 1),
        SIGNING("已签约", 2),
        OVERDUE("过期", 3),
        CANCELLATION("注销", 4);

        public final String name;

        public final int value;

        Status(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Looks up by value, so 0 to 4 map to DISABLE through CANCELLATION. Any other number
         * throws IllegalArgumentException.
         */
        public static Status getStatus(int currentStatus){
            Objects.requireNonNull(currentStatus, "状态值不能为空");
            for (Status status : Status.values()) {
                if (status.value == currentStatus) {
                    return status;
                }
            }
            throw new IllegalArgumentException("状态值异常");
        }
    }

    /**
     * 0:渠道商,1:运营商,2:顶级运营商,10:服务商
     */
    public enum Level {

        DISTRIBUTORS("渠道商",0),
        OPRATOR("运营商", 1),
        FACILITATOR("顶级运营商", 2),
        SERVICE("服务商",10);

        public final String name;

        public final int value;

        Level(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Matches the values 0, 1, 2 and 10. Any other number, such as 3, throws
         * IllegalArgumentException.
         */
        public static Level getLevel(int currentLevel){
            Objects.requireNonNull(currentLevel, "级别值不能为空");
            for (Level level : Level.values()) {
                if (level.value == currentLevel) {
                    return level;
                }
            }
            throw new IllegalArgumentException("级别参数异常");
        }
    }
}
