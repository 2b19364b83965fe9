/*
 * Carries one string value to a lookup; Lombok supplies toString, equals and hashCode over that
 * field and a no-argument constructor that leaves it null.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.request;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class GetCateDetailRequest {


    private String cateValue;


    public GetCateDetailRequest(String cateValue) {
        this.cateValue = cateValue;
    }

    public String getCateValue() {
        return cateValue;
    }

    public void setCateValue(String cateValue) {
        this.cateValue = cateValue;
    }
}
