/*
 * Wraps one contact phone string, which stays null after the no-args constructor until it is set.
 */
package com.brivitra.agent.promote.mvc.service.request;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class AgentServiceConTactPhRequest {

    private String contactPhone;
}
