/*
 * Callback input for an audit result: audit type, login number, sign status, an external remark
 * and the channel merchant number. Unlike the other commands it has setters, so fields can be
 * filled after no-argument construction.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class BestpolySignCallbackMoneyCommand {
    private String auditType;
    private String loginNo;
    private String signStatus;
    private String systemOutRemark;
    private String bestPolyMchNo;

    public BestpolySignCallbackMoneyCommand(String auditType, String loginNo, String signStatus, String systemOutRemark, String bestPolyMchNo) {
        this.auditType = auditType;
        this.loginNo = loginNo;
        this.signStatus = signStatus;
        this.systemOutRemark = systemOutRemark;
        this.bestPolyMchNo = bestPolyMchNo;
    }
}
