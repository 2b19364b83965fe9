/*
 * Long-valued identity for a profit-share statement, created from a long or with no arguments.
 */
package com.brivitra.agent.promote.ddd.domain.model;

import com.brivitra.dddbase.LongIdentity;

public class ProrataStatementsId extends LongIdentity {

    public ProrataStatementsId(long id) {
        super(id);
    }

    public ProrataStatementsId() {
    }
}
