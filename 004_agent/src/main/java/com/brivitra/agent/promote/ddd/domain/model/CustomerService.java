/*
 * Represents a customer-service or sales staff member tied to an agent, with contact data, sex, an
 * ENABLE/DISABLE status and a type. enable and disable form a two-state switch: each works only
 * from the opposite status and otherwise throws IllegalStateException, refreshing updateTime on
 * success. The nested enums turn stored numeric codes back into Status and CustomerType values.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;
import com.brivitra.domain.shared.model.Sex;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.Validate;

/**
 * <p>
 * 客服
 * <p>
 *
 */
public class CustomerService extends Entity<CustomerServiceId> {


    /**
     * 昵称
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
     * 代理商Id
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
    private CustomerType customerType;

    /**
     * Sets only the phone. Status stays null, so enable and disable both throw on an object built
     * this way.
     */
    public CustomerService(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Overwrites name, phone, email and sex with the arguments as given. agentId, status, type and
     * both timestamps are left unchanged.
     */
    public void updateInfo(String name, String mobilePhone, String email, Sex sex) {
        this.name = name;
        this.mobilePhone = mobilePhone;
        this.email = email;
        this.sex = sex;
    }

    /**
     * Allowed only from DISABLE; an ENABLE or null status throws. On success updateTime is set to
     * the current time.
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
     * Allowed only from ENABLE, and anything else throws. As with enable(), the update time is
     * refreshed on success.
     */
    public void disable(){
        if(this.status == Status.ENABLE){
            this.status = Status.DISABLE;
            this.updateTime = new Date();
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

    public CustomerType getCustomerType() {
        return customerType;
    }

    /**
     * Restores a staff member from stored values; the id is not set here.
     */
    public CustomerService(String name, String mobilePhone, String email, AgentId agentId, Date createTime, Date updateTime, Sex sex, Status status, CustomerType customerType) {
        this.name = name;
        this.mobilePhone = mobilePhone;
        this.email = email;
        this.agentId = agentId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.sex = sex;
        this.status = status;
        this.customerType = customerType;
    }

    public CustomerService() {
    }

    /**
     * Stored code 0 means ENABLE and 1 means DISABLE.
     */
    public enum Status {
        ENABLE("启用", 0),
        DISABLE("禁用", 1);

        public final String name;
        public final int value;

        Status(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * 根据value值查找对应的枚举值
         *
         * @param currentStatus codeStatus
         * @return {@link Status}
         */
        public static Status getStatus(int currentStatus) {
            // Scans both values for a matching code. For example, getStatus(1) returns DISABLE,
            // and any code other than 0 or 1 throws IllegalArgumentException.
            Validate.notNull(currentStatus);
            for (Status status : Status.values()) {
                if (status.value == currentStatus) {
                    return status;
                }
            }
            throw new IllegalArgumentException("状态为空");
        }
    }

    /**
     * Byte codes 1 and 2 tell the two staff kinds apart.
     */
    public enum CustomerType {
        CLERK("业务员", (byte) 1),
        SERVICE("客服", (byte) 2);

        public final String name;
        public final Byte value;

        CustomerType(String name, Byte value) {
            this.name = name;
            this.value = value;
        }

        /**
         * 根据value值查找对应的枚举值
         *
         * @param currentType typeCode
         * @return {@link CustomerType}
         */
        public static CustomerType getType(Byte currentType) {
            // A null code makes Validate.notNull throw NullPointerException. Otherwise codes are
            // compared with Objects.equals, so getType((byte) 2) returns SERVICE and an unknown
            // code throws IllegalArgumentException.
            Validate.notNull(currentType);
            for (CustomerType managerType : CustomerType.values()) {
                if (Objects.equals(managerType.value,currentType)) {
                    return managerType;
                }
            }
            throw new IllegalArgumentException("manager.type参数为空");
        }
    }
}
