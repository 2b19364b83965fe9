/*
 * Carries one string value as a query request; Lombok generates toString, field-based equals and
 * hashCode, and a no-argument constructor that leaves the value null.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.request;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class BestpayDirectQueryRequest {
    private String regionValue;

    public BestpayDirectQueryRequest(String regionValue) {
        this.regionValue = regionValue;
    }

    public String getRegionValue() {
        return regionValue;
    }

    public void setRegionValue(String regionValue) {
        this.regionValue = regionValue;
    }
}
