/*
 * Long-valued identity for a role, created from a long or with no arguments.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class RoleId extends LongIdentity {

    public RoleId(long id) {
        super(id);
    }

    public RoleId() {
    }
}
