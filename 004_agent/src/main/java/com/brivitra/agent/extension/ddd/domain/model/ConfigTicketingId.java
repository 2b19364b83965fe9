/*
 * Long-valued identity for ticketing configuration, built from a long or through a no-argument
 * constructor that sets no id itself.
 */
package com.brivitra.agent.extension.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class ConfigTicketingId extends LongIdentity{

    public ConfigTicketingId(long id) {
        super(id);
    }

    public ConfigTicketingId() {
    }
}
