/*
 * Names a record id and a merchant id along with an integer step number.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
public class SubmitMyBankCommand {
    private Long id;
    private Long merchantId;
    private Integer step;
}
