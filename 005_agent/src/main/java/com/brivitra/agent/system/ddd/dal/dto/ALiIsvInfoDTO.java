/*
 * Lombok bean of one Alipay ISV: ids, key pair, sign type, thisProrata and newProrata, and the
 * effect time. equals covers all ten fields.
 */
package com.brivitra.agent.system.ddd.dal.dto;

import java.util.Date;
import lombok.Data;

/**
 * An Alipay ISV with its keys.
 */
@Data
public class ALiIsvInfoDTO {
    private Long id;
    private String name;
    private String pid;
    private String appid;
    private String aliKey;
    private String publicKey;
    private String signType;
    private Double thisProrata;
    private Double newProrata;
    private Date effectTime;
}
