/*
 * Holds a login user: the username, a Password value, the enabled state, the role ids, the manager
 * who created the user and the manager it is linked to. Enabling and disabling come in two forms.
 * enable and disable check the current state and throw if it already matches. editEnable and
 * editDisable set the state unconditionally. No state-changing method refreshes updateTime; after
 * construction, only setUpdateTime changes it.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;
import java.util.List;

public class User extends Entity<UserId> {

    /** 用户名 */
    private String username;

    /** 密码 */
    private Password password;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;

    /** 是否启用 */
    private Enable enable;

    /** 角色id */
    private List<RoleId> roleIds;

    /** 创建人id */
    private ManagerId creatorId;

    /** 关联客户经理id */
    private ManagerId managerId;

    /**
     * Sets only the manager id; every other field stays null.
     */
    public User(ManagerId managerId) {
        this.managerId = managerId;
    }

    /**
     * Sets only the username; every other field stays null.
     */
    public User(String username) {
        this.username = username;
    }

    /**
     * Rebuilds a stored user, including its id, which is set through the inherited setId. roleIds
     * is not restored and stays null until setRoleIds is called.
     */
    public User(UserId id, String username, Password password, Enable enable, ManagerId creatorId, ManagerId managerId, Date createTime, Date updateTime) {
        setId(id);
        this.username = username;
        this.password = password;
        this.enable = enable;
        this.creatorId = creatorId;
        this.managerId = managerId;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Defaults the new user to enabled.
     */
    public User(String username, Password password, ManagerId creatorId, ManagerId managerId) {
        this(username, password, Enable.ENBLE, creatorId, managerId);
    }

    public User(String username, Password password, Enable enable, ManagerId creatorId, ManagerId managerId) {
        this.username = username;
        this.password = password;
        this.creatorId = creatorId;
        this.managerId = managerId;
        this.enable = enable;
        this.createTime = new Date();
        this.updateTime = new Date();
    }

    /**
     * Wraps the given string in a new Password that replaces the previous one. updateTime is not
     * touched.
     */
    public void updatePassword(String password) {
        this.password = new Password(password);
    }

    /**
     * After this call, getPassword returns null.
     */
    public void clearPassword() {
        this.password = null;
    }

    /**
     * Only a disabled user can be enabled. An enabled or null state throws IllegalStateException.
     */
    public void enable() {
        if (this.enable == Enable.DISABLE) {
            this.enable = Enable.ENBLE;
        } else {
            throw new IllegalStateException("已启用");
        }
    }

    /**
     * Only an enabled user can be disabled. A disabled or null state throws IllegalStateException.
     */
    public void disable() {
        if (this.enable == Enable.ENBLE) {
            this.enable = Enable.DISABLE;
        } else {
            throw new IllegalStateException("已禁用");
        }
    }

    /**
     * Sets the state without checking it, so repeated calls never throw.
     */
    public void editEnable(){
        this.enable = Enable.ENBLE;
    }

    public void editDisable(){
        this.enable = Enable.DISABLE;
    }

        public String getUsername() {
        return username;
    }

    public Password getPassword() {
        return password;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Enable getEnable() {
        return enable;
    }

    public List<RoleId> getRoleIds() {
        return roleIds;
    }

    public ManagerId getCreatorId() {
        return creatorId;
    }

    public ManagerId getManagerId() {
        return managerId;
    }

        public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(Password password) {
        this.password = password;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setEnable(Enable enable) {
        this.enable = enable;
    }

    public void setRoleIds(List<RoleId> roleIds) {
        this.roleIds = roleIds;
    }

    public void setCreatorId(ManagerId creatorId) {
        this.creatorId = creatorId;
    }

    public void setManagerId(ManagerId managerId) {
        this.managerId = managerId;
    }

        /**
         * A stored value of 0 means enabled and 1 means disabled, and each constant carries a text
         * label in code.
         */
        public static enum Enable {

        ENBLE("启用", 0),
        DISABLE("注销", 1);

        private String code;

        private int value;

        private Enable(String code, int value) {
            this.code = code;
            this.value = value;
        }

        public String getCode() {
            return code;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps 0 and 1 to the constants and returns null for any other number. A null argument
         * throws NullPointerException when the switch unboxes it.
         */
        public static Enable getEnable(Integer currentEnable) {
            switch(currentEnable) {
                case 0:
                    return ENBLE;
                case 1:
                    return DISABLE;
                default:
                    return null;
            }
        }
    }
}
