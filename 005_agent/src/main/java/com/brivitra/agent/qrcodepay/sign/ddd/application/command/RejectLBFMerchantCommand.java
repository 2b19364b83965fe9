/*
 * Names a record by id together with the reason text for rejecting it.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
public class RejectLBFMerchantCommand {

    private Long id;
    private String rejectReason;
}
