/*
 * Holds a role's name and code together with creation and update times. roleEdit replaces both
 * values and refreshes only updateTime.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;

public class Role extends Entity<RoleId> {

    /** 角色名称 */
    private String name;

    /** 角色编码 */
    private String code;

    /** 创建时间 */
    private Date createTime;

    /** 更新时间 */
    private Date updateTime;

    /**
     * Reads the clock twice with separate new Date() calls, so createTime and updateTime can
     * differ by a few milliseconds.
     */
    public Role(String name, String code) {
        this.name = name;
        this.code = code;
        this.createTime = new Date();
        this.updateTime = new Date();
    }

    public void roleEdit(String name, String code){
        this.name = name;
        this.code = code;
        this.updateTime = new Date();
    }

        public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

                /**
                 * Restores a stored role with its times as given, without stamping now.
                 */
                public Role(String name, String code, Date createTime, Date updateTime) {
        this.name = name;
        this.code = code;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

            public Role() {
    }
}
