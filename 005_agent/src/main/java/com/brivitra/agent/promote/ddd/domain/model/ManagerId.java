/*
 * Long-based identity for a manager. Equality and hash code depend only on the numeric id, so
 * instances built from the same id compare equal.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class ManagerId extends LongIdentity{
    public ManagerId(long id) {
        super(id);
    }

    @Override
    public boolean equals(Object obj) {
        return this ==obj ||(obj != null && obj instanceof ManagerId && this.getId() == ((ManagerId) obj).getId());
    }

    @Override
    public int hashCode() {
        return Long.hashCode(getId());
    }
}
