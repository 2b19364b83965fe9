/*
 * Wraps a single string value as a query argument; two instances are equal under the
 * Lombok-generated equals when both values match or both are null.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.request;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class GetCategoryNameRequest {
    private String cateValue;

    public GetCategoryNameRequest(String cateValue) {
        this.cateValue = cateValue;
    }

    public String getCateValue() {
        return cateValue;
    }

    public void setCateValue(String cateValue) {
        this.cateValue = cateValue;
    }
}
