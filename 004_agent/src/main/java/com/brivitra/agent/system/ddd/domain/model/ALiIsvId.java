package com.brivitra.agent.system.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class ALiIsvId extends LongIdentity {

    /**
     * Wraps a long value as the typed identity of ALiIsv entities.
     */
    public ALiIsvId(long id) {
        super(id);
    }
}
