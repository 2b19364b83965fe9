/*
 * Carries one category string for a detail query; Lombok generates a no-argument constructor that
 * leaves it null, along with equals, hashCode and toString over the field.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.request;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class QueryWxCatetoryDetailRequest {
    private String categoryValue;

    public QueryWxCatetoryDetailRequest(String categoryValue) {
        this.categoryValue = categoryValue;
    }

    public String getCategoryValue() {
        return categoryValue;
    }

    public void setCategoryValue(String categoryValue) {
        this.categoryValue = categoryValue;
    }
}
