/*
 * Component detail like the plain component record, but without plat and productId and with an
 * extra showName for display.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ComponentInfoDTO {

    private Long parentId;

    private Integer menuSort;

    private String name;

    private String description;

    private String code;

    private Long id;

    private String url;

    private String state;

    private Byte isIndex;

    private String showName;

    private String type;

    private Date createTime;

    private Date updateTime;
}
