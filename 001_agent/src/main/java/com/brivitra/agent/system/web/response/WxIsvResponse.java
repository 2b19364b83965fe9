/*
 * List item for a Wx ISV record, with the fields of WxIsvInfoResponse except the app secret, app
 * key and certificate fields.
 */
package com.brivitra.agent.system.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WxIsvResponse {

    private Long id;
    private String name;
    private String mchId;
    private String appId;
    private Double thisProrata;
    private Double newProrata;
    private Date effectTime;
    private Byte freeChargeCoupon;
}
