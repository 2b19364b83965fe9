/*
 * Gathers callback data keyed by a request id, with state, number, timestamp and error text; with
 * no explicit constructor, every field is set through setters.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import java.util.Date;
import lombok.Data;

@Data
public class CallBackLBFMerchantCommand {

    private String requestId;
    private String state;
    private String installmentNumber;
    private Date merchantNumberTime;
    private String errorMsg;
}
