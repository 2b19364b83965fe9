package com.brivitra.agent.system.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * Wraps a long value as the typed identity of OperationLog entities.
 */
public class OperationLogId extends LongIdentity {
    public OperationLogId(long id) {
        super(id);
    }
}
