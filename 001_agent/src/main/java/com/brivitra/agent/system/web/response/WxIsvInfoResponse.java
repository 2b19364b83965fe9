/*
 * Detail view of a Wx ISV record, with merchant and app ids, app secret and key, certificate path
 * and password, current and new prorata, the new rate's effect time and a coupon flag.
 */
package com.brivitra.agent.system.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WxIsvInfoResponse {

    private Long id;
    private String name;
    private String mchId;
    private String appId;
    private String appSecret;
    private String appKey;
    private String certLocalPath;
    private String certPassword;
    private Double thisProrata;
    private Double newProrata;
    private Date effectTime;
    private Byte freeChargeCoupon;
}
