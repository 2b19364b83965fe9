/*
 * Response item for a component, with its name, code, URL, state, index flag, menu order, plat
 * flag, type and links to a product and a parent id.
 */
package com.brivitra.agent.system.web.response;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ComponentResponse {

    private Long id;
    private String name;
    private String code;
    private String description;
    private String url;
    private String state;
    private Byte isIndex;
    private Integer menuSort;
    private Byte plat;
    private Long productId;
    private Long parentId;
    private String type;
    private Date createTime;
    private Date updateTime;
}
