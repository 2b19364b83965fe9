/*
 * Long-based identity for a customer-service record. Equality uses isInstance, which is false for
 * null, so no separate null check is needed; the hash comes from the numeric id.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class CustomerServiceId extends LongIdentity{
    public CustomerServiceId(long id) {
        super(id);
    }

    @Override
    public boolean equals(Object obj) {
        return this ==obj ||CustomerServiceId.class.isInstance(obj) && this.getId() == (((CustomerServiceId) obj).getId());
    }

    @Override
    public int hashCode() {
        return Long.hashCode(getId());
    }
}
