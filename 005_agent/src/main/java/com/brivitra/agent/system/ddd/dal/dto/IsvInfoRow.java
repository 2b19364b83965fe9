/*
 * One row shape for both ISV tables, with the Alipay columns and the WeChat columns side by side.
 * Each repository reads only its own set, and appid serves both. Columns of the other kind stay
 * unused.
 */
package com.brivitra.agent.system.ddd.dal.dto;

import java.util.Date;
import lombok.Data;

/**
 * One ali_isv or wx_isv row as the repositories read it.
 */
@Data
public class IsvInfoRow {
    private Long id;
    private String name;
    private String pid;
    private String appid;
    private String aliKey;
    private String publicKey;
    private String mchId;
    private String appSecret;
    private String appKey;
    private String certLocalPath;
    private String certPassword;
    private Byte freeChargeCoupon;
    private Double thisProrata;
    private Double newProrata;
    private Date effectTime;
}
