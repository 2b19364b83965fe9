/*
 * Long-valued identity for Record, the key type of RecordRepository.
 */
package com.brivitra.agent.business.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class RecordId extends LongIdentity {
    public RecordId(long id) {
        super(id);
    }
}
