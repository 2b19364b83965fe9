/*
 * One region row: id, fmFieldItemValue, name, value and a numeric level, with accessors generated
 * by Lombok.
 */
package com.brivitra.agent.promote.mvc.dao.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AutoMerchantRegion {

    private Long id;

    private String fmFieldItemValue;

    private String name;

    private String value;

    private Integer level;
}
