/*
 * Same three fields as CreateAgentManagerRequest, but here Lombok generates the all-args
 * constructor, so reordering the fields changes its parameter order.
 */
package com.brivitra.agent.promote.ddd.application.request;

import com.brivitra.agent.promote.ddd.application.command.CreateManagerCommand;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Data
@ToString
public class CreateManagerRequest {

    private CreateManagerCommand createManagerCommand;
    private Long agentId;
    private Long managerId;
}
