/*
 * Response item pairing an agent level number with its display name.
 */
package com.brivitra.agent.system.web.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AgentLevelResponse {

    private Long id;
    private Integer level;
    private String levelName;
}
