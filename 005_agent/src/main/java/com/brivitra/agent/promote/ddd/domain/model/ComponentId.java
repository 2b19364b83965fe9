/*
 * Long-based identity for a Components entity, with no equality override of its own.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class ComponentId extends LongIdentity{
    public ComponentId(long id) {
        super(id);
    }
}
