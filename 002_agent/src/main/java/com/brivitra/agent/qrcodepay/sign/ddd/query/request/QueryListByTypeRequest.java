/*
 * Wraps a single int type for a list query; Lombok's no-argument constructor leaves it 0, and its
 * equals compares that value.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.request;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class QueryListByTypeRequest {
    private int type;

    public QueryListByTypeRequest(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
