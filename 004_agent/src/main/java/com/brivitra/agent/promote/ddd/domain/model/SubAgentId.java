/*
 * Long-valued identity for a sub-agent, created from a long or with no arguments.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class SubAgentId extends LongIdentity {

    public SubAgentId(long id) {
        super(id);
    }

    public SubAgentId() {
    }
}
