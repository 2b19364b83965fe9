/*
 * Merchant-side role entity holding a name, a code and two timestamps; it is built with timestamps
 * supplied by the caller and afterwards changes only through updateInfo.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;

/**
 * 商户端角色
 */
public class MerchantRole extends Entity<MerchantRoleId> {

    private String name;

    private String code;

    private Date createTime;

    private Date updateTime;

    /**
     * Assigns no id, unlike the Store constructor; both timestamps come from the caller.
     */
    public MerchantRole(String name, String code, Date createTime, Date updateTime) {
        this.name = name;
        this.code = code;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Replaces name and code together and stamps updateTime with the current time, while
     * createTime keeps its built value.
     */
    public void updateInfo(String name, String code) {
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
}
