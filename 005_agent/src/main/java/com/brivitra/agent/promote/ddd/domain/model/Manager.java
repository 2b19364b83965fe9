/*
 * Manager is the entity for a staff member tied to an agent. It holds contact data, sex, an ENABLE
 * or DISABLE status and a ManagerType, and its nested enums map stored numeric codes to constants.
 * Status can change through the enable and disable checks or be overwritten directly by the
 * six-argument updateInfo. ManagerType reuses the same codes and labels as
 * CustomerService.CustomerType.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.Validate;

public class Manager extends Entity<ManagerId> {
    private String name;
    private String mobilePhone;
    private String email;
    private AgentId agentId;
    private Date createTime;
    private Date updateTime;
    private Sex sex;
    private Status status;
    private ManagerType managerType;

    /**
     * Only the phone number is set; the status is null, so enable and disable both throw for this
     * object.
     */
    public Manager(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Creates a manager with both timestamps set to now and sex defaulted to MALE; email stays
     * null.
     */
    public Manager(String name, String mobilePhone, AgentId agentId, ManagerType managerType, Status managerStatus) {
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
     * Overwrites the profile and the status directly, without the checks enable and disable apply.
     * updateTime is taken from the caller rather than stamped here.
     */
    public void updateInfo(String name, String mobilePhone, String email, Date updateTime, Sex sex, Status managerStatus) {
        this.name = name;
        this.mobilePhone = mobilePhone;
        this.email = email;
        this.updateTime = updateTime;
        this.sex = sex;
        this.status = managerStatus;
    }

    /**
     * Changes only name and phone, and stamps updateTime with now.
     */
    public void updateInfo(String name, String mobilePhone) {
        this.name = name;
        this.mobilePhone = mobilePhone;
        this.updateTime = new Date();
    }

    public void updatePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
        this.updateTime = new Date();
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

    public void disable() {
        // Allowed only from ENABLE, and any other status throws. Unlike enable, it leaves
        // updateTime unchanged.
        if (status == Status.ENABLE) {
            this.status = Status.DISABLE;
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

    public ManagerType getManagerType() {
        return managerType;
    }

    /**
     * Rebuilds a stored manager with every field as given. The id is not set here.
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

    public enum ManagerType {
        CLERK("业务员", (byte) 1),
        SERVICE("客服", (byte) 2);

        public final String name;
        public final Byte value;

        private ManagerType(String name, Byte value) {
            this.name = name;
            this.value = value;
        }

        /**
         * A null code throws through Validate.notNull. Codes are compared by value, so 1 gives
         * CLERK, and an unknown code throws an IllegalArgumentException.
         */
        public static ManagerType getType(Byte currentType) {
            Validate.notNull(currentType);
            for (ManagerType managerType : ManagerType.values()) {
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

        /**
         * Holds the display label; the numeric code stored for persistence is value.
         */
        public final String code;
        public final int value;

        private Status(String code, int value) {
            this.code = code;
            this.value = value;
        }

        /**
         * Autoboxing makes the notNull check always pass. Code 0 gives ENABLE and 1 gives DISABLE,
         * and any other code throws an IllegalArgumentException.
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
