/*
 * Bundles a manager-creation command with an agent id and a manager id into one request object.
 */
package com.brivitra.agent.promote.ddd.application.request;

import com.brivitra.agent.promote.ddd.application.command.CreateManagerCommand;
import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The generated all-arguments constructor takes the command, agentId and managerId in declaration
 * order.
 */
@AllArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class CreateSubAgentManagerRequest {

    private CreateManagerCommand createManagerCommand;
    private Long agentId;
    private Long managerId;
}
