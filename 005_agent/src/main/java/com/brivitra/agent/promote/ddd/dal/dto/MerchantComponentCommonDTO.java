/*
 * Merchant-side menu component with the same fields as the agent-side component record: name,
 * code, url, state, Byte isIndex and plat, sort order, product and parent ids, and timestamps.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MerchantComponentCommonDTO {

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
