/*
 * Carries a payload string and an integer commit type for one merchant, with the acting manager
 * id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
public class MerchantSignCommand {

    private String data;
    private Integer commitType;
    private Long merchantId;
    private Long managerId;
}
