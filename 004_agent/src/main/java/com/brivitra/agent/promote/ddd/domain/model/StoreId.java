/*
 * Long-valued identity for a store, created from a long or with no arguments.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class StoreId extends LongIdentity {

    public StoreId(long id) {
        super(id);
    }

    public StoreId() {
    }
}
