/*
 * Extends PageQuery with managerId and agentId filters for sub-agent queries.
 */
package com.brivitra.agent.promote.mvc.service.condition;


import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class IntegrationSubAgentQuery extends PageQuery {

    private Long managerId;

    private Long agentId;
}
