/*
 * The row form of ConfigTicketing. The repository's toRow never sets createTime or updateTime, and
 * fromId does not read them.
 */
package com.brivitra.agent.extension.ddd.dal.dto;

import java.util.Date;
import lombok.Data;

/**
 * The stored ticket layout (config_ticketing row).
 */
@Data
public class ConfigTicketingDTO {
    private Long id;
    private String text;
    private Integer fontSize;
    private String font;
    private String icon;
    private Long managerId;
    private Date createTime;
    private Date updateTime;
}
