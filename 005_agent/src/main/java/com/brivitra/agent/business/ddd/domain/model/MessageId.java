/*
 * Typed long identity for a Message.
 */
package com.brivitra.agent.business.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class MessageId extends LongIdentity{

    public MessageId(long id) {
        super(id);
    }
}
