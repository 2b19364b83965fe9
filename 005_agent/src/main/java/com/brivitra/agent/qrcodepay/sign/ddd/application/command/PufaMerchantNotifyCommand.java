/*
 * Notification data, with the merchant id a String here rather than a Long, plus success flag and
 * error text.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
public class PufaMerchantNotifyCommand {

    private String merchantId;
    private String isSuccess;
    private String errMsg;
}
