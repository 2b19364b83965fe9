/*
 * Carries the ID of a subordinate agent that is being submitted for review.
 */
package com.brivitra.agent.promote.ddd.application.request;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *   提交下级代理商审核
 */
@Data
@NoArgsConstructor
public class SubmitSubAgentForCheckingRequest {

    /**
     * As a primitive long this is never null, and it stays 0 when the no-argument constructor is
     * used.
     */
    private long subAgentId;


    public SubmitSubAgentForCheckingRequest(long subAgentId) {
        this.subAgentId = subAgentId;
    }

}
