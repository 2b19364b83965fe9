/*
 * Carries a sign-result callback: our merchant number, the channel merchant number and the sign
 * status, with an optional status description. Two constructors let callers omit the description.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Getter
public class BestpolySignCallbackCommand {
    //商户编号
    private String merchantNo;
    //渠道商户号
    private String bestpolyMchNo;
    //签约结果
    private String signStatus;
    //签约结果描述
    private String signStatusDesc;

    /**
     * Leaves signStatusDesc null. Use the four-argument form when a description is available.
     */
    public BestpolySignCallbackCommand(String merchantNo, String bestpolyMchNo, String signStatus) {
        this.merchantNo = merchantNo;
        this.bestpolyMchNo = bestpolyMchNo;
        this.signStatus = signStatus;
    }

    public BestpolySignCallbackCommand(String merchantNo, String bestpolyMchNo, String signStatus, String signStatusDesc) {
        this.merchantNo = merchantNo;
        this.bestpolyMchNo = bestpolyMchNo;
        this.signStatus = signStatus;
        this.signStatusDesc = signStatusDesc;
    }
}
