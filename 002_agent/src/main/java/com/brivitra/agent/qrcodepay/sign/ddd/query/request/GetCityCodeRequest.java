/*
 * Wraps one int pId for a lookup; being primitive, it defaults to 0 when the object is built with
 * the no-argument constructor.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.request;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class GetCityCodeRequest {

    private int pId;

    public GetCityCodeRequest(int pId) {
        this.pId = pId;
    }

    public int getpId() {
        return pId;
    }

    public void setPId(int pId) {
        this.pId = pId;
    }
}
