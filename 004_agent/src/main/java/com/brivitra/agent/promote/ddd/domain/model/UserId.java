/*
 * Long-valued identity for a user, created from a long or with no arguments.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class UserId extends LongIdentity {

    public UserId(long id) {
        super(id);
    }

    public UserId() {
    }
}
