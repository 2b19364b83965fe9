/*
 * Pairs an agent id with a SubAgentCondition filter in one request, and Lombok provides its
 * constructors, getters and setters.
 */
package com.brivitra.agent.promote.ddd.query.request;

import com.brivitra.agent.promote.ddd.dal.condition.SubAgentCondition;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@Getter
@NoArgsConstructor
@Data
public class SearchAuditSubAgentDTOListForAgentHighRequest {

    /**
     * A primitive long, so this id reads as 0 until it is set.
     */
    private long agentId;

    private SubAgentCondition condition;

}
