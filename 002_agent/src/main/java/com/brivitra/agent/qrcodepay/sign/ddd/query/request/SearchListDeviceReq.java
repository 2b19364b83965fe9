/*
 * Wraps one boxed Long identifier for a device search; it is null, not 0, when the no-argument
 * constructor is used, and equals compares it by value.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.request;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@EqualsAndHashCode
@NoArgsConstructor
public class SearchListDeviceReq {

    private Long laCaraId;

    public SearchListDeviceReq(Long laCaraId){
        this.laCaraId = laCaraId;
    }

    public Long getLaCaraId() {
        return laCaraId;
    }

    public void setLaCaraId(Long laCaraId) {
        this.laCaraId = laCaraId;
    }

}
