/*
 * Long-valued identity for FeeRateSettingLog entities, with no equality rules of its own.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

/**
 * <p>
 * 费率设置日志
 * <p>
 *
 */
public class FeeRateSettingLogId extends LongIdentity {
    public FeeRateSettingLogId(long id) {
        super(id);
    }

    public FeeRateSettingLogId() {
    }
}
