/*
 * Component entry for a user in which isIndex and state are Integer, unlike the Byte and String
 * forms in the other component holders.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class UserComponentDTO {

    private Integer isIndex;

    private Integer state;

    private String code;

    private Long id;

    private Long parentId;

    private String name;

    private String url;

    private Integer menuSort;

    private Byte plat;

    private String type;
}
