/*
 * One node of a region tree with pid, value and label. Children holds nested nodes of the same
 * type, so the tree can be any depth.
 */
package com.brivitra.agent.promote.mvc.dal.dto;

import java.util.List;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class RegionAllResponse {

    private Long id;

    private Long pid;

    private String value;

    private String label;

    private List<RegionAllResponse> children;
}
