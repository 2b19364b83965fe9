/*
 * Long-based identity for an agent. Equality and hash code depend only on the numeric id, so two
 * instances with the same id match as keys in sets and maps.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class AgentId extends LongIdentity{
    public AgentId(long id) {
        super(id);
    }

    @Override
    public boolean equals(Object obj) {
        boolean eq=this == obj;
        return eq||(obj != null && obj instanceof AgentId && this.getId() == ((AgentId) obj).getId());
    }

    @Override
    public int hashCode() {
        return Long.hashCode(getId());
    }
}
