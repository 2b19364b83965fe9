/*
 * Slim component row per role: ids for nesting, name, code, url, isIndex flag, sort order,
 * showName and type, with no timestamps.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ComponentListByRoleDTO {

    private Long id;

    private Long parentId;

    private String name;

    private String code;

    private String url;

    private Byte isIndex;

    private Integer menuSort;

    private String showName;

    private String type;
}
