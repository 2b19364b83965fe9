package com.brivitra.agent.system.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * Wraps a long value as the typed identity of IsvFeeRateSetting entities.
 */
public class IsvFeeRateSettingId extends LongIdentity {
    public IsvFeeRateSettingId(long id) {
        super(id);
    }
}
