package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * Long-based identity for a fee-rate setting log entry.
 */
public class FeeRateSettingLogId extends LongIdentity{
    public FeeRateSettingLogId(long id) {
        super(id);
    }
}
