/*
 * Wraps a customer-service staff member's long id. Equality requires the same class and the same
 * id, and hashCode is Long.hashCode of that id, so it agrees with equals.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class CustomerServiceId extends LongIdentity {
    public CustomerServiceId(long id) {
        super(id);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj != null && obj instanceof CustomerServiceId &&
                this.getId() == ((CustomerServiceId) obj).getId();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.getId());
    }

    public CustomerServiceId() {
    }
}
