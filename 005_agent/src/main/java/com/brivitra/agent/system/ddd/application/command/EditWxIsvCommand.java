/*
 * Plain input holder for a WeChat ISV edit, carrying the record id, the new commission share and
 * when it takes effect.
 */
package com.brivitra.agent.system.ddd.application.command;

import java.util.Date;

/**
 * WxIsvApplication reads id to find the record and passes newProrata and effectTime to updateInfo.
 */
public class EditWxIsvCommand {

    //主键id
    private Long id;
    //新的分润
    private Double newProrata;
    //生效时间
    private Date effectTime;

    public Long getId() {
        return id;
    }

    public Double getNewProrata() {
        return newProrata;
    }

    public Date getEffectTime() {
        return effectTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNewProrata(Double newProrata) {
        this.newProrata = newProrata;
    }

    public void setEffectTime(Date effectTime) {
        this.effectTime = effectTime;
    }
}
