/*
 * Read model of a component: id and parentId, name, code, url, Integer state and isIndex,
 * menuSort, a Byte plat and a type string.
 */
package com.brivitra.agent.promote.ddd.application.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantUserComponentDTO {

    private Long id;

    private Long parentId;

    private String name;

    private String code;

    private String url;

    private Integer state;

    private Integer isIndex;

    private Integer menuSort;

    private Byte plat;

    private String type;
}
