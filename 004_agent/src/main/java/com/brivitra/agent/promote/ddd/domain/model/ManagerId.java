/*
 * Wraps a manager's long id. Two ManagerId objects are equal when they hold the same id, and
 * hashCode uses Long.hashCode of that id to stay consistent with equals.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * <p>
 * 业务员，客服表
 * <p>
 *
 */
public class ManagerId extends LongIdentity {
    public ManagerId(long id) {
        super(id);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj != null && obj instanceof ManagerId &&
                this.getId() == ((ManagerId) obj).getId();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.getId());
    }

    public ManagerId() {
    }
}
