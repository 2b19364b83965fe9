/*
 * Carries two Integer values, agent and subAgent, with Lombok accessors.
 */
package com.brivitra.agent.business.web.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DetailedResponse {
    private Integer agent;
    private Integer subAgent;
}
