/*
 * Wraps one int type for a query; it defaults to 0 under the Lombok no-argument constructor and is
 * compared by value in equals and hashCode.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.request;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class SignedRegionQueryTypeRequest {
    private int type;

    public SignedRegionQueryTypeRequest(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
