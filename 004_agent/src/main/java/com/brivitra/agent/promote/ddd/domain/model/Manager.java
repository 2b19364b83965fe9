/*
 * Represents a salesperson or customer-service staff member belonging to an agent: contact data,
 * sex, ENABLE/DISABLE status, type and timestamps. The five-argument constructor creates a new
 * member with sex MALE and current timestamps, while the nine-argument one restores a stored
 * member. Two updateInfo overloads and updatePhone overwrite contact fields. enable and disable
 * switch status only from the opposite value and otherwise throw IllegalStateException. Nested
 * enums convert stored codes for type and status back to enum values.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;
import com.brivitra.domain.shared.model.Sex;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.Validate;

/**
 * <p>
 * 业务员，客服表
 * <p>
 *
 */
public class Manager extends Entity<ManagerId> {

    /**
     * 姓名
     */
    private String name;

    /**
     * 手机
     */
    private String mobilePhone;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 代理商编号
     */
    private AgentId agentId;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 性别
     */
    private Sex sex;

    /**
     * 状态 :0.启用 1.禁用
     */
    private Status status;

    /**
     * 客服类型：客服，业务员
     */
    private ManagerType managerType;

    /**
     * Sets only the phone. With status null, enable and disable both throw on an object built this
     * way.
     */
    public Manager(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Creates a new member; sex defaults to MALE and email stays null.
     */
    public Manager(String name, String mobilePhone, AgentId agentId, ManagerType managerType,Status managerStatus) {
        this.name = name;
        this.mobilePhone = mobilePhone;
        this.agentId = agentId;
        this.managerType = managerType;
        this.status = managerStatus;
        this.createTime = new Date();
        this.updateTime = new Date();
        this.sex = Sex.MALE;
    }

    /**
     * Full overwrite in which updateTime comes from the caller rather than the clock, so a null
     * argument clears it. The status is replaced directly, without the checks that enable and
     * disable apply.
     */
    public void updateInfo(String name, String mobilePhone,String email, Date updateTime,Sex sex,Status managerStatus) {
        this.name = name;
        this.mobilePhone = mobilePhone;
        this.email = email;
        this.updateTime = updateTime;
        this.sex = sex;
        this.status = managerStatus;
    }

    /**
     * Changes only name and phone and stamps updateTime with the current time.
     */
    public void updateInfo(String name,String phone) {
        this.name = name;
        this.mobilePhone = phone;
        this.updateTime = new Date();
    }

    /**
     * Changes only the phone and stamps updateTime with the current time.
     */
    public void updatePhone(String phone) {
        this.mobilePhone = phone;
        this.updateTime = new Date();
    }

    /**
     * Allowed only from DISABLE; an ENABLE or null status throws. Sets updateTime to the current
     * time on success.
     */
    public void enable(){
        if(this.status == Status.DISABLE){
            this.status = Status.ENABLE;
            Date now = new Date();
            this.updateTime = now;
        }else{
            throw new IllegalStateException("已启用");
        }
    }

    /**
     * Allowed only from ENABLE; anything else throws. Only the status changes here, and updateTime
     * keeps its old value.
     */
    public void disable(){
        if(this.status == Status.ENABLE){
            this.status = Status.DISABLE;
        }else{
            throw new IllegalStateException("已禁用");
        }
    }

    public String getName() {
        return name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public AgentId getAgentId() {
        return agentId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Sex getSex() {
        return sex;
    }

    public Status getStatus() {
        return status;
    }

    public ManagerType getManagerType() {
        return managerType;
    }

    /**
     * Restores a member from stored values; the id is not set here.
     */
    public Manager(String name, String mobilePhone, String email, AgentId agentId, Date createTime, Date updateTime, Sex sex, Status status, ManagerType managerType) {
        this.name = name;
        this.mobilePhone = mobilePhone;
        this.email = email;
        this.agentId = agentId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.sex = sex;
        this.status = status;
        this.managerType = managerType;
    }

    public Manager() {
    }

    /**
     * Uses the same byte codes as CustomerService.CustomerType: 1 for CLERK and 2 for SERVICE.
     */
    public enum ManagerType {
        CLERK("业务员", (byte) 1),
        SERVICE("客服", (byte) 2);

        public final String name;
        public final Byte value;

        ManagerType(String name, Byte value) {
            this.name = name;
            this.value = value;
        }

        /**
         * 根据value值查找对应的枚举值
         *
         * @param currentType typeCode
         * @return {@link ManagerType}
         */
        public static ManagerType getType(Byte currentType) {
            // A null code throws NullPointerException through Validate.notNull. Otherwise
            // Objects.equals compares the boxed bytes, so getType((byte) 1) returns CLERK and an
            // unknown code throws IllegalArgumentException.
            Validate.notNull(currentType);
            for (ManagerType managerType : ManagerType.values()) {
                if (Objects.equals(managerType.value,currentType)) {
                    return managerType;
                }
            }
            throw new IllegalArgumentException("manager.type参数为空");
        }
    }

    /**
     * Code 0 is ENABLE and 1 is DISABLE. The label is held in a field named code, not name as in
     * CustomerService.Status.
     */
    public enum Status {
        ENABLE("启用", 0),
        DISABLE("禁用", 1);

        public final String code;
        public final int value;

        Status(String code, int value) {
            this.code = code;
            this.value = value;
        }

        /**
         * 根据value值查找对应的枚举值
         *
         * @param currentStatus codeStatus
         * @return {@link Status}
         */
        public static Status getStatus(int currentStatus) {
            // Linear search on the int code. For example, getStatus(0) returns ENABLE, and any
            // code other than 0 or 1 throws IllegalArgumentException.
            Validate.notNull(currentStatus);
            for (Status status : Status.values()) {
                if (status.value == currentStatus) {
                    return status;
                }
            }
            throw new IllegalArgumentException("状态为空");
        }
    }
}
