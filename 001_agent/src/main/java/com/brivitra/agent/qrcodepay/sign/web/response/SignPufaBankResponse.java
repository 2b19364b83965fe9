package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SignPufaBankResponse {

    private String statusText;
    private Byte status;
}
