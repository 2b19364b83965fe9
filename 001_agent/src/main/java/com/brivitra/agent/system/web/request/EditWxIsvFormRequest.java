/*
 * Body of the WeChat ISV profit-share change; BeanUtils copies its id, newProrata and effectTime
 * into EditWxIsvCommand before WxIsvApplication applies it.
 */
package com.brivitra.agent.system.web.request;

import java.util.Date;

public class EditWxIsvFormRequest {

    private Long id;//ISV机构ID
    private Double newProrata;//新的商户分润
    private Date effectTime;//生效时间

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
