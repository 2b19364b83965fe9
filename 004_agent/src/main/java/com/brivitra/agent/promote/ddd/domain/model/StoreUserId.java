/*
 * Long-valued identity for a store user, created from a long or with no arguments.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class StoreUserId extends LongIdentity {

    public StoreUserId(long id) {
        super(id);
    }

    public StoreUserId() {
    }
}
