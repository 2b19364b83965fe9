/*
 * Category entry with id, value and name; parentId points to its parent entry.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

@Data
public class AliCategoryDetailInfoDTO {
    private Long id;
    private String value;
    private String name;
    private Long parentId;
}
