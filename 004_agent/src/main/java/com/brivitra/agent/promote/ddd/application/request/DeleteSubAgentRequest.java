/*
 * Wraps a single sub-agent id as a request object with Lombok accessors and equality.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class DeleteSubAgentRequest {
    private Long subAgentId;

    /**
     * Stores the boxed id as given, with no check, so it may be null.
     */
    public DeleteSubAgentRequest(Long subAgentId) {
        this.subAgentId = subAgentId;
    }
}
