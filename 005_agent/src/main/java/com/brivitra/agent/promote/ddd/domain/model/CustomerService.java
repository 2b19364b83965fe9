/*
 * CustomerService is the entity for a customer-service person linked to an agent. It holds contact
 * data, sex, an ENABLE or DISABLE status and a type, and its nested enums map stored numeric codes
 * to labelled constants. enable and disable move only between the two statuses and throw
 * otherwise, and each stamps updateTime. Objects built with the phone-only constructor have a null
 * status, so both transitions throw for them.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.Validate;

/**
 * 客服
 */
public class CustomerService extends Entity<CustomerServiceId> {

    private String name;
    private String mobilePhone;
    private String email;
    private AgentId agentId;
    private Date createTime;
    private Date updateTime;
    private Sex sex;
    private Status status;
    private CustomerType customerType;

    /**
     * Only the phone number is set; status, type, agentId and both timestamps stay null.
     */
    public CustomerService(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Replaces the four profile fields as given and leaves updateTime unchanged.
     */
    public void updateInfo(String name, String mobilePhone, String email, Sex sex) {
        this.name = name;
        this.mobilePhone = mobilePhone;
        this.email = email;
        this.sex = sex;
    }

    public void enable() {
        // Allowed only from DISABLE. A current ENABLE, or a null status, throws.
        if (status == Status.DISABLE) {
            this.status = Status.ENABLE;
            Date now = new Date();
            this.updateTime = now;
        } else {
            throw new IllegalStateException("已启用");
        }
    }

    /**
     * Allowed only from ENABLE. Any other status, null included, throws. On success the update
     * time is refreshed, as in enable().
     */
    public void disable() {
        if (status == Status.ENABLE) {
            this.status = Status.DISABLE;
            this.updateTime = new Date();
        } else {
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
     * Rebuilds a stored record with every field as given. The id is not set here.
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

    public enum CustomerType {
        CLERK("业务员", (byte) 1),
        SERVICE("客服", (byte) 2);

        public final String name;
        public final Byte value;

        private CustomerType(String name, Byte value) {
            this.name = name;
            this.value = value;
        }

        /**
         * A null code throws through Validate.notNull. Otherwise codes match by value, so 2 gives
         * SERVICE, and an unknown code throws an IllegalArgumentException.
         */
        public static CustomerType getType(Byte currentType) {
            Validate.notNull(currentType);
            for (CustomerType managerType : CustomerType.values()) {
                if (Objects.equals(managerType.value, currentType)) {
                    return managerType;
                }
            }
            throw new java.lang.IllegalArgumentException("manager.type参数为空");
        }
    }

    public enum Status {
        ENABLE("启用", 0),
        DISABLE("禁用", 1);

        public final String name;
        public final int value;

        private Status(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * The int argument is autoboxed for Validate.notNull, so that check never fails. Matching
         * is by value: 1 gives DISABLE, and any code other than 0 or 1 throws an
         * IllegalArgumentException.
         */
        public static Status getStatus(int currentStatus) {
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
