/*
 * Models a user account as an entity keyed by UserId, holding the login name, a PrivilegesPassword
 * value object, an Enable state, role ids, creator and manager ids, and create/update timestamps.
 * Different constructors fill different subsets of these fields. The full one restores every
 * stored field, the creation ones stamp both timestamps and default to ENBLE, and the password one
 * sets only id, password and updateTime. enable() and disable() are checked transitions that throw
 * when the user is already in the target state, while editEnable(), editDisable() and setEnable()
 * overwrite it unconditionally.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;
import java.util.List;

public class User extends Entity<UserId>{

    private String username;
    /**
     * Can be null: the username-only and managerId-only constructors never set it, and
     * clearPassword() resets it.
     */
    private PrivilegesPassword password;
    private Date createTime;
    private Date updateTime;
    private Enable enable;
    /** 角色Id **/
    private List<RoleId> roleIds;
    private ManagerId creatorId;
    private ManagerId managerId;

    /**
     * Leaves every field but managerId null, including id and enable.
     */
    public User(ManagerId managerId) {
        this.managerId = managerId;
    }

    public User(String username) {
        this.username = username;
    }

    public User(UserId id, String username , PrivilegesPassword password, Enable enable, ManagerId creatorId , ManagerId managerId , Date createTime, Date updateTime) {
        this.setId(id);
        this.username = username;
        this.password = password;
        this.enable = enable;
        this.creatorId = creatorId;
        this.managerId= managerId;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Builds a partial user carrying only id, new password and a fresh updateTime; username,
     * enable, ids and createTime stay null.
     */
    public User(UserId id, PrivilegesPassword privilegesPassword) {
        this.setId(id);
        this.password = privilegesPassword;
        this.updateTime = new Date();
    }

    public User(String username , PrivilegesPassword password , ManagerId creatorId , ManagerId managerId) {
        // Delegates with Enable.ENBLE, so a newly created user starts enabled.
        this(username ,password , Enable.ENBLE , creatorId ,managerId);
    }

    public User(String username , PrivilegesPassword password , Enable enable,
                ManagerId creatorId , ManagerId managerId) {
        this.username = username;
        this.password = password;
        this.creatorId = creatorId;
        this.managerId = managerId;
        this.enable = enable;
        // createTime and updateTime come from two separate new Date() calls, so they can differ by
        // a millisecond.
        this.createTime = new Date();
        this.updateTime = new Date();
    }

    /**
     * Wraps the raw string in a new PrivilegesPassword; updateTime is not changed here.
     */
    public void updatePassword(String password) {
        this.password = new PrivilegesPassword(password);
    }

    public void clearPassword(){
        password = null;
    }


    /**
     * When enable is null the check fails and IllegalStateException is thrown, just as when the
     * user is already ENBLE.
     */
    public void enable() {
        if (this.enable == Enable.DISABLE) {
            this.enable = Enable.ENBLE;
        }else {
            throw new IllegalStateException("已启用");
        }
    }

    public void disable() {
        if (this.enable == Enable.ENBLE) {
            this.enable = Enable.DISABLE;
        }else {
            throw new IllegalStateException("已禁用");
        }
    }

    /**
     * Unlike enable() and disable(), these two never check the current state and never throw.
     */
    public void editEnable() {
        this.enable = Enable.ENBLE;
    }
    public void editDisable() {
        this.enable = Enable.DISABLE;
    }

    public String getUsername() {
        return username;
    }

    public PrivilegesPassword getPassword() {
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

    public void setPassword(PrivilegesPassword password) {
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
     * Each constant pairs a display label (code) with the integer value; getEnable() reverses the
     * value mapping.
     */
    public enum Enable{
        ENBLE("启用",0),
        DISABLE("注销",1);

        private String code;
        private int value;

        Enable(String code,int value) {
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
         * Maps 0 to ENBLE and 1 to DISABLE; any other number returns null, and a null argument
         * throws NullPointerException when the switch unboxes it.
         */
        public static Enable getEnable(Integer currentEnable) {
            switch (currentEnable) {


                case 0:return ENBLE;

                case 1:return DISABLE;

            }
            return null;
        }
    }
}
