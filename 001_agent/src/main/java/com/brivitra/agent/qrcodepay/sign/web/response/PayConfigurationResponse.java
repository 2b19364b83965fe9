package com.brivitra.agent.qrcodepay.sign.web.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PayConfigurationResponse {

    private Long id;
    private String merchantName;
}
