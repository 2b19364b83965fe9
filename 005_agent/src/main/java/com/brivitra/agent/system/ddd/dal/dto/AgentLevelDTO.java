/*
 * Lombok bean holding an id, a numeric level and a level name.
 */
package com.brivitra.agent.system.ddd.dal.dto;

import lombok.Data;

/**
 * An agent level.
 */
@Data
public class AgentLevelDTO {
    private Long id;
    private Integer level;
    private String levelName;
}
