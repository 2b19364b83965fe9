/*
 * Pairs a string value with an int type for a query; Lombok's equals and hashCode compare both
 * fields.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.request;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class CategoryQueryFullTypeRequest {

    private String fullValue;
    /**
     * Primitive, so a request made with the no-argument constructor has type 0 rather than null.
     */
    private int type;

    public CategoryQueryFullTypeRequest(String fullValue, int type) {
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
