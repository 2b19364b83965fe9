package com.brivitra.agent.system.web.response;

import lombok.Data;

import java.util.Date;

/**
 * Lombok generates accessors, equals and hashCode over every field below.
 */
@Data
public class ALiIsvResponse {

    /**
     * Wrapper types: each field stays null until set.
     */
    private Long id;
    /**
     * pid
     */
    private String pid;
    /**
     * alipay appid
     */
    private String appid;
    /**
     * alipay key
     */
    private String aliKey;
    /**
     * alipay public key
     */
    private String publicKey;
    /**
     * 当前费率
     */
    private Double thisProrata;
    /**
     * 新费率
     */
    private Double newProrata;
    /**
     * 生效时间
     */
    private Date effectTime;
}
