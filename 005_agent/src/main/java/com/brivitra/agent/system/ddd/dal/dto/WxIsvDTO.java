/*
 * Lombok bean for one WeChat ISV list entry, with mchId, appId, the two prorata values, the effect
 * time and the freeChargeCoupon byte.
 */
package com.brivitra.agent.system.ddd.dal.dto;

import java.util.Date;
import lombok.Data;

/**
 * One WeChat ISV in the list.
 */
@Data
public class WxIsvDTO {
    private Long id;
    private String name;
    private String mchId;
    private String appId;
    private Double thisProrata;
    private Double newProrata;
    private Date effectTime;
    private Byte freeChargeCoupon;
}
