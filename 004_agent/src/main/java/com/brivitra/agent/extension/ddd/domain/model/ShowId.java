/*
 * Long-valued identity for Show entities, built only from a long.
 */
package com.brivitra.agent.extension.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * description: 展示id
 **/
public class ShowId extends LongIdentity {

    public ShowId(long id) {
        super(id);
    }
}
