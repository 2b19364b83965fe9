/*
 * Wraps a CreateManagerCommand with agentId and managerId; unlike CreateManagerRequest, its
 * all-args constructor is written by hand.
 */
package com.brivitra.agent.promote.ddd.application.request;

import com.brivitra.agent.promote.ddd.application.command.CreateManagerCommand;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString
public class CreateAgentManagerRequest {
    private CreateManagerCommand createManagerCommand;
    private Long agentId;
    private Long managerId;

    /**
     * Assigns the three arguments as given, matching the field order, with no null checks; the
     * Lombok no-arg constructor exists alongside it.
     */
    public CreateAgentManagerRequest(CreateManagerCommand createManagerCommand, Long agentId, Long managerId) {
        this.createManagerCommand = createManagerCommand;
        this.agentId = agentId;
        this.managerId = managerId;
    }
}
