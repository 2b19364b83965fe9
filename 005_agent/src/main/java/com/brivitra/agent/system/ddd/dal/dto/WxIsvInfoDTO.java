/*
 * Lombok bean of one WeChat ISV with its secrets and its certificate path and password. It has the
 * same prorata, effect time and coupon fields as WxIsvDTO.
 */
package com.brivitra.agent.system.ddd.dal.dto;

import java.util.Date;
import lombok.Data;

/**
 * A WeChat ISV with its keys and certificate.
 */
@Data
public class WxIsvInfoDTO {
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
