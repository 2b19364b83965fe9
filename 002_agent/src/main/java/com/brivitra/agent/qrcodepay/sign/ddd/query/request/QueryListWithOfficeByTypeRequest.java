/*
 * Holds one int type for a list query; equality, hashing and toString come from Lombok, and an
 * instance built with no arguments has type 0.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.request;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class QueryListWithOfficeByTypeRequest {
    private int type;

    public QueryListWithOfficeByTypeRequest(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
