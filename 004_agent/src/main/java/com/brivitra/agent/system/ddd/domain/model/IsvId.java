package com.brivitra.agent.system.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * Wraps a long value as the typed identity stored in IsvFeeRateSetting's isvId field.
 */
public class IsvId extends LongIdentity {
    public IsvId(long id) {
        super(id);
    }
}
