/*
 * Wraps an agent's long id. Two AgentId objects are equal when both are AgentId and hold the same
 * id, and hashCode is Long.hashCode of that id, so equal ids hash alike.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * <p>
 * 代理商
 * <p>
 */
public class AgentId extends LongIdentity {
    public AgentId(long id) {
        super(id);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj != null && obj instanceof AgentId &&
                this.getId() == ((AgentId) obj).getId();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.getId());
    }

    public AgentId() {
    }
}
