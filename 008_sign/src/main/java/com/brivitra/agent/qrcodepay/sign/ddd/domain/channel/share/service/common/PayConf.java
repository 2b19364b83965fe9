/*
 * Pairs one payment entry with one payment type, the unit PayConfMap lists per channel and
 * setDefaultPayConf saves.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.common;

import com.brivitra.domain.shared.model.PayEntry;
import com.brivitra.domain.shared.model.PayType;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PayConf {
    private PayEntry payEntry;
    private PayType payType;

    /**
     * Compares both enums by reference. Taking a PayConf, this overloads rather than overrides
     * Object.equals, so collections still use identity.
     */
    public boolean equals(PayConf payConf) {
        if(payEntry == payConf.payEntry&&payType == payConf.payType){
            return true;
        } else {
            return false;
        }
    }

    public PayConf(PayEntry payEntry, PayType payType) {
        this.payEntry = payEntry;
        this.payType = payType;
    }
}
