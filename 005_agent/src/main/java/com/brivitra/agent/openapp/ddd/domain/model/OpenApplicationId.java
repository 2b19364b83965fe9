/*
 * Typed long identity for an open application, built on LongIdentity.
 */
package com.brivitra.agent.openapp.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class OpenApplicationId extends LongIdentity {

    public OpenApplicationId(long id) {
        super(id);
    }
}
