/*
 * Same field set as the other merchant component holders; Lombok supplies the accessors, equals,
 * hashCode, toString and the no-argument constructor.
 */
package com.brivitra.agent.promote.ddd.dal.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 商户端菜单详情
 */
@Data
@NoArgsConstructor
public class MerchantComponentInfoDTO {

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
