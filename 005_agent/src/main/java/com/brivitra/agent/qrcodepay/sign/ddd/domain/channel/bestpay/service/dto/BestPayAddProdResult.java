package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.service.dto;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class BestPayAddProdResult {

    private boolean success;
    private String applyCode;
    private String message;
    private String result;
    private String errorMsg;

    public BestPayAddProdResult(boolean success, String result, String errorMsg) {
        this.success = success;
        this.result = result;
        this.errorMsg = errorMsg;
    }
}
