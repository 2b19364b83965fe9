package com.brivitra.agent.business.mvc.dao.dto;

import lombok.Data;

/**
 * A menu or permission component of a role.
 */
@Data
public class ComponentResponse {
    private Long id;
    private Long parentId;
    private String name;
    private String url;
    private String code;
    private Integer type;
    private Integer sort;
    private String icon;
}
