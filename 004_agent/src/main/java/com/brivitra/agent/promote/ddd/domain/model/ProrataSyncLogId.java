package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * Long-valued identity for a profit-share sync log entry, created from a long or with no
 * arguments.
 */
public class ProrataSyncLogId extends LongIdentity {

    public ProrataSyncLogId(long id) {
        super(id);
    }

    public ProrataSyncLogId() {
    }
}
