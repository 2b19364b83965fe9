package com.brivitra.agent.business.ddd.dal.dto;

import java.util.Date;
import lombok.Data;

/**
 * A material (file for the agents) with its creator.
 */
@Data
public class MaterialDTO {
    private Long id;
    private String name;
    private String url;
    private String description;
    private String type;
    private Long creator;
    private String creatorName;
    private Date createTime;
    private Date updateTime;
}
