package com.brivitra.agent.qrcodepay.sign.web.request;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AliShopInfoRequest {

    private Long id;
    private Long merchantId;
    private Integer flag;
    private Long aliIsvId;
    private Long agentId;
}
