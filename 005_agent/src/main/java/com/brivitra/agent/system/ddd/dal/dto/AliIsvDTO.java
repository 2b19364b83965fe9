/*
 * The same nine fields as ALiIsvInfoDTO except signType. Lombok generates the accessors, equals
 * and hashCode.
 */
package com.brivitra.agent.system.ddd.dal.dto;

import java.util.Date;
import lombok.Data;

/**
 * One Alipay ISV in the list.
 */
@Data
public class AliIsvDTO {
    private Long id;
    private String name;
    private String pid;
    private String appid;
    private String aliKey;
    private String publicKey;
    private Double thisProrata;
    private Double newProrata;
    private Date effectTime;
}
