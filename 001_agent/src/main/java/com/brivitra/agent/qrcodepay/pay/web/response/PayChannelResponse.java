package com.brivitra.agent.qrcodepay.pay.web.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PayChannelResponse {

}
