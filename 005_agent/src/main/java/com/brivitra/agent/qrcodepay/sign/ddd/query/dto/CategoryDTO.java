/*
 * Category tree node: children holds nested CategoryDTO nodes, pid and level locate the node, and
 * industryId, value, alis and fullValue describe it.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.List;
import lombok.Data;

@Data
public class CategoryDTO {

    private String industryId;
    private String value;
    private String alis;
    private String fullValue;
    private List<CategoryDTO> children;
    private String name;
    private Long id;
    private Long pid;
    private Integer level;
}
