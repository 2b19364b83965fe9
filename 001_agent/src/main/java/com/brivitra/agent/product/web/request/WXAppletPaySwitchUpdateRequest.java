/*
 * Carries the id of a record and a new payment switch value, 0 for off and 1 for on, with no
 * validation on either field.
 */
package com.brivitra.agent.product.web.request;

import lombok.Data;

@Data
public class WXAppletPaySwitchUpdateRequest {

    /**主键*/
    private Long id;

    /**支付开关 0：关闭 1：开启*/
    private Integer paySwitch;

    public Long getId() {
        return id;
    }

    public Integer getPaySwitch() {
        return paySwitch;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPaySwitch(Integer paySwitch) {
        this.paySwitch = paySwitch;
    }
}
