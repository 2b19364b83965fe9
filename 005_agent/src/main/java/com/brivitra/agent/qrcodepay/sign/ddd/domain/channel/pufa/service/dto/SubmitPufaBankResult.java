/*
 * Outcome of a submit to 兴业: a success flag, with msg set only on failure.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.dto;

import lombok.Data;

@Data
public class SubmitPufaBankResult {

    private boolean success;
    private String msg;
}
