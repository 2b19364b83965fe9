/*
 * An open application row: serial number, name, display terminal, url, status, app id, icon and
 * key, plus the creator's id and name and timestamps. Its displayTerminal and status are what
 * OpenApplicationCondition filters on.
 */
package com.brivitra.agent.openapp.ddd.dal.dto;

import java.util.Date;
import lombok.Data;

/**
 * An open application with its creator.
 */
@Data
public class OpenApplicationDTO {
    private Long id;
    private Long serialNumber;
    private String name;
    private Integer displayTerminal;
    private String url;
    private Integer status;
    private String appId;
    private String icon;
    private String key;
    private Long creator;
    private String creatorName;
    private Date createTime;
    private Date updateTime;
}
