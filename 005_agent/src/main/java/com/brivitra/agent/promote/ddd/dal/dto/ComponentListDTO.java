/*
 * Component list row that carries the Byte isIndex code next to isIndexValue, its text form; the
 * filler must set the two separately.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ComponentListDTO {

    private Byte isIndex;

    private Long id;

    private Long parentId;

    private String name;

    private String code;

    private String description;

    private String url;

    private String state;

    private Integer menuSort;

    private String showName;

    private String type;

    private Date createTime;

    private Date updateTime;

    private String isIndexValue;
}
