/*
 * Typed long identity for an MbrConfig.
 */
package com.brivitra.agent.business.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

/***
 * 会员配置ID
 */
public class MbrConfigId extends LongIdentity {

    public MbrConfigId(long id) {
        super(id);
    }
}
