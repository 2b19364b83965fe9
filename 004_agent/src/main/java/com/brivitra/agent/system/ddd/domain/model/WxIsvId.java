package com.brivitra.agent.system.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * Wraps a long value as the typed identity of WxIsv entities.
 */
public class WxIsvId extends LongIdentity {

    public WxIsvId(long id) {
        super(id);
    }
}
