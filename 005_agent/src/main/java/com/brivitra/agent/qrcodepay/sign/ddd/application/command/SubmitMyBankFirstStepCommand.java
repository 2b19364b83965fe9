package com.brivitra.agent.qrcodepay.sign.ddd.application.command;

import lombok.Data;

@Data
public class SubmitMyBankFirstStepCommand {

    private Long merchantId;
    private String merchantType;
    private String dealType;
    private Long id;
}
