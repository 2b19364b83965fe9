/*
 * Flat data carrier with ALiIsv's fields except name, plus a raw Long id; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.brivitra.agent.system.ddd.dal.dto;

import java.util.Date;

import lombok.Data;

@Data
public class ALiIsvDTO {

    /**
     * 主键
     */
    private Long id;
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

}
