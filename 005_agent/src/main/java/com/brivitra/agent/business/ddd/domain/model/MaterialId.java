/*
 * Typed long identity for a Material.
 */
package com.brivitra.agent.business.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class MaterialId  extends LongIdentity{

    public MaterialId(long id) {
        super(id);
    }
}
