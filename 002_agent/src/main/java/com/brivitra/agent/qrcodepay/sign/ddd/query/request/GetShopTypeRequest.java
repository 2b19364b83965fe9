/*
 * Holds one long pId for a query; the no-argument constructor leaves it 0, and Lombok's equals
 * compares it by value.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.request;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class GetShopTypeRequest {

    private long pId;

    public GetShopTypeRequest(long pId) {
        this.pId = pId;
    }

    public long getpId() {
        return pId;
    }

    public void setPId(long pId) {
        this.pId = pId;
    }
}
