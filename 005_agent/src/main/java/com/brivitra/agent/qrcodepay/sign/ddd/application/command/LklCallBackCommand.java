/*
 * Holds callback data, a merchant number with a success flag and error text, all kept as strings.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
public class LklCallBackCommand {

    private String merchantNum;
    private String isSuccess;
    private String errorMsg;
}
