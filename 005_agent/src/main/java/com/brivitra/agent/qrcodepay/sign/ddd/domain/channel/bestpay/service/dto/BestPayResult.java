package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class BestPayResult {

    private boolean success;
    private String message;
    private String msg;

    public BestPayResult(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }
}
