/*
 * Long-valued identity for Components entities; it adds no equality rules of its own.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class ComponentId extends LongIdentity {
    public ComponentId(long id) {
        super(id);
    }

    public ComponentId() {
    }
}
