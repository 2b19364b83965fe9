/*
 * Lombok triple of a Long id, an Integer level and its levelName.
 */
package com.brivitra.agent.promote.mvc.dal.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AgentLevelResponse {

    private Long id;

    private Integer level;

    private String levelName;
}
