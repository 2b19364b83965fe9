/*
 * Holds one agent id as a primitive long, so an unset id reads 0, never null.
 */
package com.brivitra.agent.promote.mvc.service.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AgentServiceDeleteRequest {

    private long agentId;
}
