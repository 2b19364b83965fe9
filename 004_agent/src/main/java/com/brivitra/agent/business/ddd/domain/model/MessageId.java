/*
 * Typed long identity for a message; equality and hash code also compare the state inherited from
 * LongIdentity.
 */
package com.brivitra.agent.business.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 消息ID
 */

@EqualsAndHashCode(callSuper = true)
@Data
@NoArgsConstructor
public class MessageId extends LongIdentity {

    public MessageId(long id) {
        super(id);
    }

}
