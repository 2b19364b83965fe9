/*
 * Result of a merchant call: a success flag plus two separate text fields, message and msg.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.dto;

import lombok.Data;

@Data
public class LklPolyMerchantResult {

    private boolean success;
    private String message;
    private String msg;
}
