/*
 * Bundles a string value with an int type as a query argument, with Lombok equality and hashing
 * over both fields.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.request;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class QueryFullNameRequest {
    private String fullValue;
    /**
     * Defaults to 0 under the no-argument constructor, which cannot be told apart from an explicit
     * 0.
     */
    private int type;

    public QueryFullNameRequest(String fullValue, int type) {
        this.fullValue = fullValue;
        this.type = type;
    }

    public String getFullValue() {
        return fullValue;
    }

    public int getType() {
        return type;
    }

    public void setFullValue(String fullValue) {
        this.fullValue = fullValue;
    }

    public void setType(int type) {
        this.type = type;
    }
}
