package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.model;

import lombok.Data;

@Data
public class AliShop {
}
