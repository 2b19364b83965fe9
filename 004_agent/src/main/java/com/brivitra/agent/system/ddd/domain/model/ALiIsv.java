/*
 * Holds an ISV's name, pid, appid, two key strings and two ratio values as an entity. After
 * construction only updateInfo changes state, and it touches just newProrata and effectTime; every
 * field is read through Lombok getters and has no setter.
 */
package com.brivitra.agent.system.ddd.domain.model;

import com.brivitra.dddbase.Entity;

import java.util.Date;

import lombok.Getter;

@Getter
public class ALiIsv extends Entity<ALiIsvId> {

    /**
     * ISV名称
     */
    private String name;
    /**
     * alipay
     */
    private String pid;

    private String appid;

    private String aliKey;

    private String publicKey;

    private Double thisProrata;

    private Double newProrata;

    private Date effectTime;

    /**
     * Only the pending ratio and its effect time change; thisProrata keeps its value, so the
     * current and pending ratios are held side by side.
     */
    public void updateInfo(Double newProrata, Date effectTime) {
        this.newProrata = newProrata;
        this.effectTime = effectTime;
    }

    /**
     * Leaves the entity id unset, since it is not among the parameters.
     */
    public ALiIsv(String name, String pid, String appid, String aliKey, String publicKey, Double thisProrata, Double newProrata, Date effectTime) {
        this.name = name;
        this.pid = pid;
        this.appid = appid;
        this.aliKey = aliKey;
        this.publicKey = publicKey;
        this.thisProrata = thisProrata;
        this.newProrata = newProrata;
        this.effectTime = effectTime;
    }
}
