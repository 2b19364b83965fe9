/*
 * Bundles a CreateCustomerServiceCommand with agentId and managerId; Lombok's all-args constructor
 * takes them in declaration order: command, agentId, managerId.
 */
package com.brivitra.agent.promote.ddd.application.request;

import com.brivitra.agent.promote.ddd.application.command.CreateCustomerServiceCommand;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class CreateCustomerRequest {
    private CreateCustomerServiceCommand createCustomerServiceCommand;
    private Long agentId;
    private Long managerId;
}
